// Stand-in for Minecraft's game renderer: no shader is ever used.
package net.minecraft.client.renderer;

public final class GameRenderer {
	public static Object getPositionColorShader() { return null; }
}
