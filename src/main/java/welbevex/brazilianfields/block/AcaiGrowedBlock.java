/*
 * Registers a block and its BlockItem, and on the client gives the block a render layer. If the
 * inherited drop list is empty, the block falls back to three AcaiBerryItem.block, and picking it
 * gives a berry. initElements queues suppliers, not built objects. The item supplier reads the
 * holder field, so it can only run once the block has been registered and injected. An axe at
 * harvest level 1 is required.
 */
package welbevex.brazilianfields.block;

import java.util.Collections;
import java.util.List;

import welbevex.brazilianfields.BrazilianFieldsModElements;
import welbevex.brazilianfields.item.AcaiBerryItem;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.ObjectHolder;

@BrazilianFieldsModElements.ModElement.Tag
public class AcaiGrowedBlock extends BrazilianFieldsModElements.ModElement {
	/**
	 * Forge fills this holder with the block registered under the given id. It stays null until
	 * then, so nothing may read it during construction.
	 */
	@ObjectHolder("brazilian_fields:acai_growed")
	public static final Block block = null;
	public AcaiGrowedBlock(BrazilianFieldsModElements instance) {
		super(instance, 21);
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
		RenderTypeLookup.setRenderLayer(block, RenderType.func_228643_e_());
	}
	public static class CustomBlock extends Block {
		public CustomBlock() {
			// Harvesting needs an axe of level 1 or higher. The trailing predicate returns false
			// for every state, reader and position.
			super(Properties.func_200945_a(Material.field_151576_e).func_200947_a(SoundType.field_222473_t).func_200948_a(1.0f, 10f)
					.func_235838_a_(s -> 0).harvestLevel(1).harvestTool(ToolType.AXE).func_226896_b_().func_235828_a_((bs, br, bp) -> false));
			setRegistryName("acai_growed");
		}
		public boolean func_200123_i(BlockState state, IBlockReader world, BlockPos pos) {
			return (true);
		}
		/**
		 * Middle-click picking yields one berry rather than this block's own BlockItem.
		 */
		public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
			return new ItemStack(AcaiBerryItem.block, 1);
		}
		@Override
		public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
			// The inherited result wins whenever it holds any stack; the fallback applies only
			// when it is empty. For example, an empty inherited list gives one stack of 3 berries.
			List<ItemStack> dropsOriginal = super.func_220076_a(state, builder);
			if (!dropsOriginal.isEmpty())
				return dropsOriginal;
			// Collections.singletonList is immutable, so callers cannot add to this fallback list.
			return Collections.singletonList(new ItemStack(AcaiBerryItem.block, 3));
		}
	}
}
