package com.ralreto.log4oz;

public interface IConsoleAppender {
	public void setFile(String fileName);
}
