// Stand-in for blaze3d's render state.
package com.mojang.blaze3d.systems;

import java.util.function.*;

public final class RenderSystem {
	public static void enableBlend() {}
	public static void defaultBlendFunc() {}
	public static void disableCull() {}
	public static void enableCull() {}
	public static void disableBlend() {}
	/**
	 * Ignores the shader, unlike Minecraft.
	 */
	public static void setShader(Supplier<?> shader) {}
}
