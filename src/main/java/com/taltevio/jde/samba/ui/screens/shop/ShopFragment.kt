/*
 * Builds the shop screen from the fragment_shop layout, with two product lists (favourites and
 * recommendations), a quiz image section, a browse button and a coffee reorder summary.
 * onViewCreated creates both adapters and attaches them to their recycler views before calling the
 * base class. It then wires the section buttons to listener objects built around this fragment.
 * applyInsets pads the content layout and applies window insets to the root. On each resume, the
 * view model runs a refresh only if it currently holds an error message.
 */
package com.taltevio.jde.samba.ui.screens.shop

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import base.EventHandler
import app.binding.FragmentShopBinding
import com.jdecoffee.lorbarista.R
import insets.InsetSpacing
import listeners.ClickListeners
import products.ProductAdapter
import screencontent.ScreenContent
import app.recommendations.HiltBaseFragment
import app.recommendations.ShopCapsuleClickListener
import app.recommendations.ShopFragmentAction
import app.recommendations.ShopEvent
import app.recommendations.CapsuleStateRefresher
import app.recommendations.ShopUpdateHandler
import app.recommendations.ShopContent
import app.recommendations.RecommendationsViewModel
import app.marker.screenLayout as viewContent
import by.kirich1409.viewbindingdelegate.viewBinding
import extensions.applyHorizontalInsetsWithPadding
import extensions.applyWindowInsets

class ShopFragment : HiltBaseFragment<ShopContent, ShopEvent>() {

    /**
     * Set in onViewCreated; reading either adapter before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var favouritesAdapter: ProductAdapter

    lateinit var recommendationsAdapter: ProductAdapter

    /**
     * Bound to the fragment's view, so it can be read only while that view exists.
     */
    val binding by viewBinding(FragmentShopBinding::bind)

    override val viewModel: RecommendationsViewModel by viewModels()

    override val screenName: String = "shop"

    override val screenContent: ScreenContent =
        viewContent(R.layout.fragment_shop, ShopUpdateHandler(this, 0))

    override val eventHandler: EventHandler = ShopUpdateHandler(this, 1)

    override fun applyInsets() {
        val shopBinding = binding
        // Both spacing values are spacing_2x, so the content keeps equal padding on either side on
        // top of the horizontal insets.
        shopBinding.root.findViewById<View>(R.id.contentLayout).applyHorizontalInsetsWithPadding(
            InsetSpacing(
                resources.getDimensionPixelSize(R.dimen.spacing_2x),
                resources.getDimensionPixelSize(R.dimen.spacing_2x),
                5,
            ),
        )
        shopBinding.root.applyWindowInsets()
    }

    override fun onResume() {
        super.onResume()
        val shopViewModel = viewModel
        // A screen that loaded without error is left alone on resume, while an earlier failure is
        // retried each time the user returns; the job runs under the view model's own
        // exceptionHandler.
        if (shopViewModel.errorMessageState.value != null) {
            shopViewModel.launchJob(shopViewModel.exceptionHandler) { CapsuleStateRefresher(shopViewModel).run { refresh() } }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both adapters are attached before super.onViewCreated runs, so anything the base class
        // does there already finds them set.
        favouritesAdapter = ProductAdapter(ShopCapsuleClickListener(this, 0))
        binding.favouritesRecyclerView.adapter = favouritesAdapter
        recommendationsAdapter = ProductAdapter(ShopCapsuleClickListener(this, 1))
        binding.recommendationsRecyclerView.adapter = recommendationsAdapter
        super.onViewCreated(view, savedInstanceState)
        val shopBinding = binding
        (shopBinding.baristaQuizSection.content as app.binding.ImageSectionBinding).imageSection.setButtonOnClickListener(ShopFragmentAction(this, 0) as () -> Unit)
        shopBinding.browseSection.button.setOnClickListener(ClickListeners(this, 10))
        val serviceSummaryView = shopBinding.coffeeReorder.root.findViewById<com.taltevio.jde.samba.ui.components.ServiceSummaryView>(R.id.smartReplenishment)
        // Consent is set back to false on every view creation, whatever the view showed before.
        serviceSummaryView.setConsentGiven(false)
        serviceSummaryView.binding.actionButton.setOnClickListener(
            ClickListeners(ShopFragmentAction(this, 1), 1),
        )
    }

    companion object {
        // The delegated properties, as the compiled fragment's Java lambdas read them.
        @JvmField
        val delegatedProperties = arrayOf<kotlin.reflect.KProperty<*>>(ShopFragment::binding)
    }
}
