/*
 * Wraps a logback AsyncAppender on the context SLF4J returns, so events are queued and written by
 * a background thread. Its single child, built in the constructor, passes each event to every
 * appender added through addAppender. The async appender is started on each add and again on
 * activateOptions.
 */
package com.ralreto.logback;

import ch.qos.logback.classic.AsyncAppender;
import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.spi.ILoggingEvent;

import com.ralreto.log4oz.ICategory;
import com.ralreto.log4oz.OZAppenderSuper;

public class OZAsyncAppender extends OZAppender implements com.ralreto.log4oz.IAsyncAppender{
	private AsyncAppender appender = null;
	LoggerContext loggerContext = null;
	/**
	 * The AsyncAppender takes one appender only, so it gets one that hands each event to all the
	 * added ones and stops them when it stops.
	 */
	private ch.qos.logback.core.spi.AppenderAttachableImpl<ILoggingEvent> appenders = new ch.qos.logback.core.spi.AppenderAttachableImpl<ILoggingEvent>();
	
	public OZAsyncAppender(){
		loggerContext = (ch.qos.logback.classic.LoggerContext) org.slf4j.LoggerFactory.getILoggerFactory();
		appender =new ch.qos.logback.classic.AsyncAppender();
		appender.setQueueSize(1024);
		appender.setContext(loggerContext);
		ch.qos.logback.core.AppenderBase<ILoggingEvent> fanOut = new ch.qos.logback.core.AppenderBase<ILoggingEvent>(){
			protected void append(ILoggingEvent event){
				appenders.appendLoopOnAppenders(event);
			}
			public void stop(){
				super.stop();
				appenders.detachAndStopAllAppenders();
			}
		};
		fanOut.setContext(loggerContext);
		// Started here, since a stopped child would drop every event the queue hands it.
		fanOut.start();
		appender.addAppender(fanOut);
	}
	@Override
	public ch.qos.logback.core.Appender createAppender(){
		return appender;
	}
	public void setName(String alias){
		appender.setName(alias);
	}
	public void setLayout(String layout){
	}
	public void activateOptions(){
		appender.start();
	}
	public void setThreshold(String threshold){
		// Sets the level of the logger named like the appender, so setName must run first; an
		// unknown level string becomes DEBUG.
		loggerContext.getLogger(appender.getName()).setLevel(Level.toLevel(threshold));
	}
	public void addAppender(OZAppenderSuper app,ICategory cat) {
		// app must be a wrapper from this package, or the cast throws.
		appenders.addAppender(((OZAppender)app).createAppender());
		appender.start();
	}
}
