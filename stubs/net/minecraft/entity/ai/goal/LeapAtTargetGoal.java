// Stand-in for Minecraft's LeapAtTargetGoal.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.MobEntity;

public class LeapAtTargetGoal extends Goal {
	public LeapAtTargetGoal(MobEntity leaper, float leapMotionY) {
	}
}
