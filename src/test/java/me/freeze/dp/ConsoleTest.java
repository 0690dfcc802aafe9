/*
 * Shared base for the console-driven tests. run feeds script lines to the stub server and returns
 * everything it printed, has checks that each fragment appears, and config writes the bundled
 * config.yml after one text substitution. The frozen list is static and the config file lives on
 * disk, so both would carry over between tests; reset clears both before each test.
 */
package me.freeze.dp;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;

abstract class ConsoleTest {
	static final Path CONFIG = Path.of("plugins/AFreeze/config.yml");
	static final String PREFIX = "§8[§bAFreeze§8] ";

	@BeforeEach
	void reset() throws Exception {
		Core.getFrozen().clear();
		Files.deleteIfExists(CONFIG);
	}

	static void config(String from, String to) throws IOException {
		Files.createDirectories(CONFIG.getParent());
		// String.replace changes every occurrence, so config("true", "false") turns off every
		// setting written as true.
		Files.writeString(CONFIG, new String(Core.class.getResourceAsStream("/config.yml").readAllBytes(), UTF_8).replace(from, to));
	}

	static void has(String out, String... lines) {
		for (String line : lines)
			assertTrue(out.contains(line), out);
	}

	static String run(String... lines) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			Server.run(new BufferedReader(new StringReader(String.join("\n", lines))), new PrintStream(out, true, UTF_8));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return out.toString(UTF_8);
	}
}
