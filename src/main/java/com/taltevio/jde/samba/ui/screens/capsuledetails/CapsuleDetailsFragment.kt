/*
 * Shows one capsule's details. It reads the Capsule from the host activity's intent extras, clears
 * the screen state and asks the view model to load details. When the intent has no extras, it
 * emits an EmptyMarker event instead. Recipes are listed through an ItemLimiter adapter holding
 * one ItemDelegate. Toolbar, like and buy actions call navigateBack or the view model. A
 * MotionTransitionListener wrapping CapsuleDetailsActions observes the motion layout.
 * formatCapsuleList joins string resources with a lowercased "or" separator.
 */
package com.taltevio.jde.samba.ui.screens.capsuledetails

import app.adapter.ItemLimiter
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.capsule.CapsuleContent
import app.capsule.CapsuleDetailsActions
import app.capsule.CapsuleDetailsCallbacks
import app.capsule.CapsuleDetailsEvent
import app.capsule.CapsuleDetailsUiHandler
import app.capsule.CapsuleViewModel
import app.capsule.EmptyMarker
import app.capsule.InjectableFragment
import app.binding.FragmentCapsuleDetailsBinding
import com.taltevio.jde.samba.domain.recommendations.models.Capsule
import com.jdecoffee.lorbarista.R
import app.core.Callback
import dagger.hilt.android.AndroidEntryPoint
import extensions.applyNavigationInsets
import extensions.hide
import app.marker.screenLayout
import app.drinks.mapping.MotionTransitionListener
import app.recommendation.items.ItemDelegate
import by.kirich1409.viewbindingdelegate.viewBinding

@AndroidEntryPoint
class CapsuleDetailsFragment : InjectableFragment<CapsuleContent, CapsuleDetailsEvent>() {
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var bestWithRecipesAdapter: ItemLimiter

    val binding by viewBinding(FragmentCapsuleDetailsBinding::bind)

    private val model by viewModels<CapsuleViewModel>()
    override val viewModel: CapsuleViewModel get() = model
    override val screenName: String = "capsule_details"
    override val bindingFactory = screenLayout(R.layout.fragment_capsule_details, CapsuleDetailsUiHandler(this, 0))
    override val callback: Callback = CapsuleDetailsUiHandler(this, 1)

    override fun onViewReady() {
        with(binding) {
            toolbar.hide()
            likeButton.hide()
            container.applyNavigationInsets()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Built and attached before super.onViewCreated, so the recipes list already has its
        // adapter when the base class runs.
        bestWithRecipesAdapter = ItemLimiter(4).apply {
            addDelegate(ItemDelegate(2, CapsuleDetailsCallbacks(this@CapsuleDetailsFragment, 0)))
        }
        binding.recipesList.adapter = bestWithRecipesAdapter
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            toolbar.setNavigationOnClickListener { navigateBack() }
            likeButton.setOnViewClickListener { viewModel.onLikeClicked() }
            val extras = requireActivity().intent.extras
            // No extras at all yields null and an EmptyMarker event. Extras without a "capsule"
            // entry throw IllegalStateException through error().
            val capsule = if (extras != null) {
                // API 33 added the class-typed getParcelable overload; older versions use the
                // untyped one.
                if (Build.VERSION.SDK_INT >= 33) {
                    extras.getParcelable("capsule", Capsule::class.java) ?: error("Value not present")
                } else {
                    extras.getParcelable<Capsule>("capsule") ?: error("Value not present")
                }
            } else {
                null
            }
            with(viewModel) {
                if (capsule != null) {
                    // Runs before getCapsuleDetails, so the load starts from a cleared screen
                    // state.
                    clearScreenState()
                    getCapsuleDetails(capsule)
                } else {
                    emitEvent(EmptyMarker())
                }
            }
            motionLayout.setTransitionListener(
                MotionTransitionListener(CapsuleDetailsActions(0, binding, this@CapsuleDetailsFragment))
            )
            buyCapsuleCard.setOnBuyButtonClickListener { viewModel.onBuyCapsuleClicked() }
        }
    }

    fun formatCapsuleList(list: List<Int>): String {
        // If the or string is "Or", the separator becomes " or ", so ids for A and B give "A or
        // B". Only the separator is lowercased, and an empty list gives an empty string.
        val orSeparator = String.format(" %s ", getString(R.string.capsule_details_or)).lowercase()
        return list.joinToString(orSeparator) { getString(it) }
    }
}
