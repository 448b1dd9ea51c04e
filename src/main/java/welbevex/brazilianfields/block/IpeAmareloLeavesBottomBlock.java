/*
 * Registers a FenceBlock subclass with its BlockItem, a client render layer and custom neighbour
 * logic. Its connection test accepts three cases: fences whose func_185904_a matches this block's
 * field_149764_J, fence gates that accept the face, and, when the caller allows attaching, any
 * block for which func_220073_a returns false. Picking yields IpeAmareloLeavesVinesBlock.block,
 * and the drop list falls back to one Blocks.field_150350_a.
 */
package welbevex.brazilianfields.block;

import java.util.Collections;
import java.util.List;

import welbevex.brazilianfields.BrazilianFieldsModElements;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.FenceBlock;
import net.minecraft.block.FenceGateBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.ObjectHolder;

@BrazilianFieldsModElements.ModElement.Tag
public class IpeAmareloLeavesBottomBlock extends BrazilianFieldsModElements.ModElement {
	@ObjectHolder("brazilian_fields:ipe_amarelo_leaves_bottom")
	public static final Block block = null;
	public IpeAmareloLeavesBottomBlock(BrazilianFieldsModElements instance) {
		super(instance, 35);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new CustomBlock());
		elements.items.add(
				() -> new BlockItem(block, new Item.Properties().func_200916_a(null)).setRegistryName(block.getRegistryName()));
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void clientLoad(FMLClientSetupEvent event) {
		RenderTypeLookup.setRenderLayer(block, RenderType.func_228645_f_());
	}
	public static class CustomBlock extends FenceBlock {
		public CustomBlock() {
			// Harvest level 0 with a hoe. The trailing predicate returns false for every state,
			// reader and position.
			super(Properties.func_200945_a(Material.field_151584_j).func_200947_a(SoundType.field_222471_r).func_200948_a(0.6F, 10f)
					.func_235838_a_(s -> 0).harvestLevel(0).harvestTool(ToolType.HOE).func_226896_b_().func_235828_a_((bs, br, bp) -> false));
			setRegistryName("ipe_amarelo_leaves_bottom");
		}
		public boolean func_220111_a(BlockState state, boolean checkattach, Direction face)
		{
			// field_149764_J is read from this block, so a fence neighbour counts only when its
			// state's func_185904_a returns the same value.
			boolean isFence = state.func_177230_c() instanceof FenceBlock && state.func_185904_a() == field_149764_J;
			boolean isFenceGate = state.func_177230_c() instanceof FenceGateBlock && FenceGateBlock.func_220253_a(state, face);
			// && binds tighter than ||, so this is (!func_220073_a(...) && checkattach) || isFence
			// || isFenceGate. With checkattach false, a plain neighbour gives false, while a
			// matching fence gives true either way.
			return !func_220073_a(state.func_177230_c()) && checkattach || isFence || isFenceGate;
		}
		@OnlyIn(Dist.CLIENT)
		@Override
		public boolean func_200122_a(BlockState state, BlockState adjacentBlockState, Direction side) {
			// A neighbour of this very block short-circuits to true; any other neighbour defers to
			// FenceBlock's logic.
			return adjacentBlockState.func_177230_c() == this ? true : super.func_200122_a(state, adjacentBlockState, side);
		}
		 public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
			 // Picking gives the block held in IpeAmareloLeavesVinesBlock.block, not this block's
			 // own item.
			 return new ItemStack(IpeAmareloLeavesVinesBlock.block,1);
		 }
		@Override
		public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
			// Only an empty inherited list is replaced, by a single stack of
			// Blocks.field_150350_a.
			List<ItemStack> dropsOriginal = super.func_220076_a(state, builder);
			if (!dropsOriginal.isEmpty())
				return dropsOriginal;
			return Collections.singletonList(new ItemStack(Blocks.field_150350_a, 1));
		}
	}
}
