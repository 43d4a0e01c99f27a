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
	public void eventsReachTheAddedAppender() throws Exception {
		File log = new File(folder.getRoot(), "async.log");
		OZFileAppender file = new OZFileAppender();
		file.setName("async.file");
		file.setFile(log.getPath());
		file.setLayout("%msg%n");
		file.activateOptions();
		OZAsyncAppender async = new OZAsyncAppender();
		async.setName("async.queue");
		async.activateOptions();
		async.addAppender(file, null);
		Logger logger = ((LoggerContext) org.slf4j.LoggerFactory.getILoggerFactory()).getLogger("async.queue");
		logger.addAppender(async.createAppender());

		logger.info("queued");
		async.createAppender().stop();

		assertEquals("queued" + System.lineSeparator(), new String(Files.readAllBytes(log.toPath())));
	}
}
