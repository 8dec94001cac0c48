/*
 * Wraps a FrameLayout root shared by two layouts: variant 0 has a FragmentContainerView root, and
 * any other variant has a CustomDrinkCardView root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.taltevio.jde.samba.ui.components.CustomDrinkCardView;

public final class CustomDrinkCardBinding implements ViewBinding {
  // Selects which of the layouts sharing this class the binding stands for.
  public final int variant;

  @NonNull
  public final FrameLayout rootView;

  public CustomDrinkCardBinding(@NonNull FrameLayout rootView, int variant) {
    this.variant = variant;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The cast must match the real root type, so a mismatched variant throws ClassCastException
    // here rather than at construction.
    switch (variant) {
      case 0:
        return (FragmentContainerView) rootView;
      default:
        return (CustomDrinkCardView) rootView;
    }
  }
}
