/*
 * Checks the registered blocks and foods after booting the mod once for the class: brewing output,
 * drops, pick results, render layers, item groups, flammability, plant type and two state checks
 * on the leaves. Every test reads static holder fields that registration fills, so the boot must
 * finish before any test runs. Small helpers build one-item stacks, check that a block drops
 * exactly one expected stack, read the item picked from a block, and ask the render lookup about a
 * block's default state.
 */
package welbevex.brazilianfields;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Direction;
import net.minecraftforge.common.PlantType;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.fml.StandInLauncher;
import welbevex.brazilianfields.block.AcaiGrowedBlock;
import welbevex.brazilianfields.block.AcaiPalmHeartLogBlock;
import welbevex.brazilianfields.block.IpeAmareloDandelionBlock;
import welbevex.brazilianfields.block.IpeAmareloIronOreBlock;
import welbevex.brazilianfields.block.IpeAmareloLeavesBottomBlock;
import welbevex.brazilianfields.block.IpeAmareloLeavesVinesBlock;
import welbevex.brazilianfields.item.AcaiBerryItem;
import welbevex.brazilianfields.item.AcaiIceCreamItem;
import welbevex.brazilianfields.item.AcaiJuiceItem;
import welbevex.brazilianfields.item.AcaiPalmHeartItem;
import welbevex.brazilianfields.item.CashewItem;

class BlocksAndFoodTest {
	@BeforeAll
	static void boot() throws Exception {
		// Runs once per class and fills the static holders that every test reads.
		StandInLauncher.boot();
	}

	@Test
	void brewingAGlassBottleWithAcaiBerryGivesAcaiJuiceOnly() {
		// A bottle plus a berry must give exactly one juice; each later check swaps one input for
		// Items.field_151034_e and expects an empty result, so both inputs matter.
		ItemStack juice = BrewingRecipeRegistry.getOutput(stack(Items.field_151069_bo), stack(AcaiBerryItem.block));
		assertSame(AcaiJuiceItem.block, juice.func_77973_b());
		assertEquals(1, juice.func_190916_E());
		assertTrue(BrewingRecipeRegistry.getOutput(stack(Items.field_151069_bo), stack(Items.field_151034_e)).func_190926_b());
		assertTrue(BrewingRecipeRegistry.getOutput(stack(Items.field_151034_e), stack(AcaiBerryItem.block)).func_190926_b());
	}

	@Test
	void acaiGrowedDropsThreeBerriesAndHidesFromTheCreativeTabs() {
		// Exactly one stack of three berries.
		assertDrop(AcaiGrowedBlock.block, AcaiBerryItem.block, 3);
		assertSame(AcaiBerryItem.block, pick(AcaiGrowedBlock.block));
		assertTrue(layer(AcaiGrowedBlock.block, RenderType.func_228643_e_()));
		// The block's item reports a null group, unlike the palm heart log below, which reports
		// ItemGroup.field_78030_b.
		assertNull(stack(AcaiGrowedBlock.block).func_77973_b().func_77640_w());
	}

	@Test
	void acaiPalmHeartLogDropsAPalmHeartAndSitsInBuildingBlocks() {
		assertDrop(AcaiPalmHeartLogBlock.block, AcaiPalmHeartItem.block, 1);
		assertSame(ItemGroup.field_78030_b, stack(AcaiPalmHeartLogBlock.block).func_77973_b().func_77640_w());
	}

	@Test
	void ipeAmareloDandelionIsAFlammablePlainsFlower() {
		IpeAmareloDandelionBlock.BlockCustomFlower flower = (IpeAmareloDandelionBlock.BlockCustomFlower) IpeAmareloDandelionBlock.block;
		assertDrop(flower, Items.field_222081_ls, 1);
		assertSame(stack(Blocks.field_196605_bc).func_77973_b(), pick(flower));
		// World and position are passed as null, so the flower must answer from its state and the
		// face alone.
		assertEquals(100, flower.getFlammability(flower.func_176223_P(), null, null, Direction.UP));
		assertEquals(60, flower.getFireSpreadSpeed(flower.func_176223_P(), null, null, Direction.UP));
		assertSame(PlantType.PLAINS, flower.getPlantType(null, null));
		assertTrue(layer(flower, RenderType.func_228643_e_()));
	}

