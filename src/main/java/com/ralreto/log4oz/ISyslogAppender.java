package com.ralreto.log4oz;

public interface ISyslogAppender {
	public void setHost(String host);
	public void setFacility(String facility);
}
