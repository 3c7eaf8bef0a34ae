// Stand-in for Minecraft's GUI drawing.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.item.*;

public class GuiGraphics {
	public final List<String> drawn = new ArrayList<>();
	private final PoseStack pose = new PoseStack();
	public PoseStack pose() { return pose; }
	public void drawCenteredString(Font font, String text, int x, int y, int color) {
		// Records text and position instead of drawing it, as Minecraft does.
		drawn.add(text + " at " + x + "," + y);
	}
	public void drawCenteredString(Font font, Component text, int x, int y, int color) {
		drawCenteredString(font, text.getString(), x, y, color);
	}
	public void renderItem(ItemStack stack, int x, int y) { drawn.add("[" + stack.getItem() + "] at " + x + "," + y); }
	public void renderItemDecorations(Font font, ItemStack stack, int x, int y) {}
}
