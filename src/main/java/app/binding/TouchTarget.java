/*
 * Binds the tooltip bubble layout. inflate builds the view tree and passes it to bind, which finds
 * six children by id and wraps them with the FrameLayout root. The two-argument inflate is the
 * three-argument one with no parent and no attaching.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.jdecoffee.lorbarista.R;

/** The binding of layout/view_tooltip, a tooltip tour's bubble ([view] is the bubble a touch has to fall in). */
public final class TouchTarget implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout view;

  @NonNull
  public final MaterialTextView tooltipStep;

  @NonNull
  public final MaterialTextView tooltipTitle;

  @NonNull
  public final MaterialTextView tooltipDescription;

  @NonNull
  public final MaterialButton tooltipClose;

  @NonNull
  public final MaterialButton tooltipNext;

  public TouchTarget(@NonNull FrameLayout rootView, @NonNull LinearLayout view, @NonNull MaterialTextView tooltipStep,
      @NonNull MaterialTextView tooltipTitle, @NonNull MaterialTextView tooltipDescription,
      @NonNull MaterialButton tooltipClose, @NonNull MaterialButton tooltipNext) {
    this.rootView = rootView;
    this.view = view;
    this.tooltipStep = tooltipStep;
    this.tooltipTitle = tooltipTitle;
    this.tooltipDescription = tooltipDescription;
    this.tooltipClose = tooltipClose;
    this.tooltipNext = tooltipNext;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TouchTarget inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TouchTarget inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params for the root. It
    // also returns the root itself rather than parent, which bind needs; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.view_tooltip, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TouchTarget bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so breaking out of the labelled block
    // leaves it naming the first view that was not found.
    int id;
    missingId: {
      id = R.id.view;
      LinearLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      id = R.id.tooltipStep;
      MaterialTextView tooltipStep = ViewBindings.findChildViewById(rootView, id);
      if (tooltipStep == null) {
        break missingId;
      }
      id = R.id.tooltipTitle;
      MaterialTextView tooltipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tooltipTitle == null) {
        break missingId;
      }
      id = R.id.tooltipDescription;
      MaterialTextView tooltipDescription = ViewBindings.findChildViewById(rootView, id);
      if (tooltipDescription == null) {
        break missingId;
      }
      id = R.id.tooltipClose;
      MaterialButton tooltipClose = ViewBindings.findChildViewById(rootView, id);
      if (tooltipClose == null) {
        break missingId;
      }
      id = R.id.tooltipNext;
      MaterialButton tooltipNext = ViewBindings.findChildViewById(rootView, id);
      if (tooltipNext == null) {
        break missingId;
      }
      // Reached only when all six lookups succeed; the cast requires rootView to be a FrameLayout.
      return new TouchTarget((FrameLayout) rootView, view, tooltipStep, tooltipTitle, tooltipDescription, tooltipClose, tooltipNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break, so the lookups after the missing view never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
