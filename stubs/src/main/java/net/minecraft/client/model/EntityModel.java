// Stand-in for Minecraft's entity model.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.*;
import java.util.function.*;
import net.minecraft.client.renderer.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;

public abstract class EntityModel<T extends LivingEntity> {
	private final Function<ResourceLocation, RenderType> renderType;
	protected EntityModel(Function<ResourceLocation, RenderType> renderType) { this.renderType = renderType; }
	public RenderType renderType(ResourceLocation texture) { return renderType.apply(texture); }
	public abstract void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch);
	public abstract void renderToBuffer(PoseStack poseStack, VertexConsumer vertices, int light, int overlay, int color);
}
