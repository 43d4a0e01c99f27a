package com.ralreto.log4oz;

public interface IRollingFileAppender {
	public void setFile(String fileName);
	public void setImmediateFlush(boolean flush);
	public void setMaxBackupIndex(int maxBackups);
	public void setMaxFileSize(String maxFileSize);
	public void setAppend(boolean flag);
}
