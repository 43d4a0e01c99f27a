/*
 * Wraps a logback RollingFileAppender, on the context SLF4J returns, that rolls the file over by
 * size into a fixed set of numbered backups. setFile records the base name that setMaxBackupIndex
 * builds the backup pattern from, so it must come first. setMaxBackupIndex sets the rolling policy
 * and setMaxFileSize the trigger; both go in before activateOptions starts the appender. Boolean
 * and size setters are reached by reflection to tolerate differing logback signatures, and
 * failures there are swallowed.
 */
package com.ralreto.logback;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.encoder.PatternLayoutEncoder;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.rolling.FixedWindowRollingPolicy;
import ch.qos.logback.core.rolling.RollingFileAppender;
import ch.qos.logback.core.util.FileSize;

public class OZRollingFileAppender extends OZAppender implements com.ralreto.log4oz.IRollingFileAppender{
	RollingFileAppender appender = null;
	LoggerContext loggerContext = null;
	String logFileName = "server.log";
	public OZRollingFileAppender(){
		loggerContext = (ch.qos.logback.classic.LoggerContext) org.slf4j.LoggerFactory.getILoggerFactory();
		appender = new RollingFileAppender();
        appender.setContext(loggerContext);	 
	}
	public void setFile(String fileName){
		logFileName = fileName;
		appender.setFile(fileName);
	}
	public void setImmediateFlush(boolean flush){
		try {
			// getMethod throws rather than returning null when the setter is absent, which the
			// catch turns into a silent no-op.
			java.lang.reflect.Method m = appender.getClass().getMethod("setImmediateFlush", boolean.class);
			m.invoke(appender, flush);
		}catch(Throwable t){
			return;
		}
	}
	public void setMaxBackupIndex(int maxBackups){
		FixedWindowRollingPolicy rollingPolicy = new FixedWindowRollingPolicy();
		rollingPolicy.setContext(loggerContext);
		rollingPolicy.setParent(appender);
		rollingPolicy.setMinIndex(1);
		rollingPolicy.setMaxIndex(maxBackups);
		// For file app.log and 3 backups, rollover renames app.log.2 to app.log.3 and app.log.1 to
		// app.log.2, then app.log to app.log.1, dropping the old app.log.3.
		rollingPolicy.setFileNamePattern(logFileName+".%i");
		rollingPolicy.start();			
		appender.setRollingPolicy(rollingPolicy);
	}
	public void setMaxFileSize(String maxFileSize){
		// the setter takes a String or a FileSize depending on the logback version
		ch.qos.logback.core.rolling.SizeBasedTriggeringPolicy<ILoggingEvent> triggeringPolicy = new ch.qos.logback.core.rolling.SizeBasedTriggeringPolicy<ILoggingEvent>();
		try{
			java.lang.reflect.Method m = triggeringPolicy.getClass().getMethod("setMaxFileSize", String.class);
			if ( m != null ) {
			    m.invoke(triggeringPolicy, maxFileSize);
			}
		}catch(Throwable t){

		}
		try{
			// Runs even when the String setter worked; a size like 10MB parses to 10485760 bytes,
			// and a malformed one throws here and is swallowed.
			java.lang.reflect.Method m = triggeringPolicy.getClass().getMethod("setMaxFileSize", FileSize.class);
			if ( m != null ) {
			    m.invoke(triggeringPolicy, FileSize.valueOf(maxFileSize));
			}
		}catch(Throwable t){
			
		}
		triggeringPolicy.setContext(loggerContext);
		triggeringPolicy.start();
		appender.setTriggeringPolicy(triggeringPolicy);
	}
	
	public void setAppend(boolean flag){
		// append mode is always on
		appender.setAppend(true);
	}

	@Override
	public ch.qos.logback.core.Appender createAppender(){
		return appender;
	}
	public void setName(String alias){
		appender.setName(alias);
	}
	public void setLayout(String layout){
		PatternLayoutEncoder encoder = new ch.qos.logback.classic.encoder.PatternLayoutEncoder();
        encoder.setContext(loggerContext);
        encoder.setPattern(layout);
        encoder.start();		
        appender.setEncoder(encoder);
	}
	public void activateOptions(){
		appender.start();
	}
	public void setThreshold(String threshold){
		loggerContext.getLogger(appender.getName()).setLevel(Level.toLevel(threshold));
	}

}
