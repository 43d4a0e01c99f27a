/*
 * Shows the plug-in wrappers driven the way a host would drive them, then puts them to use in one
 * logger. Each wrapper gets its name, target and layout through string setters, then
 * activateOptions, and only after that is its appender taken with createAppender. The file wrapper
 * is not attached to the logger itself but handed to the async wrapper. Every argument after the
 * log folder is logged once at INFO through all five appenders, and stopping the context ends the
 * run.
 */
import com.ralreto.logback.OZAsyncAppender;
import com.ralreto.logback.OZConsoleAppender;
import com.ralreto.logback.OZDailyRollingFileAppender;
import com.ralreto.logback.OZFileAppender;
import com.ralreto.logback.OZRollingFileAppender;
import com.ralreto.logback.OZSyslogAppender;

/**
 * Does the host's part: sets up each wrapper, attaches it to one logger and logs the messages given
 * after the log folder.
 */
public class Example {
	public static void main(String[] args){
		// The first argument is the log folder; with no arguments this throws
		// ArrayIndexOutOfBoundsException before any wrapper exists.
		String dir = args[0];
		OZConsoleAppender console = new OZConsoleAppender();
		console.setName("console");
		console.setLayout("%d{HH:mm:ss} %-5level %logger - %msg%n");
		// activateOptions comes after every setter, since the host sets all options first and then
		// activates.
		console.activateOptions();

		OZFileAppender file = new OZFileAppender();
		file.setName("file");
		file.setFile(dir + "/file.log");
		file.setLayout("%d %-5level %msg%n");
		file.activateOptions();
		OZAsyncAppender async = new OZAsyncAppender();
		async.setName("async");
		async.activateOptions();
		// The file wrapper reaches the logger only through the async wrapper; a null is passed
		// where a logger handle is taken.
		async.addAppender(file, null);

		OZRollingFileAppender rolling = new OZRollingFileAppender();
		rolling.setName("rolling");
		rolling.setFile(dir + "/rolling.log");
		rolling.setMaxBackupIndex(3);
		rolling.setMaxFileSize("10MB");
		rolling.setLayout("%d %-5level %msg%n");
		rolling.activateOptions();

		OZDailyRollingFileAppender daily = new OZDailyRollingFileAppender();
		daily.setName("daily");
		daily.setFile(dir + "/daily.log");
		daily.setDatePattern("'.'yyyy-MM-dd");
		daily.setLayout("%d %-5level %msg%n");
		daily.activateOptions();

		OZSyslogAppender syslog = new OZSyslogAppender();
		syslog.setName("syslog");
		syslog.setHost("localhost");
		syslog.setFacility("USER");
		syslog.setLayout("%logger %msg");
		syslog.activateOptions();

		// The cast holds only when logback is the SLF4J binding; any other binding makes it throw
		// ClassCastException.
		ch.qos.logback.classic.LoggerContext context = (ch.qos.logback.classic.LoggerContext) org.slf4j.LoggerFactory.getILoggerFactory();
		ch.qos.logback.classic.Logger logger = context.getLogger("example");
		logger.addAppender(console.createAppender());
		logger.addAppender(async.createAppender());
		logger.addAppender(rolling.createAppender());
		logger.addAppender(daily.createAppender());
		logger.addAppender(syslog.createAppender());
		// Starts at 1 so the folder argument is not logged.
		for (int i = 1; i < args.length; i++) {
			logger.info(args[i]);
		}
		// Stopping the context stops the attached appenders, so queued or buffered events are
		// written before the program exits.
		context.stop();
	}
}
