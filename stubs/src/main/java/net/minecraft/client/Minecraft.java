// Stand-in for Minecraft's client: screen, keyboard, mouse, the client tick and the player renderers.
package net.minecraft.client;

import com.mojang.blaze3d.platform.*;
import java.util.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.entity.player.*;
import net.minecraft.client.resources.*;
import net.minecraft.server.*;
import net.minecraft.world.entity.player.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.*;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public Player player;
	public Screen screen;
	public final Options options = new Options();
	public final Font font = new Font();
	public final Map<PlayerSkin.Model, PlayerRenderer> playerRenderers = new EnumMap<>(PlayerSkin.Model.class);
	private final Window window = new Window();
	private int mouseX, mouseY;
	public static Minecraft getInstance() { return INSTANCE; }
	public Window getWindow() { return window; }
	public void setScreen(Screen screen) {
		if (this.screen != null) this.screen.removed();
		this.screen = screen;
		// Fixed 400 by 240 size, unlike Minecraft, which uses the window's scaled size.
		if (screen != null) screen.init(this, 400, 240);
	}
	/** One client tick; the integrated server ticks after it unless a pausing screen is open. */
	public void tick() {
		if (screen != null) screen.tick();
		if (player != null) {
			Input input = player.input = new Input();
			input.up = held(options.keyUp);
			input.down = held(options.keyDown);
			input.left = held(options.keyLeft);
			input.right = held(options.keyRight);
			input.jumping = held(options.keyJump);
			input.shiftKeyDown = held(options.keyShift);
			input.forwardImpulse = (input.up ? 1 : 0) - (input.down ? 1 : 0);
			input.leftImpulse = (input.left ? 1 : 0) - (input.right ? 1 : 0);
			NeoForge.EVENT_BUS.post(new MovementInputUpdateEvent(player, input));
			player.crouching = input.shiftKeyDown;
		}
		NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
		// The server ticks here on the client's thread, whereas Minecraft runs the integrated
		// server on its own thread.
		if (MinecraftServer.current != null && (screen == null || !screen.isPauseScreen())) MinecraftServer.current.tick();
	}
	/** Keys read as released while a screen is open. */
	private boolean held(KeyMapping key) { return screen == null && window.isDown(key.getKey().getValue()); }
	public void moveMouse(int x, int y) { mouseX = x; mouseY = y; }
	/** Renders the open screen and returns what it drew. */
	public GuiGraphics render() {
		GuiGraphics graphics = new GuiGraphics();
		if (screen != null) screen.render(graphics, mouseX, mouseY, 0);
		return graphics;
	}
	public void click(int button) { if (screen != null) screen.mouseClicked(mouseX, mouseY, button); }
}
