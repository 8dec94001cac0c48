/*
 * Drink details screen. onViewCreated wires three list adapters, the toolbar and the button
 * listeners, then turns the hosting activity's intent extras (such as the drinkIdLink that
 * CyleLioActivity.newIntent adds) into arguments and asks the view model to load the drink.
 * onResume calls the view model's startup on every resume. Many delegates and listeners are
 * objects built from the fragment plus an index, and the public helpers change the view for
 * outside callers. A fragment-result listener set in onCreate receives a child bottom sheet's
 * result under a fixed key.
 */
package com.taltevio.jde.samba.ui.screens.cylelio

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import activityresult.BrewingContract
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import insetcallbacks.InsetsCallbacks as InsetsConsumer
import listeners.NavigationClickListeners as ScreenClickListener
import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import com.jdecoffee.lorbarista.R
import app.list.FactoryListAdapter as DrinkCellAdapter
import app.cylelio.BaseHiltFragment
import app.cylelio.CyleLioAction2 as CyleLioAction
import app.cylelio.CyleLioArgs
import app.cylelio.CyleLioBindingFactory.Companion.BINDER as CyleLioBinder
import app.cylelio.CyleLioBindingFactory
import app.cylelio.CyleLioClickHandler
import app.cylelio.CyleLioHandler
import app.cylelio.CyleLioViewModel
import app.cylelio.DrinkScreenState
import extensions.setupToolbar as applyToolbarInsets

import insets.InsetsApplier
import insets.Insets as InsetsPadding
import insets.InsetsSide
import insets.InsetsSideConfig
import app.recommendation.items.CapsuleAdapter
import app.recommendation.items.CapsuleAdapter as RecommendationsAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import app.marker.screenLayout
import app.cylelio.UiEvent
import app.cylelio.brewButton
import app.cylelio.drinkInfoList
import app.cylelio.capsuleRecommendationsList
import app.cylelio.capsuleRecommendationsSubtitle
import app.cylelio.recommendationsList
import app.cylelio.imageSection
import app.cylelio.loadingLayout
import app.cylelio.actionButton
import app.cylelio.setButtonOnClickListener

class CyleLioFragment : BaseHiltFragment<DrinkScreenState, UiEvent>() {
    var hasLoaded = false

    /** Set by the handler while the drink's actions are edited (EnableEditMode, ExitEditMode). */
    var isEditMode = false
    val binding by viewBinding(CyleLioBinder)
    override val viewModel by viewModels<CyleLioViewModel>()
    val navigator: CyleLioViewModel get() = viewModel
    override val screenName = ""
    /**
     * The adapters are created on first access, which happens in onViewCreated when they are
     * attached to their lists.
     */
    val drinkAdapter by lazy(CyleLioAction(this, 2))
    val recommendationsAdapter by lazy(CyleLioAction(this, 3))
    val capsuleAdapter by lazy(CyleLioAction(this, 4))
    /**
     * Registered during construction, as activity result launchers must be registered before the
     * fragment is started.
     */
    val activityResultLauncher =
        registerForActivityResult(BrewingContract(), CyleLioHandler(this, 0))
    override val bindingFactory = screenLayout(R.layout.fragment_drink_details, CyleLioHandler(this, 1))
    override val callback = CyleLioHandler(this, 2)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate on the child manager with this fragment as the lifecycle owner. Results
        // are then delivered only while the fragment is started, and only for results that a child
        // fragment sets under this key.
        childFragmentManager.setFragmentResultListener(
            SCHEDULED_DRINK_OPTION_BOTTOM_SHEET_REQUEST_CODE,
            this,
            CyleLioHandler(this, 3),
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first, so returning from another screen triggers
        // startup again.
        viewModel.startup()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // The lists get their layout manager and adapters before super.onViewCreated runs, so
        // whatever the base class does there finds them already wired.
        with(binding) {
            // Drink info cells are laid out two per row.
            drinkInfoList.layoutManager = GridLayoutManager(context, 2)
            drinkInfoList.adapter = drinkAdapter as DrinkCellAdapter
            // Each cast throws ClassCastException if the lazy value is of a different adapter
            // type.
            capsuleRecommendationsList.adapter = recommendationsAdapter as RecommendationsAdapter
            recommendationsList.adapter = capsuleAdapter as DrinkCellAdapter
        }
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener(ScreenClickListener(this, 13))
        with(binding) {
            actionLayout.actionButton.setOnClickListener(CyleLioClickHandler(this@CyleLioFragment, 0))
            imageSection.root.setButtonOnClickListener(CyleLioAction(this@CyleLioFragment, 0))
        }
        // If the activity was started without extras, args is null and loadDrink receives null.
        val extras = requireActivity().intent.extras
        val args = if (extras != null) CyleLioArgs.fromBundle(extras) else null
        viewModel.loadDrink(args)
    }

    override fun onViewReady() {
        with(binding) {
            toolbar.applyToolbarInsets()
            // The brew button handles bottom insets through this listener, starting from
            // spacing_2x of padding.
            ViewCompat.setOnApplyWindowInsetsListener(
                brewButton,
                InsetsApplier(
                    InsetsPadding(0, resources.getDimensionPixelSize(R.dimen.spacing_2x), 7),
                    InsetsSideConfig(InsetsSide.BOTTOM),
                    InsetsConsumer(10),
                    1,
                ),
            )
        }
    }

    /**
     * Loading and content are mutually exclusive: true shows only the loading layout, false shows
     * only the content.
     */
    fun setLoadingVisible(isVisible: Boolean) {
        with(binding) {
            loadingLayout.root.isVisible = isVisible
            contentLayout.isVisible = !isVisible
        }
    }

    /**
     * Hides the image section, the capsule list and its subtitle; recommendationsList keeps its
     * visibility.
     */
    fun hideRecommendations() {
        with(binding) {
            imageSection.root.isVisible = false
            capsuleRecommendationsList.isVisible = false
            capsuleRecommendationsSubtitle.isVisible = false
        }
    }

    fun setBrewButtonIcon(drinkSize: DrinkSize) {
        val icon =
            when (drinkSize) {
                DrinkSize.RISTRETTO -> R.drawable.ic_drink_type_ristretto
                DrinkSize.ESPRESSO -> R.drawable.ic_drink_type_espresso
                DrinkSize.LUNGO -> R.drawable.ic_drink_type_lungo
                else -> 0
            }

        binding.brewButton.apply {
            setIconResource(icon)
            // Each call replaces the previous click listener, so calling it repeatedly leaves only
            // one listener.
            setOnClickListener(CyleLioClickHandler(this@CyleLioFragment, 1))
        }
    }

    companion object {
        /**
         * This key has to match the one the bottom sheet uses when it sets its result on this
         * fragment's child manager.
         */
        private const val SCHEDULED_DRINK_OPTION_BOTTOM_SHEET_REQUEST_CODE =
            "SCHEDULED_DRINK_OPTION_BOTTOM_SHEET_REQUEST_CODE"
    }
}
