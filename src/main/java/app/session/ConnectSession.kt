package app.session

import com.taltevio.jde.samba.domain.recipe.models.BrewRecipe

/** The recipe a brew, or the brewing-button setting, is sent to the machine with. */
class ConnectSession(val recipe: BrewRecipe?)
