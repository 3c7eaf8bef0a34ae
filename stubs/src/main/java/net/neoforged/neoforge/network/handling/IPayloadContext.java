// Stand-in for NeoForge's payload context on the server.
package net.neoforged.neoforge.network.handling;

import net.minecraft.server.*;
import net.minecraft.world.entity.player.*;

public final class IPayloadContext {
	private final MinecraftServer server;
	public IPayloadContext(MinecraftServer server) { this.server = server; }
	public Player player() { return server.player; }
	/**
	 * Returns nothing, where NeoForge returns a future.
	 */
	public void enqueueWork(Runnable task) { server.execute(task); }
}
