package com.ralreto.log4oz;

/**
 * The host's type of a console appender plug-in: the options it sets beyond OZAppenderSuper's.
 */
public interface IConsoleAppender {
	/**
	 * Takes the same file option as the file plug-ins.
	 */
	public void setFile(String fileName);
}
