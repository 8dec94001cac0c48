/*
 * Binds a screen made of a ConstraintLayout root with a toolbar, image, message, caption and
 * continue button. bind looks each child up by id inside the given root and either returns a
 * binding holding all five or throws, naming the first id it could not find. The constructor just
 * stores views already found.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.jdecoffee.lorbarista.R;

import androidx.viewbinding.ViewBindings;

public final class ContinueScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView caption;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialTextView message;

  @NonNull
  public final MaterialToolbar toolbar;

  public ContinueScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView caption, @NonNull MaterialButton continueButton,
      @NonNull ImageView image, @NonNull MaterialTextView message,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.caption = caption;
    this.continueButton = continueButton;
    this.image = image;
    this.message = message;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContinueScreenBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, caption first and toolbar last, and each writes id before
    // searching, so a break carries the id of the first absent child out of the block.
    missingId: {
      id = R.id.caption;
      MaterialTextView caption = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.continueButton;
      MaterialButton continueButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.message;
      MaterialTextView message = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root itself is cast, so bind must be given the layout's ConstraintLayout root rather
      // than one of its children; any other type throws ClassCastException.
      return new ContinueScreenBinding((ConstraintLayout) rootView, caption, continueButton, image,
          message, toolbar);
    }
    // Reached only through a break. getResourceName turns the id into its full name; for example,
    // a missing toolbar ends the message with id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
