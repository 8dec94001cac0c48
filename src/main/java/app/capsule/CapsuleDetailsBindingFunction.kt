/*
 * Binds the capsule details layout: given its inflated root view, it finds each child by id in a
 * fixed order, does a separate nested lookup inside the drink summary view, and returns a
 * FragmentCapsuleDetailsBinding holding the views it found. A running id records which lookup is
 * in progress, so when any lookup returns null the code falls out of the nested ifs to a throw
 * that names that resource. The object is itself a one-argument function value, so it can be
 * passed wherever a mapping from View to binding is expected.
 */
package app.capsule

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.binding.DrinkLayoutBinding
import app.binding.FragmentCapsuleDetailsBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.taltevio.jde.samba.ui.components.BuyCapsuleCardView
import com.taltevio.jde.samba.ui.components.CapsuleDetailsHeaderView
import com.taltevio.jde.samba.ui.components.CapsuleInformationCellWithIcon
import com.taltevio.jde.samba.ui.components.CapsuleInformationCellWithNumber
import com.taltevio.jde.samba.ui.components.DoubleCapsuleInfoSection
import com.taltevio.jde.samba.ui.components.LikeButton
import com.jdecoffee.lorbarista.R
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Registered as a one-argument reference to FragmentCapsuleDetailsBinding.bind; the name and JVM
 * signature strings describe that target, while invoke below supplies the behaviour.
 */
