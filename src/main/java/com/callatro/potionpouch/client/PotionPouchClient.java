/*
 * Client-side hooks. The pouch model's layer definition is registered, and a PouchLayer is added
 * to each player renderer; the PouchLayer constructor bakes that definition. Tooltips of this
 * mod's items gain gray lines taken from a ".desc" translation. The pouch's tooltip also names the
 * key currently bound to the drink wheel.
 */
package com.callatro.potionpouch.client;

import com.callatro.potionpouch.PotionPouch;
import com.callatro.potionpouch.pouch.PotionPouchItem;

import net.minecraft.ChatFormatting;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

/**
 * Client-side setup: the worn model is registered and laid upon the player
 * renderers, and the mod's items get their tooltip hints.
 */
@EventBusSubscriber(modid = PotionPouch.MOD_ID, value = Dist.CLIENT)
public class PotionPouchClient {

	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		event.registerLayerDefinition(PouchLayer.LAYER, PouchLayer.PouchModel::createLayer);
	}

	@SubscribeEvent
	public static void addLayers(EntityRenderersEvent.AddLayers event) {
		// Loops over each skin model the event offers; renderers that are not PlayerRenderer are
		// skipped.
		for (PlayerSkin.Model skin : event.getSkins()) {
			if (event.getSkin(skin) instanceof PlayerRenderer renderer) {
				renderer.addLayer(new PouchLayer<>(renderer, event.getEntityModels()));
			}
		}
	}

	@SubscribeEvent
	public static void addHints(ItemTooltipEvent event) {
		ResourceLocation id = BuiltInRegistries.ITEM.getKey(event.getItemStack().getItem());
		// Items from other namespaces keep their tooltips unchanged.
		if (!PotionPouch.MOD_ID.equals(id.getNamespace())) {
			return;
		}
		// For a description id such as item.potion_pouch.potion_pouch, this looks up
		// item.potion_pouch.potion_pouch.desc.
		String key = event.getItemStack().getDescriptionId() + ".desc";
		// Without that translation nothing is added; a text "a\nb" becomes two gray lines.
		if (I18n.exists(key)) {
			for (String line : I18n.get(key).split("\n")) {
				event.getToolTip().add(Component.literal(line).withStyle(ChatFormatting.GRAY));
			}
		}
	}

	@SubscribeEvent
	public static void addPouchKeyHints(ItemTooltipEvent event) {
		if (!PotionPouchItem.is(event.getItemStack())) {
			return;
		}
		// The argument is the key's current translated name, so rebinding the wheel key changes
		// this hint.
		event.getToolTip().add(Component.translatable("tooltip.potion_pouch.wheel",
				PouchKeys.DRINK_WHEEL.getTranslatedKeyMessage()).withStyle(ChatFormatting.GRAY));
	}
}
