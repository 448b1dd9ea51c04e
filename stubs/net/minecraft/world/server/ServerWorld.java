// Stand-in for Minecraft's ServerWorld.
package net.minecraft.world.server;

import net.minecraft.util.RegistryKey;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.World;

public class ServerWorld extends World implements ISeedReader {
	public ServerWorld(RegistryKey<World> dimension, int light) {
		super(dimension, false, light);
	}

	@Override
	public ServerWorld func_201672_e() {
		return this;
	}
}
