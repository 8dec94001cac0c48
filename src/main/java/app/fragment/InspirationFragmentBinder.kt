/*
 * Binds the inspiration fragment's existing view to its binding by looking up the tabs, toolbar
 * and view pager by ID. A missing view throws a NullPointerException with its resource name, and
 * the root must be a LinearLayout for the cast at the end to succeed.
 */
package app.fragment

import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayout
import app.binding.FragmentInspirationBinding
import com.jdecoffee.lorbarista.R

object InspirationFragmentBinder : (View) -> FragmentInspirationBinding {
  override fun invoke(view: View): FragmentInspirationBinding {
    val tabs = view.findViewById<TabLayout?>(R.id.tabs)
    if (tabs == null) {
      val resourceName = view.resources.getResourceName(R.id.tabs)
      throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
    val toolbar = view.findViewById<MaterialToolbar?>(R.id.toolbar)
    if (toolbar == null) {
      val resourceName = view.resources.getResourceName(R.id.toolbar)
      throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
    val viewPager = view.findViewById<ViewPager2?>(R.id.viewPager)
    if (viewPager == null) {
      val resourceName = view.resources.getResourceName(R.id.viewPager)
      throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
    // The three views are passed as tabs, toolbar, view pager to match the binding's constructor
    // order.
    return FragmentInspirationBinding(view as LinearLayout, tabs, toolbar, viewPager)
  }
}
