/*
 * Checks that the time-rolling wrapper archives the log once its date pattern's period ends. A
 * per-second pattern stands in for a day, so the test can cross a boundary within about a second.
 * The second of the first event is captured before the period starts and is expected in the
 * archive name.
 */
package com.ralreto.logback;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.LoggerContext;

public class OZDailyRollingFileAppenderTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void rollsIntoAnArchiveNamedAfterThePeriod() throws Exception {
		File log = new File(folder.getRoot(), "daily.log");
		Logger logger = ((LoggerContext) org.slf4j.LoggerFactory.getILoggerFactory()).getLogger("daily.roll");
		OZDailyRollingFileAppender daily = new OZDailyRollingFileAppender();
		daily.setName("daily.roll");
		daily.setFile(log.getPath());
		// The period starts with setDatePattern: start it early in a second, so the first event falls in it.
		while (System.currentTimeMillis() % 1000 > 500) {
			Thread.sleep(10);
		}
		// Captured before setDatePattern so it names the same second in which the period starts
		// and the first event is logged.
		String second = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(new Date());
		daily.setDatePattern("'.'yyyy-MM-dd-HH-mm-ss");
		daily.setLayout("%msg%n");
		daily.activateOptions();
		logger.addAppender(daily.createAppender());

		logger.info("first");
		// Sleeping over a second moves the second event into a new period, which triggers the
		// roll.
		Thread.sleep(1100);
		logger.info("second");
		daily.createAppender().stop();

		// The first period's file is expected at the log path, a hyphen and the captured second.
		assertTrue(new File(log.getPath() + "-" + second).exists());
	}
}
