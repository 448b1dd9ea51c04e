// Stand-in for Minecraft's MobSpawnInfo.
package net.minecraft.world.biome;

import net.minecraft.entity.EntityType;

public class MobSpawnInfo {
	public static class Spawners {
		public final EntityType<?> type;
		public final int itemWeight, minCount, maxCount;

		public Spawners(EntityType<?> type, int weight, int minCount, int maxCount) {
			// Keeps any type, where Minecraft swaps a misc-class type for the pig.
			this.type = type;
			this.itemWeight = weight;
			this.minCount = minCount;
			this.maxCount = maxCount;
		}

		@Override
		public String toString() {
			return type + " weight " + itemWeight + ", group of " + minCount + " to " + maxCount;
		}
	}
}
