/*
 * Wraps a logback RollingFileAppender, on the context SLF4J returns, that rolls the file over by
 * date. setFile records the name that setDatePattern builds the archive pattern from, so it must
 * come first, and the rolling policy set there must be in place before activateOptions starts the
 * appender. setLayout adds a pattern encoder, and setThreshold sets the level of the logger named
 * after the appender.
 */
package com.ralreto.logback;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.encoder.PatternLayoutEncoder;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.rolling.RollingFileAppender;
import ch.qos.logback.core.rolling.TimeBasedRollingPolicy;

public class OZDailyRollingFileAppender extends OZAppender implements com.ralreto.log4oz.IDailyRollingFileAppender{
	RollingFileAppender appender = null;
	LoggerContext loggerContext = null;
	/**
	 * Used as the archive base name if setDatePattern runs before setFile.
	 */
	String logFileName = "server.log";
	public OZDailyRollingFileAppender(){
		loggerContext = (ch.qos.logback.classic.LoggerContext) org.slf4j.LoggerFactory.getILoggerFactory();
		appender = new RollingFileAppender();
        appender.setContext(loggerContext);	 
	}
	public void setFile(String fileName){
		logFileName = fileName;		
        appender.setFile(fileName);
	}
	public void setDatePattern(String pattern){
		if(pattern.startsWith("'")){
			// drop a leading quoted literal such as '.'
			pattern =pattern.substring(3);
		}
		
		TimeBasedRollingPolicy<ILoggingEvent> rollingPolicy = new TimeBasedRollingPolicy<ILoggingEvent>();
		rollingPolicy.setContext(loggerContext);
		rollingPolicy.setParent(appender);

		// For example, file app.log with pattern '.'yyyy-MM-dd gives app.log-%d{yyyy-MM-dd}, one
		// archive per day named from app.log plus the formatted date.
		rollingPolicy.setFileNamePattern(logFileName+"-%d{"+pattern+"}");

		// On rollover, archives older than ten periods of the pattern are deleted; for a daily
		// pattern, that is ten days.
		rollingPolicy.setMaxHistory(10);
		rollingPolicy.start();
		appender.setRollingPolicy(rollingPolicy);
	}
	public void setImmediateFlush(boolean flush){
		try{
			// Looks up the boolean setter; where a logback version lacks it, flushing stays as it
			// was.
			java.lang.reflect.Method m = appender.getClass().getMethod("setImmediateFlush", boolean.class);
			if ( m != null ) {
			    m.invoke(appender, flush);
			}
		}catch(Throwable t){
			return;
		}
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
