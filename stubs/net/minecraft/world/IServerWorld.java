// Stand-in for Minecraft's IServerWorld, with the reader and writer members it inherits in the game.
package net.minecraft.world;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

public interface IServerWorld extends IBlockReader {
	ServerWorld func_201672_e();

	int func_226659_b_(BlockPos pos, int amount);

	boolean func_180501_a(BlockPos pos, BlockState state, int flags);
}
