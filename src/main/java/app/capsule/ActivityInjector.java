/*
 * Dispatches a context-available callback to one of several fixed routines, chosen by an integer
 * index given at construction. Every index except 8 casts the stored activity to one specific Hilt
 * base class. On the first call only, it then fills that activity's AnalyticsLogger field from the
 * provider reached through the component returned by generatedComponent(). Index 8 instead
 * installs the AppCompat view factory and runs the delegate's onCreate with any restored state.
 * Any index that is not listed, such as 25 or -1, falls to the AllSpecialRecipesActivity branch.
 * The caller must pair the index with the matching activity type, because a mismatch only surfaces
 * as a ClassCastException once the context becomes available.
 */
package app.capsule;

import app.barista2.BaristaQuizPromptActivity_GeneratedInjector;
import app.barista.BaristaModeDetailsActivity_GeneratedInjector;
import com.taltevio.jde.samba.ui.screens.baristamode.BaristaModeDetailsActivity;
import com.taltevio.jde.samba.ui.screens.baristamode.Hilt_BaristaModeDetailsActivity;
import com.taltevio.jde.samba.ui.screens.baristaquiz.prompt.BaristaQuizPromptActivity;
import com.taltevio.jde.samba.ui.screens.baristaquiz.prompt.Hilt_BaristaQuizPromptActivity;
import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.accountsettings.AccountSettingsActivity_GeneratedInjector;
import analytics.AnalyticsLogger;
import app.dorbevik.CapsuleFilteringActivity_GeneratedInjector;
import app.countrylanguage.CountryAndLanguageSelectionActivity_GeneratedInjector;
import app.renrovex.RenrovexPhaseProgressActivity_GeneratedInjector;
import app.di.factory.FlagsComponent;
import app.cylelio.CyleLioActivity_GeneratedInjector;
import app.flavour.FlavourProfileDetailsActivity_GeneratedInjector;
import app.flow5.BaristaQuizActivity_GeneratedInjector;
import app.intro.IntroActivity_GeneratedInjector;
import app.landing.LandingActivity_GeneratedInjector;
import app.login.WelcomeActivity_GeneratedInjector;
import app.ralvitec.ui.RalviTecActivity_GeneratedInjector;
import app.ui.household.JoinHouseholdActivity_GeneratedInjector;
import fullscreenvideo.FullscreenVideoActivity_GeneratedInjector;

