// Stand-in for Minecraft's input constants.
package com.mojang.blaze3d.platform;

import net.minecraft.client.*;
import net.minecraft.network.chat.*;

public final class InputConstants {
	public static final int KEY_G = 71;
	public static final Key UNKNOWN = Type.KEYSYM.getOrCreate(-1);
	public static boolean isKeyDown(long window, int key) { return Minecraft.getInstance().getWindow().isDown(key); }
	public enum Type {
		KEYSYM, SCANCODE, MOUSE;
		public Key getOrCreate(int value) { return new Key(this, value); }
	}
	public record Key(Type type, int value) {
		public Type getType() { return type; }
		public int getValue() { return value; }
		/**
		 * Shows the code as a character, unlike Minecraft's translated names.
		 */
		public Component getDisplayName() { return Component.literal(String.valueOf((char) value)); }
	}
}
