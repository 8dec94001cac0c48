/*
 * Shows a quiz result screen whose toolbar title counts this result against a total that depends
 * on how the activity was started. isComingFromIntro reads a boolean extra from the hosting
 * activity's intent. That flag picks the total used in the title. It also decides whether the
 * header shows its static image or an intro Compose view. Both the intro view and the content view
 * get Compose content built around this fragment. The done button sends OpenHome through the view
 * model.
 */
package com.taltevio.jde.samba.ui.screens.tastethedifference

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import base.EventHandler
import com.taltevio.jde.samba.databinding.FragmentTasteTheDifferenceBinding
import com.jdecoffee.lorbarista.R
import androidx.compose.runtime.internal.composableLambdaInstance as ComposableContent
import app.cyrivik.EventDispatcher as ScreenEventHandlers
import insets.InsetSpacing
import listeners.NavigationClickListeners
import screencontent.ScreenContent
import app.ui.compose.TasteDifferenceLambdaHolder
import app.ui.compose.TasteTheDifferenceContent
import app.ui.compose.TasteTheDifferenceFragmentBase
import app.tastedifference.OpenHome
import app.tastedifference.TasteTheDifferenceEvent
import app.ui.compose.UrlViewModel
import app.marker.applyInsetMargin
import app.marker.applyToolbarInsets
import app.marker.setComposeContent
import app.marker.screenLayout as viewContent
import by.kirich1409.viewbindingdelegate.viewBinding

class TasteTheDifferenceFragment : TasteTheDifferenceFragmentBase<Unit, TasteTheDifferenceEvent>() {

    /**
     * Only valid while the fragment's view exists.
     */
    private val binding by viewBinding(FragmentTasteTheDifferenceBinding::bind)

    override val viewModel: UrlViewModel by viewModels()

    override val screenName: String = "quiz_results_taste_the_difference"

    /**
     * The layout is inflated with an empty setup block; all view work happens in onViewCreated.
     */
    override val screenContent: ScreenContent =
        viewContent(R.layout.fragment_taste_the_difference) { }

    override val eventHandler: EventHandler = ScreenEventHandlers(this, 7)

    /**
     * The toolbar gets toolbar insets, and the content Compose view gets spacing_1x margins on
     * both sides.
     */
    override fun applyInsets() {
        val tasteBinding = binding
        applyToolbarInsets(tasteBinding.toolbar)
        applyInsetMargin(
            tasteBinding.contentComposeView,
            InsetSpacing(
                resources.getDimensionPixelSize(R.dimen.spacing_1x),
                resources.getDimensionPixelSize(R.dimen.spacing_1x),
                5,
            ),
        )
    }

    /**
     * Returns false when the extra is missing; requireActivity throws if the fragment isn't
     * attached.
     */
    fun isComingFromIntro(): Boolean =
        requireActivity().intent.getBooleanExtra("isComingFromIntro", false)

    /** The results' done button: back to the home screen. */
    fun onDoneButtonClick() {
        viewModel.emitEvent(OpenHome())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tasteBinding = binding
        val toolbar = tasteBinding.toolbar
        val context = requireContext()
        val comingFromIntro = isComingFromIntro()
        // The numerator is fixed at 3. If total_num_of_quiz_results_intro were 4, a screen opened
        // from the intro would read "<quiz_results_title> 3/4", while any other start uses the
        // regular total.
        toolbar.title = String.format(
            "%s %s/%s",
            context.getString(R.string.quiz_results_title),
            3.toString(),
            (
                if (comingFromIntro) {
                    context.resources.getInteger(R.integer.total_num_of_quiz_results_intro)
                } else {
                    context.resources.getInteger(R.integer.total_num_of_quiz_results_regular)
                }
                ).toString(),
        )
        setComposeContent(binding.header.titleComposeView, TasteDifferenceLambdaHolder.composableLambda)
        tasteBinding.toolbar.setNavigationOnClickListener(NavigationClickListeners(this, 11))
        val header = tasteBinding.header
        // The two header views are mutually exclusive. When coming from the intro, the image is
        // hidden and the intro Compose view is shown; otherwise it is the reverse.
        header.headerImage.visibility = if (!isComingFromIntro()) View.VISIBLE else View.GONE
        val introComposeView = header.introComposeView
        introComposeView.visibility = if (!isComingFromIntro()) View.GONE else View.VISIBLE
        // The intro view gets its content even while hidden, so it is ready whatever its
        // visibility.
        setComposeContent(
            introComposeView,
            ComposableContent(-111296100, true, TasteTheDifferenceContent(this, 0)),
        )
        setComposeContent(
            tasteBinding.contentComposeView,
            ComposableContent(1450244945, true, TasteTheDifferenceContent(this, 1)),
        )
    }
}
