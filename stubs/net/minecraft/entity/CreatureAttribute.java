// Stand-in for Minecraft's CreatureAttribute.
package net.minecraft.entity;

public class CreatureAttribute {
	public static final CreatureAttribute field_223222_a_ = new CreatureAttribute(),
			field_203100_e = new CreatureAttribute();
}
