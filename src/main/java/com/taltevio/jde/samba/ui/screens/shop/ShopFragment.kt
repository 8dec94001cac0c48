package com.taltevio.jde.samba.ui.screens.shop

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import base.EventHandler
import com.taltevio.jde.samba.databinding.FragmentShopBinding
import com.jdecoffee.lorbarista.R
import insets.InsetSpacing
import listeners.ClickListeners
import products.ProductAdapter
import screencontent.ScreenContent
import shop.ShopAdapterCallbacks
import shop.ShopBaseFragment
import shop.ShopClickCallbacks
import app.recommendations.ShopEvent
import shop.ShopRefreshTask
import shop.ShopScreenCallbacks
import shop.ShopState
import shop.ShopViewModel
import app.marker.applyInsetPadding
import app.marker.applyWindowInsets
import app.marker.viewContent
import viewbinding.viewBinding

class ShopFragment : ShopBaseFragment<ShopState, ShopEvent>() {

    lateinit var favouritesAdapter: ProductAdapter

    lateinit var recommendationsAdapter: ProductAdapter

    private val binding by viewBinding(FragmentShopBinding::bind)

    override val viewModel: ShopViewModel by viewModels()

    override val screenName: String = "shop"

    override val screenContent: ScreenContent =
        viewContent(this, R.layout.fragment_shop, ShopScreenCallbacks(this, 0))

    override val eventHandler: EventHandler = ShopScreenCallbacks(this, 1)

    override fun applyInsets() {
        // Binding is read once into a local so both inset calls use the same instance.
        val shopBinding = binding
        applyInsetPadding(
            shopBinding.contentLayout,
            InsetSpacing(
                resources.getDimensionPixelSize(R.dimen.spacing_2x),
                resources.getDimensionPixelSize(R.dimen.spacing_2x),
                5,
            ),
        )
        applyWindowInsets(shopBinding.root)
    }

    override fun onResume() {
        super.onResume()
        val shopViewModel = viewModel
        // Refresh only once a profile is loaded; with a null profile onResume does nothing.
        if (shopViewModel.profile.value != null) {
            // Runs on every resume, so returning to the shop reloads its data through the view
            // model's shared task job.
            shopViewModel.launchTask(shopViewModel.taskJob, ShopRefreshTask(shopViewModel, null))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Adapters are created and attached before super.onViewCreated, so any list data delivered
        // during base setup already finds them in place.
        favouritesAdapter = ProductAdapter(ShopAdapterCallbacks(this, 0))
        binding.favouritesRecyclerView.adapter = favouritesAdapter
        recommendationsAdapter = ProductAdapter(ShopAdapterCallbacks(this, 1))
        binding.recommendationsRecyclerView.adapter = recommendationsAdapter
        super.onViewCreated(view, savedInstanceState)
        val shopBinding = binding
        shopBinding.banner.bannerLayout.imageSectionView.setButtonOnClickListener(ShopClickCallbacks(this, 0))
        shopBinding.browseSection.browseButton.setOnClickListener(ClickListeners(this, 10))
        val serviceSummaryView = shopBinding.serviceSummary.serviceSummaryView
        // The service summary always starts with consent set to false whenever the view is
        // created.
        serviceSummaryView.setConsentGiven(false)
        serviceSummaryView.binding.actionButton.setOnClickListener(
            ClickListeners(ShopClickCallbacks(this, 1), 1),
        )
    }
}
