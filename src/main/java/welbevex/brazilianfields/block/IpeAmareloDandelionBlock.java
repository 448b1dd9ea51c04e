/*
 * Adds a flower block with its BlockItem and spawns it as vegetation in one biome. The constructor
 * subscribes the element to the Forge event bus, so addFeatureToBiomes runs for each
 * BiomeLoadingEvent. Only the biome named brazilian_fields:ipe_amarelo_plains gets a flower
 * feature, and that feature also refuses to place outside World.field_234918_g_. The block itself
 * fixes flammability, fire spread, the picked item, the drop fallback and the plant type, and the
 * client assigns it a render layer.
 */
package welbevex.brazilianfields.block;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import welbevex.brazilianfields.BrazilianFieldsModElements;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.FlowerBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.loot.LootContext;
import net.minecraft.potion.Effects;
import net.minecraft.util.Direction;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.World;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.blockplacer.SimpleBlockPlacer;
import net.minecraft.world.gen.blockstateprovider.SimpleBlockStateProvider;
import net.minecraft.world.gen.feature.BlockClusterFeatureConfig;
import net.minecraft.world.gen.feature.DefaultFlowersFeature;
import net.minecraft.world.gen.feature.Features;
import net.minecraft.world.gen.feature.FlowersFeature;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.PlantType;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.ObjectHolder;

@BrazilianFieldsModElements.ModElement.Tag
public class IpeAmareloDandelionBlock extends BrazilianFieldsModElements.ModElement {
	@ObjectHolder("brazilian_fields:ipe_amarelo_dandelion")
	public static final Block block = null;
	public IpeAmareloDandelionBlock(BrazilianFieldsModElements instance) {
		super(instance, 6);
		// Without this registration the @SubscribeEvent method would never receive biome events,
		// and the flower would not generate.
		MinecraftForge.EVENT_BUS.register(this);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new BlockCustomFlower());
		elements.items.add(
				() -> new BlockItem(block, new Item.Properties().func_200916_a(null)).setRegistryName(block.getRegistryName()));
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void clientLoad(FMLClientSetupEvent event) {
		RenderTypeLookup.setRenderLayer(block, RenderType.func_228643_e_());
	}

	@SubscribeEvent
	public void addFeatureToBiomes(BiomeLoadingEvent event) {
		boolean biomeCriteria = false;
		// ResourceLocation.equals returns false for a null event name, so unnamed biomes are
		// skipped too.
		if (new ResourceLocation("brazilian_fields:ipe_amarelo_plains").equals(event.getName()))
			biomeCriteria = true;
		if (!biomeCriteria)
			return;
		FlowersFeature<BlockClusterFeatureConfig> feature = new DefaultFlowersFeature(BlockClusterFeatureConfig.field_236587_a_) {
			@Override
			public BlockState func_225562_b_(Random random, BlockPos pos, BlockClusterFeatureConfig fc) {
				// Ignores random and pos, so every placed flower is the same state from
				// func_176223_P.
				return IpeAmareloDandelionBlock.block.func_176223_P();
			}
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random random, BlockPos pos, BlockClusterFeatureConfig config) {
					// The world's dimension key is compared by identity with
					// World.field_234918_g_. Any other key makes placement return false without
					// calling super.
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, random, pos, config);
				}
		};
		// A supplier is registered rather than a built feature. Each call builds a new configured
		// feature from the one captured anonymous instance, so the dimension gate and the fixed
		// flower state apply to every configuration.
		event.getGeneration().getFeatures(GenerationStage.Decoration.VEGETAL_DECORATION).add(() -> feature.func_225566_b_(
				new BlockClusterFeatureConfig.Builder(new SimpleBlockStateProvider(block.func_176223_P()), new SimpleBlockPlacer()).func_227315_a_(64)
						.func_227322_d_())
				.func_227228_a_(Features.Placements.field_244000_k).func_227228_a_(Features.Placements.field_244001_l).func_242731_b(9));
	}
	public static class BlockCustomFlower extends FlowerBlock {
		public BlockCustomFlower() {
			super(Effects.field_76443_y, 0,
					Properties.func_200945_a(Material.field_151585_k).func_200942_a().func_200947_a(SoundType.field_185850_c)
							.func_200948_a(0f, 0f).func_235838_a_(s -> 0));
			setRegistryName("ipe_amarelo_dandelion");
		}
		/**
		 * Returns 100 for every face and position. getFireSpreadSpeed below likewise returns a
		 * constant 60, so neither value depends on the world.
		 */
		public int getFlammability(BlockState state, IBlockReader world, BlockPos pos, Direction face) {
			return 100;
		}
		public int getFireSpreadSpeed(BlockState state, IBlockReader world, BlockPos pos, Direction face) {
			return 60;
		}
		/**
		 * Picking gives one Blocks.field_196605_bc instead of this block's own item.
		 */
		public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
				return new ItemStack(Blocks.field_196605_bc, 1);
		}
		@Override
		public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
			// The inherited list is kept whenever it has any stack. Only an empty one is replaced
			// by a single Items.field_222081_ls.
			List<ItemStack> dropsOriginal = super.func_220076_a(state, builder);
			if (!dropsOriginal.isEmpty())
				return dropsOriginal;
			return Collections.singletonList(new ItemStack(Items.field_222081_ls, 1));
		}
		/**
		 * Forge's plant checks consult this type, which is PLAINS regardless of world or position.
		 */
		public PlantType getPlantType(IBlockReader world, BlockPos pos) {
			return PlantType.PLAINS;
		}
	}
}
