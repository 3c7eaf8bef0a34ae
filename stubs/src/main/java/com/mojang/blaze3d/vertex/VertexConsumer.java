// Stand-in for blaze3d's vertex consumer.
package com.mojang.blaze3d.vertex;

import org.joml.*;

public interface VertexConsumer {
	/**
	 * Records nothing, unlike Minecraft's.
	 */
	default VertexConsumer addVertex(Matrix4f pose, float x, float y, float z) { return this; }
	default VertexConsumer setColor(int color) { return this; }
}
