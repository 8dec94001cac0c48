package app.flavour;

import com.taltevio.jde.samba.ui.screens.flavourprofile.FlavourProfileDetailsFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt's generated entry point of {@link FlavourProfileDetailsFragment}: the fragment component implements it to
 * inject the fragment's members.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FlavourProfileDetailsFragmentInjector {
    void injectFlavourProfileDetailsFragment(FlavourProfileDetailsFragment fragment);
}
