// Stand-in for NeoForge's key mapping registration.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.event.*;

public class RegisterKeyMappingsEvent extends Event implements IModBusEvent {
	private final Options options;
	public RegisterKeyMappingsEvent(Options options) { this.options = options; }
	/**
	 * Appends to a list here, where the game keeps key mappings in an array.
	 */
	public void register(KeyMapping key) { options.keyMappings.add(key); }
}
