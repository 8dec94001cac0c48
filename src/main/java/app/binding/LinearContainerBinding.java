/*
 * Wraps a ViewGroup root for two layouts: variant 0 means a FragmentContainerView root, and any
 * other value means a LinearLayout root.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class LinearContainerBinding implements ViewBinding {
  // Selects which of the layouts sharing this class the binding stands for.
  public final int variant;

  @NonNull
  public final ViewGroup rootView;

  public LinearContainerBinding(@NonNull ViewGroup rootView, int variant) {
    this.variant = variant;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Casts by variant, so a root whose type disagrees with variant throws ClassCastException.
    switch (variant) {
      case 0:
        return (FragmentContainerView) rootView;
      default:
        return (LinearLayout) rootView;
    }
  }
}
