/*
 * Checks that one async wrapper passes a single event on to each file wrapper added to it. Two
 * file wrappers write the bare message, one line per event, into a temporary folder. The logger
 * gets only the async appender, so any file output must have come through the queue.
 */
package com.ralreto.logback;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.LoggerContext;

public class OZAsyncAppenderTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void eventsReachEveryAddedAppender() throws Exception {
		OZAsyncAppender async = new OZAsyncAppender();
		async.setName("async.queue");
		async.activateOptions();
		File[] logs = { new File(folder.getRoot(), "first.log"), new File(folder.getRoot(), "second.log") };
		for (File log : logs) {
			OZFileAppender file = new OZFileAppender();
			file.setName(log.getName());
			file.setFile(log.getPath());
			file.setLayout("%msg%n");
			file.activateOptions();
			// No logger handle is given, so the file appender reaches the logger only through the
			// async wrapper.
			async.addAppender(file, null);
		}
		Logger logger = ((LoggerContext) org.slf4j.LoggerFactory.getILoggerFactory()).getLogger("async.queue");
		logger.addAppender(async.createAppender());

		logger.info("queued");
		// The test relies on createAppender returning the appender already attached, so stopping
		// it drains the queue before the files are read.
		async.createAppender().stop();

		for (File log : logs) {
			assertEquals("queued" + System.lineSeparator(), new String(Files.readAllBytes(log.toPath())));
		}
	}
}
