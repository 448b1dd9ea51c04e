/*
 * Gives the entity stored under the key "entity" the effect Effects.field_76424_c for 60 ticks at
 * amplifier 1, but only if that entity is a LivingEntity. An absent or null entry makes it return
 * without doing anything.
 */
package welbevex.brazilianfields.procedures;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;

public class CapybaraEntityIsHurtProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null)
			return;
		Entity entity = (Entity) dependencies.get("entity");
		if (entity instanceof LivingEntity)
			((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76424_c, 60, 1));
	}
}
