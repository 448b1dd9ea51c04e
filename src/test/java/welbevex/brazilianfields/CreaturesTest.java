/*
 * Exercises the three creatures after one boot. It covers biome spawn entries, spawn placement,
 * attribute values, taming, healing by the owner, breeding items and children, the capybara's
 * reaction to damage, the toucan's flight and wander target, and spawn eggs. Most entities live in
 * a shared ServerWorld field, while placement checks build their own world for each call.
 * Randomness is steered by choosing seeds whose first nextInt(3) is or is not zero, and private
 * goal state is read by reflection on MobEntity's selector field.
 */
package welbevex.brazilianfields;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.potion.Effects;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.biome.MobSpawnInfo;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.fml.StandInLauncher;
import net.minecraftforge.registries.ForgeRegistries;
import welbevex.brazilianfields.block.AcaiGrowedBlock;
import welbevex.brazilianfields.entity.CapybaraEntity;
import welbevex.brazilianfields.entity.MicoLeaoDouradoEntity;
import welbevex.brazilianfields.entity.ToucanEntity;
import welbevex.brazilianfields.item.AcaiBerryItem;
import welbevex.brazilianfields.item.AcaiIceCreamItem;
import welbevex.brazilianfields.item.AcaiJuiceItem;
import welbevex.brazilianfields.item.CashewItem;
import welbevex.brazilianfields.procedures.CapybaraEntityIsHurtProcedure;

class CreaturesTest {
	/**
	 * Biome paths that all three creatures' expected lists share.
	 */
	private static final String JUNGLES = "jungle jungle_hills jungle_edge modified_jungle modified_jungle_edge";
	/**
	 * JUnit makes a new test instance per test by default, so each test gets a fresh world; 15 is
	 * the same second argument that canSpawn passes as light.
	 */
	private final ServerWorld server = new ServerWorld(World.field_234918_g_, 15);

	@BeforeAll
	static void boot() throws Exception {
		StandInLauncher.boot();
	}

	@Test
	void eachCreatureSpawnsInTheBiomesItNamesOnly() {
		// Weights are 10, 10 and 12, and group sizes are 4 to 6 for all three, as checked in
		// assertSpawns.
		assertSpawns(CapybaraEntity.entity, 10, "plains forest wooded_hills flower_forest bamboo_jungle bamboo_jungle_hills " + JUNGLES);
		assertSpawns(MicoLeaoDouradoEntity.entity, 10, JUNGLES);
		assertSpawns(ToucanEntity.entity, 12, "bamboo_jungle bamboo_jungle_hills " + JUNGLES);
	}

	@Test
	void eachCreaturePlacesOnLitGrassOnly() {
		for (EntityType<?> type : types()) {
			// Per type, field_196658_i at 15 passes, field_150348_b at 15 fails, and
			// field_196658_i at 0 fails, so both the ground and the light value decide.
			assertTrue(canSpawn(type, Blocks.field_196658_i, 15), type.toString());
			assertFalse(canSpawn(type, Blocks.field_150348_b, 15), type.toString());
			assertFalse(canSpawn(type, Blocks.field_196658_i, 0), type.toString());
		}
	}

	@Test
	void attributesAreSetAfterCommonSetupAndHealthStartsFull() {
		// The values come from attributes set during common setup, which the boot has run; the
		// comparisons are exact, with no tolerance.
		LivingEntity capybara = create(CapybaraEntity.entity, server), mico = create(MicoLeaoDouradoEntity.entity, server),
				toucan = create(ToucanEntity.entity, server);
		assertEquals(15, capybara.func_110143_aJ());
		assertEquals(8, capybara.func_233637_b_(Attributes.field_233826_i_));
		assertEquals(0.3, capybara.func_233637_b_(Attributes.field_233821_d_));
		assertEquals(3, capybara.func_233637_b_(Attributes.field_233823_f_));
		assertEquals(8, mico.func_110143_aJ());
		assertEquals(0.4, mico.func_233637_b_(Attributes.field_233821_d_));
		assertEquals(8, toucan.func_110143_aJ());
		assertEquals(0.3, toucan.func_233637_b_(Attributes.field_233822_e_));
	}

