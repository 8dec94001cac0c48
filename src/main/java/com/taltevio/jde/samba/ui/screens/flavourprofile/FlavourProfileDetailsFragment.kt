/*
 * Shows a flavour profile either as a quiz-results page or as a plain details page, chosen by the
 * isQuizResult flag in the activity's intent. onViewCreated fills two lists, hands off to the base
 * class, and starts the view model's load unless an error is already held. It then wires the
 * chosen mode's toolbar, buttons, Compose content and analytics screen name. onViewReady applies
 * insets by the same flag, to the Compose view in quiz mode and to the content container
 * otherwise. Both methods read the flag afresh rather than caching it.
 */
package com.taltevio.jde.samba.ui.screens.flavourprofile

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.jdecoffee.lorbarista.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentFlavourProfileDetailsBinding
import app.drinks.mapping.GridSpacingDecoration
import app.flavour.FlavourProfileClickHandler
import app.flavour.FlavourProfileContent
import app.flavour.FlavourProfileDetailsObserver
import app.flavour.FlavourProfileDetailsViewModel
import app.flavour.FlavourProfileEvent
import app.flavour.FlavourProfileClickHandler as FlavourProfileNavigationHandler
import app.flavour.Content as FlavourProfileState
import app.flavour.HiltFlavourProfileFragmentBase as Hilt_FlavourProfileDetailsFragment
import app.flavour.FlavourProfileLoadTask
import ralsavik.FlavourProfileFilterDelegate
import flavouritems.FlavourProfileItemsAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import insets.Insets
import app.ui.content.CaseMappingFunction as FlavourItemBinder
import app.recommendation.items.RecommendationItemsAdapter as AppComponent
import selection.FlavourProfileSelectionHandler
import extensions.applyInsets as applyContentInsets
import extensions.applyWindowInsets as applyRootInsets
import extensions.setupToolbar as applyToolbarInsets
import app.marker.screenLayout as inflate
import viewextensions.setThemedContent

@AndroidEntryPoint
class FlavourProfileDetailsFragment :
    Hilt_FlavourProfileDetailsFragment<FlavourProfileState, FlavourProfileEvent>() {

    val binding by viewBinding(FragmentFlavourProfileDetailsBinding::bind)

    override val viewModel: FlavourProfileDetailsViewModel by viewModels()

    override val screenName = ""

    override val bindingFactory =
        inflate(R.layout.fragment_flavour_profile_details, FlavourProfileDetailsObserver(this, 0))

    override val callback = FlavourProfileDetailsObserver(this, 1)

    /**
     * Both adapters are lateinit and set in onViewCreated; reading either before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var detailsAdapter: AppComponent

    lateinit var flavourProfileItemsAdapter: FlavourProfileItemsAdapter

    /**
     * Read from the activity intent on every access. Without the extra it is false, which selects
     * the regular total and content in quiz mode.
     */
    val isComingFromIntro: Boolean
        get() = requireActivity().intent.getBooleanExtra(
            "isComingFromIntro",
            false,
        )

    override fun onViewReady() {
        with(binding) {
            toolbar.applyToolbarInsets()
            if (requireActivity().intent.getBooleanExtra("isQuizResult", false)) {
                // Quiz mode pads the Compose view with spacing_1x values, while the plain page
                // applies root insets to the content container instead, so only one of the two
                // views gets insets.
                composeView.applyContentInsets(
                    Insets(
                        resources.getDimensionPixelSize(R.dimen.spacing_1x),
                        resources.getDimensionPixelSize(R.dimen.spacing_1x),
                        5,
                    ),
                )
            } else {
                contentContainer.applyRootInsets()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            detailsAdapter = AppComponent(FlavourProfileSelectionHandler(this@FlavourProfileDetailsFragment, 1))
                .also { flavourProfileList.adapter = it }

            flavourProfileItemsAdapter = FlavourProfileItemsAdapter().apply {
                add(FlavourProfileFilterDelegate(FlavourItemBinder(29)))
            }
            flavourProfileItemsList.apply {
                // The decoration below receives the same 2 as this span count, so keep the two
                // values in step.
                layoutManager = GridLayoutManager(requireContext(), 2)
                adapter = flavourProfileItemsAdapter
                addItemDecoration(
                    GridSpacingDecoration(
                        2,
                        this@FlavourProfileDetailsFragment.resources.getDimensionPixelSize(R.dimen.spacing_3x),
                    ),
                )
            }
        }

        // The adapters are assigned before the base onViewCreated runs, so any base-class code
        // reaching them finds the lateinit fields already set.
        super.onViewCreated(view, savedInstanceState)

        with(viewModel) {
            // Loading starts only when the view model holds no error. With an error already
            // present, no automatic reload happens here.
            if (errorMessageState.value == null) loadContent()
        }

        binding.buttonLayout.button.setOnClickListener(FlavourProfileLoadTask(this, 1))

        if (requireActivity().intent.getBooleanExtra("isQuizResult", false)) {
            with(binding) {
                val context = requireContext()
                // Quiz step out of the total number of result screens
                toolbar.title = String.format(
                    "%s %s/%s",
                    context.getString(R.string.quiz_results_title),
                    2.toString(),
                    (
                        if (isComingFromIntro) {
                            context.resources.getInteger(R.integer.total_num_of_quiz_results_intro)
                        } else {
                            context.resources.getInteger(R.integer.total_num_of_quiz_results_regular)
                        }
                        ).toString(),
                )
                // The navigation handler and close icon here differ from the plain page's handler,
                // which is set in the else branch.
                toolbar.setNavigationOnClickListener(
                    FlavourProfileNavigationHandler(this@FlavourProfileDetailsFragment, 0),
                )
                toolbar.setNavigationIcon(R.drawable.ic_close)

                // Quiz mode hides the header and the bottom button, which is why the bottom button
                // gets no click listener in this branch.
                headerLayout.visibility = View.GONE
                bottomButton.visibility = View.GONE

                flavourProfileList.isClickable = false

                // quiz results
                composeView.visibility = View.VISIBLE
            }
            with(binding) {
                if (isComingFromIntro) {
                    // The same intro flag that picked the title's total also picks which content
                    // instance the Compose view renders.
                    composeView.setThemedContent(
                        composableLambdaInstance(
                            2025038893,
                            true,
                            FlavourProfileContent(this@FlavourProfileDetailsFragment, 0),
                        ),
                    )
                } else {
                    composeView.setThemedContent(
                        composableLambdaInstance(
                            -1361234634,
                            true,
                            FlavourProfileContent(this@FlavourProfileDetailsFragment, 1),
                        ),
                    )
                }
            }
            // Each mode reports its own screen name, so analytics can tell quiz results apart from
            // the plain details page.
            analytics.trackScreen("quiz_results_flavour_profile")
        } else {
            with(binding) {
                toolbar.setNavigationOnClickListener(
                    FlavourProfileNavigationHandler(this@FlavourProfileDetailsFragment, 1),
                )
                // The bottom button is visible and given a listener only on the plain page.
                bottomButton.setOnClickListener(FlavourProfileLoadTask(this@FlavourProfileDetailsFragment, 0))
            }
            analytics.trackScreen("flavour_profile_details")
        }
    }

    /** The view model under the name the screen's Java parts read it. */
    val navigator: FlavourProfileDetailsViewModel get() = viewModel

    /** The intro's last results page's done button: leaves the results as the toolbar's close does. */
    fun onDoneButtonClick() = FlavourProfileClickHandler(this, 0).onClick(binding.root)

    /** The retake question's confirmation: the view model retakes the quiz. */
    fun gotoBuyCapsules() = viewModel.retakeQuiz()
}
