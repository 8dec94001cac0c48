package app.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jdecoffee.lorbarista.R;

/**
 * Binding shared by the cell layouts that hold a label and one control: the check box cell, the
 * toggle switch cell (variant 11) and the special recipe tip (variant 10). firstChild is the text,
 * secondChild the control or the second text.
 */
public final class BadgeImageViewBinding implements ViewBinding {
  // Selects which of the layouts sharing this class the binding stands for.
  public final int variant;

  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final View firstChild;

  @NonNull
  public final View secondChild;

  public BadgeImageViewBinding(@NonNull ViewGroup rootView, @NonNull View firstChild,
      @NonNull View secondChild, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.firstChild = firstChild;
    this.secondChild = secondChild;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Binds the check box cell (variant 12): the label first, the check box second.
   */
  @NonNull
  public static BadgeImageViewBinding bind(@NonNull View rootView) {
    int id = R.id.label;
    View label = ViewBindings.findChildViewById(rootView, id);
    if (label != null) {
      id = R.id.checkbox;
      View checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox != null) {
        return new BadgeImageViewBinding((ViewGroup) rootView, label, checkbox, 12);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
