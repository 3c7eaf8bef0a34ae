// Stand-in for NeoForge's config spec: values by dotted path, read from a TOML file.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.*;
import com.electronwill.nightconfig.core.file.*;
import com.electronwill.nightconfig.toml.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;

public class ModConfigSpec {
	private final List<ConfigValue<?>> values;
	private boolean loaded;
	private ModConfigSpec(List<ConfigValue<?>> values) { this.values = values; }
	public boolean isLoaded() { return loaded; }
	/** A missing value, or one of the wrong type or out of range, takes its default. */
	public void load(Path file) {
		// The file is only read, where NeoForge also writes corrected and missing values back.
		Config config = new TomlParser().parse(file, FileNotFoundAction.READ_NOTHING);
		values.forEach(value -> value.accept(config.get(value.path)));
		loaded = true;
	}
	public void unload() { loaded = false; }
	public static class Builder {
		private final List<String> path = new ArrayList<>();
		private final List<ConfigValue<?>> values = new ArrayList<>();
		/**
		 * Comments and translation keys are ignored here, where NeoForge attaches them to the next
		 * value.
		 */
		public Builder comment(String comment) { return this; }
		public Builder translation(String key) { return this; }
		public Builder push(String section) { path.add(section); return this; }
		public Builder pop() { path.remove(path.size() - 1); return this; }
		public BooleanValue define(String name, boolean defaultValue) { return add(new BooleanValue(key(name), defaultValue)); }
		public IntValue defineInRange(String name, int defaultValue, int min, int max) {
			return add(new IntValue(key(name), defaultValue, raw -> raw instanceof Integer i && i >= min && i <= max));
		}
		public ModConfigSpec build() {
			if (!path.isEmpty()) throw new IllegalStateException("Missing pop for " + path);
			return new ModConfigSpec(values);
		}
		private String key(String name) { return String.join(".", path) + (path.isEmpty() ? "" : ".") + name; }
		private <V extends ConfigValue<?>> V add(V value) { values.add(value); return value; }
	}
	public static class ConfigValue<T> {
		private final String path;
		private final T defaultValue;
		private final Predicate<Object> valid;
		private T value;
		ConfigValue(String path, T defaultValue, Predicate<Object> valid) {
			this.path = path;
			this.defaultValue = defaultValue;
			this.valid = valid;
		}
		public T get() {
			if (value == null) throw new IllegalStateException("Cannot get config value before config is loaded: " + path);
			return value;
		}
		public T getDefault() { return defaultValue; }
		void accept(Object raw) { value = valid.test(raw) ? (T) raw : defaultValue; }
	}
	public static class BooleanValue extends ConfigValue<Boolean> {
		BooleanValue(String path, boolean defaultValue) { super(path, defaultValue, raw -> raw instanceof Boolean); }
	}
	public static class IntValue extends ConfigValue<Integer> {
		IntValue(String path, int defaultValue, Predicate<Object> valid) { super(path, defaultValue, valid); }
	}
}