	@Test
	void feedingItsFoodTamesOnAOneInThreeRoll() {
		for (EntityType<?> type : new EntityType<?>[] { CapybaraEntity.entity, MicoLeaoDouradoEntity.entity }) {
			// Capybaras get Blocks.field_203198_aQ and micos get the cashew; three in hand means
			// two feedings leave one.
			IItemProvider food = type == CapybaraEntity.entity ? Blocks.field_203198_aQ : CashewItem.block;
			TameableEntity lucky = create(type, server), unlucky = create(type, server);
			PlayerEntity player = player(server, food, 3);
			// seed(true) makes the entity's Random return 0 on its first nextInt(3), which the
			// test treats as the taming roll; this holds only if that roll is the first draw after
			// seeding.
			lucky.func_70681_au().setSeed(seed(true));
			assertEquals(ActionResultType.CONSUME, lucky.func_230254_b_(player, Hand.MAIN_HAND));
			assertTrue(lucky.func_70909_n() && lucky.func_152114_e(player));
			unlucky.func_70681_au().setSeed(seed(false));
			unlucky.func_230254_b_(player, Hand.MAIN_HAND);
			assertFalse(unlucky.func_70909_n());
			// The world records entity state bytes: 7 from the lucky feeding, then 6 from the
			// unlucky one, taken from the last two entries.
			assertEquals(Arrays.asList((byte) 7, (byte) 6), server.entityStates.subList(server.entityStates.size() - 2, server.entityStates.size()));
			// Each of the two feedings used up one of the three items.
			assertEquals(1, player.func_184586_b(Hand.MAIN_HAND).func_190916_E());
			// The world is shared across both loop passes, so its recorded states are cleared
			// before the mico runs.
			server.entityStates.clear();
		}
	}

	@Test
	void aTamedCreatureHealsWhenItsOwnerFeedsIt() {
		TameableEntity capybara = create(CapybaraEntity.entity, server), mico = create(MicoLeaoDouradoEntity.entity, server);
		PlayerEntity owner = player(server, Blocks.field_203198_aQ, 2), stranger = player(server, Blocks.field_203198_aQ, 2);
		// The owner is set directly; 10 damage from 15 leaves 5, a stranger's feeding changes
		// nothing, and the owner's feeding brings it to 9.
		capybara.func_193101_c(owner);
		capybara.func_70097_a(DamageSource.field_76379_h, 10);
		capybara.func_230254_b_(stranger, Hand.MAIN_HAND);
		assertEquals(5, capybara.func_110143_aJ());
		capybara.func_230254_b_(owner, Hand.MAIN_HAND);
		assertEquals(9, capybara.func_110143_aJ());
		// For the mico, 8 minus 5 leaves 3, and the owner's cashew adds whatever func_221466_a
		// reports for the cashew's food.
		PlayerEntity micoOwner = player(server, CashewItem.block, 1);
		mico.func_193101_c(micoOwner);
		mico.func_70097_a(DamageSource.field_76379_h, 5);
		mico.func_230254_b_(micoOwner, Hand.MAIN_HAND);
		assertEquals(3 + CashewItem.block.func_219967_s().func_221466_a(), mico.func_110143_aJ());
	}

	@Test
	void onTheClientFoodSucceedsAndAnythingElsePasses() {
		// An anonymous World built with true, which the test name treats as the client side.
		World client = new World(World.field_234918_g_, true, 15) {
		};
		TameableEntity capybara = create(CapybaraEntity.entity, client), mico = create(MicoLeaoDouradoEntity.entity, client);
		// The capybara is fed Blocks.field_203214_jx here; Items.field_151034_e is food for
		// neither creature and gives PASS.
		assertEquals(ActionResultType.SUCCESS, capybara.func_230254_b_(player(client, Blocks.field_203214_jx, 1), Hand.MAIN_HAND));
		assertEquals(ActionResultType.PASS, capybara.func_230254_b_(player(client, Items.field_151034_e, 1), Hand.MAIN_HAND));
		assertEquals(ActionResultType.SUCCESS, mico.func_230254_b_(player(client, CashewItem.block, 1), Hand.MAIN_HAND));
		assertEquals(ActionResultType.PASS, mico.func_230254_b_(player(client, Items.field_151034_e, 1), Hand.MAIN_HAND));
	}

