/*
 * Checks that an activated file wrapper writes events to its file in the given pattern and in
 * UTF-8. The message mixes accented Latin and CJK characters, so a wrong charset changes the bytes
 * read back.
 */
package com.ralreto.logback;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.LoggerContext;

public class OZFileAppenderTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void activatedAppenderWritesUtf8InThePattern() throws Exception {
		File log = new File(folder.getRoot(), "file.log");
		OZFileAppender file = new OZFileAppender();
		file.setName("file.utf8");
		file.setFile(log.getPath());
		file.setLayout("%level %msg%n");
		file.activateOptions();
		Logger logger = ((LoggerContext) org.slf4j.LoggerFactory.getILoggerFactory()).getLogger("file.utf8");
		logger.addAppender(file.createAppender());

		logger.info("grüße, 世界");
		// Stopping the appender closes the file so its contents are complete before they are read.
		file.createAppender().stop();

		// Decoding explicitly as UTF-8 makes the check independent of the platform's default
		// charset.
		assertEquals("INFO grüße, 世界" + System.lineSeparator(), new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8));
	}
}
