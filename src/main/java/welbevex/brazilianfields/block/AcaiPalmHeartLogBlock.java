/*
 * Registers an axe-harvested block (harvest level 0) and a BlockItem placed in
 * ItemGroup.field_78030_b. The block's drop list falls back to one AcaiPalmHeartItem.block. It
 * sets no render layer and adds no world generation.
 */
package welbevex.brazilianfields.block;

import java.util.Collections;
import java.util.List;

import welbevex.brazilianfields.BrazilianFieldsModElements;
import welbevex.brazilianfields.item.AcaiPalmHeartItem;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.registries.ObjectHolder;

@BrazilianFieldsModElements.ModElement.Tag
public class AcaiPalmHeartLogBlock extends BrazilianFieldsModElements.ModElement {
	@ObjectHolder("brazilian_fields:acai_palm_heart_log")
	public static final Block block = null;
	public AcaiPalmHeartLogBlock(BrazilianFieldsModElements instance) {
		super(instance, 3);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new CustomBlock());
		elements.items.add(
				() -> new BlockItem(block, new Item.Properties().func_200916_a(ItemGroup.field_78030_b)).setRegistryName(block.getRegistryName()));
	}
	public static class CustomBlock extends Block {
		public CustomBlock() {
			super(Properties.func_200945_a(Material.field_151576_e).func_200947_a(SoundType.field_235602_z_).func_200948_a(1f, 10f)
					.func_235838_a_(s -> 0).harvestLevel(0).harvestTool(ToolType.AXE));
			setRegistryName("acai_palm_heart_log");
		}
		@Override
		public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
			// Inherited stacks are returned untouched when present. Only an empty result becomes a
			// single palm heart item, wrapped in an immutable singletonList.
			List<ItemStack> dropsOriginal = super.func_220076_a(state, builder);
			if (!dropsOriginal.isEmpty())
				return dropsOriginal;
			return Collections.singletonList(new ItemStack(AcaiPalmHeartItem.block, 1));
		}
	}
}
