/*
 * Checks the update alert against a local HTTPS server that answers 2.0. The console and joining
 * players get the alert, except a player like Bob whose notify permission is denied with a '-'
 * entry. With no server running, the console reports a failed check instead.
 */
package me.freeze.dp;

import static org.junit.jupiter.api.Assertions.assertFalse;

import java.net.InetSocketAddress;

import javax.net.ssl.SSLContext;

import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

class UpdateCheckerTest extends ConsoleTest {
	static final String ALERT = "§f[AFreeze] ALERT: A new update is available.";

	@Test
	void newVersionAlertsConsoleAndJoiningPlayers() throws Exception {
		HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
		https.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
		https.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, 4);
			exchange.getResponseBody().write("2.0\n".getBytes());
			exchange.close();
		});
		https.start();
		String out;
		try {
			// Each wait tick sleeps 50 ms, so the check gets three seconds before anyone joins.
			out = run("wait 60", "join Alex", "join Bob -afreeze.notify");
		} finally {
			https.stop(0);
		}
		has(out, "[console] " + ALERT, "[Alex] " + ALERT);
		assertFalse(out.contains("[Bob] " + ALERT), out);
	}

	@Test
	void failedRequestTellsConsole() {
		has(run("wait 40"), "[console] §c[AFreeze] Failed to check for updates!");
	}
}
