/*
 * Hosts the inspiration-preferences screen: it wires two capsule lists and their click listeners
 * to the view binding, renders Content through one event handler and passes events to another. On
 * resume it chooses between a favourites refresh and a full content load, depending on whether the
 * view model already holds state.
 */
package app.ixrelix

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.FragmentIxreLixBinding
import app.core.Callback
import app.marker.screenLayout
import app.navigation.FragmentResultHandler
import app.recommendation.items.CapsuleAdapter
import app.recommendation.items.RecommendationItemsAdapter as RecommendationsAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import app.binding.ImageSectionBinding
import kotlin.reflect.KProperty
import com.jdecoffee.lorbarista.R

class IxreLixFragment : HiltMviFragment<Content, IxreLixEvent>() {
    lateinit var favouritesAdapter: CapsuleAdapter
    lateinit var recommendationsAdapter: RecommendationsAdapter

    val binding: FragmentIxreLixBinding by viewBinding(IxreLixBindingFactory)

    override val viewModel: IxreLixViewModel by viewModels()

    override val screenName: String = "inspiration_preferences"

    override val bindingFactory = screenLayout(R.layout.fragment_inspiration_preferences, IxreLixEventHandler(this, 0))

    override val callback: Callback = IxreLixEventHandler(this, 1)

    override fun onResume() {
        super.onResume()
        val viewModel = this.viewModel
        // With state already present only the favourites are reloaded; loadContent runs whenever
        // the state is still null at the second check.
        if (viewModel.errorMessageState.value != null) {
            viewModel.refreshFavourites()
        }
        if (viewModel.errorMessageState.value == null) {
            viewModel.loadContent()
        }
    }

    override fun onViewCreated(p1: View, p2: Bundle?) {
        // Both adapters are assigned before super.onViewCreated; the render handler reads these
        // lateinit fields, which throw if read before assignment.
        this.favouritesAdapter = CapsuleAdapter(FragmentResultHandler(this, 9), CapsuleClickHandler(this, 0) as (Any?) -> Any?, ActionInvoker(this, 0) as () -> Unit)
        this.binding.favouriteCapsulesList.setAdapter(this.favouritesAdapter)
        // Recommendation taps use the same click handler type, so both lists open capsule details.
        this.recommendationsAdapter = RecommendationsAdapter(CapsuleClickHandler(this, 1))
        this.binding.profileRecommendationsList.setAdapter(this.recommendationsAdapter)
        super.onViewCreated(p1, p2)
        this.binding.flavourProfileCardView.setOnViewClickListener(ActionInvoker(this, 1) as () -> Unit)
        (this.binding.baristaQuizSection.content as ImageSectionBinding).imageSection.setButtonOnClickListener(ActionInvoker(this, 2) as () -> Unit)
    }

    companion object {
        // The delegated properties, as the compiled fragment's Java lambdas read them.
        @JvmField
        val delegatedProperties = arrayOf<KProperty<*>>(IxreLixFragment::binding)
    }
}