	@Test
	void breedingItemsAndChildren() {
		ToucanEntity.CustomEntity toucan = create(ToucanEntity.entity, server);
		// The toucan accepts these seven items, two of them vanilla, but rejects
		// Blocks.field_203198_aQ, the capybara's food.
		for (IItemProvider food : new IItemProvider[] { AcaiBerryItem.block, AcaiJuiceItem.block, AcaiGrowedBlock.block, AcaiIceCreamItem.block,
				CashewItem.block, Items.field_151034_e, Items.field_222112_pR })
			assertTrue(toucan.func_70877_b(new ItemStack(food, 1)), food.toString());
		assertFalse(toucan.func_70877_b(new ItemStack(Blocks.field_203198_aQ, 1)));
		CapybaraEntity.CustomEntity capybara = create(CapybaraEntity.entity, server);
		for (Block food : new Block[] { Blocks.field_150349_c, Blocks.field_196554_aH, Blocks.field_196804_gh, Blocks.field_196805_gi,
				Blocks.field_150395_bd, Blocks.field_196651_dG, Blocks.field_203198_aQ, Blocks.field_203214_jx })
			assertTrue(capybara.func_70877_b(new ItemStack(food, 1)), food.toString());
		// An item, not only blocks, also counts for the capybara.
		assertTrue(capybara.func_70877_b(new ItemStack(Items.field_203180_bP, 1)));
		assertFalse(capybara.func_70877_b(new ItemStack(Items.field_151034_e, 1)));
		// A berry fed on the server returns SUCCESS and makes func_70880_s report true.
		assertEquals(ActionResultType.SUCCESS, toucan.func_230254_b_(player(server, AcaiBerryItem.block, 1), Hand.MAIN_HAND));
		assertTrue(toucan.func_70880_s());
		for (EntityType<?> type : types()) {
			// Breeding a parent with itself must give a new object of exactly the same class.
			AgeableEntity parent = create(type, server), child = parent.func_241840_a(server, parent);
			assertSame(parent.getClass(), child.getClass());
			assertNotSame(parent, child);
		}
	}

	@Test
	void aCapybaraRunsOffWhenHurtAndCannotDrown() {
		CapybaraEntity.CustomEntity hit = create(CapybaraEntity.entity, server), drowning = create(CapybaraEntity.entity, server);
		// 2 damage from 15 leaves 13 and applies Effects.field_76424_c, the same effect the hurt
		// procedure gives.
		assertTrue(hit.func_70097_a(DamageSource.field_76379_h, 2));
		assertEquals(13, hit.func_110143_aJ());
		assertTrue(hit.func_70644_a(Effects.field_76424_c));
		// DamageSource.field_76369_e is refused, so the call returns false and health stays at 15,
		// yet the effect is still applied.
		assertFalse(drowning.func_70097_a(DamageSource.field_76369_e, 2));
		assertEquals(15, drowning.func_110143_aJ());
		assertTrue(drowning.func_70644_a(Effects.field_76424_c));
		// An empty map has no entity key, so the procedure returns early; passing only requires
		// that it does not throw.
		CapybaraEntityIsHurtProcedure.executeProcedure(new HashMap<>());
	}

	@Test
	void aToucanFliesWithoutGravityOrFallDamageAndWandersWithinSixteenBlocks() throws Exception {
		ToucanEntity.CustomEntity toucan = create(ToucanEntity.entity, server);
		// Even after func_189654_d(false), func_189652_ae must still report true.
		toucan.func_189654_d(false);
		assertTrue(toucan.func_189652_ae());
		// Both the fall call and field_76379_h damage are refused, so health stays at 8.
		assertFalse(toucan.func_225503_b_(20, 1));
		assertFalse(toucan.func_70097_a(DamageSource.field_76379_h, 5));
		assertEquals(8, toucan.func_110143_aJ());
		// This start position is what the offset checks below subtract per axis.
		toucan.func_70107_b(100, 64, -20);
		Goal wander = null;
		// Goals are matched by their map value 4; if several share it, the last one seen wins.
		for (Map.Entry<Goal, Integer> goal : goals(toucan).entrySet())
			if (goal.getValue() == 4)
				wander = goal.getKey();
		// getDeclaredMethod searches only the goal's own class, so the target method must be
		// declared there.
		Method target = wander.getClass().getDeclaredMethod("func_190864_f");
		target.setAccessible(true);
		double farthest = 0;
		// Over fifty samples, every axis offset must stay within 16 and at least one must exceed
		// 8, so the range is actually used.
		for (int i = 0; i < 50; i++) {
			Vector3d to = (Vector3d) target.invoke(wander);
			// The z offset adds 20 because the start z is -20.
			for (double offset : new double[] { to.field_72450_a - 100, to.field_72448_b - 64, to.field_72449_c + 20 }) {
				assertTrue(Math.abs(offset) <= 16, "offset " + offset);
				farthest = Math.max(farthest, Math.abs(offset));
			}
		}
		assertTrue(farthest > 8);
	}

