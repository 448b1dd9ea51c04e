// Stand-in for Minecraft's ConfiguredFeature: places its feature with its config; placements are only recorded.
package net.minecraft.world.gen.feature;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.placement.ConfiguredPlacement;
import net.minecraft.world.gen.placement.IDecoratable;

public class ConfiguredFeature<FC extends IFeatureConfig, F extends Feature<FC>> implements IDecoratable<ConfiguredFeature<?, ?>> {
	public final F field_222737_a;
	public final FC field_222738_b;
	public final List<ConfiguredPlacement<?>> placements = new ArrayList<>();

	public ConfiguredFeature(F feature, FC config) {
		this.field_222737_a = feature;
		this.field_222738_b = config;
	}

	@Override
	public ConfiguredFeature<?, ?> func_227228_a_(ConfiguredPlacement<?> placement) {
		// Records the placement on this same object, unlike Minecraft, which returns a new
		// decorated feature; placing here ignores placements.
		placements.add(placement);
		return this;
	}

	public boolean func_242765_a(ISeedReader reader, ChunkGenerator generator, Random random, BlockPos pos) {
		return field_222737_a.func_241855_a(reader, generator, random, pos, field_222738_b);
	}

	@Override
	public String toString() {
		Class<?> type = field_222737_a.getClass();
		return (type.isAnonymousClass() ? type.getSuperclass() : type).getSimpleName() + " (" + field_222738_b + ") " + placements;
	}
}
