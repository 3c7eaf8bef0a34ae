// Stand-in for blaze3d's buffer uploader.
package com.mojang.blaze3d.vertex;

public final class BufferUploader {
	public static void drawWithShader(BufferBuilder mesh) {}
}
