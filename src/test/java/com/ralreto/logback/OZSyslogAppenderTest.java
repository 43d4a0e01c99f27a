/*
 * Checks what the syslog wrapper sends over UDP and how it treats an unknown facility. A socket on
 * a free loopback port stands in for the syslog server. The port is set on the appender before
 * activation, and a single datagram is read back. A facility name that is not known must fail when
 * the wrapper is activated.
 */
package com.ralreto.logback;

import static org.junit.Assert.assertTrue;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.net.SyslogAppender;

public class OZSyslogAppenderTest {
	@Test
	public void sendsThePriorityAndThePatternText() throws Exception {
		// Port 0 lets the system pick a free port, which is then handed to the appender.
		try (DatagramSocket socket = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"))) {
			// A five-second timeout makes receive throw instead of hanging if no datagram arrives.
			socket.setSoTimeout(5000);
			OZSyslogAppender syslog = new OZSyslogAppender();
			syslog.setName("syslog.send");
			syslog.setHost("127.0.0.1");
			syslog.setFacility("LOCAL3");
			syslog.setLayout("%logger: %msg");
			((SyslogAppender) syslog.createAppender()).setPort(socket.getLocalPort());
			syslog.activateOptions();
			Logger logger = ((LoggerContext) org.slf4j.LoggerFactory.getILoggerFactory()).getLogger("syslog.send");
			logger.addAppender(syslog.createAppender());

			logger.info("sent");
			DatagramPacket packet = new DatagramPacket(new byte[1024], 1024);
			socket.receive(packet);
			syslog.createAppender().stop();

			String message = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
			// The priority is facility times eight plus severity: LOCAL3 is 19 and INFO is 6, so
			// 19 * 8 + 6 = 158.
			assertTrue(message, message.startsWith("<158>"));
			// The datagram ends with the layout's output, the logger name, a colon and the
			// message.
			assertTrue(message, message.endsWith(" syslog.send: sent"));
		}
	}

	/**
	 * The facility is only checked at activation, so setFacility with an unknown name succeeds and
	 * activateOptions throws.
	 */
	@Test(expected = IllegalArgumentException.class)
	public void unknownFacilityFailsAtActivation() {
		OZSyslogAppender syslog = new OZSyslogAppender();
		syslog.setName("syslog.facility");
		syslog.setHost("127.0.0.1");
		syslog.setFacility("NOWHERE");
		syslog.setLayout("%msg");
		syslog.activateOptions();
	}
}
