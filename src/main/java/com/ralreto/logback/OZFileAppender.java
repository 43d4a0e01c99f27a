/*
 * Wraps a plain logback FileAppender on the context SLF4J returns, writing through a UTF-8 pattern
 * encoder. setFile and setLayout configure it, activateOptions starts it, and setThreshold sets
 * the level of the logger named after the appender, so setName must come first.
 */
package com.ralreto.logback;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.encoder.PatternLayoutEncoder;
import ch.qos.logback.core.FileAppender;

import java.nio.charset.Charset;

public class OZFileAppender extends OZAppender implements com.ralreto.log4oz.IFileAppender{
	FileAppender appender = null;
	LoggerContext loggerContext = null;
	
	public OZFileAppender(){
		loggerContext = (ch.qos.logback.classic.LoggerContext) org.slf4j.LoggerFactory.getILoggerFactory();
		appender =new ch.qos.logback.core.FileAppender();
		appender.setContext(loggerContext);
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
        // Fixed to UTF-8 whatever the platform charset is.
        encoder.setCharset(Charset.forName("UTF-8"));
        encoder.start();		
        appender.setEncoder(encoder);
	}
	/**
	 * Call after setFile and setLayout; starting opens the file.
	 */
	public void activateOptions(){
		appender.start();
	}
	public void setThreshold(String threshold){
		// An unknown level string becomes DEBUG.
		loggerContext.getLogger(appender.getName()).setLevel(Level.toLevel(threshold));
	}
	public void setFile(String fileName){
		appender.setFile(fileName);
	}
}
