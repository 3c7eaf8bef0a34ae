// Stand-in for blaze3d's pose stack.
package com.mojang.blaze3d.vertex;

import org.joml.*;

public class PoseStack {
	private final Pose pose = new Pose();
	/**
	 * No stack kept, unlike Minecraft.
	 */
	public void pushPose() {}
	public void popPose() {}
	public Pose last() { return pose; }
	public static final class Pose {
		private final Matrix4f matrix = new Matrix4f();
		public Matrix4f pose() { return matrix; }
	}
}
