package app.countrylanguage;

import com.taltevio.jde.samba.ui.screens.countryandlanguageselection.CountryAndLanguageSelectionActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt's generated entry point of {@link CountryAndLanguageSelectionActivity}: the activity component implements it to
 * inject the activity's members.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CountryAndLanguageSelectionActivity_GeneratedInjector {
    void injectCountryAndLanguageSelectionActivity(CountryAndLanguageSelectionActivity activity);
}
