// Stand-in for Forge's BrewingRecipeRegistry.
package net.minecraftforge.common.brewing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;

public class BrewingRecipeRegistry {
	private static final List<BrewingRecipe> recipes = new ArrayList<>();

	public static boolean addRecipe(Ingredient input, Ingredient ingredient, ItemStack output) {
		return recipes.add(new BrewingRecipe(input, ingredient, output));
	}

	public static ItemStack getOutput(ItemStack input, ItemStack ingredient) {
		// Lacks Forge's early empty result for an empty ingredient or an input count other than
		// one.
		for (BrewingRecipe recipe : recipes) {
			ItemStack output = recipe.getOutput(input, ingredient);
			if (!output.func_190926_b())
				return output;
		}
		return ItemStack.field_190927_a;
	}

	public static List<BrewingRecipe> getRecipes() {
		return Collections.unmodifiableList(recipes);
	}
}
