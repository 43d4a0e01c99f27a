package com.ralreto.log4oz;

public interface IAsyncAppender {
	public void addAppender(OZAppenderSuper app,ICategory cat);
}
