/*
 * Turns the generated binding's inflate function into a reusable LayoutInflater-to-binding
 * function object by delegation.
 */
package app.allrecipes

import android.view.LayoutInflater
import app.binding.ActivityAllSpecialRecipesBinding

internal class AllSpecialRecipesBindingFunction :
    Function1<LayoutInflater, ActivityAllSpecialRecipesBinding> by ActivityAllSpecialRecipesBinding::inflate
