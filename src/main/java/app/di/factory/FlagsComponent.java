/*
 * Hilt's activity-level component. ScopedComponent's activityComponentBuilder returns a
 * FlagsComponent.Builder, which demands an Activity and then yields a new FlagsComponent sharing
 * the app's AppComponent2 and the retained ScopedComponent. Hilt then calls one inject method per
 * activity type, and each one pulls an analytics logger from the app component's provider into
 * that activity's field. Fragments get their components through fragmentComponentBuilder. View
 * models go through getHiltInternalFactoryFactory, which pairs a class-name key map with a
 * StateViewModel.Builder carrying the same component and scope. The component keeps no state
 * beyond its two references, so every builder and factory is made anew on each call.
 */
package app.di.factory;

import analytics.AnalyticsLogger;
import android.app.Activity;
import com.taltevio.jde.samba.ui.screens.baristaquiz.BaristaQuizActivity;
import com.taltevio.jde.samba.ui.screens.baristaquiz.prompt.BaristaQuizPromptActivity;
import com.taltevio.jde.samba.ui.screens.capsuledetails.CapsuleDetailsActivity;
import com.taltevio.jde.samba.ui.screens.capsulefiltering.CapsuleFilteringActivity;
import com.taltevio.jde.samba.ui.screens.countryandlanguageselection.CountryAndLanguageSelectionActivity;
import com.taltevio.jde.samba.ui.screens.cylelio.CyleLioActivity;
import com.taltevio.jde.samba.ui.screens.flavourprofile.FlavourProfileDetailsActivity;
import com.taltevio.jde.samba.ui.screens.intro.IntroActivity;
import com.taltevio.jde.samba.ui.screens.intro.video.fullscreenvideo.FullscreenVideoActivity;
import com.taltevio.jde.samba.ui.screens.joinhousehold.JoinHouseholdActivity;
import com.taltevio.jde.samba.ui.screens.joinhousehold.scanqrcode.ScanQrCodeActivity;
import com.taltevio.jde.samba.ui.screens.landing.LandingActivity;
import com.taltevio.jde.samba.ui.screens.settings.accountsettings.AccountSettingsActivity;
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.RalviTecActivity;
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.progress.RenrovexPhaseProgressActivity;
import com.taltevio.jde.samba.ui.screens.welcome.WelcomeActivity;
import com.taltevio.jde.samba.ui.screens.home.HomeActivity;
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.steps.RenrovexPhaseStepsActivity;
import com.taltevio.jde.samba.ui.screens.launcher.LauncherActivity;
import com.taltevio.jde.samba.ui.screens.deeplink.DeepLinkActivity;
import com.taltevio.jde.samba.ui.screens.brewingflow.BrewingActivity;
import app.navigation.FragmentComponentImpl;
import com.google.common.collect.ImmutableMap;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.internal.LazyClassKeyMap;
import java.util.Map;
import dagger.internal.Preconditions;

/**
 * Implementing ActivityComponent makes this Hilt's activity component type. The other two
 * interfaces are the entry points through which Hilt's fragment manager and default view-model
 * factories reach fragmentComponentBuilder and getHiltInternalFactoryFactory.
 */
public final class FlagsComponent extends BaseComponent implements ActivityComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint, DefaultViewModelFactories.ActivityEntryPoint {
  /**
   * Shared app-level component; it is the source of analyticsLoggerProvider for every inject
   * method and is passed on to each StateViewModel.Builder.
   */
  public final AppComponent2 component;

  /**
   * The activity-retained component that built this one, forwarded unchanged to the view-model
   * builder.
   */
  public final ScopedComponent scope;

  public final FlagsComponent self = this;

  /**
   * Stores both references as given, with no null checks; Builder passes its own fields here.
   */
  public FlagsComponent(AppComponent2 component, ScopedComponent scope) {
    this.component = component;
    this.scope = scope;
  }