	@Test
	void eachSpawnEggHoldsItsCreature() {
		for (EntityType<?> type : types()) {
			// The egg is looked up as the creature's registry name plus _spawn_egg, for example
			// brazilian_fields:capybara_spawn_egg; func_208076_b gets null.
			SpawnEggItem egg = (SpawnEggItem) ForgeRegistries.ITEMS.getValue(new ResourceLocation(type.getRegistryName() + "_spawn_egg"));
			assertSame(type, egg.func_208076_b(null));
		}
	}

	private static List<EntityType<?>> types() {
		return Arrays.asList(CapybaraEntity.entity, MicoLeaoDouradoEntity.entity, ToucanEntity.entity);
	}

	@SuppressWarnings("unchecked")
	static <T> T create(EntityType<?> type, World world) {
		return (T) type.func_200721_a(world);
	}

	private static PlayerEntity player(World world, IItemProvider held, int count) {
		PlayerEntity player = new PlayerEntity(world) {
		};
		player.func_184611_a(Hand.MAIN_HAND, new ItemStack(held, count));
		return player;
	}

	private static long seed(boolean tames) {
		long seed = 0;
		// Linear search from seed 0 for the first fresh Random whose nextInt(3) is zero when tames
		// is true, and nonzero when it is false.
		while ((new Random(seed).nextInt(3) == 0) != tames)
			seed++;
		return seed;
	}

	private static boolean canSpawn(EntityType<?> type, Block ground, int light) {
		// A fresh world per call keeps a block set in one call out of the next.
		ServerWorld world = new ServerWorld(World.field_234918_g_, light);
		BlockPos pos = new BlockPos(3, 70, 3);
		// The ground is placed at pos.func_177977_b(), while placement is checked at pos itself
		// with a new unseeded Random.
		world.func_180501_a(pos.func_177977_b(), ground.func_176223_P(), 2);
		return EntitySpawnPlacementRegistry.func_223515_a(type, world, SpawnReason.NATURAL, pos, new Random());
	}

	/**
	 * For every loaded biome, each CREATURE spawner of this type must have the given weight, min 4
	 * and max 6; the count must be 1 in listed biomes and 0 elsewhere, so duplicates also fail.
	 */
	private static void assertSpawns(EntityType<?> type, int weight, String biomes) {
		List<String> named = Arrays.asList(biomes.split(" "));
		for (BiomeLoadingEvent biome : StandInLauncher.BIOMES.values()) {
			int found = 0;
			for (MobSpawnInfo.Spawners spawner : biome.getSpawns().getSpawner(EntityClassification.CREATURE)) {
				if (spawner.type == type) {
					found++;
					assertEquals(Arrays.asList(weight, 4, 6), Arrays.asList(spawner.itemWeight, spawner.minCount, spawner.maxCount));
				}
			}
			String name = biome.getName().toString();
			// The minecraft: namespace is stripped, so the lists hold bare biome paths.
			assertEquals(named.contains(name.replace("minecraft:", "")) ? 1 : 0, found, type + " in " + name);
		}
	}

	/**
	 * Reads MobEntity's private selector field by its stored name and returns its map from goal to
	 * Integer value.
	 */
	private static Map<Goal, Integer> goals(Object mob) throws Exception {
		java.lang.reflect.Field selector = net.minecraft.entity.MobEntity.class.getDeclaredField("field_70714_bg");
		selector.setAccessible(true);
		return ((net.minecraft.entity.ai.goal.GoalSelector) selector.get(mob)).goals;
	}
}
