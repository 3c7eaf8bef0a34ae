package com.callatro.potionpouch.client;

import com.callatro.potionpouch.PotionPouch;
import com.callatro.potionpouch.config.PotionPouchConfig;
import com.callatro.potionpouch.worn.WornPouch;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

/**
 * A belt with a little bag, drawn on the body of an entity wearing a shown
 * pouch, when enabled in the config.
 */
public class PouchLayer<T extends LivingEntity, M extends HumanoidModel<T>> extends RenderLayer<T, M> {

	/** The model layer of the worn pouch. */
	public static final ModelLayerLocation LAYER = new ModelLayerLocation(
			PotionPouch.resourceLocation("potion_pouch"), "main");

	/**
	 * Its UV layout must match the texOffs boxes in createLayer.
	 */
	private static final ResourceLocation TEXTURE = PotionPouch.resourceLocation("textures/entity/potion_pouch.png");

	private final PouchModel<T> model;

	public PouchLayer(RenderLayerParent<T, M> parent, EntityModelSet models) {
		super(parent);
		this.model = new PouchModel<>(models.bakeLayer(LAYER));
	}

	@Override
	public void render(PoseStack poseStack, MultiBufferSource buffer, int light, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
		// Read on every frame, so turning this off hides pouches on all players at once.
		if (!PotionPouchConfig.SHOW_ON_PLAYERS.get()) {
			return;
		}

		// Drawn only when a pouch is worn and marked as shown.
		WornPouch.of(entity).filter(WornPouch::shown).ifPresent(worn -> {
			// Push and pop keep the body transform from leaking into layers drawn after this one.
			poseStack.pushPose();
			// Ride the torso through every twist and bow it makes, so the bag
			// stays on the body instead of floating in space.
			this.getParentModel().body.translateAndRotate(poseStack);
			// Opaque white: the texture is drawn untinted.
			renderColoredCutoutModel(this.model, TEXTURE, poseStack, buffer, light, entity, 0xFFFFFFFF);
			poseStack.popPose();
		});
	}

	/**
	 * The belt model: a strap slightly inflated around the waist, and a bag on
	 * the back with three small bottle necks sticking out of it. It renders
	 * with culling off.
	 */
	public static class PouchModel<T extends LivingEntity> extends EntityModel<T> {

		private final ModelPart strap;
		private final ModelPart pouch;

		public PouchModel(ModelPart root) {
			// Both sides of each face are drawn.
			super(RenderType::entityCutoutNoCull);
			this.strap = root.getChild("strap");
			this.pouch = root.getChild("pouch");
		}

		public static LayerDefinition createLayer() {
			MeshDefinition mesh = new MeshDefinition();
			PartDefinition root = mesh.getRoot();

			// Inflated by 0.55 on every side, the 8×1×4 strap grows to 9.1×2.1×5.1 around the
			// waist.
			root.addOrReplaceChild("strap", CubeListBuilder.create().texOffs(0, 0)
							.addBox(-4.0F, 10.0F, -2.0F, 8.0F, 1.0F, 4.0F, new CubeDeformation(0.55F)),
					PartPose.ZERO);

			// The bag's front at z 2.4 lies inside the strap's back face at 2.0 + 0.55 = 2.55, so
			// the two meet with no gap.
			root.addOrReplaceChild("pouch", CubeListBuilder.create()
							.texOffs(0, 6).addBox(-2.5F, 7.0F, 2.4F, 5.0F, 5.0F, 3.0F)
							.texOffs(16, 6).addBox(-1.8F, 5.4F, 3.4F, 1.0F, 2.0F, 1.0F)
							.texOffs(20, 6).addBox(-0.5F, 4.8F, 3.4F, 1.0F, 2.5F, 1.0F)
							.texOffs(24, 6).addBox(0.8F, 5.6F, 3.4F, 1.0F, 2.0F, 1.0F),
					PartPose.ZERO);

			// UVs must fit 32×16. The bag at row 6 takes 16×8 (rows 6-13), and each neck takes 4×3
			// at u 16, 20 and 24.
			return LayerDefinition.create(mesh, 32, 16);
		}

		/**
		 * Left empty: all movement comes from the body transform applied in render.
		 */
		@Override
		public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		}

		@Override
		public void renderToBuffer(PoseStack poseStack, VertexConsumer vertices, int light, int overlay, int color) {
			this.strap.render(poseStack, vertices, light, overlay, color);
			this.pouch.render(poseStack, vertices, light, overlay, color);
		}
	}
}
