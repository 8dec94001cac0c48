package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.jdecoffee.lorbarista.R;

/**
 * Binding of the country and language selection activity: its root is the fragment container that hosts the screen's navigation;
 * variant records which of the container layouts sharing this class it stands for.
 */
public final class ActivityCountryAndLanguageSelectionBinding implements ViewBinding {
  public final int variant;

  @NonNull
  private final FragmentContainerView rootView;

  public ActivityCountryAndLanguageSelectionBinding(int variant, @NonNull FragmentContainerView rootView) {
    this.variant = variant;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountryAndLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_country_and_language_selection, null, false);
    return new ActivityCountryAndLanguageSelectionBinding(0, (FragmentContainerView) root);
  }
}
