// Stand-in for NeoForge's entity renderer events.
package net.neoforged.neoforge.client.event;

import java.util.*;
import java.util.function.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.entity.player.*;
import net.minecraft.client.resources.*;
import net.minecraft.world.entity.player.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.event.*;

public abstract class EntityRenderersEvent extends Event implements IModBusEvent {
	public static class RegisterLayerDefinitions extends EntityRenderersEvent {
		public final Map<ModelLayerLocation, Supplier<LayerDefinition>> layers = new HashMap<>();
		public void registerLayerDefinition(ModelLayerLocation location, Supplier<LayerDefinition> definition) {
			layers.put(location, definition);
		}
	}
	/**
	 * Only the player skins and the model set can be reached here, where NeoForge's event also
	 * gives renderers by entity type and the renderer context.
	 */
	public static class AddLayers extends EntityRenderersEvent {
		private final Map<PlayerSkin.Model, PlayerRenderer> skins;
		private final EntityModelSet models;
		public AddLayers(Map<PlayerSkin.Model, PlayerRenderer> skins, EntityModelSet models) {
			this.skins = skins;
			this.models = models;
		}
		public Set<PlayerSkin.Model> getSkins() { return skins.keySet(); }
		public EntityRenderer<? extends Player> getSkin(PlayerSkin.Model skin) { return skins.get(skin); }
		public EntityModelSet getEntityModels() { return models; }
	}
}
