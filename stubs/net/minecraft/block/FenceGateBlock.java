// Stand-in for Minecraft's FenceGateBlock.
package net.minecraft.block;

import net.minecraft.util.Direction;

public class FenceGateBlock extends Block {
	public FenceGateBlock(AbstractBlock.Properties properties) {
		super(properties);
	}

	/**
	 * Always false, unlike Minecraft's facing check.
	 */
	public static boolean func_220253_a(BlockState state, Direction direction) {
		return false;
	}
}
