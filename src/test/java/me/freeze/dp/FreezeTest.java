/*
 * Runs the freeze command from scripted console sessions. With no target it gives the usage line
 * and leaves a saved config, and freezing the same player twice toggles them back whatever the
 * name's case. The refusals cover a sender without freeze.use, two arguments, an offline name and
 * a target holding freeze.bypass.
 */
package me.freeze.dp;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class FreezeTest extends ConsoleTest {
	@Test
	void startSavesConfigAndAnswersUsage() {
		has(run("freeze"), "[console] " + PREFIX + "§7Incorrect usage! §cUsage: /freeze <player>");
		assertTrue(Files.exists(CONFIG));
	}

	@Test
	void togglesByPlayerAndConsole() {
		has(run("join Steve", "join Alex freeze.use", "chat Alex /freeze steve", "freeze STEVE"),
				"[Alex] " + PREFIX + "§eSteve is now frozen!", "[Steve] §cYou have been frozen by staff!",
				"[console] " + PREFIX + "§eSteve is now unfrozen!", "[Steve] §aYou have been unfrozen.");
	}

	@Test
	void refusals() {
		has(run("join Steve", "join Mod freeze.bypass", "chat Steve /freeze Mod", "freeze Steve Mod", "freeze Nobody", "freeze Mod"),
				"[Steve] " + PREFIX + "§cYou do not have access to freeze people!", "§7Incorrect usage!",
				"§7Nobody §cis not online!", "§cSorry, You cannot freeze §7Mod§c!");
	}
}
