// Stand-in for NeoForge's mod loader.
package net.neoforged.fml;

import com.electronwill.nightconfig.core.*;
import com.electronwill.nightconfig.toml.*;
import com.google.gson.*;
import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.client.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.renderer.entity.player.*;
import net.minecraft.client.resources.*;
import net.minecraft.client.resources.language.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.config.*;
import net.neoforged.fml.event.*;
import net.neoforged.neoforge.capabilities.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.gametest.*;
import net.neoforged.neoforge.network.event.*;
import net.neoforged.neoforge.registries.*;

public final class ModLoader {
	public static final IEventBus MOD_BUS = BusBuilder.builder().markerType(IModBusEvent.class).build();
	public static final List<String> LISTENERS = new ArrayList<>();
	public static final List<Class<?>> GAME_TEST_HOLDERS = new ArrayList<>();
	public static final Map<ResourceLocation, List<Item>> TABS = new LinkedHashMap<>();
	public static ModContainer mod;
	public static Dist dist;
	static Path root;
	/** Boots the mod of META-INF/neoforge.mods.toml once per JVM; configs live in gameDir/config. */
	public static void boot(Dist dist, Path gameDir) throws Exception {
		if (ModLoader.dist != null) return;
		ModLoader.dist = dist;
		URL toml = ModLoader.class.getClassLoader().getResource("META-INF/neoforge.mods.toml");
		root = Path.of(toml.toURI()).getParent().getParent();
		// Takes only the first mods entry, while NeoForge loads every mod the file declares.
		mod = new ModContainer(new TomlParser().parse(toml).<List<Config>>get("mods").get(0).get("modId"));
		I18n.load(mod.modId);
		List<Class<?>> classes = new ArrayList<>();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
				String name = root.relativize(file).toString().replace(File.separator, ".");
				classes.add(Class.forName(name.substring(0, name.length() - 6), false, ModLoader.class.getClassLoader()));
			}
		}
		for (Class<?> type : classes) {
			Mod entry = type.getAnnotation(Mod.class);
			// Needs exactly an (IEventBus, ModContainer) constructor, while NeoForge also accepts
			// other parameter sets, such as none or one with Dist.
			if (entry != null && entry.value().equals(mod.modId)) type.getConstructor(IEventBus.class, ModContainer.class).newInstance(MOD_BUS, mod);
		}
		for (Class<?> type : classes) {
			EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
			if (subscriber != null && subscriber.modid().equals(mod.modId) && List.of(subscriber.value()).contains(dist))
				for (Method method : type.getMethods())
					if (method.isAnnotationPresent(SubscribeEvent.class)) join(method, method.getParameterTypes()[0].asSubclass(Event.class));
			if (type.isAnnotationPresent(GameTestHolder.class)) GAME_TEST_HOLDERS.add(type);
		}
		mod.loadConfig(ModConfig.Type.COMMON, gameDir.resolve("config"));
		if (dist == Dist.CLIENT) mod.loadConfig(ModConfig.Type.CLIENT, gameDir.resolve("config"));
		// Posts one RegisterEvent for everything, while NeoForge posts one per registry.
		MOD_BUS.post(new RegisterEvent());
		MOD_BUS.post(new RegisterCapabilitiesEvent());
		MOD_BUS.post(new RegisterPayloadHandlersEvent());
		if (dist == Dist.CLIENT) {
			Minecraft minecraft = Minecraft.getInstance();
			MOD_BUS.post(new RegisterKeyMappingsEvent(minecraft.options));
			EntityModelSet models = new EntityModelSet(MOD_BUS.post(new EntityRenderersEvent.RegisterLayerDefinitions()).layers);
			for (PlayerSkin.Model skin : PlayerSkin.Model.values()) minecraft.playerRenderers.put(skin, new PlayerRenderer());
			MOD_BUS.post(new EntityRenderersEvent.AddLayers(minecraft.playerRenderers, models));
		}
		for (ResourceLocation tab : CreativeModeTabs.TABS) TABS.put(tab, MOD_BUS.post(new BuildCreativeModeTabContentsEvent(tab)).items);
	}
	/** Joins one listener to the bus of its event: mod-bus events to the mod bus, the rest to the game bus. */
	private static <T extends Event> void join(Method method, Class<T> event) {
		boolean modBus = IModBusEvent.class.isAssignableFrom(event);
		(modBus ? MOD_BUS : NeoForge.EVENT_BUS).addListener(event, e -> {
			try {
				method.invoke(null, e);
			} catch (InvocationTargetException x) {
				throw x.getCause() instanceof RuntimeException r ? r : new RuntimeException(x.getCause());
			} catch (IllegalAccessException x) {
				throw new RuntimeException(x);
			}
		});
		LISTENERS.add(method.getDeclaringClass().getSimpleName() + "." + method.getName() + " -> " + (modBus ? "mod bus" : "game bus"));
	}
	/** The mod's JSON files data/<any namespace>/<folder>/*.json, by file name. */
	public static Map<String, JsonObject> data(String folder) {
		Map<String, JsonObject> files = new TreeMap<>();
		try (Stream<Path> found = Files.walk(root.resolve("data"))) {
			for (Path file : (Iterable<Path>) found.filter(f -> f.getParent().endsWith(folder))::iterator)
				files.put(file.getFileName().toString().replace(".json", ""), JsonParser.parseString(Files.readString(file)).getAsJsonObject());
		} catch (IOException e) { throw new UncheckedIOException(e); }
		return files;
	}
}
