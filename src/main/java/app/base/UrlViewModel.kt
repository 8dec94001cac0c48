/*
 * View model exposing the BrewRecipeRepository passed to its constructor.
 */
package app.base

import app.core.BaseViewModel
import app.suspend.BrewRecipeRepository

class UrlViewModel(
    val repository: BrewRecipeRepository,
) : BaseViewModel()
