// Stand-in for blaze3d's vertex formats.
package com.mojang.blaze3d.vertex;

public final class DefaultVertexFormat { public static final VertexFormat POSITION_COLOR = new VertexFormat(); }
