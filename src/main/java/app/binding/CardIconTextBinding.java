/*
 * Holds a card root with one icon and one text view for several layouts that share this class;
 * getRoot returns the card whatever the variant.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class CardIconTextBinding implements ViewBinding {
  // Selects which of the layouts sharing this class the binding stands for.
  public final int variant;

  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final MaterialTextView textView;

  /**
   * Takes the text before the icon, the reverse of the other constructor, so the two overloads are
   * told apart by parameter order; this one takes the variant explicitly.
   */
  public CardIconTextBinding(@NonNull MaterialCardView rootView, @NonNull MaterialTextView textView,
      @NonNull ImageView iconView, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.textView = textView;
    this.iconView = iconView;
  }

  public CardIconTextBinding(@NonNull MaterialCardView rootView, @NonNull ImageView iconView,
      @NonNull MaterialTextView textView) {
    variant = 0;
    this.rootView = rootView;
    this.iconView = iconView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // All cases return the same field, so variant does not change the result here.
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
