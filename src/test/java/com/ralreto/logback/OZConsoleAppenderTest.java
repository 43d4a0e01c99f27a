/*
 * Checks three things about the console wrapper. Its pattern and threshold decide what reaches
 * standard output. Only the no-argument constructor clears the shared logger context. setThreshold
 * works by setting the level of the logger that bears the wrapper's name. Each test builds its
 * wrappers with the one-argument constructor, so creating one does not wipe what another has set
 * up.
 */
package com.ralreto.logback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.LoggerContext;

public class OZConsoleAppenderTest {
	/**
	 * All tests share the process-wide logback context, so logger names are kept distinct per
	 * test.
	 */
	private final LoggerContext context = (LoggerContext) org.slf4j.LoggerFactory.getILoggerFactory();

	@Test
	public void printsInThePatternAboveTheThreshold() {
		OZConsoleAppender console = new OZConsoleAppender("keep");
		console.setName("console.pattern");
		console.setLayout("[%level] %msg%n");
		console.activateOptions();
		// The threshold is set on the logger named "console.pattern", which is the logger used
		// below, so DEBUG is dropped before any appender sees it.
		console.setThreshold("INFO");
		Logger logger = context.getLogger("console.pattern");
		// Without this, root appenders could also print to System.out and add lines to the
		// captured text.
		logger.setAdditive(false);
		logger.addAppender(console.createAppender());

		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// System.out is swapped only after activation, so the test relies on the console target
		// writing to whatever System.out is at each event.
		System.setOut(new PrintStream(printed, true));
		try {
			logger.debug("hidden");
			logger.info("shown");
		} finally {
			// Restored in finally so a failure here cannot leave later tests writing into the
			// buffer.
			System.setOut(out);
		}
		assertEquals("[INFO] shown" + System.lineSeparator(), printed.toString());
	}

	@Test
	public void onlyTheNoArgumentConstructorResetsTheContext() {
		OZConsoleAppender console = new OZConsoleAppender("keep");
		console.setName("console.reset");
		console.setLayout("%msg%n");
		console.activateOptions();
		Logger logger = context.getLogger("console.reset");
		logger.addAppender(console.createAppender());

		// The one-argument constructor must leave the context alone, so the appender attached
		// above is still found.
		new OZConsoleAppender("keep");
		assertNotNull(logger.getAppender("console.reset"));
		new OZConsoleAppender();
		assertNull(logger.getAppender("console.reset"));
	}

	@Test
	public void thresholdSetsTheLevelOfTheLoggerNamedAfterTheAppender() {
		OZConsoleAppender console = new OZConsoleAppender("keep");
		console.setName("console.level");
		console.setThreshold("WARN");
		assertEquals(Level.WARN, context.getLogger("console.level").getLevel());
		// An unknown level name falls back to DEBUG, as logback's Level.toLevel does by default.
		console.setThreshold("LOUDEST");
		assertEquals(Level.DEBUG, context.getLogger("console.level").getLevel());
	}
}
