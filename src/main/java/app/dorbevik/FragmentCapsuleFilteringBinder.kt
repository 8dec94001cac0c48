/*
 * Works as a one-argument function that binds an already inflated capsule filtering fragment view.
 * It looks up each required child by ID in a fixed order and stops at the first missing one. When
 * all are found, it returns a FragmentCapsuleFilteringBinding. Otherwise it throws
 * NullPointerException naming the resource of the missing ID.
 */
package app.dorbevik

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.FragmentCapsuleFilteringBinding
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.jdecoffee.lorbarista.R
import kotlin.jvm.internal.FunctionReferenceImpl

object FragmentCapsuleFilteringBinder : FunctionReferenceImpl(
    1,
    FragmentCapsuleFilteringBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lcom/taltevio/jde/samba/databinding/FragmentCapsuleFilteringBinding;",
    0
), (Any?) -> Any? {

    override fun invoke(o: Any?): Any {
        val view = o as View
        // ID of the view currently looked up, reported if it is missing
        var id = R.id.applyFiltersButton
        // A child that has the ID but a different view type fails the cast with ClassCastException
        // instead of reaching the missing-view error below.
        val applyFiltersButton = ViewBindings.findChildViewById<View>(view, R.id.applyFiltersButton) as MaterialButton?
        if (applyFiltersButton != null) {
            id = R.id.capsuleSizeSelectionRecyclerView
            val listView = ViewBindings.findChildViewById<View>(view, R.id.capsuleSizeSelectionRecyclerView) as RecyclerView?
            if (listView != null) {
                id = R.id.capsuleSizeSubtitle
                val capsuleSizeTitle = ViewBindings.findChildViewById<View>(view, R.id.capsuleSizeSubtitle) as MaterialTextView?
                if (capsuleSizeTitle != null) {
                    id = R.id.coffeeTypeSelectionRecyclerView
                    val coffeeSelectionRecyclerView = ViewBindings.findChildViewById<View>(view, R.id.coffeeTypeSelectionRecyclerView) as RecyclerView?
                    if (coffeeSelectionRecyclerView != null) {
                        id = R.id.coffeeTypeSubtitle
                        val coffeeTypeTitle = ViewBindings.findChildViewById<View>(view, R.id.coffeeTypeSubtitle) as MaterialTextView?
                        if (coffeeTypeTitle != null) {
                            // Every lookup in this chain is required. A layout that lacks the
                            // subtitles, the container or the flavour list fails here even though
                            // the binding does not keep them.
                            id = R.id.container
                            val rootView = ViewBindings.findChildViewById<View>(view, R.id.container) as ConstraintLayout?
                            if (rootView != null) {
                                id = R.id.flavour_profile_selection_recycler_view
                                val flavourProfileRecyclerView = ViewBindings.findChildViewById<View>(view, R.id.flavour_profile_selection_recycler_view) as RecyclerView?
                                if (flavourProfileRecyclerView != null) {
                                    id = R.id.flavoursSubtitle
                                    val flavoursTitle = ViewBindings.findChildViewById<View>(view, R.id.flavoursSubtitle) as MaterialTextView?
                                    if (flavoursTitle != null) {
                                        id = R.id.intensityLevelSelectionRecyclerView
                                        val intensityRecyclerView = ViewBindings.findChildViewById<View>(view, R.id.intensityLevelSelectionRecyclerView) as RecyclerView?
                                        if (intensityRecyclerView != null) {
                                            id = R.id.intensityLevelSubtitle
                                            val intensityTitle = ViewBindings.findChildViewById<View>(view, R.id.intensityLevelSubtitle) as MaterialTextView?
                                            if (intensityTitle != null) {
                                                id = R.id.toolbar
                                                val topAppBar = ViewBindings.findChildViewById<View>(view, R.id.toolbar) as MaterialToolbar?
                                                if (topAppBar != null) {
                                                    // The root itself must be a ConstraintLayout. The
                                                    // binding takes the button, the capsule size, coffee
                                                    // type and intensity lists, and the toolbar, in that
                                                    // order.
                                                    return FragmentCapsuleFilteringBinding(view as ConstraintLayout, applyFiltersButton, listView, coffeeSelectionRecyclerView, intensityRecyclerView, topAppBar)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null, and id still holds that lookup's ID. For
        // example, if the button is found but capsuleSizeSelectionRecyclerView is not, id was set
        // to that list just before its lookup, so getResourceName names the list.
        val missingId = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }
}
