/*
 * Wraps a single root view for two layouts: variant 0 is a FragmentContainerView, and any other
 * value is a lone MaterialTextView.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class TextViewBinding implements ViewBinding {
  // Selects which of the layouts sharing this class the binding stands for.
  public final int variant;

  @NonNull
  public final View rootView;

  public TextViewBinding(int variant, @NonNull View rootView) {
    this.variant = variant;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The cast follows variant, so a MaterialTextView root labelled variant 0 throws
    // ClassCastException.
    switch (variant) {
      case 0:
        return (FragmentContainerView) rootView;
      default:
        return (MaterialTextView) rootView;
    }
  }
}
