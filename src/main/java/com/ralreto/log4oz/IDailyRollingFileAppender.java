package com.ralreto.log4oz;

public interface IDailyRollingFileAppender {
	public void setFile(String fileName);
	public void setDatePattern(String pattern);
	public void setImmediateFlush(boolean flush);
}
