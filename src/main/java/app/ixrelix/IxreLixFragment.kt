package app.ixrelix

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.FragmentIxreLixBinding
import app.core.Callback
import app.layout.createLayoutHolder
import app.navigation.FragmentResultHandler
import app.recommendation.items.CapsuleAdapter
import app.recommendation.items.RecommendationsAdapter
import app.viewbinding.viewBinding
import com.jdecoffee.lorbarista.R

class IxreLixFragment : HiltMviFragment<Content, IxreLixEvent>() {
    lateinit var favouritesAdapter: CapsuleAdapter
    lateinit var recommendationsAdapter: RecommendationsAdapter

    val binding: FragmentIxreLixBinding by viewBinding(this, IxreLixBindingFactory)

    override val viewModel: IxreLixViewModel by viewModels()

    override val title: String = "inspiration_preferences"

    /**
     * Arity 0 makes this handler render Content.
     */
    override val layoutHolder = createLayoutHolder(this, R.layout.fragment_inspiration_preferences, IxreLixEventHandler(this, 0))

    /**
     * Arity 1 makes this handler process screen events.
     */
    override val callback: Callback = IxreLixEventHandler(this, 1)

    /**
     * Only one of the two branches runs: the first resume loads everything, and later resumes only
     * refresh favourites.
     */
    override fun onResume() {
        super.onResume()
        val viewModel = this.viewModel
        // Favourites may have changed on another screen, so they are reloaded on every later
        // resume.
        if (viewModel.contentState.value != null) {
            viewModel.refreshFavourites()
        }
        if (viewModel.contentState.value == null) {
            viewModel.loadContent()
        }
    }

    override fun onViewCreated(p1: View, p2: Bundle?) {
        // Adapters are created and attached before super.onViewCreated, which presumably starts
        // rendering state through layoutHolder and therefore needs them initialised.
        this.favouritesAdapter = CapsuleAdapter(FragmentResultHandler(this, 9), CapsuleClickHandler(this, 0), ActionInvoker(this, 0))
        this.binding.favouriteCapsulesList.setAdapter(this.favouritesAdapter)
        this.recommendationsAdapter = RecommendationsAdapter(CapsuleClickHandler(this, 1))
        this.binding.profileRecommendationsList.setAdapter(this.recommendationsAdapter)
        super.onViewCreated(p1, p2)
        // These listeners are attached after super.onViewCreated, using a separate ActionInvoker
        // index for each control.
        this.binding.flavourProfileCardView.setOnViewClickListener(ActionInvoker(this, 1))
        this.binding.baristaQuizSection.imageSection.imageSectionView.setButtonOnClickListener(ActionInvoker(this, 2))
    }
}
