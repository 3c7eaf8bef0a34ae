// Stand-in for Minecraft's game test runner: runs each @GameTest of the scanned holders in its template.
package net.minecraft.gametest.framework;

import java.lang.reflect.*;
import java.util.*;
import net.neoforged.fml.*;
import net.neoforged.neoforge.gametest.*;

public final class GameTestRunner {
	/** Each test's name with "passed", or "failed: " and why. */
	public static Map<String, String> runAll() {
		Map<String, String> results = new TreeMap<>();
		for (Class<?> holder : ModLoader.GAME_TEST_HOLDERS) {
			String namespace = holder.getAnnotation(GameTestHolder.class).value();
			PrefixGameTestTemplate prefix = holder.getAnnotation(PrefixGameTestTemplate.class);
			String className = holder.getSimpleName().toLowerCase(Locale.ROOT);
			for (Method test : holder.getMethods()) {
				if (!test.isAnnotationPresent(GameTest.class)) continue;
				String template = (prefix == null || prefix.value() ? className + "." : "") + test.getAnnotation(GameTest.class).template();
				GameTestHelper helper = new GameTestHelper();
				String result = "passed";
				try {
					if (holder.getClassLoader().getResource("data/" + namespace + "/structure/" + template + ".nbt") == null)
						throw new IllegalStateException("Missing template " + namespace + ":" + template);
					test.invoke(null, helper);
					// Judged right after the call, while Minecraft lets a test succeed on a later
					// tick within its timeout.
					if (!helper.succeeded) result = "failed: never succeeded";
				} catch (InvocationTargetException e) {
					result = "failed: " + e.getCause();
				} catch (ReflectiveOperationException | RuntimeException e) {
					result = "failed: " + e;
				}
				results.put(className + "." + test.getName(), result);
			}
		}
		return results;
	}
}
