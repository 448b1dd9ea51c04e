// Stand-in for Minecraft's World: block states by position, one light level, its dimension; entity states are recorded.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;

public abstract class World implements IBlockReader {
	public static final RegistryKey<World> field_234918_g_ = new RegistryKey<>(new ResourceLocation("overworld")),
			field_234919_h_ = new RegistryKey<>(new ResourceLocation("the_nether"));
	public final List<Byte> entityStates = new ArrayList<>();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final RegistryKey<World> dimension;
	private final boolean isRemote;
	private final int light;

	protected World(RegistryKey<World> dimension, boolean isRemote, int light) {
		this.dimension = dimension;
		this.isRemote = isRemote;
		this.light = light;
	}

	public boolean func_201670_d() {
		return isRemote;
	}

	public RegistryKey<World> func_234923_W_() {
		return dimension;
	}

	@Override
	public BlockState func_180495_p(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.field_150350_a.func_176223_P());
	}

	public boolean func_180501_a(BlockPos pos, BlockState state, int flags) {
		// Stores the state whatever the flags and returns true, unlike Minecraft, which can refuse
		// it and notifies neighbours and clients as the flags ask.
		blocks.put(pos, state);
		return true;
	}

	public int func_226659_b_(BlockPos pos, int amount) {
		return light - amount;
	}

	public void func_72960_a(Entity entity, byte state) {
		entityStates.add(state);
	}

	public DifficultyInstance func_175649_E(BlockPos pos) {
		return new DifficultyInstance();
	}
}
