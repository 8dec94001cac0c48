/*
 * Serves several card layouts through one class, storing up to five views in generic fields whose
 * meaning depends on variant. Each specialised constructor fixes the variant (1, 4, 5 or 6) and is
 * picked by its parameter types, while the general constructor takes any variant. getRoot then
 * casts whichever field that variant uses as its root. inflate builds a variant-1 flavour filter
 * cell, nesting an IconTextRowBinding as detail.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.taltevio.jde.samba.ui.components.BaristaDrinkCardView;
import com.taltevio.jde.samba.ui.components.DoubleCapsuleExplanationView;
import com.taltevio.jde.samba.ui.components.DrinkScheduleBannerView;
import com.taltevio.jde.samba.ui.components.FeatureDescriptionView;
import com.taltevio.jde.samba.ui.components.InstructionStepView;

public final class InstructionCardBinding implements ViewBinding {
  // Selects which of the layouts sharing this class the binding stands for.
  public final int variant;

  public final ViewGroup contentHolder;

  public final MaterialTextView titleView;

  public final View primaryView;

  /**
   * Typed Object because its content varies by constructor: the variant-1 constructor stores an
   * IconTextRowBinding, the variant-4, 5 and 6 constructors store a MaterialTextView, and the
   * general one stores any View. Callers cast according to variant.
   */
  public final Object detail;

  public final View secondaryView;

  public InstructionCardBinding(ViewGroup contentHolder, MaterialTextView titleView,
      View primaryView, View detail, View secondaryView, int variant) {
    this.variant = variant;
    this.contentHolder = contentHolder;
    this.titleView = titleView;
    this.primaryView = primaryView;
    this.detail = detail;
    this.secondaryView = secondaryView;
  }

  public InstructionCardBinding(FeatureDescriptionView contentHolder, MaterialTextView titleView,
      View primaryView, ImageView secondaryView, MaterialTextView detail) {
    variant = 6;
    this.contentHolder = contentHolder;
    this.titleView = titleView;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.detail = detail;
  }

  /**
   * The banner view goes in primaryView, not contentHolder, because getRoot reads primaryView for
   * variant 5.
   */
  public InstructionCardBinding(DrinkScheduleBannerView primaryView, ConstraintLayout contentHolder,
      MaterialTextView titleView, MaterialTextView detail, MaterialTextView secondaryView) {
    variant = 5;
    this.primaryView = primaryView;
    this.contentHolder = contentHolder;
    this.titleView = titleView;
    this.detail = detail;
    this.secondaryView = secondaryView;
  }

  /**
   * The card goes in primaryView to match getRoot's variant-1 case; the inner ConstraintLayout
   * goes in contentHolder.
   */
  public InstructionCardBinding(MaterialCardView primaryView, ConstraintLayout contentHolder,
      ImageView secondaryView, MaterialTextView titleView, IconTextRowBinding detail) {
    variant = 1;
    this.primaryView = primaryView;
    this.contentHolder = contentHolder;
    this.secondaryView = secondaryView;
    this.titleView = titleView;
    this.detail = detail;
  }

  public InstructionCardBinding(DoubleCapsuleExplanationView contentHolder, ImageView secondaryView,
      ImageView primaryView, MaterialTextView titleView, MaterialTextView detail) {
    variant = 4;
    this.contentHolder = contentHolder;
    this.secondaryView = secondaryView;
    this.primaryView = primaryView;
    this.titleView = titleView;
    this.detail = detail;
  }

  /**
   * Inflates the flavour profile filter cell (variant 1): the card, its icon and title, and the flavour-match
   * badge (a nested icon and text row) in its content holder.
   */
  @NonNull
  public static InstructionCardBinding inflate(@NonNull android.view.LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root itself, then added
    // by hand; parent must therefore be non-null when attachToParent is true.
    View root = inflater.inflate(com.jdecoffee.lorbarista.R.layout.item_flavour_profile_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // These lookups use findViewById with no missing-view check, so an absent id leaves null in
    // the binding instead of throwing.
    ConstraintLayout match = root.findViewById(com.jdecoffee.lorbarista.R.id.flavourMatch);
    IconTextRowBinding badge = new IconTextRowBinding(
        (android.widget.LinearLayout) root.findViewById(com.jdecoffee.lorbarista.R.id.flavourMatchRow),
        root.findViewById(com.jdecoffee.lorbarista.R.id.flavourMatchIcon),
        root.findViewById(com.jdecoffee.lorbarista.R.id.flavourMatchText), 0);
    // The root is cast to MaterialCardView, so the layout's root must be a card; the badge built
    // above becomes detail.
    return new InstructionCardBinding((MaterialCardView) root, match,
        (ImageView) root.findViewById(com.jdecoffee.lorbarista.R.id.filterIcon),
        (MaterialTextView) root.findViewById(com.jdecoffee.lorbarista.R.id.filterTitle), badge);
  }

  /** The special drink cell's (variant 1) views under the names its holder reads: the card, its container, its image. */
  public View getRootView() {
    return primaryView;
  }

  public View getFirstChild() {
    // For a binding from inflate this is the flavourMatch ConstraintLayout; getSecondChild
    // likewise gives the filterIcon image.
    return contentHolder;
  }

  public View getSecondChild() {
    return secondaryView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Variants 1 and 5 root at primaryView, and all others root at contentHolder. For example,
    // variant 4 returns contentHolder cast to DoubleCapsuleExplanationView, and any value above 6
    // takes the default InstructionStepView cast.
    switch (variant) {
      case 0:
        return (ConstraintLayout) contentHolder;
      case 1:
        return (MaterialCardView) primaryView;
      case 2:
        return (ConstraintLayout) contentHolder;
      case 3:
        return (BaristaDrinkCardView) contentHolder;
      case 4:
        return (DoubleCapsuleExplanationView) contentHolder;
      case 5:
        return (DrinkScheduleBannerView) primaryView;
      case 6:
        return (FeatureDescriptionView) contentHolder;
      default:
        return (InstructionStepView) contentHolder;
    }
  }
}
