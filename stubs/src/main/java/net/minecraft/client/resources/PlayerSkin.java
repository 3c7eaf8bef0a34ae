// Stand-in for Minecraft's player skin.
package net.minecraft.client.resources;

public final class PlayerSkin {
	public enum Model {
		WIDE, SLIM
	}
}