import com.taltevio.jde.samba.ui.screens.baristaquiz.BaristaQuizActivity;
import com.taltevio.jde.samba.ui.screens.baristaquiz.Hilt_BaristaQuizActivity;
import com.taltevio.jde.samba.ui.screens.capsuledetails.CapsuleDetailsActivity;
import com.taltevio.jde.samba.ui.screens.capsuledetails.Hilt_CapsuleDetailsActivity;
import com.taltevio.jde.samba.ui.screens.capsulefiltering.CapsuleFilteringActivity;
import com.taltevio.jde.samba.ui.screens.capsulefiltering.Hilt_CapsuleFilteringActivity;
import com.taltevio.jde.samba.ui.screens.countryandlanguageselection.CountryAndLanguageSelectionActivity;
import com.taltevio.jde.samba.ui.screens.countryandlanguageselection.Hilt_CountryAndLanguageSelectionActivity;
import com.taltevio.jde.samba.ui.screens.cylelio.CyleLioActivity;
import com.taltevio.jde.samba.ui.screens.cylelio.Hilt_CyleLioActivity;
import com.taltevio.jde.samba.ui.screens.flavourprofile.FlavourProfileDetailsActivity;
import com.taltevio.jde.samba.ui.screens.flavourprofile.Hilt_FlavourProfileDetailsActivity;
import com.taltevio.jde.samba.ui.screens.intro.Hilt_IntroActivity;
import com.taltevio.jde.samba.ui.screens.intro.IntroActivity;
import com.taltevio.jde.samba.ui.screens.intro.video.fullscreenvideo.FullscreenVideoActivity;
import com.taltevio.jde.samba.ui.screens.intro.video.fullscreenvideo.Hilt_FullscreenVideoActivity;
import com.taltevio.jde.samba.ui.screens.joinhousehold.Hilt_JoinHouseholdActivity;
import com.taltevio.jde.samba.ui.screens.joinhousehold.JoinHouseholdActivity;
import com.taltevio.jde.samba.ui.screens.landing.Hilt_LandingActivity;
import com.taltevio.jde.samba.ui.screens.landing.LandingActivity;
import com.taltevio.jde.samba.ui.screens.settings.accountsettings.AccountSettingsActivity;
import com.taltevio.jde.samba.ui.screens.settings.accountsettings.Hilt_AccountSettingsActivity;
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.Hilt_RalviTecActivity;
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.RalviTecActivity;
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.progress.RenrovexPhaseProgressActivity;
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.progress.Hilt_RenrovexPhaseProgressActivity;
import com.taltevio.jde.samba.ui.screens.welcome.Hilt_WelcomeActivity;
import com.taltevio.jde.samba.ui.screens.welcome.WelcomeActivity;
import app.cyrivik.RenrovexPhaseStepsActivity_GeneratedInjector;
import app.launcher.LauncherActivity_GeneratedInjector;
import app.marker.HomeActivity_GeneratedInjector;
import app.ui.deeplink.DeepLinkActivity_GeneratedInjector;
import app.qrlogin.ScanQrCodeActivity_GeneratedInjector;
import com.taltevio.jde.samba.ui.screens.joinhousehold.scanqrcode.Hilt_ScanQrCodeActivity;
import com.taltevio.jde.samba.ui.screens.joinhousehold.scanqrcode.ScanQrCodeActivity;
import com.taltevio.jde.samba.ui.screens.deeplink.DeepLinkActivity;
import com.taltevio.jde.samba.ui.screens.deeplink.Hilt_DeepLinkActivity;
import com.taltevio.jde.samba.ui.screens.home.Hilt_HomeActivity;
import com.taltevio.jde.samba.ui.screens.home.HomeActivity;
import app.machine.BrewingActivity_GeneratedInjector;
import com.taltevio.jde.samba.ui.screens.brewingflow.BrewingActivity;
import com.taltevio.jde.samba.ui.screens.brewingflow.Hilt_BrewingActivity;
import com.taltevio.jde.samba.ui.screens.launcher.Hilt_LauncherActivity;
import com.taltevio.jde.samba.ui.screens.launcher.LauncherActivity;
import app.allrecipes.AllSpecialRecipesActivity_GeneratedInjector;
import app.recipe.details.SpecialRecipeDetailsActivity_GeneratedInjector;
import com.taltevio.jde.samba.ui.screens.inspiration.recipes.recipedetails.Hilt_SpecialRecipeDetailsActivity;
import com.taltevio.jde.samba.ui.screens.inspiration.recipes.recipedetails.SpecialRecipeDetailsActivity;
import velsato.VelsaToListActivity_GeneratedInjector;
import com.taltevio.jde.samba.ui.screens.velsato.VelsaToListActivity;
import com.taltevio.jde.samba.ui.screens.velsato.Hilt_VelsaToListActivity;
import com.taltevio.jde.samba.ui.screens.inspiration.recipes.allrecipes.AllSpecialRecipesActivity;
import com.taltevio.jde.samba.ui.screens.inspiration.recipes.allrecipes.Hilt_AllSpecialRecipesActivity;
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.steps.Hilt_RenrovexPhaseStepsActivity;
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.steps.RenrovexPhaseStepsActivity;

// Context-available callback; injectorIndex selects which activity gets its members injected.
public final class ActivityInjector implements OnContextAvailableListener {

    /**
     * The activity this listener was created for. Every branch reads it, and each injection branch
     * downcasts it, so its runtime type must match the chosen index.
     */
    public final AppCompatActivity activity;
    /**
     * Fixed for the life of the listener. Values 0 to 24 pick a named case, and any other value
     * runs the default branch rather than being rejected.
     */
    public final int injectorIndex;

    /**
     * Only stores both values. No cast or component lookup happens here, so a mismatched index is
     * detected only later, when the callback fires.
     */
    public ActivityInjector(AppCompatActivity activity, int injectorIndex) {
        this.injectorIndex = injectorIndex;
        this.activity = activity;
    }

