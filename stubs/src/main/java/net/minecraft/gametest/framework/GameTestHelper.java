// Stand-in for Minecraft's game test helper.
package net.minecraft.gametest.framework;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class GameTestHelper {
	boolean succeeded;
	public void assertTrue(boolean condition, String message) {
		if (!condition) throw new IllegalStateException(message);
	}
	public void assertFalse(boolean condition, String message) { assertTrue(!condition, message); }
	public void succeed() { succeeded = true; }
	/**
	 * Ignores the game mode, which Minecraft's mock player takes on.
	 */
	public Player makeMockPlayer(GameType gameType) { return new Player(); }
}
