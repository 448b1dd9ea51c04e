// Stand-in for Minecraft's BlockPos.
package net.minecraft.util.math;

public class BlockPos extends Vector3i {
	public BlockPos(int x, int y, int z) {
		super(x, y, z);
	}

	public BlockPos(double x, double y, double z) {
		this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public BlockPos(Vector3i source) {
		this(source.func_177958_n(), source.func_177956_o(), source.func_177952_p());
	}

	public BlockPos func_177982_a(int x, int y, int z) {
		// Always builds a new position; Minecraft returns this one when all offsets are zero.
		return new BlockPos(func_177958_n() + x, func_177956_o() + y, func_177952_p() + z);
	}

	public BlockPos func_177977_b() {
		return func_177982_a(0, -1, 0);
	}
}
