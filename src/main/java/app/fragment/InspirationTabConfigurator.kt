/*
 * Labels the inspiration tabs by position. On a fragment result it moves the pager to the third
 * page and then rebuilds the tabs.
 */
package app.fragment

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.taltevio.jde.samba.ui.screens.inspiration.InspirationFragment
import com.jdecoffee.lorbarista.R

class InspirationTabConfigurator(private val fragment: InspirationFragment) : TabLayoutMediator.TabConfigurationStrategy, FragmentResultListener {
  public override fun onFragmentResult(key: String, bundle: Bundle) {
    // Page index 2 is the all capsules tab, as onConfigureTab below labels it.
    this.fragment.binding.viewPager.setCurrentItem(2)
    this.fragment.setupTabs()
  }

  public override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
    // Positions 0, 1 and 2 map to preferences, specials and all capsules; any other position, such
    // as 3, gets the recipes label.
    tab.setText((if (position != 0)
        (if (position != 1)
            (if (position != 2)
        this.fragment.getString(R.string.inspiration_tab_recipes) else this.fragment.getString(R.string.inspiration_tab_all_capsules)) else this.fragment.getString(R.string.inspiration_tab_specials)) else this.fragment.getString(R.string.inspiration_tab_preferences)))
  }
}