	@Test
	void ipeAmareloIronOreDropsAndPicksIronOre() {
		Item ironOre = stack(Blocks.field_150366_p).func_77973_b();
		assertDrop(IpeAmareloIronOreBlock.block, ironOre, 1);
		assertSame(ironOre, pick(IpeAmareloIronOreBlock.block));
	}

	@Test
	void ipeAmareloLeavesBottomDropsNothingAndJoinsLikeAFence() {
		IpeAmareloLeavesBottomBlock.CustomBlock leaves = (IpeAmareloLeavesBottomBlock.CustomBlock) IpeAmareloLeavesBottomBlock.block;
		// The drop list still has one entry, but that entry is an empty stack rather than the list
		// being empty.
		List<ItemStack> drops = leaves.func_220076_a(leaves.func_176223_P(), null);
		assertEquals(1, drops.size());
		assertTrue(drops.get(0).func_190926_b());
		assertSame(stack(IpeAmareloLeavesVinesBlock.block).func_77973_b(), pick(leaves));
		assertTrue(layer(leaves, RenderType.func_228645_f_()));
		// Observed rule: the leaves' own state gives true even with false; stone gives true only
		// when the boolean is true; a second leaves state passes the other check and stone fails
		// it.
		assertTrue(leaves.func_220111_a(leaves.func_176223_P(), false, Direction.NORTH));
		assertTrue(leaves.func_220111_a(Blocks.field_150348_b.func_176223_P(), true, Direction.NORTH));
		assertFalse(leaves.func_220111_a(Blocks.field_150348_b.func_176223_P(), false, Direction.NORTH));
		assertTrue(leaves.func_200122_a(leaves.func_176223_P(), leaves.func_176223_P(), Direction.EAST));
		assertFalse(leaves.func_200122_a(leaves.func_176223_P(), Blocks.field_150348_b.func_176223_P(), Direction.EAST));
	}

	@Test
	void theFiveFoodsAreFoodInTheFoodTabAndTheVinesHaveTheirItem() {
		// The message argument names whichever food fails; AcaiPalmHeartItem joins the four item
		// classes shown in this check.
		for (Item food : new Item[] { AcaiBerryItem.block, AcaiJuiceItem.block, AcaiPalmHeartItem.block, CashewItem.block, AcaiIceCreamItem.block }) {
			assertTrue(food.func_219971_r(), food.toString());
			assertTrue(food.func_219967_s().func_221466_a() > 0, food.toString());
			assertSame(ItemGroup.field_78039_h, food.func_77640_w(), food.toString());
		}
		// The vines item is reached through a stack because no item holder is read for it.
		Item vines = stack(IpeAmareloLeavesVinesBlock.block).func_77973_b();
		assertTrue(vines instanceof BlockItem);
		assertEquals("brazilian_fields:ipe_amarelo_leaves_vines", vines.getRegistryName().toString());
	}

	/**
	 * Accepts any IItemProvider, so blocks and items both become one-item stacks.
	 */
	static ItemStack stack(net.minecraft.util.IItemProvider item) {
		return new ItemStack(item, 1);
	}

	private static void assertDrop(Block block, Item item, int count) {
		// Drops are asked for on the default state with a null second argument, so they must not
		// depend on it.
		List<ItemStack> drops = block.func_220076_a(block.func_176223_P(), null);
		assertEquals(1, drops.size());
		assertSame(item, drops.get(0).func_77973_b());
		assertEquals(count, drops.get(0).func_190916_E());
	}

	private static Item pick(Block block) {
		// Every context argument is null, so only the block's default state decides the picked
		// item.
		return block.getPickBlock(block.func_176223_P(), null, null, null, null).func_77973_b();
	}

	private static boolean layer(Block block, RenderType type) {
		// Checks the default state only; other states of the block are not tested.
		return RenderTypeLookup.canRenderInLayer(block.func_176223_P(), type);
	}
}
