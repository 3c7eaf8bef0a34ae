package com.callatro.potionpouch.client;

import com.callatro.potionpouch.config.PotionPouchConfig;
import com.callatro.potionpouch.network.SwapDrink;
import com.callatro.potionpouch.pouch.Drinks;
import com.callatro.potionpouch.pouch.PotionPouchItem;
import com.callatro.potionpouch.worn.WornPouch;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.network.PacketDistributor;

import org.joml.Matrix4f;
import org.lwjgl.glfw.GLFW;

/**
 * The drink wheel: while the wheel key is held, the pouch's slots are shown
 * around a ring in the middle of the screen. Pointing the mouse at a slice
 * picks that slot; a click, or (if configured) letting go of the key, asks the
 * server to swap it with the item in the main hand.
 *
 * <p>The screen does not pause the game, and the movement keys keep working
 * underneath it.
 */
public class DrinkWheelScreen extends Screen {

	private static final double TAU = Math.PI * 2.0;

	// The ring, in screen pixels at full size. The wheel grows to full size
	// over a tenth of a second.
	private static final float INNER_RADIUS = 28.0F;
	private static final float OUTER_RADIUS = 66.0F;

	// Total gap between neighbouring slices, in radians.
	private static final double SEGMENT_GAP = 0.04;

	/**
	 * ARGB colours with alpha in the top byte; they are drawn with blending on, so the ring is
	 * see-through.
	 */
	private static final int SEGMENT_COLOR = 0xB0201010;
	private static final int HOVERED_COLOR = 0xD0A8703A;

	private static final long OPEN_MILLIS = 100L;

	private long openedAt;
	/**
	 * -1 means no slot is picked. Recomputed every frame in render, so a swap uses the slot from
	 * the last drawn frame.
	 */
	private int hovered = -1;
	/**
	 * Set by a click on a slice, so that releasing the wheel key does not
	 * confirm a second time.
	 */
	private boolean clicked = false;

	public DrinkWheelScreen() {
		super(Component.translatable("text.potion_pouch.wheel"));
	}

	@Override
	protected void init() {
		this.openedAt = Util.getMillis();
	}

	private Optional<WornPouch> worn() {
		return WornPouch.of(this.minecraft.player);
	}

	@Override
	public void tick() {
		// The pouch check comes first, so losing the pouch closes the wheel without sending a
		// swap, even on key release.
		if (worn().isEmpty()) {
			// No pouch worn any more: there is nothing to pick from.
			onClose();
		} else if (!PouchKeys.isHeld(PouchKeys.DRINK_WHEEL)) {
			// Key released: confirm the hovered slot unless a click already did.
			if (PotionPouchConfig.CONFIRM_ON_RELEASE.get() && !this.clicked) {
				swapHovered();
			}
			onClose();
		}
	}

	@Override
	public boolean mouseClicked(double mouseX, double mouseY, int button) {
		// Only the left button picks. Every click is reported as handled, so none reaches anything
		// underneath.
		if (button == GLFW.GLFW_MOUSE_BUTTON_LEFT && this.hovered >= 0) {
			swapHovered();
			this.clicked = true;
		}
		return true;
	}

	@Override
	public void removed() {
		super.removed();
		// A wheel key still held must not reopen the wheel right away.
		PouchKeys.waitForWheelKeyRelease();
	}

	/**
	 * Sends the swap for whichever slice the mouse rests on — except that
	 * swapping an empty hand with an empty slice is no swap at all, so nothing
	 * is sent then.
	 */
	private void swapHovered() {
		if (this.hovered < 0) {
			return;
		}

		ItemStack inHand = this.minecraft.player.getMainHandItem();
		// With no pouch worn the slot counts as empty, so an empty hand then sends nothing.
		boolean slotEmpty = worn()
				.map(w -> PotionPouchItem.contents(w.stack()).getStackInSlot(this.hovered).isEmpty())
				.orElse(true);

		if (Drinks.canSwapFromHand(inHand) && (!inHand.isEmpty() || !slotEmpty)) {
			PacketDistributor.sendToServer(new SwapDrink(this.hovered));
		}
	}

