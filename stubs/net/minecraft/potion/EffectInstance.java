// Stand-in for Minecraft's EffectInstance.
package net.minecraft.potion;

public class EffectInstance {
	private final Effect potion;

	/**
	 * Drops duration and amplifier, which Minecraft keeps.
	 */
	public EffectInstance(Effect potion, int duration, int amplifier) {
		this.potion = potion;
	}

	public Effect func_188419_a() {
		return potion;
	}
}
