// Stand-in for Minecraft's model set.
package net.minecraft.client.model.geom;

import java.util.*;
import java.util.function.*;
import net.minecraft.client.model.geom.builders.*;

public final class EntityModelSet {
	private final Map<ModelLayerLocation, Supplier<LayerDefinition>> layers;
	public EntityModelSet(Map<ModelLayerLocation, Supplier<LayerDefinition>> layers) { this.layers = layers; }
	public ModelPart bakeLayer(ModelLayerLocation location) {
		Supplier<LayerDefinition> layer = layers.get(location);
		if (layer == null) throw new IllegalArgumentException("No model for layer " + location);
		// The supplier runs again on every bake, where the game reads layer definitions gathered
		// once on resource reload.
		return layer.get().bakeRoot();
	}
}
