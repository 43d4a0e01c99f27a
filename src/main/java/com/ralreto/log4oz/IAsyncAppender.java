package com.ralreto.log4oz;

/**
 * The host's type of an async appender plug-in: the options it sets beyond OZAppenderSuper's.
 */
public interface IAsyncAppender {
	/**
	 * The example and tests pass null for cat.
	 */
	public void addAppender(OZAppenderSuper app,ICategory cat);
}
