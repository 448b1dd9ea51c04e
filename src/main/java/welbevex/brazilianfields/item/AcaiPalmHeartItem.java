/*
 * Declares one food item: initElements queues a supplier that builds it in a creative tab, with
 * food values set through Food.Builder, under the name acai_palm_heart.
 */
package welbevex.brazilianfields.item;

import welbevex.brazilianfields.BrazilianFieldsModElements;

import net.minecraft.item.Food;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraftforge.registries.ObjectHolder;

@BrazilianFieldsModElements.ModElement.Tag
public class AcaiPalmHeartItem extends BrazilianFieldsModElements.ModElement {
	/**
	 * Forge fills this field with the registered acai_palm_heart item once items are registered;
	 * it is null before then and holds an Item despite its name.
	 */
	@ObjectHolder("brazilian_fields:acai_palm_heart")
	public static final Item block = null;
	public AcaiPalmHeartItem(BrazilianFieldsModElements instance) {
		super(instance, 2);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new FoodItemCustom());
	}
	public static class FoodItemCustom extends Item {
		public FoodItemCustom() {
			super(new Item.Properties().func_200916_a(ItemGroup.field_78039_h)
					.func_221540_a((new Food.Builder()).func_221456_a(4).func_221454_a(0.5f).func_221453_d()));
			setRegistryName("acai_palm_heart");
		}
	}
}
