// Stand-in for Minecraft's key mapping.
package net.minecraft.client;

import com.mojang.blaze3d.platform.*;
import net.minecraft.network.chat.*;

public class KeyMapping {
	private InputConstants.Key key;
	private int clickCount;
	/**
	 * Ignores name and category and registers nowhere, unlike Minecraft's constructor, which
	 * records both.
	 */
	public KeyMapping(String name, int keyCode, String category) {
		this.key = InputConstants.Type.KEYSYM.getOrCreate(keyCode);
	}
	/** Counts a click on every registered mapping bound to that key. */
	public static void click(InputConstants.Key key) {
		Minecraft.getInstance().options.keyMappings.stream().filter(m -> m.key.equals(key)).forEach(m -> m.clickCount++);
	}
	public boolean consumeClick() {
		if (clickCount == 0) return false;
		clickCount--;
		return true;
	}
	public boolean isUnbound() { return key.equals(InputConstants.UNKNOWN); }
	public InputConstants.Key getKey() { return key; }
	public void setKey(InputConstants.Key key) { this.key = key; }
	public Component getTranslatedKeyMessage() { return key.getDisplayName(); }
}
