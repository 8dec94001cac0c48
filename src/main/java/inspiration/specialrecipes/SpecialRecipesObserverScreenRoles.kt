package inspiration.specialrecipes

// SpecialRecipesObserver's event that opens the all-recipes screen (AllSpecialRecipesActivity waits: its
// recipeItemDelegate is in no file), set aside unchanged outside the build: it rejoins the observer's when with it.

import android.content.Context
import android.content.Intent

import app.core.Callback
import app.core.Consumer

import com.taltevio.jde.samba.ui.screens.inspiration.recipes.allrecipes.AllSpecialRecipesActivity

import extensions.showToast

// event branch
                is NavigateToAllSpecialRecipes -> {
                    val context: Context = fragment.requireContext()
                    val intent = Intent(context, AllSpecialRecipesActivity::class.java)
                    // The category travels as its enum name string, so the receiving activity must
                    // parse it with valueOf.
                    intent.putExtra("category", event.category.name)
                    fragment.startActivity(intent)
                }

