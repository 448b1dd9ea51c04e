// Stand-in for Minecraft's ConfiguredPlacement: only names the placement.
package net.minecraft.world.gen.placement;

public class ConfiguredPlacement<DC extends IPlacementConfig> {
	private final String name;

	public ConfiguredPlacement(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
