// Stand-in for Minecraft's IDecoratable.
package net.minecraft.world.gen.placement;

public interface IDecoratable<R> {
	R func_227228_a_(ConfiguredPlacement<?> placement);

	default R func_242731_b(int count) {
		// Wraps only a name, where Minecraft configures a real placement.
		return func_227228_a_(new ConfiguredPlacement<>("count " + count));
	}

	default R func_242733_d(int maximum) {
		return func_227228_a_(new ConfiguredPlacement<>("range " + maximum));
	}

	default R func_242728_a() {
		return func_227228_a_(new ConfiguredPlacement<>("square"));
	}
}
