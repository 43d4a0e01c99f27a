package com.ralreto.log4oz;

/**
 * The host's type of a time-rolling file appender plug-in: the options it sets beyond OZAppenderSuper's.
 */
public interface IDailyRollingFileAppender {
	public void setFile(String fileName);
	/**
	 * The finest unit of the pattern sets the roll period; the test rolls each second.
	 */
	public void setDatePattern(String pattern);
	public void setImmediateFlush(boolean flush);
}
