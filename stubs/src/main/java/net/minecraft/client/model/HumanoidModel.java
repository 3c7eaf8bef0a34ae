// Stand-in for Minecraft's humanoid model.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.renderer.*;
import net.minecraft.world.entity.*;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
	public final ModelPart body = new ModelPart(Map.of());
	public HumanoidModel() { super(RenderType::entityCutoutNoCull); }
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {}
	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertices, int light, int overlay, int color) {
		// Only the body; Minecraft's also draws head, hat and limbs.
		body.render(poseStack, vertices, light, overlay, color);
	}
}
