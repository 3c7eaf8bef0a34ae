// Stand-in for Minecraft's translations.
package net.minecraft.client.resources.language;

import com.google.gson.*;
import java.io.*;
import java.util.*;

public final class I18n {
	private static final Map<String, String> LANG = new HashMap<>();
	public static void load(String namespace) {
		try (Reader reader = new InputStreamReader(I18n.class.getClassLoader()
				.getResourceAsStream("assets/" + namespace + "/lang/en_us.json"))) {
			LANG.putAll(new Gson().fromJson(reader, Map.class));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	public static boolean exists(String key) { return LANG.containsKey(key); }
	public static String get(String key, Object... args) {
		String text = LANG.get(key);
		// A bad format string throws here, where the game's I18n returns an error text instead.
		return text == null ? key : String.format(text, args);
	}
}
