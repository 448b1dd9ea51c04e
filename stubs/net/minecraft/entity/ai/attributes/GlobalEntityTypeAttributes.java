// Stand-in for Minecraft's GlobalEntityTypeAttributes.
package net.minecraft.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;

public class GlobalEntityTypeAttributes {
	private static final Map<EntityType<? extends LivingEntity>, AttributeModifierMap> ATTRIBUTES = new HashMap<>();

	public static void put(EntityType<? extends LivingEntity> type, AttributeModifierMap map) {
		ATTRIBUTES.put(type, map);
	}

	public static AttributeModifierMap getAttributesForEntity(EntityType<? extends LivingEntity> type) {
		AttributeModifierMap map = ATTRIBUTES.get(type);
		return map != null ? map : AttributeModifierMap.createMutableAttribute().func_233813_a_();
	}
}
