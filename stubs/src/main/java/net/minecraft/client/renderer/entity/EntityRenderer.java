// Stand-in for Minecraft's entity renderer.
package net.minecraft.client.renderer.entity;

public abstract class EntityRenderer<T> {}
