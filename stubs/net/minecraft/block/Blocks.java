// Stand-in for Minecraft's Blocks: the vanilla blocks the mod names.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.util.ResourceLocation;

public class Blocks {
	public static final Block field_150350_a = block("air", Material.field_151579_a);
	public static final Block field_150348_b = block("stone", Material.field_151576_e);
	public static final Block field_196658_i = block("grass_block", Material.field_151577_b);
	public static final Block field_150349_c = block("grass", Material.field_151585_k);
	public static final Block field_196554_aH = block("fern", Material.field_151585_k);
	public static final Block field_196804_gh = block("tall_grass", Material.field_151585_k);
	public static final Block field_196805_gi = block("large_fern", Material.field_151585_k);
	public static final Block field_150395_bd = block("vine", Material.field_151585_k);
	public static final Block field_196651_dG = block("lily_pad", Material.field_151585_k);
	public static final Block field_203198_aQ = block("seagrass", Material.field_151585_k);
	public static final Block field_203214_jx = block("kelp", Material.field_151585_k);
	public static final Block field_196605_bc = block("dandelion", Material.field_151585_k);
	public static final Block field_150375_by = block("cocoa", Material.field_151585_k);
	public static final Block field_150366_p = block("iron_ore", Material.field_151576_e);

	private static Block block(String name, Material material) {
		// Each block is a plain Block with only a material and is never registered, unlike
		// Minecraft, where many are subclasses, such as the vine, and all are registered.
		return new Block(AbstractBlock.Properties.func_200945_a(material)).setRegistryName(new ResourceLocation(name));
	}
}
