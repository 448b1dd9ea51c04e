// Stand-in for Minecraft's OreFeature: replaces the blocks that pass its rule test, up to the vein size.
package net.minecraft.world.gen.feature;

import java.util.Random;

import com.mojang.serialization.Codec;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.gen.ChunkGenerator;

public class OreFeature extends Feature<OreFeatureConfig> {
	public OreFeature(Codec<OreFeatureConfig> codec) {
		super(codec);
	}

	@Override
	public boolean func_241855_a(ISeedReader reader, ChunkGenerator generator, Random random, BlockPos pos, OreFeatureConfig config) {
		int placed = 0;
		// Stays within one block of pos, unlike Minecraft's wider vein.
		for (int i = 0; i < config.size; ++i) {
			BlockPos at = pos.func_177982_a(random.nextInt(3) - 1, random.nextInt(3) - 1, random.nextInt(3) - 1);
			if (config.target.func_215181_a(reader.func_180495_p(at), random) && reader.func_180501_a(at, config.state, 2))
				++placed;
		}
		return placed > 0;
	}
}
