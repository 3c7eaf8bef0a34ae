// Stand-in for Minecraft's model part.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.*;
import java.util.*;

public final class ModelPart {
	private final Map<String, ModelPart> children;
	public ModelPart(Map<String, ModelPart> children) { this.children = children; }
	public ModelPart getChild(String name) {
		ModelPart child = children.get(name);
		if (child == null) throw new NoSuchElementException("Can't find part " + name);
		return child;
	}
	/**
	 * Does nothing here, while Minecraft applies the part's offset and rotation.
	 */
	public void translateAndRotate(PoseStack poseStack) {}
	public void render(PoseStack poseStack, VertexConsumer vertices, int light, int overlay, int color) {
		children.values().forEach(child -> child.render(poseStack, vertices, light, overlay, color));
	}
}
