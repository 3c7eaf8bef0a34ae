// Stand-in for Minecraft's living entity.
package net.minecraft.world.entity;

public abstract class LivingEntity {
	public final String type;
	protected LivingEntity(String type) { this.type = type; }
}
