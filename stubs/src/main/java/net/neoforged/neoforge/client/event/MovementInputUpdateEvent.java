// Stand-in for NeoForge's movement input event.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.player.*;
import net.minecraft.world.entity.player.*;
import net.neoforged.bus.api.*;

public class MovementInputUpdateEvent extends Event {
	private final Input input;
	/**
	 * The player is dropped here, where NeoForge keeps it for getEntity.
	 */
	public MovementInputUpdateEvent(Player player, Input input) { this.input = input; }
	public Input getInput() { return input; }
}
