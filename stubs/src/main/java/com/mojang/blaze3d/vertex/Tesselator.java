// Stand-in for blaze3d's tesselator.
package com.mojang.blaze3d.vertex;

public final class Tesselator {
	/**
	 * Not shared, unlike Minecraft's.
	 */
	public static Tesselator getInstance() { return new Tesselator(); }
	public BufferBuilder begin(VertexFormat.Mode mode, VertexFormat format) { return new BufferBuilder(); }
}
