/*
 * Defines a fixed set of dessert and coffee-drink recipe entries as static constants, and returns
 * an ordered list of the desserts among them. Each SambaSpecialRecipe is built from two string
 * resource ids, a drawable resource id and a literal English label. The constants are assigned
 * during class initialization, some inline and some in a static block. Calling dessertRecipes
 * first completes that initialization, so every constant it reads is already assigned.
 */
package app.recipes.data;

import kotlin.collections.CollectionsKt;

import app.recipe.SambaSpecialRecipe;

import com.jdecoffee.lorbarista.R;

import java.util.List;

/**
 * Abstract and with only static members, so it works as a holder of constants and cannot be
 * instantiated directly.
 */
public abstract class DessertRecipes {
	/**
	 * Every entry passes its arguments in the same order: a string resource, a drawable, a string
	 * resource whose name ends in _url, then the label.
	 */
	public static final SambaSpecialRecipe coffeeCheesecake = new SambaSpecialRecipe(R.string.recipe_desserts_coffee_cheesecake, R.drawable.coffee_cheesecake_recipe, R.string.recipe_desserts_coffee_cheesecake_url, "Coffee cheesecake recipe");
	public static final SambaSpecialRecipe coffeeCremeBrulee = new SambaSpecialRecipe(R.string.recipe_desserts_creme_brulee, R.drawable.coffee_creme_brulee_with_caramelised_figs, R.string.recipe_desserts_creme_brulee_url, "Coffee crème brulee with caramelised figs");
	public static final SambaSpecialRecipe coffeeMousse = new SambaSpecialRecipe(R.string.recipe_desserts_coffee_mousse, R.drawable.coffee_mousse, R.string.recipe_desserts_coffee_mousse_url, "Coffee mousse");

	public static final SambaSpecialRecipe coffeeTruffles = new SambaSpecialRecipe(R.string.recipe_desserts_coffee_truffles, R.drawable.coffee_truffles, R.string.recipe_desserts_coffee_truffles_url, "Coffee truffles");

	public static final SambaSpecialRecipe cardamomFigFusion = new SambaSpecialRecipe(R.string.recipe_coffee_drinks_cardamom_fig_fusion, R.drawable.cardamom_fig_fusion, R.string.recipe_coffee_drinks_cardamom_fig_fusion_url, "Cardamom fig fusion");

	public static final SambaSpecialRecipe creamyCocoaCraving = new SambaSpecialRecipe(R.string.recipe_coffee_drinks_creamy_cocoa, R.drawable.creamy_cocoa_craving, R.string.recipe_coffee_drinks_creamy_cocoa_url, "Creamy cocoa craving");

	public static final SambaSpecialRecipe roseleafKiss = new SambaSpecialRecipe(R.string.recipe_coffee_drinks_roseleaf_kiss, R.drawable.roseleaf_kiss, R.string.recipe_coffee_drinks_roseleaf_kiss_url, "Roseleaf kiss");

	public static final SambaSpecialRecipe homemadeTiramisu = new SambaSpecialRecipe(R.string.recipe_desserts_homemade_tiramisu, R.drawable.homemade_tiramisu, R.string.recipe_desserts_homemade_tiramisu_url, "Homemade tiramisu");

	public static final SambaSpecialRecipe mochaCake;
	public static final SambaSpecialRecipe pannaCotta;
	public static final SambaSpecialRecipe tiramisuSpeculoos;
	public static final SambaSpecialRecipe tonicCoconutCoffee;

	static {
		// Java runs this block after the inline initializers above, in source order, so once it
		// finishes all twelve constants hold a constructed recipe.
		mochaCake = new SambaSpecialRecipe(R.string.recipe_desserts_mocha_cake, R.drawable.mocha_cake, R.string.recipe_desserts_mocha_cake_url, "Mocha cake");
		pannaCotta = new SambaSpecialRecipe(R.string.recipe_desserts_panna_cotta, R.drawable.pana_cotta_with_coffee_caramel_sauce, R.string.recipe_desserts_panna_cotta_url, "Panna cotta with coffee-caramel sauce\n");
		tiramisuSpeculoos = new SambaSpecialRecipe(R.string.recipe_desserts_tiramisu_speculoos, R.drawable.tiramisu_speculoos_and_coffee, R.string.recipe_desserts_tiramisu_speculoos_url, "Tiramisu speculoos and coffee");
		tonicCoconutCoffee = new SambaSpecialRecipe(R.string.recipe_cocktails_tonic_coconut, R.drawable.tonic_and_coconut_coffee, R.string.recipe_cocktails_tonic_coconut_url, "Tonic & coconut coffee");
	}

	/**
	 * Builds a new list on each call with eight of the constants, from mochaCake to coffeeMousse,
	 * and callers receive them in exactly this order. The raw List type carries no element type,
	 * so callers must cast the elements to SambaSpecialRecipe.
	 */
	public static final List dessertRecipes() {
		return CollectionsKt.listOf((Object[]) new SambaSpecialRecipe[]{mochaCake, coffeeCremeBrulee, coffeeTruffles, tiramisuSpeculoos, coffeeCheesecake, homemadeTiramisu, pannaCotta, coffeeMousse});
	}
}
