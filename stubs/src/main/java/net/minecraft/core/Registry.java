// Stand-in for Minecraft's registry.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public class Registry<T> {
	private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
	public <V extends T> V register(ResourceLocation id, V value) {
		// A repeated id replaces its value, while Minecraft rejects duplicate keys.
		byId.put(id, value);
		return value;
	}
	public Set<Map.Entry<ResourceLocation, T>> entrySet() { return byId.entrySet(); }
	public ResourceLocation getKey(T value) {
		return byId.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
	}
}
