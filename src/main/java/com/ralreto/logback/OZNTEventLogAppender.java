/*
 * Wrapper with no logback appender behind it: createAppender returns null and every setter does
 * nothing, so there is nothing to attach.
 */
package com.ralreto.logback;

import ch.qos.logback.classic.LoggerContext;

public class OZNTEventLogAppender extends OZAppender{
	LoggerContext loggerContext = null;
	String fileName = "server.log";
	
	@Override
	public ch.qos.logback.core.Appender createAppender(){
		return null;
	}
	public void setName(String alias){}
	public void setLayout(String layout){}
	public void activateOptions(){}
	public void setThreshold(String threshold){}
	
}
