/*
 * Wraps a logback SyslogAppender on the context SLF4J returns, sending events to the host given by
 * setHost. setFacility must be called before activateOptions, since the appender will not start
 * without a facility, and setLayout sets the pattern of each message's text. setThreshold sets the
 * level of the logger named after the appender.
 */
package com.ralreto.logback;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.core.Appender;

public class OZSyslogAppender extends OZAppender implements com.ralreto.log4oz.ISyslogAppender{
	ch.qos.logback.classic.net.SyslogAppender appender = null;
	LoggerContext loggerContext = null;
	String fileName = "server.log";
	public OZSyslogAppender(){
		loggerContext = (ch.qos.logback.classic.LoggerContext) org.slf4j.LoggerFactory.getILoggerFactory();
		appender = new ch.qos.logback.classic.net.SyslogAppender();
        appender.setContext(loggerContext);	 
	}
	public void setHost(String host){
		appender.setSyslogHost(host);
	}
	public void setFacility(String facility){
		// Takes a syslog facility name such as USER or LOCAL0.
		appender.setFacility(facility);
	}
	@Override
	public Appender createAppender(){
		return appender;
	}
	public void setName(String alias){
		appender.setName(alias);
	}
	/**
	 * The pattern of the text sent after the syslog header; SyslogAppender takes no layout of its own.
	 */
	public void setLayout(String pattern){
		appender.setSuffixPattern(pattern);
	}
	public void activateOptions(){

		appender.start();
	}
	public void setThreshold(String threshold){
		loggerContext.getLogger(appender.getName()).setLevel(Level.toLevel(threshold));
	}

	
}
