/*
 * Declares one block and the item that places it, and gives the block its render layer on the
 * client. initElements only queues suppliers. The item supplier reads the static block field,
 * which stays null until Forge's @ObjectHolder injection fills it after block registration, so the
 * item can only be built after that point. clientLoad reads the same field, so it also needs
 * registration to have run.
 */
package welbevex.brazilianfields.block;

import welbevex.brazilianfields.BrazilianFieldsModElements;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.ObjectHolder;

@BrazilianFieldsModElements.ModElement.Tag
public class IpeAmareloLeavesVinesBlock extends BrazilianFieldsModElements.ModElement {
	@ObjectHolder("brazilian_fields:ipe_amarelo_leaves_vines")
	public static final Block block = null;
	public IpeAmareloLeavesVinesBlock(BrazilianFieldsModElements instance) {
		super(instance, 36);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new CustomBlock());
		// The lambda puts off reading block until item registration calls the supplier; reading
		// the field directly inside initElements would capture null.
		elements.items.add(
				() -> new BlockItem(block, new Item.Properties().func_200916_a(null)).setRegistryName(block.getRegistryName()));
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void clientLoad(FMLClientSetupEvent event) {
		RenderTypeLookup.setRenderLayer(block, RenderType.func_228645_f_());
	}
	public static class CustomBlock extends Block {
		public CustomBlock() {
			super(Properties.func_200945_a(Material.field_151584_j).func_200947_a(SoundType.field_222471_r).func_200948_a(0.6F, 10f)
					.func_235838_a_(s -> 0).harvestLevel(0).harvestTool(ToolType.HOE).func_226896_b_().func_200942_a()
					.func_235828_a_((bs, br, bp) -> false));
			setRegistryName("ipe_amarelo_leaves_vines");
		}
	}
}
