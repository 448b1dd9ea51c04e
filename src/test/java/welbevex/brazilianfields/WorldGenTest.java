/*
 * Checks what the generation code adds to biomes and what its features do when run. Each test
 * takes the one feature of a decoration stage from StandInLauncher.BIOMES, runs it with a fixed
 * seed at ORIGIN in one world per dimension, and counts blocks in cubes around ORIGIN. boot runs
 * once before all tests, since every lookup reads that map.
 */
package welbevex.brazilianfields;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Random;
import java.util.function.Supplier;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.feature.BlockClusterFeatureConfig;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraft.world.gen.feature.OreFeatureConfig;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.fml.StandInLauncher;
import welbevex.brazilianfields.block.IpeAmareloDandelionBlock;
import welbevex.brazilianfields.block.IpeAmareloIronOreBlock;

class WorldGenTest {
	private static final BlockPos ORIGIN = new BlockPos(0, 64, 0);

	@BeforeAll
	static void boot() throws Exception {
		StandInLauncher.boot();
	}

	@Test
	void ipeAmareloPlainsGetsTheDandelionPatchAndTheOreAndNoOtherBiomeDoes() {
		ConfiguredFeature<?, ?> patch = feature("brazilian_fields:ipe_amarelo_plains", GenerationStage.Decoration.VEGETAL_DECORATION);
		// Placements are compared through toString, so both the order and the text of each step
		// must match.
		assertEquals(64, ((BlockClusterFeatureConfig) patch.field_222738_b).tryCount);
		assertEquals("[add_32, heightmap_square, count 9]", patch.placements.toString());
		ConfiguredFeature<?, ?> ore = feature("brazilian_fields:ipe_amarelo_plains", GenerationStage.Decoration.UNDERGROUND_ORES);
		// 16 is also the cap on placed blocks in the ore test below.
		assertEquals(16, ((OreFeatureConfig) ore.field_222738_b).size);
		assertSame(IpeAmareloIronOreBlock.block, ((OreFeatureConfig) ore.field_222738_b).state.func_177230_c());
		assertEquals("[range 40, square, count 10]", ore.placements.toString());
		// Every decoration stage of both listed biomes must be empty; the biome name is the
		// failure message.
		for (String other : new String[] { "plains", "jungle" })
			for (GenerationStage.Decoration stage : GenerationStage.Decoration.values())
				assertTrue(biome(other).getGeneration().getFeatures(stage).isEmpty(), other);
	}

	@Test
	void theDandelionPatchFlowersOnAirInTheOverworldOnly() {
		ConfiguredFeature<?, ?> patch = feature("brazilian_fields:ipe_amarelo_plains", GenerationStage.Decoration.VEGETAL_DECORATION);
		ServerWorld overworld = new ServerWorld(World.field_234918_g_, 15);
		// Fills the 3x3x3 cube around ORIGIN; all 27 cells must still hold field_150348_b
		// afterwards, so the patch replaced none of them.
		fill(overworld, 1, Blocks.field_150348_b);
		assertTrue(patch.func_242765_a(overworld, null, new Random(5), ORIGIN));
		// Radius 8 searches a 17x17x17 cube around ORIGIN.
		assertTrue(count(overworld, 8, IpeAmareloDandelionBlock.block) > 0);
		assertEquals(27, count(overworld, 1, Blocks.field_150348_b));
		// The nether world is left empty; the patch must return false and place nothing there.
		ServerWorld nether = new ServerWorld(World.field_234919_h_, 15);
		assertFalse(patch.func_242765_a(nether, null, new Random(5), ORIGIN));
		assertEquals(0, count(nether, 8, IpeAmareloDandelionBlock.block));
	}

	@Test
	void theOreReplacesOnlyStoneInTheOverworldOnly() {
		ConfiguredFeature<?, ?> ore = feature("brazilian_fields:ipe_amarelo_plains", GenerationStage.Decoration.UNDERGROUND_ORES);
		ServerWorld overworld = new ServerWorld(World.field_234918_g_, 15);
		// Radius 2 gives a 5x5x5 cube of 125 cells; the loop below overwrites the 25 cells of the
		// x = 0 slice with field_196658_i.
		fill(overworld, 2, Blocks.field_150348_b);
		for (int y = -2; y <= 2; y++)
			for (int z = -2; z <= 2; z++)
				overworld.func_180501_a(ORIGIN.func_177982_a(0, y, z), Blocks.field_196658_i.func_176223_P(), 2);
		assertTrue(ore.func_242765_a(overworld, null, new Random(7), ORIGIN));
		int placed = count(overworld, 2, IpeAmareloIronOreBlock.block);
		assertTrue(placed > 0 && placed <= 16, "placed " + placed);
		// All 25 field_196658_i cells survive, so inside the cube only field_150348_b cells were
		// replaced.
		assertEquals(25, count(overworld, 2, Blocks.field_196658_i));
		ServerWorld nether = new ServerWorld(World.field_234919_h_, 15);
		fill(nether, 2, Blocks.field_150348_b);
		assertFalse(ore.func_242765_a(nether, null, new Random(7), ORIGIN));
		// All 125 cells are untouched when the feature returns false.
		assertEquals(125, count(nether, 2, Blocks.field_150348_b));
	}

	private static BiomeLoadingEvent biome(String name) {
		return StandInLauncher.BIOMES.get(new ResourceLocation(name));
	}

	private static ConfiguredFeature<?, ?> feature(String biome, GenerationStage.Decoration stage) {
		List<Supplier<ConfiguredFeature<?, ?>>> features = biome(biome).getGeneration().getFeatures(stage);
		// Exactly one feature per stage is expected, so a second one in a stage fails every test
		// that reads it.
		assertEquals(1, features.size());
		return features.get(0).get();
	}

	private static void fill(World world, int radius, Block block) {
		for (int x = -radius; x <= radius; x++)
			for (int y = -radius; y <= radius; y++)
				for (int z = -radius; z <= radius; z++)
					world.func_180501_a(ORIGIN.func_177982_a(x, y, z), block.func_176223_P(), 2);
	}

	/**
	 * Compares blocks by identity over the (2r+1)^3 cube, e.g. 27 cells for radius 1.
	 */
	private static int count(World world, int radius, Block block) {
		int count = 0;
		for (int x = -radius; x <= radius; x++)
			for (int y = -radius; y <= radius; y++)
				for (int z = -radius; z <= radius; z++)
					if (world.func_180495_p(ORIGIN.func_177982_a(x, y, z)).func_177230_c() == block)
						count++;
		return count;
	}
}
