// Stand-in for NeoForge's packet distributor.
package net.neoforged.neoforge.network;

import io.netty.buffer.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.server.*;
import net.neoforged.neoforge.network.handling.*;
import net.neoforged.neoforge.network.registration.*;

public final class PacketDistributor {
	public static void sendToServer(CustomPacketPayload payload) {
		PayloadRegistrar.Entry<?> entry = PayloadRegistrar.TO_SERVER.get(payload.type().id());
		if (entry == null) throw new IllegalStateException("Unknown payload " + payload.type().id());
		// Runs the server handler at once on this thread, with no network between.
		deliver(entry, payload);
	}
	private static <T> void deliver(PayloadRegistrar.Entry<T> entry, CustomPacketPayload payload) {
		ByteBuf buffer = Unpooled.buffer();
		entry.codec().encode(buffer, (T) payload);
		entry.handler().handle(entry.codec().decode(buffer), new IPayloadContext(MinecraftServer.current));
	}
}
