/*
 * Boots the mod fully and checks what element discovery produced: fifteen elements, registry
 * contents in sort-id order, and every static holder filled with the registered object. A second
 * test replaces the mod file's scanned annotations with a single entry pointing at an element
 * whose constructor throws. It then checks that building the element collection ends in a
 * RuntimeException. The original annotations are put back in a finally block, so later boots in
 * the same JVM still see the real scan.
 */
package welbevex.brazilianfields;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.objectweb.asm.Type;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.StandInLauncher;
import net.minecraftforge.forgespi.language.ModFileScanData;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;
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

class BootTest {
	@Test
	void bootRegistersTheModInSortIdOrderAndFillsItsHolders() throws Exception {
		BrazilianFieldsMod mod = (BrazilianFieldsMod) StandInLauncher.boot();
		// This counts elements, not objects; the lists below hold 6 blocks, 14 items and 3
		// entities.
		assertEquals(15, mod.elements.elements.size());
		// elements run in sort-id order, so each registry lists them that way
		assertEquals(names("acai_palm_heart_log ipe_amarelo_dandelion acai_growed ipe_amarelo_leaves_bottom ipe_amarelo_leaves_vines ipe_amarelo_iron_ore"),
				names(ForgeRegistries.BLOCKS.getValues()));
		// Items mix with block items and spawn eggs because each element adds its suppliers when
		// its sort id comes up; for example acai_berry (1) precedes cashew (11), acai_juice (26)
		// and acai_ice_cream (27).
		assertEquals(names("acai_berry acai_palm_heart acai_palm_heart_log ipe_amarelo_dandelion cashew capybara_spawn_egg mico_leao_dourado_spawn_egg"
				+ " toucan_spawn_egg acai_growed acai_juice acai_ice_cream ipe_amarelo_leaves_bottom ipe_amarelo_leaves_vines ipe_amarelo_iron_ore"),
				names(ForgeRegistries.ITEMS.getValues()));
		assertEquals(names("capybara mico_leao_dourado toucan"), names(ForgeRegistries.ENTITIES.getValues()));
		// Each holder must be non-null and be the same object the registry returns for that path.
		holder(ForgeRegistries.BLOCKS, "acai_growed", AcaiGrowedBlock.block);
		holder(ForgeRegistries.BLOCKS, "acai_palm_heart_log", AcaiPalmHeartLogBlock.block);
		holder(ForgeRegistries.BLOCKS, "ipe_amarelo_dandelion", IpeAmareloDandelionBlock.block);
		holder(ForgeRegistries.BLOCKS, "ipe_amarelo_iron_ore", IpeAmareloIronOreBlock.block);
		holder(ForgeRegistries.BLOCKS, "ipe_amarelo_leaves_bottom", IpeAmareloLeavesBottomBlock.block);
		holder(ForgeRegistries.BLOCKS, "ipe_amarelo_leaves_vines", IpeAmareloLeavesVinesBlock.block);
		holder(ForgeRegistries.ITEMS, "acai_berry", AcaiBerryItem.block);
		holder(ForgeRegistries.ITEMS, "acai_juice", AcaiJuiceItem.block);
		holder(ForgeRegistries.ITEMS, "acai_palm_heart", AcaiPalmHeartItem.block);
		holder(ForgeRegistries.ITEMS, "cashew", CashewItem.block);
		holder(ForgeRegistries.ITEMS, "acai_ice_cream", AcaiIceCreamItem.block);
	}

	@Test
	void anElementThatFailsToConstructStopsTheLoad() throws Exception {
		StandInLauncher.boot();
		// The live annotation collection is edited in place, so the constructor call below reads
		// the altered scan.
		Collection<ModFileScanData.AnnotationData> scan = ModList.get().getModFileById("brazilian_fields").getFile().getScanResult().getAnnotations();
		List<ModFileScanData.AnnotationData> found = new ArrayList<>(scan);
		scan.clear();
		// The single entry pairs the Tag type with Broken; the third argument is passed as null.
		scan.add(new ModFileScanData.AnnotationData(Type.getType(BrazilianFieldsModElements.ModElement.Tag.class), Type.getType(Broken.class), null));
		try {
			// Broken's constructor throws inside reflection, and the catch in the elements
			// constructor rethrows it as a RuntimeException.
			assertThrows(RuntimeException.class, BrazilianFieldsModElements::new);
		} finally {
			// Restoring the saved entries keeps the shared scan intact for other tests.
			scan.clear();
			scan.addAll(found);
		}
	}

	/**
	 * It has no Tag annotation itself; the injected scan entry supplies the tag, and the direct
	 * superclass and constructor shape let discovery reach the throw.
	 */
	static class Broken extends BrazilianFieldsModElements.ModElement {
		public Broken(BrazilianFieldsModElements elements) {
			super(elements, 0);
			throw new IllegalStateException("broken element");
		}
	}

	/**
	 * Prefixes each space-separated path with the mod namespace and keeps its order, so "a b"
	 * becomes brazilian_fields:a, brazilian_fields:b.
	 */
	private static List<String> names(String paths) {
		List<String> names = new ArrayList<>();
		for (String path : paths.split(" "))
			names.add("brazilian_fields:" + path);
		return names;
	}

	/**
	 * Keeps the collection's iteration order, so the list equality above also checks registration
	 * order.
	 */
	private static List<String> names(Collection<?> entries) {
		List<String> names = new ArrayList<>();
		for (Object entry : entries)
			names.add(((IForgeRegistryEntry<?>) entry).getRegistryName().toString());
		return names;
	}

	/**
	 * The path also serves as the failure message for both assertions.
	 */
	private static <V extends IForgeRegistryEntry<V>> void holder(IForgeRegistry<V> registry, String path, Object field) {
		assertNotNull(field, path);
		assertSame(registry.getValue(new ResourceLocation("brazilian_fields", path)), field, path);
	}
}
