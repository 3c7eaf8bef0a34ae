// Stand-in for Minecraft's cube deformation.
package net.minecraft.client.model.geom.builders;

public record CubeDeformation(float grow) {}
