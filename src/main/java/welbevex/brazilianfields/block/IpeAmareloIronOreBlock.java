/*
 * Registers an ore-like block with its BlockItem and generates it underground in one biome. The
 * constructor subscribes to the Forge event bus, and addFeatureToBiomes adds an ore feature only
 * for brazilian_fields:ipe_amarelo_plains. That feature places nothing outside
 * World.field_234918_g_. Where it does run, only blocks matching Blocks.field_150348_b are
 * replaced, using the state from block.func_176223_P().
 */
package welbevex.brazilianfields.block;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import welbevex.brazilianfields.BrazilianFieldsModElements;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.World;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.feature.OreFeature;
import net.minecraft.world.gen.feature.OreFeatureConfig;
import net.minecraft.world.gen.feature.template.BlockMatchRuleTest;
import net.minecraft.world.gen.feature.template.IRuleTestType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ObjectHolder;

@BrazilianFieldsModElements.ModElement.Tag
public class IpeAmareloIronOreBlock extends BrazilianFieldsModElements.ModElement {
	@ObjectHolder("brazilian_fields:ipe_amarelo_iron_ore")
	public static final Block block = null;
	public IpeAmareloIronOreBlock(BrazilianFieldsModElements instance) {
		super(instance, 40);
		// This registration routes BiomeLoadingEvent to addFeatureToBiomes; without it the ore
		// never appears.
		MinecraftForge.EVENT_BUS.register(this);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new CustomBlock());
		elements.items.add(
				() -> new BlockItem(block, new Item.Properties().func_200916_a(null)).setRegistryName(block.getRegistryName()));
	}
	public static class CustomBlock extends Block {
		public CustomBlock() {
			// Mining needs a pickaxe at harvest level 1 or higher.
			super(Properties.func_200945_a(Material.field_151576_e).func_200947_a(SoundType.field_185851_d).func_200948_a(1.0f, 10f)
					.func_235838_a_(s -> 0).harvestLevel(1).harvestTool(ToolType.PICKAXE));
			setRegistryName("ipe_amarelo_iron_ore");
		}
			/**
			 * Picking and the drop fallback both give one Blocks.field_150366_p rather than this
			 * block's own item.
			 */
			public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
				return new ItemStack(Blocks.field_150366_p,1);
			}
			@Override
			public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
				// A non-empty inherited list is returned as is. The fallback is an immutable
				// single-stack list.
				List<ItemStack> dropsOriginal = super.func_220076_a(state, builder);
				if (!dropsOriginal.isEmpty())
					return dropsOriginal;
				return Collections.singletonList(new ItemStack(Blocks.field_150366_p, 1));
			}
	}
	@SubscribeEvent
	public void addFeatureToBiomes(BiomeLoadingEvent event) {
		boolean biomeCriteria = false;
		// A null or different biome name leaves biomeCriteria false, and the method returns before
		// touching the generation settings.
		if (new ResourceLocation("brazilian_fields:ipe_amarelo_plains").equals(event.getName()))
			biomeCriteria = true;
		if (!biomeCriteria)
			return;
		// The supplier creates a fresh anonymous OreFeature on every call, so each configured
		// instance carries its own copy of the dimension check.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES)
				.add(() -> (new OreFeature(OreFeatureConfig.field_236566_a_) {
					@Override
					public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
						// The key is a raw RegistryKey compared by identity with
						// World.field_234918_g_. A mismatch returns false before super can place
						// any block.
						RegistryKey dimensionType = world.func_201672_e().func_234923_W_();
						boolean dimensionCriteria = false;
						if (dimensionType == World.field_234918_g_)
							dimensionCriteria = true;
						if (!dimensionCriteria)
							return false;
						return super.func_241855_a(world, generator, rand, pos, config);
					}
				}).func_225566_b_(new OreFeatureConfig(new BlockMatchRuleTest(Blocks.field_150348_b.func_176223_P().func_177230_c()) {
					public boolean func_215181_a(BlockState blockAt, Random random) {
						boolean blockCriteria = false;
						// Matches on the Block alone and ignores random. Any state of
						// Blocks.field_150348_b, whatever its property values, returns true, and
						// any other block returns false.
						if (blockAt.func_177230_c() == Blocks.field_150348_b.func_176223_P().func_177230_c())
							blockCriteria = true;
						return blockCriteria;
					}
					protected IRuleTestType<?> func_215180_a() {
						return IRuleTestType.field_214912_c;
					}
				}, block.func_176223_P(), 16)).func_242733_d(40).func_242728_a().func_242731_b(10));
	}
}
