// Stand-in for NeoForge's deferred register.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;

public final class DeferredRegister {
	public static Items createItems(String namespace) { return new Items(namespace); }
	public static final class Items {
		private final String namespace;
		private final List<Runnable> entries = new ArrayList<>();
		private Items(String namespace) { this.namespace = namespace; }
		public <I extends Item> DeferredItem<I> register(String name, Supplier<? extends I> factory) {
			ResourceLocation id = ResourceLocation.fromNamespaceAndPath(namespace, name);
			DeferredItem<I> item = new DeferredItem<>(id);
			entries.add(() -> item.value = BuiltInRegistries.ITEM.register(id, factory.get()));
			return item;
		}
		public void register(IEventBus bus) {
			// Runs every entry on each RegisterEvent, where NeoForge runs them only for the item
			// registry.
			bus.addListener(RegisterEvent.class, event -> entries.forEach(Runnable::run));
		}
	}
}
