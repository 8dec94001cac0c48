/*
 * Builds a FragmentShopBinding from an inflated shop layout by looking up each required view by id
 * in a fixed order and casting it to its expected type. The buy-capsules and coffee-reorder
 * children are searched only inside those containers, so they must be descendants of them; every
 * other view is searched from the root. Each lookup sits in the else branch of the one before it,
 * so the first missing id ends the build with a NullPointerException and no later view is checked.
 * Two sub-bindings are assembled along the way and passed, with the lists, a title and the
 * toolbar, into the result.
 */
package app.recommendations

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.BaristaQuizBinding
import app.binding.FragmentShopBinding
import app.binding.RetakeQuizSectionBinding
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.taltevio.jde.samba.ui.components.ServiceSummaryView
import com.jdecoffee.lorbarista.R

/**
 * As an object implementing (View) -> FragmentShopBinding it holds no state and can be passed
 * wherever such a function is expected. Calling it twice on the same root builds two separate
 * binding objects over the same views.
 */
public object ShopBindingFunction : (View) -> FragmentShopBinding {
    /**
     * Precondition: rootView is the inflated shop layout and is a ConstraintLayout. Failures are
     * thrown, never returned as null: a missing id gives NullPointerException, a view of the wrong
     * type gives ClassCastException.
     */
    public override operator fun invoke(rootView: View): FragmentShopBinding {
        // The one id variable is reused for every lookup so that each error branch can turn it
        // into a readable name with getResourceName, which yields a package:type/entry string
        // rather than the raw integer.
        var id: Int = R.id.baristaQuizSection
        // findViewById returns null when neither the view nor any descendant carries the id. That
        // is the only case the null branches handle; type mismatches surface later, at the casts.
        var childView: View? = rootView.findViewById<View?>(id)
        if (childView == null) {
            // Example: if baristaQuizSection is absent, the message is the fixed prefix followed
            // by that id's full resource name, and nothing after it is looked up.
            val resourceName = rootView.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: ${resourceName}")
        } else {
            // The found view is handed to BaristaQuizBinding.bind, and the result keeps that
            // binding, not the raw view.
            val baristaQuizSection: BaristaQuizBinding = BaristaQuizBinding.bind(childView)
            id = R.id.buyCapsules
            childView = rootView.findViewById<View?>(id)
            if (childView == null) {
                id = R.id.buyCapsules
                val resourceName = rootView.getResources().getResourceName(id)
                throw NullPointerException("Missing required view with ID: ${resourceName}")
            } else {
                // The cast throws ClassCastException if this view is not a LinearLayout. From here
                // the next four ids are searched only inside this container.
                val buyCapsules: LinearLayout = childView as LinearLayout
                id = R.id.buyButton
                // Because the search starts from buyCapsules rather than rootView, a buyButton
                // placed elsewhere in the layout is not found and the build fails. findViewById
                // also matches the container itself if it carries the id.
                childView = buyCapsules.findViewById<View?>(id)
                if (childView == null) {
                    id = R.id.buyButton
                    val resourceName = buyCapsules.getResources().getResourceName(id)
                    throw NullPointerException("Missing required view with ID: ${resourceName}")
                } else {
                    val buyButton: MaterialButton = childView as MaterialButton
                    id = R.id.rowOfCapsulesImage
                    childView = buyCapsules.findViewById<View?>(id)
                    if (childView == null) {
                        id = R.id.rowOfCapsulesImage
                        val resourceName = buyCapsules.getResources().getResourceName(id)
                        throw NullPointerException("Missing required view with ID: ${resourceName}")
                    } else {
                        // The layout must hold this id inside buyCapsules, and as an ImageView;
                        // any other type throws ClassCastException.
                        childView as ImageView
                        id = R.id.shopAndOrderSubtitle
                        childView = buyCapsules.findViewById<View?>(id)
                        if (childView == null) {
                            id = R.id.shopAndOrderSubtitle
                            val resourceName = buyCapsules.getResources().getResourceName(id)
                            throw NullPointerException("Missing required view with ID: ${resourceName}")
                        } else {
                            // Same rule for the subtitle: it must be a MaterialTextView inside
                            // buyCapsules.
                            childView as MaterialTextView
                            id = R.id.shopAndOrderTitle
                            childView = buyCapsules.findViewById<View?>(id)
                            if (childView == null) {
                                id = R.id.shopAndOrderTitle
                                val resourceName = buyCapsules.getResources().getResourceName(id)
                                throw NullPointerException("Missing required view with ID: ${resourceName}")
                            } else {
                                // The buy-capsules sub-binding is assembled directly from the
                                // container, its button and the constant 0, rather than through a
                                // bind call.
                                val buyCapsulesBinding: RetakeQuizSectionBinding =
                                    RetakeQuizSectionBinding(buyCapsules, buyButton, 0)
                                // The search returns to rootView for the coffee-reorder section.
                                // Its subtree then scopes the next three lookups.
                                id = R.id.coffeeReorder
                                childView = rootView.findViewById<View?>(id)
                                if (childView == null) {
                                    id = R.id.coffeeReorder
                                    val resourceName = rootView.getResources().getResourceName(id)
                                    throw NullPointerException("Missing required view with ID: ${resourceName}")
                                } else {
                                    // Must be a ConstraintLayout. smartReplenishment, subtitle and
                                    // title are all searched only below it.
                                    val coffeeReorder: ConstraintLayout = childView as ConstraintLayout
                                    id = R.id.smartReplenishment
                                    childView = coffeeReorder.findViewById<View?>(id)
                                    if (childView == null) {
                                        id = R.id.smartReplenishment
                                        val resourceName = coffeeReorder.getResources().getResourceName(id)
                                        throw NullPointerException("Missing required view with ID: ${resourceName}")
                                    } else {
                                        // ServiceSummaryView is a specific view class, so a plain
                                        // view with this id throws ClassCastException here.
                                        val smartReplenishment: ServiceSummaryView = childView as ServiceSummaryView
                                        id = R.id.subtitle
                                        childView = coffeeReorder.findViewById<View?>(id)
                                        if (childView == null) {
                                            id = R.id.subtitle
                                            val resourceName = coffeeReorder.getResources().getResourceName(id)
                                            throw NullPointerException("Missing required view with ID: ${resourceName}")
                                        } else {
                                            // The subtitle must be present and must be a
                                            // MaterialTextView.
                                            childView as MaterialTextView
                                            // This title id is taken from the R class of
                                            // com.google.firebase.abt rather than the app's own R.
                                            // The lookup still runs inside coffeeReorder and needs
                                            // a view there carrying that id.
                                            id = com.google.firebase.abt.R.id.title
                                            childView = coffeeReorder.findViewById<View?>(id)
                                            if (childView == null) {
                                                id = com.google.firebase.abt.R.id.title
                                                val resourceName =
                                                    coffeeReorder.getResources().getResourceName(id)
                                                throw NullPointerException("Missing required view with ID: ${resourceName}")
                                            } else {
                                                // The coffee-reorder sub-binding is built from the
                                                // constant 2, the container and the replenishment
                                                // view. The subtitle and title only had to be
                                                // present for the build to reach this point.
                                                val coffeeReorderBinding: BaristaQuizBinding = BaristaQuizBinding(
                                                    2,
                                                    coffeeReorder as ConstraintLayout,
                                                    smartReplenishment
                                                )
                                                // The remaining lookups all start at rootView: the
                                                // two capsule lists, the favourites section with its
                                                // subtitle and title, the recommended subtitle and
                                                // title, and the toolbar.
                                                id = R.id.favouriteCapsulesList
                                                childView = rootView.findViewById<View?>(id)
                                                if (childView == null) {
                                                    id = R.id.favouriteCapsulesList
                                                    val resourceName =
                                                        rootView.getResources().getResourceName(id)
                                                    throw NullPointerException("Missing required view with ID: ${resourceName}")
                                                } else {
                                                    // Must be a RecyclerView. It is passed straight into
                                                    // the result.
                                                    val favouriteCapsulesList: RecyclerView = childView as RecyclerView
                                                    id = R.id.favouriteCapsulesSection
                                                    childView = rootView.findViewById<View?>(id)
                                                    if (childView == null) {
                                                        id = R.id.favouriteCapsulesSection
                                                        val resourceName =
                                                            rootView.getResources().getResourceName(id)
                                                        throw NullPointerException("Missing required view with ID: ${resourceName}")
                                                    } else {
                                                        // Kept as a LinearLayout in the result.
                                                        // ShopUpdateHandler toggles this whole section's
                                                        // visibility by whether the favourites list is
                                                        // empty.
                                                        val favouriteCapsulesSection: LinearLayout =
                                                            childView as LinearLayout
                                                        id = R.id.favouriteCapsulesSubtitle
                                                        childView =
                                                            rootView.findViewById<View?>(id)
                                                        if (childView == null) {
                                                            id = R.id.favouriteCapsulesSubtitle
                                                            val resourceName =
                                                                rootView.getResources()
                                                                    .getResourceName(id)
                                                            throw NullPointerException("Missing required view with ID: ${resourceName}")
                                                        } else {
                                                            // The favourites subtitle must exist as a
                                                            // MaterialTextView.
                                                            childView as MaterialTextView
                                                            // The favourites title must exist, but no cast
                                                            // follows its lookup, so a view of any type with
                                                            // this id is accepted.
                                                            id = R.id.favouriteCapsulesTitle
                                                            childView =
                                                                rootView.findViewById<View?>(id)
                                                            if (childView == null) {
                                                                id = R.id.favouriteCapsulesTitle
                                                                val resourceName =
                                                                    rootView.getResources()
                                                                        .getResourceName(id)
                                                                throw NullPointerException("Missing required view with ID: ${resourceName}")
                                                            } else {
                                                                id = R.id.recommendedCapsulesList
                                                                childView =
                                                                    rootView.findViewById<View?>(id)
                                                                if (childView == null) {
                                                                    id = R.id.recommendedCapsulesList
                                                                    val resourceName =
                                                                        rootView.getResources()
                                                                            .getResourceName(id)
                                                                    throw NullPointerException("Missing required view with ID: ${resourceName}")
                                                                } else {
                                                                    // Must be a RecyclerView and goes into the result.
                                                                    val recommendedCapsulesList: RecyclerView =
                                                                        childView as RecyclerView
                                                                    id = R.id.recommendedCapsulesSubtitle
                                                                    childView =
                                                                        rootView.findViewById<View?>(id)
                                                                    if (childView == null) {
                                                                        id =
                                                                            R.id.recommendedCapsulesSubtitle
                                                                        val resourceName =
                                                                            rootView.getResources()
                                                                                .getResourceName(id)
                                                                        throw NullPointerException("Missing required view with ID: ${resourceName}")
                                                                    } else {
                                                                        // The recommended subtitle must exist as a
                                                                        // MaterialTextView.
                                                                        childView as MaterialTextView
                                                                        id = R.id.recommendedCapsulesTitle
                                                                        // This lookup is held in its own titleView variable
                                                                        // and is cast and kept below. ShopUpdateHandler sets
                                                                        // both the visibility and the text of this title.
                                                                        val titleView: View? =
                                                                            rootView.findViewById(id)
                                                                        if (titleView == null) {
                                                                            id =
                                                                                R.id.recommendedCapsulesTitle
                                                                            val resourceName =
                                                                                rootView.getResources()
                                                                                    .getResourceName(id)
                                                                            throw NullPointerException("Missing required view with ID: ${resourceName}")
                                                                        } else {
                                                                            val recommendedCapsulesTitle: MaterialTextView =
                                                                                titleView as MaterialTextView
                                                                            // The toolbar is the last lookup, so getting here
                                                                            // means every earlier id was found and passed its
                                                                            // cast.
                                                                            id = R.id.toolbar
                                                                            childView =
                                                                                rootView.findViewById<View?>(
                                                                                    id
                                                                                )
                                                                            if (childView == null) {
                                                                                id = R.id.toolbar
                                                                                val resourceName =
                                                                                    rootView.getResources()
                                                                                        .getResourceName(
                                                                                            id
                                                                                        )
                                                                                throw NullPointerException("Missing required view with ID: ${resourceName}")
                                                                            } else {
                                                                                // rootView and the toolbar are cast only here. A
                                                                                // root that is not a ConstraintLayout, or a toolbar
                                                                                // that is not a MaterialToolbar, fails with
                                                                                // ClassCastException even though every lookup has
                                                                                // passed.
                                                                                return FragmentShopBinding(
                                                                                    rootView as ConstraintLayout,
                                                                                    baristaQuizSection,
                                                                                    buyCapsulesBinding,
                                                                                    coffeeReorderBinding,
                                                                                    favouriteCapsulesList,
                                                                                    favouriteCapsulesSection as LinearLayout,
                                                                                    recommendedCapsulesList,
                                                                                    recommendedCapsulesTitle,
                                                                                    childView as MaterialToolbar
                                                                                )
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
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
