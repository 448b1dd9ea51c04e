// Stand-in for Minecraft's BlockClusterFeatureConfig.
package net.minecraft.world.gen.feature;

import com.mojang.serialization.Codec;

import net.minecraft.world.gen.blockplacer.BlockPlacer;
import net.minecraft.world.gen.blockstateprovider.BlockStateProvider;

public class BlockClusterFeatureConfig implements IFeatureConfig {
	public static final Codec<BlockClusterFeatureConfig> field_236587_a_ = new Codec<BlockClusterFeatureConfig>() {
	};
	public final BlockStateProvider stateProvider;
	public final int tryCount;

	private BlockClusterFeatureConfig(BlockStateProvider stateProvider, int tryCount) {
		this.stateProvider = stateProvider;
		this.tryCount = tryCount;
	}

	@Override
	public String toString() {
		return tryCount + " tries";
	}

	public static class Builder {
		private final BlockStateProvider stateProvider;
		private int tries = 64;

		/**
		 * The block placer is dropped here, unlike Minecraft, which keeps it in the built config.
		 */
		public Builder(BlockStateProvider stateProvider, BlockPlacer blockPlacer) {
			this.stateProvider = stateProvider;
		}

		public BlockClusterFeatureConfig.Builder func_227315_a_(int tries) {
			this.tries = tries;
			return this;
		}

		public BlockClusterFeatureConfig func_227322_d_() {
			return new BlockClusterFeatureConfig(stateProvider, tries);
		}
	}
}
