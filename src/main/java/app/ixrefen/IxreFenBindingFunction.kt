/*
 * Wraps the generated binding's bind function as a reusable View-to-binding function object.
 */
package app.ixrefen

import android.view.View
import app.binding.FragmentIxreFenBinding

internal class IxreFenBindingFunction :
    Function1<View, FragmentIxreFenBinding> by FragmentIxreFenBinding::bind
