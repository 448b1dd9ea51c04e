// Stand-in for Forge's ForgeRegistries; the sound events hold the vanilla sounds the mod asks for.
package net.minecraftforge.registries;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class ForgeRegistries {
	public static final IForgeRegistry<Block> BLOCKS = new ForgeRegistry<>();
	public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>();
	public static final IForgeRegistry<EntityType<?>> ENTITIES = new ForgeRegistry<>();
	public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>();

	static {
		// Only these sounds exist here, unlike Forge, whose sound registry holds every vanilla
		// sound.
		for (String name : ("entity.generic.death entity.generic.hurt entity.parrot.ambient entity.parrot.death entity.parrot.fly entity.parrot.hurt"
				+ " entity.rabbit.death entity.rabbit.hurt entity.wolf.ambient").split(" "))
			SOUND_EVENTS.register(new SoundEvent(new ResourceLocation(name)));
	}
}
