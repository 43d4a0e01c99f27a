package com.ralreto.log4oz;

/**
 * The host's type of a size-rolling file appender plug-in: the options it sets beyond OZAppenderSuper's.
 */
public interface IRollingFileAppender {
	public void setFile(String fileName);
	public void setImmediateFlush(boolean flush);
	/**
	 * With 2, backups .1 and .2 are kept, never .3.
	 */
	public void setMaxBackupIndex(int maxBackups);
	public void setMaxFileSize(String maxFileSize);
	public void setAppend(boolean flag);
}
