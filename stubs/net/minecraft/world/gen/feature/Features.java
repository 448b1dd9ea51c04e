// Stand-in for Minecraft's Features.
package net.minecraft.world.gen.feature;

import net.minecraft.world.gen.placement.ConfiguredPlacement;

public class Features {
	public static final class Placements {
		/**
		 * Only names, where Minecraft's placements carry decorator settings.
		 */
		public static final ConfiguredPlacement<?> field_244000_k = new ConfiguredPlacement<>("add_32"),
				field_244001_l = new ConfiguredPlacement<>("heightmap_square");
	}
}