object CapsuleDetailsBindingFunction : FunctionReferenceImpl(
    1,
    FragmentCapsuleDetailsBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lcom/taltevio/jde/samba/databinding/FragmentCapsuleDetailsBinding;",
    0,
),
    (Any?) -> Any? {

    // Looks up every required child view and reports the first one that is missing.
    override fun invoke(p: Any?): Any? {
        // The argument must be a View; anything else fails here with ClassCastException before any
        // lookup.
        val p0 = p as View
        // id is set just before each root-level lookup, so at a throw it holds the view that came
        // back null; starting with backgroundImage covers a missing first view.
        var id = R.id.backgroundImage
        // Each lookup uses a nullable cast to the concrete view type, so a missing view yields
        // null, but a view of another type throws ClassCastException instead of reaching the
        // missing-view message.
        val backgroundImage = ViewBindings.findChildViewById<View>(p0, R.id.backgroundImage) as ImageView?
        if (backgroundImage != null) {
            id = R.id.buyCapsuleCard
            val buyCapsuleCard = ViewBindings.findChildViewById<View>(p0, R.id.buyCapsuleCard) as BuyCapsuleCardView?
            if (buyCapsuleCard != null) {
                id = R.id.capsuleDescription
                val capsuleDescription = ViewBindings.findChildViewById<View>(p0, R.id.capsuleDescription) as MaterialTextView?
                if (capsuleDescription != null) {
                    id = R.id.capsuleDetailsSummary
                    // The summary view stays untyped at first because its own children are looked
                    // up inside it before it is cast to ConstraintLayout.
                    val capsuleDetailsSummary = ViewBindings.findChildViewById<View>(p0, R.id.capsuleDetailsSummary)
                    if (capsuleDetailsSummary != null) {
                        // summaryId plays the role of id for the three views looked up inside the
                        // summary, so an error there names the inner view: a missing divider
                        // reports divider, not capsuleDetailsSummary.
                        var summaryId = R.id.capsuleDrinkType
                        val capsuleDrinkType = ViewBindings.findChildViewById<View>(capsuleDetailsSummary, R.id.capsuleDrinkType) as CapsuleInformationCellWithIcon?
                        if (capsuleDrinkType != null) {
                            summaryId = R.id.capsuleIntensity
                            val capsuleIntensity = ViewBindings.findChildViewById<View>(capsuleDetailsSummary, R.id.capsuleIntensity) as CapsuleInformationCellWithNumber?
                            if (capsuleIntensity != null) {
                                summaryId = R.id.divider
                                val divider = ViewBindings.findChildViewById<View>(capsuleDetailsSummary, R.id.divider)
                                if (divider != null) {
                                    // The summary binding is built only once all three inner views
                                    // are found; the summary root must be a ConstraintLayout or
                                    // the cast throws.
                                    val summaryBinding = DrinkLayoutBinding(
                                        capsuleDetailsSummary as ConstraintLayout,
                                        capsuleDrinkType,
                                        capsuleIntensity,
                                        divider,
                                        1
                                    )
                                    // From here on lookups return to the root view, and any
                                    // failure exits through the throw just after this block, which
                                    // reads id rather than summaryId.
                                    id = R.id.capsuleName
                                    val capsuleName = ViewBindings.findChildViewById<View>(p0, R.id.capsuleName) as MaterialTextView?
                                    if (capsuleName != null) {
                                        id = R.id.container
                                        val container = ViewBindings.findChildViewById<View>(p0, R.id.container) as ConstraintLayout?
                                        if (container != null) {
                                            id = R.id.doubleCapsuleInfoSection
                                            val doubleCapsuleInfoSection = ViewBindings.findChildViewById<View>(p0, R.id.doubleCapsuleInfoSection) as DoubleCapsuleInfoSection?
                                            if (doubleCapsuleInfoSection != null) {
                                                id = R.id.header
                                                val header = ViewBindings.findChildViewById<View>(p0, R.id.header) as CapsuleDetailsHeaderView?
                                                if (header != null) {
                                                    id = R.id.likeButton
                                                    val likeButton = ViewBindings.findChildViewById<View>(p0, R.id.likeButton) as LikeButton?
                                                    if (likeButton != null) {
                                                        id = R.id.materialCardView
                                                        // materialCardView, nestedScrollView and
                                                        // recipesSectionTitle are only checked for presence
                                                        // and type; none of them is passed to the binding.
                                                        if (ViewBindings.findChildViewById<View>(p0, R.id.materialCardView) as MaterialCardView? != null) {
                                                            // The root itself must be a MotionLayout; because
                                                            // the cast sits here, a root of another type throws
                                                            // ClassCastException only after every earlier view
                                                            // was found.
                                                            val motionLayout = p0 as MotionLayout
                                                            id = R.id.nestedScrollView
                                                            if (ViewBindings.findChildViewById<View>(p0, R.id.nestedScrollView) as NestedScrollView? != null) {
                                                                id = R.id.recipesDescription
                                                                val recipesDescription = ViewBindings.findChildViewById<View>(p0, R.id.recipesDescription) as MaterialTextView?
                                                                if (recipesDescription != null) {
                                                                    id = R.id.recipesList
                                                                    val recipesList = ViewBindings.findChildViewById<View>(p0, R.id.recipesList) as RecyclerView?
                                                                    if (recipesList != null) {
                                                                        id = R.id.recipesSectionTitle
                                                                        if (ViewBindings.findChildViewById<View>(p0, R.id.recipesSectionTitle) as MaterialTextView? != null) {
                                                                            id = R.id.toolbar
                                                                            val toolbar = ViewBindings.findChildViewById<View>(p0, R.id.toolbar) as MaterialToolbar?
                                                                            if (toolbar != null) {
                                                                                // The same motionLayout is passed twice, once as the
                                                                                // binding root and once as its own field, and
                                                                                // summaryBinding stands in for the summary view.
                                                                                return FragmentCapsuleDetailsBinding(
                                                                                    motionLayout,
                                                                                    backgroundImage,
                                                                                    buyCapsuleCard,
                                                                                    capsuleDescription,
                                                                                    summaryBinding,
                                                                                    capsuleName,
                                                                                    container,
                                                                                    doubleCapsuleInfoSection,
                                                                                    header,
                                                                                    likeButton,
                                                                                    motionLayout,
                                                                                    recipesDescription,
                                                                                    recipesList,
                                                                                    toolbar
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
                                    // Reached when a view looked up after the summary binding is
                                    // missing; for example, without a toolbar id equals
                                    // R.id.toolbar and the message names that resource.
                                    val resourceName = p0.resources.getResourceName(id)
                                    throw NullPointerException("Missing required view with ID: " + resourceName)
                                }
                            }
                        }
                        // Reached when one of the summary's inner views is missing; the name is
                        // resolved through the summary view's resources.
                        val summaryResourceName = capsuleDetailsSummary.resources.getResourceName(summaryId)
                        throw NullPointerException("Missing required view with ID: " + summaryResourceName)
                    }
                }
            }
        }
        // Reached when backgroundImage, buyCapsuleCard, capsuleDescription or the summary view
        // itself is missing.
        val resourceName = p0.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
