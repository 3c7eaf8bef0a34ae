package com.callatro.potionpouch.network;

import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

/**
 * Registers the mod's network payloads. One protocol version shared by both sides;
 * bump it if the payload layouts ever change incompatibly.
 */
public final class Payloads {

    private Payloads() {
    }

    public static void register(RegisterPayloadHandlersEvent event) {
        // Both sides must register the same version string. playToServer means this payload only
        // travels from client to server.
        event.registrar("1")
                .playToServer(SwapDrink.TYPE, SwapDrink.STREAM_CODEC,
                        (payload, context) -> payload.handle(context));
    }
}
