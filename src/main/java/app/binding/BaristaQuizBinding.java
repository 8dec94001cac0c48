/*
 * Holds views for several layouts that share one binding class, with variant telling getRoot which
 * concrete view type the root is. bind checks that the banner header and the other required
 * children exist, wraps the header in an ImageSectionBinding, and returns a variant-1 binding
 * whose content is that wrapper. The two constructors cover the other variants: one takes any
 * content object, the other stores a TextView as content. Code that reads content must cast it to
 * the type its variant put there.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.taltevio.jde.samba.ui.components.AvatarView;
import com.taltevio.jde.samba.ui.components.DrinkStrengthView;
import com.taltevio.jde.samba.ui.components.FeatureDescriptionView;
import com.taltevio.jde.samba.ui.components.ImageSectionView;
import com.taltevio.jde.samba.ui.components.LikeButton;
import com.taltevio.jde.samba.ui.components.QuoteView;
import com.taltevio.jde.samba.ui.components.RibbonView;
import com.jdecoffee.lorbarista.R;

import androidx.viewbinding.ViewBindings;

public final class BaristaQuizBinding implements ViewBinding {
  // Selects which of the layouts sharing this class the binding stands for.
  public final int variant;

  @NonNull
  public final View rootView;

  /**
   * Untyped payload whose class depends on how the binding was built: an ImageSectionBinding from
   * bind, a TextView from the ViewGroup constructor.
   */
  public final Object content;

  public BaristaQuizBinding(int variant, @NonNull View rootView, Object content) {
    this.variant = variant;
    this.rootView = rootView;
    this.content = content;
  }

  public BaristaQuizBinding(@NonNull ViewGroup rootView, View child, TextView textView,
      int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.content = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Each case casts the same rootView to the type its layout declares, so variant must match the
    // real root. For example, variant 3 on a ConstraintLayout root throws ClassCastException, and
    // any value above 8 falls to the RibbonView cast.
    switch (variant) {
      case 0:
        return (ConstraintLayout) rootView;
      case 1:
        return (ConstraintLayout) rootView;
      case 2:
        return (ConstraintLayout) rootView;
      case 3:
        return (MaterialButton) rootView;
      case 4:
        return (ConstraintLayout) rootView;
      case 5:
        return (AvatarView) rootView;
      case 6:
        return (DrinkStrengthView) rootView;
      case 7:
        return (LikeButton) rootView;
      case 8:
        return (QuoteView) rootView;
      default:
        return (RibbonView) rootView;
    }
  }

  @NonNull
  public static BaristaQuizBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this labelled block leaves id
    // on the first child that was missing; later children are not searched.
    missingId: {
      id = R.id.baristaQuizBannerHeader;
      View baristaQuizBannerHeader = ViewBindings.findChildViewById(rootView, id);
      if (baristaQuizBannerHeader == null) {
        break missingId;
      }
      ImageSectionBinding binding_baristaQuizBannerHeader =
          new ImageSectionBinding((ImageSectionView) baristaQuizBannerHeader, 1);

      id = R.id.benefitsTitle;
      MaterialTextView benefitsTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (benefitsTitle == null) {
        break missingId;
      }

      id = R.id.capsuleRecommendationFeatureView;
      FeatureDescriptionView capsuleRecommendationFeatureView =
          (FeatureDescriptionView) ViewBindings.findChildViewById(rootView, id);
      if (capsuleRecommendationFeatureView == null) {
        break missingId;
      }

      id = R.id.tasteTheDifferenceFeatureView;
      FeatureDescriptionView tasteTheDifferenceFeatureView =
          (FeatureDescriptionView) ViewBindings.findChildViewById(rootView, id);
      if (tasteTheDifferenceFeatureView == null) {
        break missingId;
      }

      id = R.id.yourBaristaModeFeatureView;
      FeatureDescriptionView yourBaristaModeFeatureView =
          (FeatureDescriptionView) ViewBindings.findChildViewById(rootView, id);
      if (yourBaristaModeFeatureView == null) {
        break missingId;
      }

      return new BaristaQuizBinding(1, (ConstraintLayout) rootView, binding_baristaQuizBannerHeader);
    }
    // getResourceName turns the numeric id into its full resource name for the message; for
    // example, a missing benefitsTitle yields a message ending in id/benefitsTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
