// Stand-in for NeoForge's deferred item.
package net.neoforged.neoforge.registries;

import java.util.function.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public final class DeferredItem<T extends Item> implements Supplier<T> {
	private final ResourceLocation id;
	T value;
	DeferredItem(ResourceLocation id) { this.id = id; }
	public T get() {
		if (value == null) throw new NullPointerException("Trying to access unbound value: " + id);
		return value;
	}
}
