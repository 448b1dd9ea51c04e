/*
 * Finds the mod's elements by reflection and collects what they contribute to registration. The
 * constructor reads the mod file's scanned annotations and instantiates each class tagged with
 * ModElement.Tag whose direct superclass is ModElement. It sorts those elements by sortid, then
 * calls initElements on each, and elements use that call to append suppliers to the shared blocks,
 * items and entities lists. Any failure while scanning, loading or constructing is rethrown as a
 * RuntimeException, which stops the load.
 */
package welbevex.brazilianfields;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.forgespi.language.ModFileScanData;

public class BrazilianFieldsModElements {
	public final List<ModElement> elements = new ArrayList<>();
	public final List<Supplier<Block>> blocks = new ArrayList<>();
	public final List<Supplier<Item>> items = new ArrayList<>();
	public final List<Supplier<EntityType<?>>> entities = new ArrayList<>();

	public BrazilianFieldsModElements() {
		try {
			ModFileScanData modFileInfo = ModList.get().getModFileById("brazilian_fields").getFile().getScanResult();
			for (ModFileScanData.AnnotationData annotationData : modFileInfo.getAnnotations()) {
				if (annotationData.getAnnotationType().getClassName().equals(ModElement.Tag.class.getName())) {
					Class<?> clazz = Class.forName(annotationData.getClassType().getClassName());
					// Only direct subclasses pass, and each needs a public constructor taking
					// exactly this class, or getConstructor throws and the whole scan fails.
					if (clazz.getSuperclass() == BrazilianFieldsModElements.ModElement.class)
						elements.add((BrazilianFieldsModElements.ModElement) clazz.getConstructor(this.getClass()).newInstance(this));
				}
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		// Sorting before initElements makes suppliers enter the lists in sortid order, which
		// becomes registration order.
		Collections.sort(elements);
		elements.forEach(BrazilianFieldsModElements.ModElement::initElements);
	}

	public static class ModElement implements Comparable<ModElement> {
		@Retention(RetentionPolicy.RUNTIME)
		public @interface Tag {
		}

		protected final BrazilianFieldsModElements elements;
		protected final int sortid;

		public ModElement(BrazilianFieldsModElements elements, int sortid) {
			this.elements = elements;
			this.sortid = sortid;
		}

		public void initElements() {
		}

		public void init(FMLCommonSetupEvent event) {
		}

		@OnlyIn(Dist.CLIENT)
		public void clientLoad(FMLClientSetupEvent event) {
		}

		@Override
		public int compareTo(ModElement other) {
			// AcaiBerryItem's 1 against AcaiJuiceItem's 26 gives -25, so the berry sorts first;
			// equal ids give 0 and keep scan order, since the list sort is stable.
			return this.sortid - other.sortid;
		}
	}
}
