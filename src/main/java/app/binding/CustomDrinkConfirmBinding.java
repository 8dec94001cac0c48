/*
 * Binds a confirmation layout with a confirm button, a descriptive illustration and a
 * save-custom-drink button under a ConstraintLayout root. bind searches the root for the three
 * children in that order and returns a binding only when all are present; otherwise it throws,
 * naming the first missing id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.taltevio.jde.samba.ui.components.DescriptiveIllustrationView;
import com.jdecoffee.lorbarista.R;

import androidx.viewbinding.ViewBindings;

public final class CustomDrinkConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final DescriptiveIllustrationView descriptiveIllustration;

  @NonNull
  public final MaterialButton saveCustomDrinkButton;

  public CustomDrinkConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton confirmButton,
      @NonNull DescriptiveIllustrationView descriptiveIllustration,
      @NonNull MaterialButton saveCustomDrinkButton) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.descriptiveIllustration = descriptiveIllustration;
    this.saveCustomDrinkButton = saveCustomDrinkButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDrinkConfirmBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it still holds the id that failed. For example,
    // if descriptiveIllustration is absent, saveCustomDrinkButton is never searched and the
    // message names descriptiveIllustration.
    missingId: {
      id = R.id.confirmButton;
      MaterialButton confirmButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.descriptiveIllustration;
      DescriptiveIllustrationView descriptiveIllustration =
          (DescriptiveIllustrationView) ViewBindings.findChildViewById(rootView, id);
      if (descriptiveIllustration == null) {
        break missingId;
      }

      id = R.id.saveCustomDrinkButton;
      MaterialButton saveCustomDrinkButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (saveCustomDrinkButton == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so the layout's root must be one or a
      // ClassCastException is thrown.
      return new CustomDrinkConfirmBinding((ConstraintLayout) rootView, confirmButton,
          descriptiveIllustration, saveCustomDrinkButton);
    }
    // getResourceName converts the numeric id to its readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
