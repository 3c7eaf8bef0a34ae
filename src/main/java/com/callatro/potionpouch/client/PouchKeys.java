package com.callatro.potionpouch.client;

import com.callatro.potionpouch.PotionPouch;
import com.callatro.potionpouch.worn.WornPouch;
import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.player.Input;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.MovementInputUpdateEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

import org.lwjgl.glfw.GLFW;

/**
 * The keys a pouch answers to, and the way they are <em>held</em> — read
 * straight from the window rather than from key events.
 */
@EventBusSubscriber(modid = PotionPouch.MOD_ID, value = Dist.CLIENT)
public final class PouchKeys {

	private static final String CATEGORY = "key.categories." + PotionPouch.MOD_ID;

	/** Opens the drink wheel; bound to G by default. */
	public static final KeyMapping DRINK_WHEEL = new KeyMapping(
			"key.potion_pouch.drink_wheel", InputConstants.KEY_G, CATEGORY);

	private PouchKeys() {
	}

	@SubscribeEvent
	public static void register(RegisterKeyMappingsEvent event) {
		event.register(DRINK_WHEEL);
	}

	/**
	 * The wheel key that was still down when the wheel closed, or null; while
	 * set, the wheel may not open again until that key is released.
	 */
	private static KeyMapping waitingOnKey = null;

	static void waitForWheelKeyRelease() {
		// Records the key only if it is still down at close time. A key already up leaves nothing
		// to wait for.
		waitingOnKey = isHeld(DRINK_WHEEL) ? DRINK_WHEEL : null;
	}

	@SubscribeEvent
	public static void onClientTick(ClientTickEvent.Post event) {
		Minecraft mc = Minecraft.getInstance();
		if (mc.player == null) {
			return;
		}

		// Cleared before the clicks are handled, so a press made after the release opens the wheel
		// on this tick.
		if (waitingOnKey != null && !isHeld(waitingOnKey)) {
			waitingOnKey = null;
		}

		// Drains every queued press, so presses refused here are not kept to open the wheel later.
		while (DRINK_WHEEL.consumeClick()) {
			// Only once the key has come up since the wheel last closed, never
			// over another screen, and only with a pouch worn.
			if (waitingOnKey == null && mc.screen == null
					&& WornPouch.of(mc.player).isPresent()) {
				mc.setScreen(new DrinkWheelScreen());
			}
		}
	}

	public static boolean isHeld(KeyMapping key) {
		if (key.isUnbound()) {
			return false;
		}
		// Read from the window itself, so the answer holds while a screen is open.
		long window = Minecraft.getInstance().getWindow().getWindow();
		InputConstants.Key bound = key.getKey();
		return switch (bound.getType()) {
			case KEYSYM -> InputConstants.isKeyDown(window, bound.getValue());
			// Scancode bindings are never reported as held.
			case SCANCODE -> false;
			case MOUSE -> GLFW.glfwGetMouseButton(window, bound.getValue()) == GLFW.GLFW_PRESS;
		};
	}

	/**
	 * The wheel is meant to be held while you steer, so the movement underneath
	 * it follows the <em>true</em> state of the keys rather than the state the
	 * screen leaves them in.
	 *
	 * <p>Every key is read from its binding, so remapping is respected; sneaking
	 * slows movement as usual.
	 */
	@SubscribeEvent
	public static void keepMovingUnderWheel(MovementInputUpdateEvent event) {
		Minecraft mc = Minecraft.getInstance();
		// Only the wheel's own screen keeps movement going; every other screen is left as it is.
		if (!(mc.screen instanceof DrinkWheelScreen)) {
			return;
		}

		Options options = mc.options;
		Input input = event.getInput();

		input.up = isHeld(options.keyUp);
		input.down = isHeld(options.keyDown);
		input.left = isHeld(options.keyLeft);
		input.right = isHeld(options.keyRight);
		input.jumping = isHeld(options.keyJump);
		input.shiftKeyDown = isHeld(options.keyShift);

		// Both keys or neither give 0; otherwise ±1, forward or left positive.
		input.forwardImpulse = impulse(input.up, input.down);
		input.leftImpulse = impulse(input.left, input.right);

		// Slowed movement scales both axes, so a full forward 1.0 becomes 0.3.
		if (mc.player.isMovingSlowly()) {
			input.forwardImpulse *= 0.3F;
			input.leftImpulse *= 0.3F;
		}
	}

	private static float impulse(boolean positive, boolean negative) {
		return positive == negative ? 0.0F : (positive ? 1.0F : -1.0F);
	}
}
