// Stand-in for Minecraft's FlowerBlock.
package net.minecraft.block;

import net.minecraft.potion.Effect;

public class FlowerBlock extends Block {
	/**
	 * Effect arguments ignored here.
	 */
	public FlowerBlock(Effect effect, int effectDuration, AbstractBlock.Properties properties) {
		super(properties);
	}
}