  /** Builds the component of each fragment of this activity. */
  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    // A new builder on every call, holding this activity component rather than the app component,
    // so each fragment's component is built on top of this one.
    return new FragmentComponentImpl.Builder(this);
  }

  // Hilt's members injection of each activity (BaseComponent's *_GeneratedInjector entry points):
  // BaseActivity's analytics logger from the app's component, as ActivityInjector assigns it.
  @Override public void injectCapsuleDetailsActivity(CapsuleDetailsActivity activity) { activity.analyticsManager = (AnalyticsLogger) component.analyticsLoggerProvider.get(); }
  /**
   * Each inject method asks the provider at call time and overwrites whatever the activity's field
   * held. Whether successive activities share one logger depends on how that provider is scoped in
   * AppComponent2.
   */
  @Override public void injectCapsuleFilteringActivity(CapsuleFilteringActivity activity) { activity.analyticsManager = (AnalyticsLogger) component.analyticsLoggerProvider.get(); }
  @Override public void injectBrewingActivity(BrewingActivity activity) { activity.analyticsManager = (AnalyticsLogger) component.analyticsLoggerProvider.get(); }
  @Override public void injectAllSpecialRecipesActivity(com.taltevio.jde.samba.ui.screens.inspiration.recipes.allrecipes.AllSpecialRecipesActivity activity) { activity.analyticsManager = (AnalyticsLogger) component.analyticsLoggerProvider.get(); }
  @Override public void injectCountryAndLanguageSelectionActivity(CountryAndLanguageSelectionActivity activity) { activity.analyticsManager = (AnalyticsLogger) component.analyticsLoggerProvider.get(); }
  @Override public void injectCyleLioActivity(CyleLioActivity activity) { activity.analyticsManager = (AnalyticsLogger) component.analyticsLoggerProvider.get(); }
  @Override public void injectFlavourProfileDetailsActivity(FlavourProfileDetailsActivity activity) { activity.analyticsManager = (AnalyticsLogger) component.analyticsLoggerProvider.get(); }
  @Override public void injectIntroActivity(IntroActivity activity) { activity.analyticsManager = (AnalyticsLogger) component.analyticsLoggerProvider.get(); }
  @Override public void injectFullscreenVideoActivity(FullscreenVideoActivity activity) { activity.analyticsManager = (AnalyticsLogger) component.analyticsLoggerProvider.get(); }
  @Override public void injectJoinHouseholdActivity(JoinHouseholdActivity activity) { activity.analyticsManager = (AnalyticsLogger) component.analyticsLoggerProvider.get(); }
  @Override public void injectScanQrCodeActivity(ScanQrCodeActivity activity) { activity.analyticsManager = (AnalyticsLogger) component.analyticsLoggerProvider.get(); }
  @Override public void injectLandingActivity(LandingActivity activity) { activity.analyticsManager = (AnalyticsLogger) component.analyticsLoggerProvider.get(); }
  @Override public void injectAccountSettingsActivity(AccountSettingsActivity activity) { activity.analyticsManager = (AnalyticsLogger) component.analyticsLoggerProvider.get(); }
  @Override public void injectRalviTecActivity(RalviTecActivity activity) { activity.analyticsManager = (AnalyticsLogger) component.analyticsLoggerProvider.get(); }
  @Override public void injectRenrovexPhaseProgressActivity(RenrovexPhaseProgressActivity activity) { activity.analyticsManager = (AnalyticsLogger) component.analyticsLoggerProvider.get(); }
  @Override public void injectWelcomeActivity(WelcomeActivity activity) { activity.analyticsManager = (AnalyticsLogger) component.analyticsLoggerProvider.get(); }
  @Override public void injectHomeActivity(HomeActivity activity) { activity.analyticsManager = (AnalyticsLogger) component.analyticsLoggerProvider.get(); }
  @Override public void injectRenrovexPhaseStepsActivity(RenrovexPhaseStepsActivity activity) { activity.analyticsManager = (AnalyticsLogger) component.analyticsLoggerProvider.get(); }
  @Override public void injectLauncherActivity(LauncherActivity activity) { activity.analyticsManager = (AnalyticsLogger) component.analyticsLoggerProvider.get(); }
  /**
   * DeepLinkActivity stores the logger in a field named analyticsTracker, unlike every other
   * activity here, so renaming either field means changing its own line.
   */
  @Override public void injectDeepLinkActivity(DeepLinkActivity activity) { activity.analyticsTracker = (AnalyticsLogger) component.analyticsLoggerProvider.get(); }
  @Override public void injectBaristaQuizActivity(BaristaQuizActivity activity) { activity.analyticsManager = (AnalyticsLogger) component.analyticsLoggerProvider.get(); }
  @Override public void injectBaristaQuizPromptActivity(BaristaQuizPromptActivity activity) { activity.analyticsManager = (AnalyticsLogger) component.analyticsLoggerProvider.get(); }
  @Override public void injectBaristaModeDetailsActivity(com.taltevio.jde.samba.ui.screens.baristamode.BaristaModeDetailsActivity activity) { activity.analyticsManager = (AnalyticsLogger) component.analyticsLoggerProvider.get(); }
  @Override public void injectSpecialRecipeDetailsActivity(com.taltevio.jde.samba.ui.screens.inspiration.recipes.recipedetails.SpecialRecipeDetailsActivity activity) { activity.analyticsManager = (AnalyticsLogger) component.analyticsLoggerProvider.get(); }
  @Override public void injectVelsaToListActivity(com.taltevio.jde.samba.ui.screens.velsato.VelsaToListActivity activity) { activity.analyticsManager = (AnalyticsLogger) component.analyticsLoggerProvider.get(); }

  /** Hilt's view-model factory for this activity and its fragments. */
  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Delegates to buildFlags, so each request rebuilds the key map and a fresh
    // StateViewModel.Builder; nothing is cached on this component.
    return buildFlags();
  }

  /**
   * Assembles what Hilt's InternalFactoryFactory needs: the set of view-model classes it should
   * claim, and the builder that makes a view-model component for one of them. The key list must
   * match, name for name, the 63 entries of StateViewModel.getHiltViewModelMap. For example, the
   * key app.settings.SettingsViewModel here lets Hilt claim that class, and the same key there
   * leads to delegate56. ImmutableMap's build() throws on a repeated key.
   */
  public final DefaultViewModelFactories.InternalFactoryFactory buildFlags() {
    // The view models' class names (Hilt's lazy class keys), each mapped to true
    ImmutableMap<String, Boolean> flagsCache = ImmutableMap.<String, Boolean>builderWithExpectedSize(63).put("app.accountsettings2.AccountSettingsResultBase", true).put("app.accountsettings.AccountSettingsViewModel", true).put("app.allrecipes.AllSpecialRecipesViewModel", true).put("app.barista.BaristaModeViewModel", true).put("app.barista2.SharedFlowAccessor", true).put("app.flow5.QuizViewModel", true).put("app.brewing.progress.BrewingViewModel", true).put("app.brewing.BrewingResultViewModel", true).put("app.ixrefen.IxreFenViewModel", true).put("app.machine.BrewingViewModel", true).put("app.ui.compose.UrlViewModel", true).put("app.capsule.CapsuleViewModel", true).put("cylelio.MachineButtonState", true).put("app.cylelio.nav.ChangeMachineButtonViewModel", true).put("app.clean.CleanYourMachineFragment2", true).put("app.connect.getstarted.ConnectGetStartedViewModel", true).put("contactsupport.ContactSupportViewModel", true).put("app.navigation.CountrySelectionViewModel", true).put("app.hilt.fragment.ProfileSuccessViewModel", true).put("app.createmember.CreateMemberProfileViewModel", true).put("velsato.VelsaToListViewModel", true).put("dashboard.DashboardViewModel", true).put("app.ui.deeplink.DeepLinkNavigation", true).put("renrovex.RenrovexFlowScreen", true).put("app.renrovex.RenrovexPhaseViewModel", true).put("app.solnotro.RenrovexPhaseResultViewModel", true).put("app.cyrivik.RenrovexViewModel", true).put("descalewarning.RenrovexWarningViewModel", true).put("app.ui.fragment.DoubleCapsuleInfoFragment2", true).put("app.belvitec.BelviTecDefaultHandler", true).put("app.beltevo.BelteVoViewModel", true).put("app.cylelio.CyleLioViewModel", true).put("app.drinkname.NameInputViewModel", true).put("app.renvanex.DrinkScheduleViewModel", true).put("ui.profile.EditProfileViewModel", true).put("app.flavour.FlavourProfileDetailsViewModel", true).put("fullscreenvideo.FullscreenVideoEvent", true).put("app.devicelink.DeviceLinkViewModel", true).put("app.marker.HomeViewModel", true).put("app.household.HouseholdViewModel", true).put("app.capsules.ui.CapsuleListViewModel", true).put("app.ixrelix.IxreLixViewModel", true).put("inspiration.specialrecipes.SpecialRecipesViewModel", true).put("app.specials.SpecialsViewModel", true).put("app.intro.IntroViewModel", true).put("app.landing.OnboardingCoordinator", true).put("app.intro.language.LanguageViewModel", true).put("app.launcher.StartupViewModel", true).put("flowsource.FlowSourceHolder", true).put("app.ralvitec.ui.RalviTecViewModel", true).put("app.galdemex.GaldeMexViewModel", true).put("app.galdemex.GaldeMexPlugInViewModel", true).put("maintenance.MaintenanceTipsViewModel", true).put("app.household.members.MembersListViewModel", true).put("recommendations.RecommendationsViewModel", true).put("app.qrlogin.ScanQrCodeViewModel", true).put("app.settings.SettingsViewModel", true).put("app.recommendations.RecommendationsViewModel", true).put("app.recipe.details.RecipeDetailsViewModel", true).put("webcontent.WebContentViewModel", true).put("app.playvideo.PlayVideoViewModel", true).put("app.login.WelcomeViewModel", true).put("app.fennonix.FennoNixViewModel", true).build();
    // LazyClassKeyMap answers a lookup by Class through the class's name, so the keyed classes
    // never need loading to build this map. A requested class whose name is absent, or spelled
    // differently from its real package, is not claimed, and Hilt leaves it to the default factory
    // it wraps.
    Map<Class<?>, Boolean> data = LazyClassKeyMap.of(flagsCache);
    // Each view model the factory creates gets its own view-model component from this builder.
    StateViewModel.Builder factory = new StateViewModel.Builder(this.component, this.scope);
    // Hilt's own factory method combines the key map and the builder. The resulting object is what
    // Hilt uses to wrap the activity's default view-model factory.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(data, factory);
  }

  /** What the activity-retained component hands to Hilt's ActivityComponentManager. */
  public static final class Builder implements ActivityComponentBuilder {
    /**
     * Copied into every component this builder makes, together with scope.
     */
    private final AppComponent2 component;
    private final ScopedComponent scope;
    /**
     * Set only through activity(); it stays null until then.
     */
    private Activity activity;

    public Builder(AppComponent2 component, ScopedComponent scope) {
      this.component = component;
      this.scope = scope;
    }

    @Override
    public Builder activity(Activity activity) {
      // checkNotNull throws a NullPointerException on null, so a null activity fails here instead
      // of at build().
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      // Throws IllegalStateException naming Activity when activity() was never called. The
      // activity itself is only checked; the component is built from component and scope alone.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // Every build() returns a new component, so calling it twice on one builder gives two
      // separate instances.
      return new FlagsComponent(component, scope);
    }
  }
}
