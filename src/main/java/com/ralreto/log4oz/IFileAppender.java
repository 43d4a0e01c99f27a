package com.ralreto.log4oz;

/**
 * The host's type of a file appender plug-in: the options it sets beyond OZAppenderSuper's.
 */
public interface IFileAppender {
	/**
	 * The wrapper writes this file in UTF-8, as OZFileAppenderTest checks.
	 */
	public void setFile(String fileName);
}
