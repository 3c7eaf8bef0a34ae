// Stand-in for NeoForge's @PrefixGameTestTemplate.
package net.neoforged.neoforge.gametest;

import java.lang.annotation.*;

/**
 * value has no default here, where NeoForge's defaults to true.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface PrefixGameTestTemplate { boolean value(); }
