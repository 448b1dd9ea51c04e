// Stand-in for Minecraft's Items: the vanilla items the mod names, and the items of the vanilla blocks it names.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.util.ResourceLocation;

public class Items {
	/**
	 * Air is a plain BlockItem here, where Minecraft's air item is an AirItem.
	 */
	public static final Item field_190931_a = new BlockItem(Blocks.field_150350_a, new Item.Properties()).setRegistryName(new ResourceLocation("air"));
	public static final Item field_151034_e = item("apple");
	public static final Item field_151069_bo = item("glass_bottle");
	public static final Item field_203180_bP = item("dried_kelp");
	public static final Item field_222081_ls = item("yellow_dye");
	public static final Item field_222112_pR = item("sweet_berries");

	static {
		for (Block block : new Block[] { Blocks.field_150348_b, Blocks.field_196658_i, Blocks.field_150349_c, Blocks.field_196554_aH, Blocks.field_196804_gh,
				Blocks.field_196805_gi, Blocks.field_150395_bd, Blocks.field_196651_dG, Blocks.field_203198_aQ, Blocks.field_203214_jx,
				Blocks.field_196605_bc, Blocks.field_150366_p })
			new BlockItem(block, new Item.Properties()).setRegistryName(block.getRegistryName());
	}

	private static Item item(String name) {
		return new Item(new Item.Properties()).setRegistryName(new ResourceLocation(name));
	}
}
