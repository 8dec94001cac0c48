/*
 * Wraps a RecipeInfo as a keyed list item; the one-argument constructor keys it by label.
 */
package app.adapter2

import app.list.Keyed
import app.recipe.RecipeInfo

data class RecipeInfoItem(
  val recipeInfo: RecipeInfo,
  val uniqueId: String,
) : Keyed {

  override fun getKey(): String = uniqueId

  constructor(recipeInfo: RecipeInfo) : this(recipeInfo, recipeInfo.label)
}
