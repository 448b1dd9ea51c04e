// Stand-in for Minecraft's SoundType.
package net.minecraft.block;

public class SoundType {
	/**
	 * Each carries no sounds, unlike Minecraft's.
	 */
	public static final SoundType field_185850_c = new SoundType(), field_185851_d = new SoundType(), field_222471_r = new SoundType(),
			field_222473_t = new SoundType(), field_235602_z_ = new SoundType();
}
