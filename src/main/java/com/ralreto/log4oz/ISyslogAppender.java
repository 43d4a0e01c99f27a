package com.ralreto.log4oz;

/**
 * The host's type of a syslog appender plug-in: the options it sets beyond OZAppenderSuper's.
 */
public interface ISyslogAppender {
	public void setHost(String host);
	/**
	 * An unknown name fails at activateOptions with IllegalArgumentException, not here.
	 */
	public void setFacility(String facility);
}
