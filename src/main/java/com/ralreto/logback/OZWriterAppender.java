/*
 * Wrapper with no logback appender: createAppender returns null and every setter is a no-op.
 */
package com.ralreto.logback;

import ch.qos.logback.core.Appender;

public class OZWriterAppender extends OZAppender{

	@Override
	public Appender createAppender(){
		return null;
	}
	public void setName(String alias){}
	public void setLayout(String layout){}
	public void activateOptions(){}
	public void setThreshold(String threshold){}
	
}
