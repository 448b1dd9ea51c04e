/*
 * Registers one Forge brewing recipe during common setup. The input is one Items.field_151069_bo,
 * the ingredient is one AcaiBerryItem.block, and the result is one AcaiJuiceItem.block.
 */
package welbevex.brazilianfields;

import welbevex.brazilianfields.item.AcaiBerryItem;
import welbevex.brazilianfields.item.AcaiJuiceItem;

import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.Ingredient;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@BrazilianFieldsModElements.ModElement.Tag
public class AcaiJuiceRecipe2BrewingRecipe extends BrazilianFieldsModElements.ModElement {
	public AcaiJuiceRecipe2BrewingRecipe(BrazilianFieldsModElements instance) {
		super(instance, 28);
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
		// BrewingRecipeRegistry.addRecipe takes input, ingredient and output in that order. Both
		// static item fields are read when init runs, so they must already hold registered items
		// by then.
		BrewingRecipeRegistry.addRecipe(
				Ingredient.func_193369_a(new ItemStack[] { new ItemStack(Items.field_151069_bo, 1) }),
				Ingredient.func_193369_a(new ItemStack[] { new ItemStack(AcaiBerryItem.block, 1) }),
				new ItemStack(AcaiJuiceItem.block, 1));
	}
}
