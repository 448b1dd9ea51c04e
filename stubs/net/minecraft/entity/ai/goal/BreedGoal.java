// Stand-in for Minecraft's BreedGoal.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.passive.AnimalEntity;

public class BreedGoal extends Goal {
	public BreedGoal(AnimalEntity animal, double speed) {
	}
}
