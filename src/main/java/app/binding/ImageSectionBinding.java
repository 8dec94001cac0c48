package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.taltevio.jde.samba.ui.components.ImageSectionView;

/**
 * Binding of an included layout whose root is an {@link ImageSectionView} (the barista quiz banner
 * and section of the drink screens); variant records which layout it stands for.
 */
public final class ImageSectionBinding implements ViewBinding {
  public final int variant;

  @NonNull
  public final ImageSectionView imageSection;

  public ImageSectionBinding(@NonNull ImageSectionView imageSection, int variant) {
    this.variant = variant;
    this.imageSection = imageSection;
  }

  @Override
  @NonNull
  public View getRoot() {
    return imageSection;
  }
}
