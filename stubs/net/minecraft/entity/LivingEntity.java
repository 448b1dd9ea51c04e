// Stand-in for Minecraft's LivingEntity: attributes, health, held items and potion effects.
package net.minecraft.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

public abstract class LivingEntity extends Entity {
	private final AttributeModifierMap attributes;
	private final Map<Effect, EffectInstance> activePotionsMap = new HashMap<>();
	private final Map<Hand, ItemStack> heldItems = new EnumMap<>(Hand.class);
	private float health;

	protected LivingEntity(EntityType<? extends LivingEntity> type, World world) {
		super(type, world);
		attributes = GlobalEntityTypeAttributes.getAttributesForEntity(type);
		health = func_110138_aP();
	}

	public double func_233637_b_(Attribute attribute) {
		return attributes.getAttributeValue(attribute);
	}

	public float func_110143_aJ() {
		return health;
	}

	public float func_110138_aP() {
		return (float) func_233637_b_(Attributes.field_233818_a_);
	}

	public void func_70691_i(float amount) {
		health = Math.min(health + amount, func_110138_aP());
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount) {
		// Lowers health by the full amount and reports a hit, unlike Minecraft, which can refuse
		// the hit or reduce it.
		health -= amount;
		return true;
	}

	public boolean func_225503_b_(float distance, float damageMultiplier) {
		// Nothing is rounded up and jump boost is ignored, unlike Minecraft: a 5-block fall at
		// multiplier 1 deals 2.
		float damage = (distance - 3) * damageMultiplier;
		return damage > 0 && func_70097_a(DamageSource.field_76379_h, damage);
	}

	public CreatureAttribute func_70668_bt() {
		return CreatureAttribute.field_223222_a_;
	}

	protected SoundEvent func_184601_bQ(DamageSource source) {
		return null;
	}

	protected SoundEvent func_184615_bR() {
		return null;
	}

	public void func_70636_d() {
	}

	public boolean func_195064_c(EffectInstance effect) {
		activePotionsMap.put(effect.func_188419_a(), effect);
		return true;
	}

	public boolean func_70644_a(Effect effect) {
		return activePotionsMap.containsKey(effect);
	}

	public Random func_70681_au() {
		return field_70146_Z;
	}

	public ItemStack func_184586_b(Hand hand) {
		return heldItems.getOrDefault(hand, ItemStack.field_190927_a);
	}

	public void func_184611_a(Hand hand, ItemStack stack) {
		heldItems.put(hand, stack);
	}
}
