// Stand-in for Minecraft's text component.
package net.minecraft.network.chat;

import java.util.*;
import net.minecraft.*;
import net.minecraft.client.resources.language.*;

public final class Component {
	private final String text;
	private final Object[] args;
	private ChatFormatting style;
	private Component(String text, Object[] args) {
		this.text = text;
		this.args = args;
	}
	public static Component literal(String text) { return new Component(text, null); }
	public static Component translatable(String key, Object... args) { return new Component(key, args); }
	public Component withStyle(ChatFormatting style) {
		// Replaces any earlier format, while Minecraft merges formats into the style.
		this.style = style;
		return this;
	}
	public ChatFormatting getStyle() { return style; }
	public String getString() {
		return args == null ? text : I18n.get(text, Arrays.stream(args)
				.map(arg -> arg instanceof Component component ? component.getString() : arg).toArray());
	}
	@Override
	public String toString() { return getString(); }
}
