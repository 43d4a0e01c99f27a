package com.ralreto.log4oz;

/**
 * The host's appender plug-in, as far as the wrappers use it: the host sets the options through
 * these string setters, then calls activateOptions.
 */
public abstract class OZAppenderSuper {
	public abstract void setName(String alias);
	public abstract void setLayout(String layout);
	/**
	 * The tests set name and layout before this; setThreshold may still follow it.
	 */
	public abstract void activateOptions();
	public abstract void setThreshold(String threshold);
}
