// Stand-in for Minecraft's FlowersFeature: puts the flower its subclass chooses on air, a number of tries around the position.
package net.minecraft.world.gen.feature;

import java.util.Random;

import com.mojang.serialization.Codec;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.gen.ChunkGenerator;

public abstract class FlowersFeature<U extends IFeatureConfig> extends Feature<U> {
	public FlowersFeature(Codec<U> codec) {
		super(codec);
	}

	@Override
	public boolean func_241855_a(ISeedReader reader, ChunkGenerator generator, Random random, BlockPos pos, U config) {
		BlockState state = func_225562_b_(random, pos, config);
		int placed = 0;
		for (int i = 0; i < func_225560_a_(config); ++i) {
			BlockPos at = pos.func_177982_a(random.nextInt(8) - random.nextInt(8), random.nextInt(4) - random.nextInt(4),
					random.nextInt(8) - random.nextInt(8));
			// Only checks for air, unlike Minecraft, which also checks height and that the flower
			// can stay there.
			if (reader.func_180495_p(at).func_177230_c() == Blocks.field_150350_a && reader.func_180501_a(at, state, 2))
				++placed;
		}
		return placed > 0;
	}

	public abstract int func_225560_a_(U config);

	public abstract BlockState func_225562_b_(Random random, BlockPos pos, U config);
}
