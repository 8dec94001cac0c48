/*
 * Holds a LinearLayout row with an icon and a text view, shared by several layouts; variant is
 * stored, but getRoot returns the same row for each value.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class IconTextRowBinding implements ViewBinding {
  // Selects which of the layouts sharing this class the binding stands for.
  public final int variant;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final MaterialTextView textView;

  /**
   * InstructionCardBinding.inflate calls this with variant 0 to build the flavour-match badge from
   * views found by id.
   */
  public IconTextRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconView,
      @NonNull MaterialTextView textView, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.iconView = iconView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    switch (variant) {
      case 0:
        return rootView;
      case 1:
        return rootView;
      default:
        return rootView;
    }
  }
}
