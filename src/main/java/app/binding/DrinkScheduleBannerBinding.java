/*
 * Wraps a FrameLayout root used by two layouts: variant 0 roots at a FragmentContainerView, and
 * other variants root at a DrinkScheduleBannerView.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.taltevio.jde.samba.ui.components.DrinkScheduleBannerView;

public final class DrinkScheduleBannerBinding implements ViewBinding {
  // Selects which of the layouts sharing this class the binding stands for.
  public final int variant;

  @NonNull
  public final FrameLayout rootView;

  public DrinkScheduleBannerBinding(@NonNull FrameLayout rootView, int variant) {
    this.variant = variant;
    this.rootView = rootView;
  }

  /** The dashboard's banner card (variant 1). */
  @NonNull
  public DrinkScheduleBannerView getContainer() {
    // Does not look at variant; the cast succeeds only when the root really is a
    // DrinkScheduleBannerView, and otherwise throws ClassCastException.
    return (DrinkScheduleBannerView) rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Same cast rule as getContainer, but the target type is chosen by variant.
    switch (variant) {
      case 0:
        return (FragmentContainerView) rootView;
      default:
        return (DrinkScheduleBannerView) rootView;
    }
  }
}
