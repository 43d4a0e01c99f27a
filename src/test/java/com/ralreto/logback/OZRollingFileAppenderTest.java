/*
 * Checks the size-rolling wrapper. One test writes enough to roll many times and expects exactly
 * two numbered backups. The other turns off immediate flush and expects nothing on disk until the
 * appender stops. A shared helper activates each wrapper with two backups and a 1KB limit, and
 * another attaches its appender to a non-additive logger.
 */
package com.ralreto.logback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.LoggerContext;

public class OZRollingFileAppenderTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Every option is set before activateOptions, since the wrapper reads them there; flush is the
	 * only setting that varies.
	 */
	private OZRollingFileAppender activate(String name, File log, boolean flush){
		OZRollingFileAppender rolling = new OZRollingFileAppender();
		rolling.setName(name);
		rolling.setFile(log.getPath());
		rolling.setImmediateFlush(flush);
		rolling.setMaxBackupIndex(2);
		rolling.setMaxFileSize("1KB");
		rolling.setLayout("%msg%n");
		rolling.activateOptions();
		return rolling;
	}

	private Logger logger(String name, OZAppender wrapper){
		Logger logger = ((LoggerContext) org.slf4j.LoggerFactory.getILoggerFactory()).getLogger(name);
		// Non-additive, so each event goes only to this appender and not to any root appenders as
		// well.
		logger.setAdditive(false);
		logger.addAppender(wrapper.createAppender());
		return logger;
	}

	@Test
	public void rollsBySizeKeepingMaxBackupIndexFiles() {
		File log = new File(folder.getRoot(), "size.log");
		OZRollingFileAppender rolling = activate("rolling.size", log, true);
		Logger logger = logger("rolling.size", rolling);

		// Each line is roughly eighty bytes, so a 1KB file fills in about a dozen events and 5000
		// events roll it many times over.
		for (int i = 0; i < 5000; i++) {
			logger.info("event {} of a line long enough to fill a kilobyte within a few dozen events", i);
		}
		rolling.createAppender().stop();

		assertTrue(new File(log.getPath() + ".1").exists());
		assertTrue(new File(log.getPath() + ".2").exists());
		// A third backup must not exist, since setMaxBackupIndex(2) caps the numbered files at
		// two.
		assertFalse(new File(log.getPath() + ".3").exists());
	}

	@Test
	public void withoutImmediateFlushEventsWaitUntilStop() throws Exception {
		File log = new File(folder.getRoot(), "flush.log");
		OZRollingFileAppender rolling = activate("rolling.flush", log, false);
		Logger logger = logger("rolling.flush", rolling);

		logger.info("held");
		// With immediate flush off, the single short event stays in the buffer and the file is
		// still empty.
		assertEquals(0, log.length());
		// Stopping flushes the buffer, so the line appears only now.
		rolling.createAppender().stop();

		assertEquals("held" + System.lineSeparator(), new String(Files.readAllBytes(log.toPath())));
	}
}
