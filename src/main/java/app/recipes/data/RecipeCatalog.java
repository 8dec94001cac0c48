/*
 * Assembles one complete SpecialRecipe for a mocha cake at class-initialization time and publishes
 * it as a single static constant. The static block first builds the parts as locals: summary
 * facts, a capsule suggestion, ingredient sections, and instruction sections that each end with a
 * tip. It then passes them to the SpecialRecipe constructor in that order. If any constructor in
 * the block throws, class initialization fails and the constant cannot be read.
 */
package app.recipes.data;

import kotlin.collections.CollectionsKt;

import app.recipe.IngredientsSection;
import app.recipe.InstructionsSection;
import app.recipe.RecipeInfo;
import app.recipe.ServingRecommendation2;
import app.recipe.SpecialRecipe;
import app.recipe.Tip;
import app.selection.ShotCount;

import com.taltevio.jde.samba.domain.drink.models.DrinkSize;
import com.taltevio.jde.samba.domain.recommendations.models.Capsule;
import com.taltevio.jde.samba.domain.recommendations.models.CapsuleCharacteristic;
import com.taltevio.jde.samba.domain.recommendations.models.CapsuleIntensity;

import java.util.List;

public abstract class RecipeCatalog {
	/**
	 * Assigned exactly once, as the final statement of the static block below.
	 */
	public static final SpecialRecipe mochaCakeRecipe;

	static {
		List sizes = CollectionsKt.listOf(DrinkSize.RISTRETTO);
		CapsuleIntensity intensity = new CapsuleIntensity(9, "");
		List characteristics = CollectionsKt.listOf(new CapsuleCharacteristic[]{new CapsuleCharacteristic("Bold"), new CapsuleCharacteristic("Roasty"), new CapsuleCharacteristic("Spicy")});
		// The capsule is built from literal values: the name Forza, one ristretto size, intensity
		// 9 with an empty label, three characteristics and a double shot. The remaining text
		// arguments are empty strings and the last two are null.
		Capsule capsule = new Capsule("", "Forza", "", sizes, intensity, 0, 0, characteristics, ShotCount.DOUBLE, "", "", "", null, null);
		// One capsule object fills all three slots, so the capsule list has size 3 but holds the
		// same instance three times.
		Capsule[] capsules = {capsule, capsule, capsule};
		// Each RecipeInfo pairs a label with display text, and the values are plain strings, so
		// "45 min" and "4 - 6" are never parsed as numbers here.
		List infos = CollectionsKt.listOf(new RecipeInfo[]{new RecipeInfo("Preparation", "45 min"), new RecipeInfo("Cooling", "2 hours"), new RecipeInfo("Servings", "4 - 6")});
		ServingRecommendation2 servingRecommendation = new ServingRecommendation2();
		// Sections are created in display order (bottom, ganache, then chocolate whipped cream),
		// with 2, 5 and 5 ingredient lines.
		IngredientsSection[] ingredientSections = new IngredientsSection[3];
		ingredientSections[0] = new IngredientsSection("For the bottom", CollectionsKt.listOf(new String[]{"350 grams of wheat biscuits with chocolate (or other biscuits)", "125 grams butter"}));
		ingredientSections[1] = new IngredientsSection("For the ganache", CollectionsKt.listOf(new String[]{"200 ml whipping cream", "40 ml espresso — try L'OR Espresso Forza capsules, powerful with a hint of chocolate", "250 g dark chocolate, chopped", "1 tbsp honey", "50 gr butter"}));
		ingredientSections[2] = new IngredientsSection("For the chocolate whipped cream", CollectionsKt.listOf(new String[]{"200 ml whipping cream", "2 tbsp cocoa", "2 tbsp sugar", "1 sachet whipped cream stabilizer", "4 tbsp water"}));
		List ingredients = CollectionsKt.listOf((Object[]) ingredientSections);
		List capsuleList = CollectionsKt.listOf(capsules);
		InstructionsSection[] instructionSections = new InstructionsSection[2];
		// The tip for this section passes null as its first argument, while the topping tip passes
		// a question there, so code that shows tips has to accept null in that position.
		instructionSections[0] = new InstructionsSection("For the bottom", CollectionsKt.listOf(new String[]{"Melt the butter in a pan.", "Crumble the cookies. For example in a food processor or with a mortar.", "Mix the cookie crumbs with the melted butter.", "Cover the tin with baking paper. Use the biscuit mixture to cover both the bottom and sides of the tin.", "Press with a spoon. Place the tin in the fridge for at least 10 minutes."}), new Tip(null, "The base of your Chocolate Mocha Cake is now ready. You can add a topping of your choice. Think of whipped cream, chocolate whipped cream or coffee whipped cream. The recipe for chocolate whipped cream can be found below. For coffee whipped cream, replace the cocoa with coffee powder."));
		instructionSections[1] = new InstructionsSection("For the topping", CollectionsKt.listOf(new String[]{"Stir the cocoa, sugar and water together until it forms a paste.", "Mix in the cream and the whipped cream stabilizer.", "Beat the chocolate cream mixture with a mixer or food processor.", "If it has become a light chocolate whipped cream, it is ready for use.", "Decorate the mocha cake with the chocolate cream.", "Optionally, you can decorate it with chocolate flakes.", "Serve your cake."}), new Tip("Would you like to serve a delicious drink with this mocha coffee cake?", "We recommend you make Viennese coffee with it. This coffee is easy to prepare and you don't need many ingredients. The delicious combination of Vienna coffee together with this mocha coffee cake will certainly please both you and your guests."));
		mochaCakeRecipe = new SpecialRecipe(infos, servingRecommendation, ingredients, capsuleList, CollectionsKt.listOf((Object[]) instructionSections));
	}
}
