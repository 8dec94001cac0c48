/*
 * Hosts the specials list: the view model streams specials while the fragment is resumed,
 * SpecialsObserver in mode 0 renders each content state into the adapter, and mode 1 opens the
 * selected drink.
 */
package app.specials

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.adapter.ItemLimiter
import by.kirich1409.viewbindingdelegate.viewBinding
import app.callbacks.MultiCallback
import app.core.BaseViewModel
import app.core.Callback
import app.marker.screenLayout
import layouts.ScreenLayout as LayoutHolder
import com.jdecoffee.lorbarista.R
import app.specials.SpecialDrinkContent as ContentState

class SpecialsFragment : ContentFragmentBase<ContentState, NavigateToCyleLio>() {

    lateinit var adapter: ItemLimiter

    private val binding by viewBinding(SpecialsBindingFactory.bindingFactory)

    override val viewModel: SpecialsViewModel by viewModels()

    private val tabName = "specials"

    private val layout: LayoutHolder =
        screenLayout(R.layout.fragment_inspiration_specials, SpecialsObserver(this, 0))

    private val eventObserver = SpecialsObserver(this, 1)

    override val bindingFactory: LayoutHolder get() = layout

    override val callback: Callback get() = eventObserver

    override val screenName: String get() = tabName

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // The adapter is assigned before super.onViewCreated because SpecialsObserver mode 0 reads
        // this lateinit property, and reading it before assignment throws.
        adapter = ItemLimiter(MultiCallback(this, 6), 0.toShort())
        binding.specialDrinksRecyclerView.adapter = adapter
        super.onViewCreated(view, bundle)
    }

    override fun onResume() {
        super.onResume()
        // Pairing this with pauseListening means the repository flow is collected only while the
        // screen is resumed.
        viewModel.resumeListening()
    }

    override fun onPause() {
        super.onPause()
        viewModel.pauseListening()
    }
}
