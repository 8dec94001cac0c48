/*
 * Holds the views of two layouts in one binding: the custom drink card, which bind finds by id,
 * and the drink details' volume section, which is passed in whole through the public constructor.
 * Both paths end in the private array constructor, which fills the card fields by position. The
 * volume-section fields are assigned only by the public constructor and stay null after bind.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.jdecoffee.lorbarista.R;

/**
 * Binding of the custom drink card layout, bound onto the card it was inflated into.
 */
public final class CyleLioVolumeBinding implements ViewBinding {
  @NonNull
  private final ViewGroup rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View image;

  @NonNull
  public final MaterialTextView name;

  @NonNull
  public final MaterialTextView temperature;

  @NonNull
  public final View volume;

  /** The drink details' volume section (fragment_drink_details volumeInfoSection): capsule volumes per size. */
  public MaterialTextView bestWithLargeCapsule;
  public MaterialTextView bestWithRegularCapsule;
  public androidx.constraintlayout.widget.Group largeCapsuleGroup;
  public ImageView largeCapsuleInfoButton;
  public MaterialTextView largeCapsuleVolume;
  public androidx.constraintlayout.widget.Group regularCapsuleGroup;
  public MaterialTextView regularCapsuleVolume;

  /** Bound onto the drink details' volume section, which holds none of the card's other views. */
  public CyleLioVolumeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView bestWithLargeCapsule, @NonNull MaterialTextView bestWithRegularCapsule,
      @NonNull androidx.constraintlayout.widget.Group largeCapsuleGroup, @NonNull ImageView largeCapsuleInfoButton,
      @NonNull MaterialTextView largeCapsuleVolume, @NonNull androidx.constraintlayout.widget.Group regularCapsuleGroup,
      @NonNull MaterialTextView regularCapsuleVolume) {
    // The section root is reused as container, and the array's six nulls leave divider, icon,
    // image, name, temperature and volume null, so code that reads those fields needs an instance
    // made by bind.
    this(rootView, new View[] {rootView, null, null, null, null, null, null});
    this.bestWithLargeCapsule = bestWithLargeCapsule;
    this.bestWithRegularCapsule = bestWithRegularCapsule;
    this.largeCapsuleGroup = largeCapsuleGroup;
    this.largeCapsuleInfoButton = largeCapsuleInfoButton;
    this.largeCapsuleVolume = largeCapsuleVolume;
    this.regularCapsuleGroup = regularCapsuleGroup;
    this.regularCapsuleVolume = regularCapsuleVolume;
  }

  /**
   * Indices follow bind's ids array: 0 container, 1 divider, 2 icon, 3 image, 4 name, 5
   * temperature, 6 volume. Reordering either side swaps fields or fails a cast.
   */
  private CyleLioVolumeBinding(@NonNull ViewGroup rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.container = (ConstraintLayout) views[0];
    this.divider = views[1];
    this.icon = (ImageView) views[2];
    this.image = views[3];
    this.name = (MaterialTextView) views[4];
    this.temperature = (MaterialTextView) views[5];
    this.volume = views[6];
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CyleLioVolumeBinding bind(@NonNull View rootView) {
    int[] ids = {R.id.container, R.id.divider, R.id.icon, R.id.image, R.id.name,
        R.id.temperature, R.id.volume};
    View[] views = new View[ids.length];
    // Each lookup must find a descendant; the first missing id ends binding with a
    // NullPointerException that names its resource.
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // Only the seven card views are set here; the capsule volume fields stay null.
    return new CyleLioVolumeBinding((ViewGroup) rootView, views);
  }
}
