// Stand-in for Minecraft's window.
package com.mojang.blaze3d.platform;

import java.util.*;
import net.minecraft.client.*;

public final class Window {
	private final Set<Integer> down = new HashSet<>();
	/**
	 * Fixed handle, not a real GLFW window.
	 */
	public long getWindow() { return 1L; }
	public boolean isDown(int key) { return down.contains(key); }
	public void press(int key) {
		down.add(key);
		KeyMapping.click(InputConstants.Type.KEYSYM.getOrCreate(key));
	}
	public void release(int key) { down.remove(key); }
}
