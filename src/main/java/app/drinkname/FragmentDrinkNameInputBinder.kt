/*
 * Turns an inflated root view into its FragmentDrinkNameInputBinding through the generated bind
 * method.
 */
package app.drinkname

import android.view.View

import com.taltevio.jde.samba.databinding.FragmentDrinkNameInputBinding

object FragmentDrinkNameInputBinder : (View) -> FragmentDrinkNameInputBinding {

    override fun invoke(view: View): FragmentDrinkNameInputBinding =
        FragmentDrinkNameInputBinding.bind(view)
}
