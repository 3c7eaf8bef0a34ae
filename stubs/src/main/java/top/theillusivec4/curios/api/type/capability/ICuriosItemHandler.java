// Stand-in for Curios' inventory: the slots that the mod's Curios data gives an entity.
package top.theillusivec4.curios.api.type.capability;

import com.google.gson.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.neoforged.fml.*;
import top.theillusivec4.curios.api.*;

public final class ICuriosItemHandler {
	private final LivingEntity entity;
	/** Each slot's stack and whether it renders, by slot id and index. */
	private final Map<String, ItemStack[]> stacks = new LinkedHashMap<>();
	private final Map<String, boolean[]> renders = new HashMap<>();
	private ICuriosItemHandler(LivingEntity entity) { this.entity = entity; }
	/** The entity's inventory, or null when no Curios data gives its type a slot. */
	public static ICuriosItemHandler of(LivingEntity entity) {
		ICuriosItemHandler handler = new ICuriosItemHandler(entity);
		Map<String, JsonObject> slotTypes = ModLoader.data("curios/slots");
		for (JsonObject file : ModLoader.data("curios/entities").values())
			if (file.getAsJsonArray("entities").contains(new JsonPrimitive(entity.type)))
				for (JsonElement slot : file.getAsJsonArray("slots")) {
					JsonObject type = slotTypes.getOrDefault(slot.getAsString(), new JsonObject());
					int size = type.has("size") ? type.get("size").getAsInt() : 1;
					Arrays.fill(handler.stacks.computeIfAbsent(slot.getAsString(), id -> new ItemStack[size]), ItemStack.EMPTY);
					Arrays.fill(handler.renders.computeIfAbsent(slot.getAsString(), id -> new boolean[size]), true);
				}
		return handler.stacks.isEmpty() ? null : handler;
	}
	public Optional<SlotResult> findFirstCurio(Predicate<ItemStack> filter) {
		for (var slot : stacks.entrySet())
			for (int i = 0; i < slot.getValue().length; i++)
				if (!slot.getValue()[i].isEmpty() && filter.test(slot.getValue()[i]))
					return Optional.of(new SlotResult(new SlotContext(slot.getKey(), entity, i, renders.get(slot.getKey())[i]), slot.getValue()[i]));
		return Optional.empty();
	}
	public void setEquippedCurio(String id, int index, ItemStack stack) { stacks.get(id)[index] = stack; }
	/** The slot's render toggle. */
	public void setRender(String id, int index, boolean render) { renders.get(id)[index] = render; }
	/** Puts the stack into the first free slot whose curios:<slot> tag it is in, when its item allows. */
	public boolean equipFromUse(ItemStack stack) {
		for (var slot : stacks.entrySet())
			for (int i = 0; i < slot.getValue().length; i++)
				if (slot.getValue()[i].isEmpty() && stack.getItem() instanceof ICurioItem curio
						&& stack.is(new TagKey<>(ResourceLocation.fromNamespaceAndPath("curios", slot.getKey())))
						&& curio.canEquipFromUse(new SlotContext(slot.getKey(), entity, i, renders.get(slot.getKey())[i]), stack)) {
					slot.getValue()[i] = stack.copy();
					return true;
				}
		return false;
	}
}