	@Override
	public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		// Deliberately empty: the world stays visible behind the wheel.
	}

	@Override
	public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		super.render(graphics, mouseX, mouseY, partialTick);

		Optional<WornPouch> worn = worn();
		if (worn.isEmpty()) {
			return;
		}
		IItemHandler drinks = PotionPouchItem.contents(worn.get().stack());
		int count = drinks.getSlots();
		ItemStack inHand = this.minecraft.player.getMainHandItem();
		boolean handFree = Drinks.canSwapFromHand(inHand);

		// Goes from 0 at opening to 1 after OPEN_MILLIS. At 50 ms it is 0.5, giving scale 0.8 and
		// an outer radius of 52.8.
		float opening = Mth.clamp((Util.getMillis() - this.openedAt) / (float) OPEN_MILLIS, 0.0F, 1.0F);
		float scale = 0.6F + 0.4F * opening;
		float inner = INNER_RADIUS * scale;
		float outer = OUTER_RADIUS * scale;

		int centerX = this.width / 2;
		int centerY = this.height / 2;

		// With a hand that can't be swapped from, nothing can be picked.
		this.hovered = handFree
				? slotTowards(mouseX - centerX, mouseY - centerY, count)
				: -1;

		drawRing(graphics, centerX, centerY, inner, outer, count);

		// The drinks themselves, riding the middle of each slice.
		float itemRadius = (inner + outer) / 2.0F;
		for (int i = 0; i < count; i++) {
			double angle = slotAngle(i, count);
			int x = Math.round(centerX + (float) Math.cos(angle) * itemRadius);
			int y = Math.round(centerY + (float) Math.sin(angle) * itemRadius);

			ItemStack drink = drinks.getStackInSlot(i);
			if (drink.isEmpty()) {
				// An empty slot shows its 1-based number, lifted 4 pixels so the text sits about
				// centred on the point.
				graphics.drawCenteredString(this.font, String.valueOf(i + 1),
						x, y - 4, 0x80FFFFFF);
			} else {
				// Items are 16 pixels square, so subtracting 8 centres the icon on the slice's
				// midpoint.
				graphics.renderItem(drink, x - 8, y - 8);
				graphics.renderItemDecorations(this.font, drink, x - 8, y - 8);
			}
		}

		// Below the ring: the drink pointed at and what picking it would do.
		List<Component> caption = caption(drinks, inHand, handFree);
		for (int line = 0; line < caption.size(); line++) {
			// The first line sits 8 pixels below the ring's outer edge, and each further line is
			// 11 pixels lower.
			graphics.drawCenteredString(this.font, caption.get(line),
					centerX, Math.round(centerY + outer + 8 + line * 11), 0xFFFFFF);
		}
	}

	private List<Component> caption(IItemHandler drinks, ItemStack inHand, boolean handFree) {
		List<Component> lines = new ArrayList<>();

		if (!handFree) {
			lines.add(Component.translatable("text.potion_pouch.hand_busy").withStyle(ChatFormatting.RED));
			return lines;
		} else if (this.hovered < 0) {
			lines.add(Component.translatable("text.potion_pouch.point").withStyle(ChatFormatting.GRAY));
			return lines;
		}

		ItemStack drink = drinks.getStackInSlot(this.hovered);
		lines.add(drink.isEmpty() ? Component.translatable("text.potion_pouch.empty_slot") : drink.getHoverName());

		// An empty slot with an empty hand gets no action line, in line with swapHovered sending
		// nothing then.
		String action = drink.isEmpty()
				? (inHand.isEmpty() ? null : "put_away")
				: (inHand.isEmpty() ? "take" : "swap");
		if (action != null) {
			lines.add(Component.translatable("text.potion_pouch." + action).withStyle(ChatFormatting.GRAY));
		}

		return lines;
	}

	/**
	 * The screen angle (x to the right, y down — and hence measured clockwise on
	 * screen) of a slot's centre; slot 0 sits at twelve o'clock.
	 */
	private static double slotAngle(int slot, int count) {
		// With 4 slots: slot 0 at -π/2 (top), slot 1 at 0 (right), slot 2 at π/2 (bottom).
		return -Math.PI / 2.0 + TAU * slot / count;
	}

	/**
	 * The slot the cursor points at, counted from the top and clockwise (so that
	 * slot _n_ sits at angle {@link #slotAngle}), or -1 when the cursor is
	 * inside the dead zone around the centre.
	 */
	private int slotTowards(double dx, double dy, int count) {
		// Fixed at 21 pixels and not scaled with the opening animation. The inner radius starts at
		// 16.8, so early on the dead zone reaches past it.
		double deadZone = 21.0;
		if (dx * dx + dy * dy < deadZone * deadZone) {
			return -1;
		}
		// +90° rotates math angles into the screen's clockwise ones.
		double clockwise = Math.atan2(dy, dx) + Math.PI / 2.0;
		double turns = clockwise / TAU;
		// Keeps only the fractional part, so turns lies in [0, 1) whatever the sign of the atan2
		// result.
		turns -= Math.floor(turns);
		// The +0.5 rounds to the nearest slot centre. With 8 slots, turns 0.97 gives floor(8.26) =
		// 8, and % count wraps that back to slot 0.
		return (int) Math.floor(turns * count + 0.5) % count;
	}

	/**
	 * Draws the ring as coloured quads in the current pose, one arc of quads per
	 * slot, with the hovered slot highlighted.
	 */
	private void drawRing(GuiGraphics graphics, float centerX, float centerY,
			float inner, float outer, int count) {
		Matrix4f pose = graphics.pose().last().pose();
		BufferBuilder buffer = Tesselator.getInstance().begin(
				VertexFormat.Mode.QUADS, DefaultVertexFormat.POSITION_COLOR);

		// Each slot spans 2π/count of the circle, less half the gap on either
		// side when there is more than one slot.
		double half = Math.PI / count;
		// A single slot spans the whole circle with no gap, so the ring closes.
		double gap = count > 1 ? SEGMENT_GAP / 2.0 : 0.0;

		// 72 sectors is 5 degrees each. A quarter slot spans about 1.53 rad, which needs
		// ceil(17.5) = 18 subdivisions.
		int sectors = 72;
		for (int i = 0; i < count; i++) {
			double start = slotAngle(i, count) - half + gap;
			double end = slotAngle(i, count) + half - gap;

			int color = i == this.hovered ? HOVERED_COLOR : SEGMENT_COLOR;

			// Never coarser than five degrees a sector, and at least two sectors.
			int subdivisions = Math.max(2, (int) Math.ceil((end - start) / (TAU / sectors)));
			for (int step = 0; step < subdivisions; step++) {
				double a = start + (end - start) * step / subdivisions;
				double b = start + (end - start) * (step + 1) / subdivisions;

				// Inner-outer-outer-inner traces each quad around its edge; culling is off below,
				// so the winding direction does not matter.
				ringVertex(buffer, pose, centerX, centerY, inner, a, color);
				ringVertex(buffer, pose, centerX, centerY, outer, a, color);
				ringVertex(buffer, pose, centerX, centerY, outer, b, color);
				ringVertex(buffer, pose, centerX, centerY, inner, b, color);
			}
		}

		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Culling and blending are restored right after drawing, so later GUI rendering sees its
		// usual state.
		RenderSystem.disableCull();
		RenderSystem.setShader(GameRenderer::getPositionColorShader);
		BufferUploader.drawWithShader(buffer.buildOrThrow());
		RenderSystem.enableCull();
		RenderSystem.disableBlend();
	}

	private static void ringVertex(BufferBuilder buffer, Matrix4f pose,
			float centerX, float centerY, float radius, double angle, int color) {
		buffer.addVertex(pose,
				centerX + (float) Math.cos(angle) * radius,
				centerY + (float) Math.sin(angle) * radius,
				0.0F).setColor(color);
	}

	@Override
	public boolean isPauseScreen() {
		return false;
	}
}
