/*
 * Checks, from the stub server's printed trace, how the player listener treats a frozen Steve,
 * with other players as controls. Horizontal moves are undone but turning and vertical moves are
 * not, and chat, most commands, block actions and attacks in either direction are refused.
 * Quitting leads either to a console ban or only to a staff alert, depending on config.
 */
package me.freeze.dp;

import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.IOException;

import org.junit.jupiter.api.Test;

class PlayerEventsTest extends ConsoleTest {
	@Test
	void frozenMoveKeepsPlaceButTurnsAndFalls() {
		// Steve's view turns to 90 and 10 although x stays 0, and the later move to y 70 keeps
		// that view because it gives no yaw or pitch.
		has(run("join Steve", "join Alex", "freeze Steve", "move Steve 5 64 0 90 10", "move Steve 0 70 0", "move Alex 5 64 0"),
				"Steve is at 0.0 64.0 0.0 90.0 10.0", "Steve is at 0.0 70.0 0.0 90.0 10.0", "Alex is at 5.0 64.0 0.0 0.0 0.0");
	}

	@Test
	void frozenChatIsDenied() {
		String out = run("join Steve", "join Alex", "freeze Steve", "chat Steve hi", "chat Alex hello");
		has(out, "[Steve] " + PREFIX + "§bYou cannot chat while frozen", "[Steve] <Alex> hello");
		assertFalse(out.contains("<Steve> hi"), out);
	}

	@Test
	void frozenCommandsOnlyAllowedOnes() {
		// /MSG passes despite its case and reaches the stub's unknown-command reply, while /msgall
		// is refused, so starting with msg is not enough.
		has(run("join Steve", "join Alex", "freeze Steve", "chat Steve /MSG Alex hi", "chat Steve /msgall hi", "chat Alex /spawn"),
				"[Steve] " + PREFIX + "§cYou cannot do that command while frozen!", "[Steve] Unknown command: MSG Alex hi", "[Alex] Unknown command: spawn");
	}

	@Test
	void frozenBlocksAreCancelledButLavaIsNot() {
		has(run("join Steve", "join Alex", "freeze Steve", "interact Steve", "break Steve", "place Steve", "ignite Steve", "ignite", "break Alex"),
				"interact by Steve: cancelled", "break by Steve: cancelled", "place by Steve: cancelled", "ignite by Steve: cancelled",
				"ignite by nobody: done", "break by Alex: done");
	}

	@Test
	void frozenPvpIsStoppedBothWays() {
		// Each warning is printed right before its cancelled line, so the expected text spans the
		// newline.
		has(run("join Steve", "join Alex", "join Bob", "freeze Steve", "hit Steve Alex", "hit Alex Steve", "hit Alex Bob"),
				"[Steve] " + PREFIX + "§bYou cannot do that while frozen\nhit by Steve: cancelled",
				"[Alex] " + PREFIX + "§cYou cannot pvp Steve cause they are frozen!\nhit by Alex: cancelled", "hit by Alex: done");
	}

	@Test
	void settingsTurnedOffLetEverythingThrough() throws IOException {
		config("true", "false");
		has(run("join Steve", "join Alex", "freeze Steve", "move Steve 5 64 0", "chat Steve hi", "chat Steve /spawn", "hit Steve Alex"),
				"Steve is at 5.0 64.0 0.0 0.0 0.0", "[Alex] <Steve> hi", "[Steve] Unknown command: spawn", "hit by Steve: done");
	}

	@Test
	void frozenQuitIsBanned() {
		String out = run("join Steve", "join Mod frozen.notify", "freeze Steve", "quit Steve", "quit Mod");
		// The stub has no ban command, so the ban shows up as an unknown console command, and
		// Steve's quit message is suppressed.
		has(out, "[Mod] §cSteve logged out while frozen and was banned.", "[console] Unknown command: ban Steve Logged out while frozen", "Mod left the game");
		assertFalse(out.contains("Steve left the game"), out);
		assertFalse(Core.getFrozen().contains("Steve"));
	}

	@Test
	void frozenQuitWithoutAutobanAlertsStaffAndStaysFrozen() throws IOException {
		config("autoban:\n  enabled: true", "autoban:\n  enabled: false");
		has(run("join Steve", "join Mod frozen.notify", "freeze Steve", "quit Steve", "join Steve", "move Steve 5 64 0"), "[Mod] " + PREFIX + "§cSteve logged out while frozen!", "Steve left the game", "Steve is at 0.0 64.0 0.0 0.0 0.0");
	}
}
