// Stand-in for blaze3d's buffer builder.
package com.mojang.blaze3d.vertex;

public class BufferBuilder implements VertexConsumer {
	public BufferBuilder buildOrThrow() { return this; }
}
