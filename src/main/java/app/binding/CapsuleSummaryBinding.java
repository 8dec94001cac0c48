/*
 * Binds the capsule summary layout's twelve child views by id and keeps them as typed fields
 * alongside the root. bind looks each id up in a fixed order and stores the results in an array.
 * The private constructor then reads that array back by position, so the ids array and the
 * constructor's indices are one ordering that must change together.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.jdecoffee.lorbarista.R;
import com.taltevio.jde.samba.ui.components.DrinkStrengthView;

/**
 * Binding of the capsule summary layout, bound onto the view it was inflated into.
 */
public final class CapsuleSummaryBinding implements ViewBinding {
  @NonNull
  private final ViewGroup rootView;

  @NonNull
  public final ImageView capsuleImage;

  @NonNull
  public final MaterialTextView capsuleSizeText;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final ImageView drinkTypeImage;

  @NonNull
  public final MaterialTextView drinkTypeText;

  @NonNull
  public final MaterialTextView featureOne;

  @NonNull
  public final MaterialTextView featureThree;

  @NonNull
  public final MaterialTextView featureTwo;

  @NonNull
  public final DrinkStrengthView intensityImage;

  @NonNull
  public final MaterialTextView intensityText;

  @NonNull
  public final ImageView semiCircleContainer;

  @NonNull
  public final MaterialTextView title;

  /**
   * Takes views in the order of bind's ids array, from index 0 (capsuleImage) to index 11 (title);
   * a view at the wrong index either fails its cast with ClassCastException or lands in the wrong
   * field.
   */
  private CapsuleSummaryBinding(@NonNull ViewGroup rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.capsuleImage = (ImageView) views[0];
    this.capsuleSizeText = (MaterialTextView) views[1];
    this.dividerTwo = views[2];
    this.drinkTypeImage = (ImageView) views[3];
    this.drinkTypeText = (MaterialTextView) views[4];
    this.featureOne = (MaterialTextView) views[5];
    this.featureThree = (MaterialTextView) views[6];
    this.featureTwo = (MaterialTextView) views[7];
    this.intensityImage = (DrinkStrengthView) views[8];
    this.intensityText = (MaterialTextView) views[9];
    this.semiCircleContainer = (ImageView) views[10];
    this.title = (MaterialTextView) views[11];
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CapsuleSummaryBinding bind(@NonNull View rootView) {
    int[] ids = {R.id.capsuleImage, R.id.capsuleSizeText, R.id.dividerTwo, R.id.drinkTypeImage, R.id.drinkTypeText,
        R.id.featureOne, R.id.featureThree, R.id.featureTwo, R.id.intensityImage,
        R.id.intensityText, R.id.semiCircleContainer, R.id.title};
    View[] views = new View[ids.length];
    // Stops at the first id with no matching descendant and throws a NullPointerException that
    // names that id's resource, so a partly bound summary is never returned.
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // The cast requires rootView to be a ViewGroup.
    return new CapsuleSummaryBinding((ViewGroup) rootView, views);
  }
}
