// Stand-in for Minecraft's item tags: merged from every data/<ns>/tags/item/<path>.json on the classpath.
package net.minecraft.tags;

import com.google.gson.*;
import java.io.*;
import java.net.*;
import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public record TagKey<T>(ResourceLocation location) {
	private static final Map<ResourceLocation, Set<ResourceLocation>> LOADED = new HashMap<>();
	public boolean contains(Item item) { return LOADED.computeIfAbsent(location, TagKey::read).contains(BuiltInRegistries.ITEM.getKey(item)); }
	private static Set<ResourceLocation> read(ResourceLocation tag) {
		Set<ResourceLocation> values = new HashSet<>();
		try {
			for (URL url : Collections.list(TagKey.class.getClassLoader().getResources("data/" + tag.getNamespace() + "/tags/item/" + tag.getPath() + ".json")))
				try (Reader reader = new InputStreamReader(url.openStream())) {
					// Reads each entry as a plain item id, so "#" tag references stay unexpanded,
					// object entries throw and "replace" is ignored, unlike Minecraft's tag
					// loader.
					JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values").forEach(id -> values.add(ResourceLocation.parse(id.getAsString())));
				}
		} catch (IOException e) { throw new UncheckedIOException(e); }
		return values;
	}
}
