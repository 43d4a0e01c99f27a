package com.ralreto.log4oz;

public interface IFileAppender {
	public void setFile(String fileName);
}
