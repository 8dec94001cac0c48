package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.jdecoffee.lorbarista.R;

/**
 * Binding of the capsule details activity: its root is the fragment container that hosts the screen's navigation;
 * variant records which of the container layouts sharing this class it stands for.
 */
public final class ActivityCapsuleDetailsBinding implements ViewBinding {
  public final int variant;

  @NonNull
  private final FragmentContainerView rootView;

  public ActivityCapsuleDetailsBinding(@NonNull FragmentContainerView rootView, int variant) {
    this.variant = variant;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCapsuleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_capsule_details, null, false);
    return new ActivityCapsuleDetailsBinding((FragmentContainerView) root, 0);
  }
}