    /**
     * No branch reads the context argument. All work goes through the stored activity, whose own
     * getters supply the component, the delegate and the saved-state registry.
     */
    @Override
    public final void onContextAvailable(Context context) {
        // Each case ends with break, so exactly one routine runs per callback, selected purely by
        // value.
        switch (injectorIndex) {
            case 0: {
                // For index 0 the activity must be a Hilt_CapsuleDetailsActivity. The cast is
                // checked only at runtime and throws ClassCastException for any other activity.
                Hilt_CapsuleDetailsActivity host = (Hilt_CapsuleDetailsActivity) activity;
                // The injected flag lives on the activity, not on this listener, so two listeners
                // registered for the same activity still inject only once between them.
                if (!host.injected) {
                    // The flag is set before the component lookup and the field assignment, so a
                    // repeated callback for the same activity skips the whole block.
                    host.injected = true;
                    // host.generatedComponent() yields the component built for this activity. The first cast is to
                    // the per-activity injector interface and the second to FlagsComponent, so
                    // that component must implement both or this branch throws.
                    CapsuleDetailsActivity_GeneratedInjector injector = ((CapsuleDetailsActivity_GeneratedInjector) host.generatedComponent());
                    // The same object is viewed as the concrete subclass because the assignment
                    // below targets that type. The Hilt_ base type is used only for the flag and
                    // the component.
                    CapsuleDetailsActivity capsuleDetailsActivity = (CapsuleDetailsActivity) host;
                    // The injector reference is reused as a FlagsComponent, whose component field
                    // exposes analyticsLoggerProvider, so no separate lookup is made.
                    FlagsComponent flagsComponent = (FlagsComponent) injector;
                    // Each get() on the shared analytics provider fills BaseActivity's field; whether
                    // every activity shares an instance depends on how that provider is scoped.
                    capsuleDetailsActivity.analyticsManager = (AnalyticsLogger) flagsComponent.component.analyticsLoggerProvider.get();
                }
                // Without this break, control would fall into case 1 and attempt a
                // Hilt_SpecialRecipeDetailsActivity cast on the same activity, which would throw.
                break;
            }
            case 1: {
                // Index 1 is for SpecialRecipeDetailsActivity and follows the same check-flag,
                // fetch-component, assign-logger sequence as index 0.
                Hilt_SpecialRecipeDetailsActivity host = (Hilt_SpecialRecipeDetailsActivity) activity;
                if (!host.injected) {
                    host.injected = true;
                    // If the component returned here does not implement the
                    // SpecialRecipeDetailsActivity injector interface, this cast throws
                    // ClassCastException.
                    SpecialRecipeDetailsActivity_GeneratedInjector injector = ((SpecialRecipeDetailsActivity_GeneratedInjector) host.generatedComponent());
                    SpecialRecipeDetailsActivity specialRecipeDetailsActivity = (SpecialRecipeDetailsActivity) host;
                    FlagsComponent flagsComponent = (FlagsComponent) injector;
                    // Only the analytics field is assigned by this listener; no other member of
                    // the activity is touched.
                    specialRecipeDetailsActivity.analyticsManager = (AnalyticsLogger) flagsComponent.component.analyticsLoggerProvider.get();
                }
                break;
            }
            case 2: {
                // Index 2 is for RenrovexPhaseProgressActivity. Passing any other activity with
                // this index fails on this cast.
                Hilt_RenrovexPhaseProgressActivity host = (Hilt_RenrovexPhaseProgressActivity) activity;
                if (!host.injected) {
                    host.injected = true;
                    RenrovexPhaseProgressActivity_GeneratedInjector injector = ((RenrovexPhaseProgressActivity_GeneratedInjector) host.generatedComponent());
                    RenrovexPhaseProgressActivity renrovexPhaseProgressActivity = (RenrovexPhaseProgressActivity) host;
                    FlagsComponent flagsComponent = (FlagsComponent) injector;
                    // The provider's get() runs at most once per activity instance from this
                    // listener, because the flag stops later callbacks from reaching this line.
                    renrovexPhaseProgressActivity.analyticsManager = (AnalyticsLogger) flagsComponent.component.analyticsLoggerProvider.get();
                }
                break;
            }
            case 3: {
                // Index 3 is for CapsuleFilteringActivity. For example, new
                // ActivityInjector(filteringActivity, 3) lands here, while the same activity with
                // index 4 would throw at the Hilt_CountryAndLanguageSelectionActivity cast.
                Hilt_CapsuleFilteringActivity host = (Hilt_CapsuleFilteringActivity) activity;
                if (!host.injected) {
                    host.injected = true;
                    CapsuleFilteringActivity_GeneratedInjector injector = ((CapsuleFilteringActivity_GeneratedInjector) host.generatedComponent());
                    CapsuleFilteringActivity capsuleFilteringActivity = (CapsuleFilteringActivity) host;
                    FlagsComponent flagsComponent = (FlagsComponent) injector;
                    capsuleFilteringActivity.analyticsManager = (AnalyticsLogger) flagsComponent.component.analyticsLoggerProvider.get();
                }
                break;
            }
            case 4: {
                // Index 4 is for CountryAndLanguageSelectionActivity.
                Hilt_CountryAndLanguageSelectionActivity host = (Hilt_CountryAndLanguageSelectionActivity) activity;
                if (!host.injected) {
                    host.injected = true;
                    CountryAndLanguageSelectionActivity_GeneratedInjector injector = ((CountryAndLanguageSelectionActivity_GeneratedInjector) host.generatedComponent());
                    CountryAndLanguageSelectionActivity countryAndLanguageSelectionActivity = (CountryAndLanguageSelectionActivity) host;
                    FlagsComponent flagsComponent = (FlagsComponent) injector;
                    // As in every injection branch, the value is cast to AnalyticsLogger because
                    // the provider's get() result is used untyped here.
                    countryAndLanguageSelectionActivity.analyticsManager = (AnalyticsLogger) flagsComponent.component.analyticsLoggerProvider.get();
                }
                break;
            }
            case 5: {
                // Index 5 is for IntroActivity.
                Hilt_IntroActivity host = (Hilt_IntroActivity) activity;
                if (!host.injected) {
                    host.injected = true;
                    IntroActivity_GeneratedInjector injector = ((IntroActivity_GeneratedInjector) host.generatedComponent());
                    IntroActivity introActivity = (IntroActivity) host;
                    FlagsComponent flagsComponent = (FlagsComponent) injector;
                    introActivity.analyticsManager = (AnalyticsLogger) flagsComponent.component.analyticsLoggerProvider.get();
                }
                break;
            }
            case 6: {
                // Index 6 is for RenrovexPhaseStepsActivity. It shares the Renrovex name with
                // index 2 but is a different activity type, so the two indices are not
                // interchangeable.
                Hilt_RenrovexPhaseStepsActivity host = (Hilt_RenrovexPhaseStepsActivity) activity;
                if (!host.injected) {
                    host.injected = true;
                    RenrovexPhaseStepsActivity_GeneratedInjector injector = ((RenrovexPhaseStepsActivity_GeneratedInjector) host.generatedComponent());
                    RenrovexPhaseStepsActivity renrovexPhaseStepsActivity = (RenrovexPhaseStepsActivity) host;
                    FlagsComponent flagsComponent = (FlagsComponent) injector;
                    renrovexPhaseStepsActivity.analyticsManager = (AnalyticsLogger) flagsComponent.component.analyticsLoggerProvider.get();
                }
                break;
            }
            case 7: {
                // Index 7 is for VelsaToListActivity, the last injection branch before index 8,
                // which does no injection.
                Hilt_VelsaToListActivity host = (Hilt_VelsaToListActivity) activity;
                if (!host.injected) {
                    host.injected = true;
                    VelsaToListActivity_GeneratedInjector injector = ((VelsaToListActivity_GeneratedInjector) host.generatedComponent());
                    VelsaToListActivity velsaToListActivity = (VelsaToListActivity) host;
                    FlagsComponent flagsComponent = (FlagsComponent) injector;
                    velsaToListActivity.analyticsManager = (AnalyticsLogger) flagsComponent.component.analyticsLoggerProvider.get();
                }
                break;
            }
            case 8: {
                // Sets up the AppCompat delegate and its saved state once a context is available.
                AppCompatActivity host = activity;
                // Order matters here. The view factory is installed first, then the state saved
                // under the "androidx:appcompat" key is read and handed to the delegate's onCreate,
                // so that restored state is read only after the delegate is set up.
                AppCompatDelegate delegate = host.getDelegate();
                delegate.installViewFactory();
                // consumeRestoredStateForKey returns the bundle saved under this key and removes
                // it from the registry, so a second call gets null. On a fresh start with nothing
                // restored, onCreate also receives null.
                delegate.onCreate(host.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat"));
                break;
            }
            case 9: {
                // Index 9 is for DeepLinkActivity, the only branch whose target field has a
                // different name.
                Hilt_DeepLinkActivity host = (Hilt_DeepLinkActivity) activity;
                if (!host.injected) {
                    host.injected = true;
                    DeepLinkActivity_GeneratedInjector injector = ((DeepLinkActivity_GeneratedInjector) host.generatedComponent());
                    DeepLinkActivity deepLinkActivity = (DeepLinkActivity) host;
                    FlagsComponent flagsComponent = (FlagsComponent) injector;
                    // This activity names its field analyticsTracker instead of analyticsManager;
                    // it still receives the same AnalyticsLogger binding.
                    deepLinkActivity.analyticsTracker = (AnalyticsLogger) flagsComponent.component.analyticsLoggerProvider.get();
                }
                break;
            }
            case 10: {
                // Index 10 is for FullscreenVideoActivity.
                Hilt_FullscreenVideoActivity host = (Hilt_FullscreenVideoActivity) activity;
                if (!host.injected) {
                    host.injected = true;
                    FullscreenVideoActivity_GeneratedInjector injector = ((FullscreenVideoActivity_GeneratedInjector) host.generatedComponent());
                    FullscreenVideoActivity fullscreenVideoActivity = (FullscreenVideoActivity) host;
                    FlagsComponent flagsComponent = (FlagsComponent) injector;
                    fullscreenVideoActivity.analyticsManager = (AnalyticsLogger) flagsComponent.component.analyticsLoggerProvider.get();
                }
                break;
            }
            case 11: {
                // Index 11 is for JoinHouseholdActivity. Index 14 covers ScanQrCodeActivity
                // separately, even though both types sit in the same screen package.
                Hilt_JoinHouseholdActivity host = (Hilt_JoinHouseholdActivity) activity;
                if (!host.injected) {
                    host.injected = true;
                    JoinHouseholdActivity_GeneratedInjector injector = ((JoinHouseholdActivity_GeneratedInjector) host.generatedComponent());
                    JoinHouseholdActivity joinHouseholdActivity = (JoinHouseholdActivity) host;
                    FlagsComponent flagsComponent = (FlagsComponent) injector;
                    joinHouseholdActivity.analyticsManager = (AnalyticsLogger) flagsComponent.component.analyticsLoggerProvider.get();
                }
                break;
            }
            case 12: {
                // Index 12 is for WelcomeActivity.
                Hilt_WelcomeActivity host = (Hilt_WelcomeActivity) activity;
                if (!host.injected) {
                    host.injected = true;
                    WelcomeActivity_GeneratedInjector injector = ((WelcomeActivity_GeneratedInjector) host.generatedComponent());
                    WelcomeActivity welcomeActivity = (WelcomeActivity) host;
                    FlagsComponent flagsComponent = (FlagsComponent) injector;
                    welcomeActivity.analyticsManager = (AnalyticsLogger) flagsComponent.component.analyticsLoggerProvider.get();
                }
                break;
            }
            case 13: {
                // Index 13 is for CyleLioActivity.
                Hilt_CyleLioActivity host = (Hilt_CyleLioActivity) activity;
                if (!host.injected) {
                    host.injected = true;
                    CyleLioActivity_GeneratedInjector injector = ((CyleLioActivity_GeneratedInjector) host.generatedComponent());
                    CyleLioActivity cyleLioActivity = (CyleLioActivity) host;
                    FlagsComponent flagsComponent = (FlagsComponent) injector;
                    cyleLioActivity.analyticsManager = (AnalyticsLogger) flagsComponent.component.analyticsLoggerProvider.get();
                }
                break;
            }
            case 14: {
                // Index 14 is for ScanQrCodeActivity.
                Hilt_ScanQrCodeActivity host = (Hilt_ScanQrCodeActivity) activity;
                if (!host.injected) {
                    host.injected = true;
                    ScanQrCodeActivity_GeneratedInjector injector = ((ScanQrCodeActivity_GeneratedInjector) host.generatedComponent());
                    ScanQrCodeActivity scanQrCodeActivity = (ScanQrCodeActivity) host;
                    FlagsComponent flagsComponent = (FlagsComponent) injector;
                    scanQrCodeActivity.analyticsManager = (AnalyticsLogger) flagsComponent.component.analyticsLoggerProvider.get();
                }
                break;
            }
            case 15: {
                // Index 15 is for LandingActivity.
                Hilt_LandingActivity host = (Hilt_LandingActivity) activity;
                if (!host.injected) {
                    host.injected = true;
                    LandingActivity_GeneratedInjector injector = ((LandingActivity_GeneratedInjector) host.generatedComponent());
                    LandingActivity landingActivity = (LandingActivity) host;
                    FlagsComponent flagsComponent = (FlagsComponent) injector;
                    landingActivity.analyticsManager = (AnalyticsLogger) flagsComponent.component.analyticsLoggerProvider.get();
                }
                break;
            }
            case 16: {
                // Index 16 is for LauncherActivity.
                Hilt_LauncherActivity host = (Hilt_LauncherActivity) activity;
                if (!host.injected) {
                    host.injected = true;
                    LauncherActivity_GeneratedInjector injector = ((LauncherActivity_GeneratedInjector) host.generatedComponent());
                    LauncherActivity launcherActivity = (LauncherActivity) host;
                    FlagsComponent flagsComponent = (FlagsComponent) injector;
                    launcherActivity.analyticsManager = (AnalyticsLogger) flagsComponent.component.analyticsLoggerProvider.get();
                }
                break;
            }
            case 17: {
                // Index 17 is for AccountSettingsActivity.
                Hilt_AccountSettingsActivity host = (Hilt_AccountSettingsActivity) activity;
                if (!host.injected) {
                    host.injected = true;
                    AccountSettingsActivity_GeneratedInjector injector = ((AccountSettingsActivity_GeneratedInjector) host.generatedComponent());
                    AccountSettingsActivity accountSettingsActivity = (AccountSettingsActivity) host;
                    FlagsComponent flagsComponent = (FlagsComponent) injector;
                    accountSettingsActivity.analyticsManager = (AnalyticsLogger) flagsComponent.component.analyticsLoggerProvider.get();
                }
                break;
            }
            case 18: {
                // Index 18 is for BaristaModeDetailsActivity.
                Hilt_BaristaModeDetailsActivity host = (Hilt_BaristaModeDetailsActivity) activity;
                if (!host.injected) {
                    host.injected = true;
                    BaristaModeDetailsActivity_GeneratedInjector injector = ((BaristaModeDetailsActivity_GeneratedInjector) host.generatedComponent());
                    BaristaModeDetailsActivity baristaModeDetailsActivity = (BaristaModeDetailsActivity) host;
                    FlagsComponent flagsComponent = (FlagsComponent) injector;
                    baristaModeDetailsActivity.analyticsManager = (AnalyticsLogger) flagsComponent.component.analyticsLoggerProvider.get();
                }
                break;
            }
            case 19: {
                // Index 19 is for FlavourProfileDetailsActivity.
                Hilt_FlavourProfileDetailsActivity host = (Hilt_FlavourProfileDetailsActivity) activity;
                if (!host.injected) {
                    host.injected = true;
                    FlavourProfileDetailsActivity_GeneratedInjector injector = ((FlavourProfileDetailsActivity_GeneratedInjector) host.generatedComponent());
                    FlavourProfileDetailsActivity flavourProfileDetailsActivity = (FlavourProfileDetailsActivity) host;
                    FlagsComponent flagsComponent = (FlagsComponent) injector;
                    flavourProfileDetailsActivity.analyticsManager = (AnalyticsLogger) flagsComponent.component.analyticsLoggerProvider.get();
                }
                break;
            }
            // Case 21 sits before case 20, and 23 before 22. A switch dispatches by value, so the
            // order of these blocks has no effect, and a block can be moved as long as its break
            // stays with it.
            case 21: {
                // Index 21 is for HomeActivity.
                Hilt_HomeActivity host = (Hilt_HomeActivity) activity;
                if (!host.injected) {
                    host.injected = true;
                    HomeActivity_GeneratedInjector injector = ((HomeActivity_GeneratedInjector) host.generatedComponent());
                    HomeActivity homeActivity = (HomeActivity) host;
                    FlagsComponent flagsComponent = (FlagsComponent) injector;
                    homeActivity.analyticsManager = (AnalyticsLogger) flagsComponent.component.analyticsLoggerProvider.get();
                }
                break;
            }
            case 20: {
                // Index 20 is for BaristaQuizActivity. Index 22 is for the separate
                // BaristaQuizPromptActivity, so the quiz screens use two distinct indices.
                Hilt_BaristaQuizActivity host = (Hilt_BaristaQuizActivity) activity;
                if (!host.injected) {
                    host.injected = true;
                    BaristaQuizActivity_GeneratedInjector injector = ((BaristaQuizActivity_GeneratedInjector) host.generatedComponent());
                    BaristaQuizActivity baristaQuizActivity = (BaristaQuizActivity) host;
                    FlagsComponent flagsComponent = (FlagsComponent) injector;
                    baristaQuizActivity.analyticsManager = (AnalyticsLogger) flagsComponent.component.analyticsLoggerProvider.get();
                }
                break;
            }
            case 23: {
                // Index 23 is for BrewingActivity.
                Hilt_BrewingActivity host = (Hilt_BrewingActivity) activity;
                if (!host.injected) {
                    host.injected = true;
                    BrewingActivity_GeneratedInjector injector = ((BrewingActivity_GeneratedInjector) host.generatedComponent());
                    BrewingActivity brewingActivity = (BrewingActivity) host;
                    FlagsComponent flagsComponent = (FlagsComponent) injector;
                    brewingActivity.analyticsManager = (AnalyticsLogger) flagsComponent.component.analyticsLoggerProvider.get();
                }
                break;
            }
            case 22: {
                // Index 22 is for BaristaQuizPromptActivity.
                Hilt_BaristaQuizPromptActivity host = (Hilt_BaristaQuizPromptActivity) activity;
                if (!host.injected) {
                    host.injected = true;
                    BaristaQuizPromptActivity_GeneratedInjector injector = ((BaristaQuizPromptActivity_GeneratedInjector) host.generatedComponent());
                    BaristaQuizPromptActivity baristaQuizPromptActivity = (BaristaQuizPromptActivity) host;
                    FlagsComponent flagsComponent = (FlagsComponent) injector;
                    baristaQuizPromptActivity.analyticsManager = (AnalyticsLogger) flagsComponent.component.analyticsLoggerProvider.get();
                }
                break;
            }
            case 24: {
                // Index 24 is for RalviTecActivity and is the highest explicit label.
                Hilt_RalviTecActivity host = (Hilt_RalviTecActivity) activity;
                if (!host.injected) {
                    host.injected = true;
                    RalviTecActivity_GeneratedInjector injector = ((RalviTecActivity_GeneratedInjector) host.generatedComponent());
                    RalviTecActivity ralviTecActivity = (RalviTecActivity) host;
                    FlagsComponent flagsComponent = (FlagsComponent) injector;
                    ralviTecActivity.analyticsManager = (AnalyticsLogger) flagsComponent.component.analyticsLoggerProvider.get();
                }
                break;
            }
            // Catches every value not listed above, such as 25, 100 or -1. A new activity needs
            // its own case label, because a new index would otherwise be routed to this
            // AllSpecialRecipesActivity branch.
            default: {
                Hilt_AllSpecialRecipesActivity host = (Hilt_AllSpecialRecipesActivity) activity;
                if (!host.injected) {
                    host.injected = true;
                    AllSpecialRecipesActivity_GeneratedInjector injector = ((AllSpecialRecipesActivity_GeneratedInjector) host.generatedComponent());
                    AllSpecialRecipesActivity allSpecialRecipesActivity = (AllSpecialRecipesActivity) host;
                    FlagsComponent flagsComponent = (FlagsComponent) injector;
                    // As in the other branches, this assignment is skipped on later callbacks
                    // because the flag was already set.
                    allSpecialRecipesActivity.analyticsManager = (AnalyticsLogger) flagsComponent.component.analyticsLoggerProvider.get();
                }
                break;
            }
        }
    }
}
