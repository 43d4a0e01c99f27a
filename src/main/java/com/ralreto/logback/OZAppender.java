/*
 * Base type whose subclasses each expose the logback Appender they configure through
 * createAppender.
 */
package com.ralreto.logback;

import com.ralreto.log4oz.OZAppenderSuper;

public abstract class OZAppender extends OZAppenderSuper {
	
	public abstract ch.qos.logback.core.Appender createAppender();
}
