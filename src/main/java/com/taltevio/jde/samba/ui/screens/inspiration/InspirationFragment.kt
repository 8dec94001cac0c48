package com.taltevio.jde.samba.ui.screens.inspiration

import app.accountsettings.SettingsActionHandler
import android.os.Bundle
import android.view.View
import com.google.android.material.tabs.TabLayoutMediator
import com.jdecoffee.lorbarista.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentInspirationBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import insets.Insets
import app.fragment.InjectableFragment
import app.fragment.InspirationTabConfigurator
import app.intro.IntroPagerAdapter
import app.core.BaseViewModel
import extensions.applyHeaderInsets
import extensions.applyNavigationInsets as applyRootInsets
import app.marker.screenLayout as inflate

@AndroidEntryPoint
class InspirationFragment : InjectableFragment<Unit, Unit>() {

    val binding by viewBinding(FragmentInspirationBinding::bind)

    private var tabLayoutMediator: TabLayoutMediator? = null

    override val screenName = ""
    override val bindingFactory = inflate(R.layout.fragment_inspiration, SettingsActionHandler(11))
    override val callback = SettingsActionHandler(12)

    override val viewModel: BaseViewModel?
        get() = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewPager.apply {
            // Swiping is disabled, so pages change only through the tabs or the intent extras
            // handled below.
            isUserInputEnabled = false
            adapter = IntroPagerAdapter(this@InspirationFragment, 1)
        }

        setupTabs()

        childFragmentManager.setFragmentResultListener(
            "request_navigate_to_all_capsules",
            this,
            InspirationTabConfigurator(this),
        )

        // The specials extra is removed once it has been used, so a recreated view stays where the
        // user left it; the double-capsules extra is left for the all-capsules page, which removes it.
        val intent = requireActivity().intent
        if (intent.getBooleanExtra("shouldNavigateToSpecials", false)) {
            intent.removeExtra("shouldNavigateToSpecials")
            // Not smooth: a smooth scroll started before the pager's first layout stops at once on page 0.
            binding.viewPager.setCurrentItem(1, false)
            // Tabs are rebuilt after each programmatic page change so the tab layout matches the
            // new current item.
            setupTabs()
        }

        if (requireActivity().intent.getBooleanExtra("shouldNavigateToAllDoubleCapsulesResult", false)) {
            // Not smooth: a smooth scroll started before the pager's first layout stops at once on page 0.
            binding.viewPager.setCurrentItem(2, false)
            setupTabs()
        }
    }

    /**
     * Detaches the previously attached mediator before attaching a new one; TabLayoutMediator throws if
     * attach is called twice on the same instance, so a new one is made on every call.
     */
    fun setupTabs() {
        with(binding) {
            tabLayoutMediator?.detach()
            tabLayoutMediator = TabLayoutMediator(tabLayout, viewPager, InspirationTabConfigurator(this@InspirationFragment))
                .also { it.attach() }
        }
    }

    override fun onViewReady() {
        with(binding) {
            header.applyHeaderInsets(
                Insets(
                    resources.getDimensionPixelSize(R.dimen.spacing_2x),
                    resources.getDimensionPixelSize(R.dimen.spacing_2x),
                    5,
                ),
            )
            root.applyRootInsets()
        }
    }
}
