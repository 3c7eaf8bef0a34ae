// Stand-in for Minecraft's player renderer.
package net.minecraft.client.renderer.entity.player;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.model.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.entity.layers.*;
import net.minecraft.world.entity.player.*;

public class PlayerRenderer extends EntityRenderer<Player> implements RenderLayerParent<Player, HumanoidModel<Player>> {
	private final HumanoidModel<Player> model = new HumanoidModel<>();
	private final List<RenderLayer<Player, HumanoidModel<Player>>> layers = new ArrayList<>();
	public HumanoidModel<Player> getModel() { return model; }
	public boolean addLayer(RenderLayer<Player, HumanoidModel<Player>> layer) { return layers.add(layer); }
	public void render(Player player, PoseStack poseStack, MultiBufferSource buffer, int light) {
		// Runs only the layers, with every angle 0, while Minecraft also draws the body with real
		// angles.
		layers.forEach(layer -> layer.render(poseStack, buffer, light, player, 0, 0, 0, 0, 0, 0));
	}
}
