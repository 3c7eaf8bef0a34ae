// Stand-in for Minecraft's render layer parent.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.*;
import net.minecraft.world.entity.*;

public interface RenderLayerParent<T extends LivingEntity, M extends EntityModel<T>> { M getModel(); }
