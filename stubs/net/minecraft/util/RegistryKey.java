// Stand-in for Minecraft's RegistryKey.
package net.minecraft.util;

public class RegistryKey<T> {
	private final ResourceLocation location;

	/**
	 * Holds only a location; Minecraft's key also names its registry.
	 */
	public RegistryKey(ResourceLocation location) {
		this.location = location;
	}
}
