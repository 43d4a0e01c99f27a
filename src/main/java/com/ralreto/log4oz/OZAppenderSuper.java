package com.ralreto.log4oz;

/**
 * The host's appender plug-in: it sets the options through these string setters, then calls
 * activateOptions.
 */
public abstract class OZAppenderSuper {
	public abstract void setName(String alias);
	public abstract void setLayout(String layout);
	public abstract void activateOptions();
	public abstract void setThreshold(String threshold);
}
