// Stand-in for Minecraft's mesh definition.
package net.minecraft.client.model.geom.builders;

public final class MeshDefinition {
	private final PartDefinition root = new PartDefinition();
	public PartDefinition getRoot() { return root; }
}
