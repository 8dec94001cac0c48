package app.intro;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Hilt's generated fragment component type, as the generated sources declare it: a fragment component
 * of the app's graph. PrimaryFragmentComponent and SecondaryFragmentComponent are its two declared forms.
 */
public abstract class FragmentComponentBase implements FragmentComponent, GeneratedComponent {
}
