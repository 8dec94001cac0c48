package app.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the image indicator layout (variant 9): the image and the container of the level
 * indicators.
 */
public final class ViewImageIndicatorBinding implements ViewBinding {
  // Selects which of the layouts sharing this class the binding stands for.
  public final int variant;

  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final View imageView;

  @NonNull
  public final View indicatorsContainer;

  public ViewImageIndicatorBinding(@NonNull ViewGroup rootView, @NonNull View imageView,
      @NonNull View indicatorsContainer, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.imageView = imageView;
    this.indicatorsContainer = indicatorsContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
