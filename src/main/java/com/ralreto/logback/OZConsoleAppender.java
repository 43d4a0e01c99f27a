/*
 * Wraps a logback console appender on the context SLF4J returns, configured by setName, setLayout
 * and setThreshold and then started by activateOptions. The no-argument constructor also resets
 * that context, while the String one leaves existing configuration in place. setFile does nothing.
 */
package com.ralreto.logback;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.encoder.PatternLayoutEncoder;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.ConsoleAppender;

public class OZConsoleAppender extends OZAppender implements com.ralreto.log4oz.IConsoleAppender{
	ConsoleAppender<ILoggingEvent> appender = null;
	LoggerContext loggerContext = null;
	
	public OZConsoleAppender(){
		loggerContext = (ch.qos.logback.classic.LoggerContext) org.slf4j.LoggerFactory.getILoggerFactory();
		appender =new ConsoleAppender<ILoggingEvent>();
		appender.setContext(loggerContext);
		// Resetting stops and detaches the appenders already on the context's loggers and clears
		// their levels, so creating this wrapper discards earlier logback setup.
		loggerContext.reset();
	}
	/**
	 * The argument is never read; it only selects the variant that skips the reset.
	 */
	public OZConsoleAppender(String reset){
		loggerContext = (ch.qos.logback.classic.LoggerContext) org.slf4j.LoggerFactory.getILoggerFactory();
		appender =new ConsoleAppender<ILoggingEvent>();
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
        encoder.start();		
        appender.setEncoder(encoder);
	}
	public void activateOptions(){
		appender.start();
	}
	public void setThreshold(String threshold){
		loggerContext.getLogger(appender.getName()).setLevel(Level.toLevel(threshold));
	}
	public void setFile(String fileName){};
}
