/*
 * Builds three config specs in one static initializer: a server spec for the pouch size, a common
 * spec for debug logging, and a client spec for drawing worn pouches and for the drink wheel. Each
 * builder nests its values under named groups with push and pop, then builds its spec. The static
 * accessors below give code outside the config a single place to read the slot count and the debug
 * flag.
 */
package com.callatro.potionpouch.config;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Mod config, split by the side it applies to:
 * <ul>
 *   <li>{@link #SERVER_SPEC} — gameplay, including the pouch size.</li>
 *   <li>{@link #COMMON_SPEC} — general options such as debug logging.</li>
 *   <li>{@link #CLIENT_SPEC} — client-only display and drink wheel options.</li>
 * </ul>
 */
public class PotionPouchConfig {

    /**
     * Built from the server builder, so the slot count is a server setting; pouchSlots checks
     * whether this spec is loaded before reading POUCH_SLOTS.
     */
    public static final ModConfigSpec SERVER_SPEC;
    public static final ModConfigSpec.IntValue POUCH_SLOTS;
    public static final ModConfigSpec COMMON_SPEC;
    public static final ModConfigSpec.BooleanValue DEBUG_LOGGING;
    public static final ModConfigSpec CLIENT_SPEC;
    public static final ModConfigSpec.BooleanValue SHOW_ON_PLAYERS;
    public static final ModConfigSpec.BooleanValue CONFIRM_ON_RELEASE;

    static {
        ModConfigSpec.Builder server = new ModConfigSpec.Builder();
        // Values defined between push and the matching pop are stored under the "pouch" group.
        server.push("pouch");
        POUCH_SLOTS = server
                .comment("How many drinks a Potion Pouch holds. Lowering this hides, but keeps,"
                        + " anything in the slots past the new size.")
                .translation("config.potion_pouch.pouchSlots")
                .defineInRange("pouchSlots", 6, 1, 54);
        server.pop();
        SERVER_SPEC = server.build();

        ModConfigSpec.Builder common = new ModConfigSpec.Builder();
        common.push("general");
        DEBUG_LOGGING = common
                .comment("Enable debug logging.")
                .define("debugLogging", false);
        common.pop();
        COMMON_SPEC = common.build();

        ModConfigSpec.Builder client = new ModConfigSpec.Builder();
        client.push("display");
        SHOW_ON_PLAYERS = client
                .comment("Draw worn pouches on players.")
                .translation("config.potion_pouch.showOnPlayers")
                .define("showOnPlayers", true);
        client.pop();
        // The comment is set before push, so it describes the whole "wheel" group rather than a
        // single value.
        client.comment("The drink wheel, opened by holding the drink wheel key (G by default).")
                .push("wheel");
        CONFIRM_ON_RELEASE = client
                .comment("Letting go of the key takes the drink you're pointing at. When off,"
                        + " letting go just closes the wheel and you click to choose.")
                .translation("config.potion_pouch.confirmOnRelease")
                .define("confirmOnRelease", true);
        // Closes the "wheel" group so the builder is back at its top level before build is called.
        client.pop();
        CLIENT_SPEC = client.build();
    }

    /**
     * The configured slot count. Falls back to the default while the server config is not
     * loaded yet.
     */
    public static int pouchSlots() {
        // Reads the default while the server spec is not loaded. For example, with the default 6,
        // a pouch handler built early still reports 6 slots rather than reading an unloaded value.
        return SERVER_SPEC.isLoaded() ? POUCH_SLOTS.get() : POUCH_SLOTS.getDefault();
    }

    public static boolean isDebugLoggingEnabled() {
        return DEBUG_LOGGING.get();
    }
}
