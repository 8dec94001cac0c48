/*
 * Hilt's view-model component. The activity's view-model factory calls Builder once for each view
 * model it creates, supplying a SavedStateHandle and a ViewModelLifecycle, and gets a new
 * StateViewModel back. Each instance holds 63 FeatureProvider objects, each built with the app
 * component, this component and its own index from 0 to 62. Hilt then reads getHiltViewModelMap,
 * finds the provider keyed by the requested class's name and calls get on it. Every view model
 * therefore has a component, providers and saved-state handle of its own.
 */
package app.di.factory;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import java.util.Map;
import javax.inject.Provider;

/**
 * Both BaseViewModel and this class declare HiltViewModelFactory.ViewModelFactoriesEntryPoint; the
 * repeat has no effect. ViewModelComponent marks the type as Hilt's view-model component.
 */
public final class StateViewModel extends BaseViewModel implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
  /**
   * The app-level component, passed to every FeatureProvider.
   */
  public final AppComponent2 component;

  /**
   * The saved-state handle of the one view model this component serves, as passed in by Builder.
   */
  public final SavedStateHandle savedState;

  /**
   * delegate0 through delegate62 are one field per view model. delegateN is built with index N and
   * is stored under the name at position N (counting from 0) in getHiltViewModelMap, so field
   * number, constructor index and map position must agree.
   */
  public final FeatureProvider delegate0;

  public final FeatureProvider delegate1;

  public final FeatureProvider delegate2;

  public final FeatureProvider delegate3;

  public final FeatureProvider delegate4;

  public final FeatureProvider delegate5;

  public final FeatureProvider delegate6;

  public final FeatureProvider delegate7;

  public final FeatureProvider delegate8;

  public final FeatureProvider delegate9;

  public final FeatureProvider delegate10;

  public final FeatureProvider delegate11;

  public final FeatureProvider delegate12;

  public final FeatureProvider delegate13;

  public final FeatureProvider delegate14;

  public final FeatureProvider delegate15;

  public final FeatureProvider delegate16;

  public final FeatureProvider delegate17;

  public final FeatureProvider delegate18;

  public final FeatureProvider delegate19;

  public final FeatureProvider delegate20;

  public final FeatureProvider delegate21;

  public final FeatureProvider delegate22;

  public final FeatureProvider delegate23;

  public final FeatureProvider delegate24;

  public final FeatureProvider delegate25;

  public final FeatureProvider delegate26;

  public final FeatureProvider delegate27;

  public final FeatureProvider delegate28;

  public final FeatureProvider delegate29;

  public final FeatureProvider delegate30;

  public final FeatureProvider delegate31;

  public final FeatureProvider delegate32;

  public final FeatureProvider delegate33;

  public final FeatureProvider delegate34;

  public final FeatureProvider delegate35;

  public final FeatureProvider delegate36;

  public final FeatureProvider delegate37;

  public final FeatureProvider delegate38;

  public final FeatureProvider delegate39;

  public final FeatureProvider delegate40;

  public final FeatureProvider delegate41;

  public final FeatureProvider delegate42;

  public final FeatureProvider delegate43;

  public final FeatureProvider delegate44;

  public final FeatureProvider delegate45;

  public final FeatureProvider delegate46;

  public final FeatureProvider delegate47;

  public final FeatureProvider delegate48;

  public final FeatureProvider delegate49;

  public final FeatureProvider delegate50;

  public final FeatureProvider delegate51;

  public final FeatureProvider delegate52;

  public final FeatureProvider delegate53;

  public final FeatureProvider delegate54;

  public final FeatureProvider delegate55;

  public final FeatureProvider delegate56;

  public final FeatureProvider delegate57;

  public final FeatureProvider delegate58;

  public final FeatureProvider delegate59;

  public final FeatureProvider delegate60;

  public final FeatureProvider delegate61;

  public final FeatureProvider delegate62;

  /**
   * Passes this to every FeatureProvider before construction ends, so a provider that read
   * delegate fields in its own constructor would find the higher-numbered ones still null. Each
   * creation of a view model allocates all 63 providers, though Hilt then asks the map for only
   * the requested class.
   */
  public StateViewModel(AppComponent2 component, ScopedComponent scopedComponent,
      SavedStateHandle savedState) {
    // component and savedState are stored first, so every provider created below already sees them
    // set.
    this.component = component;
    this.savedState = savedState;
    // Example: delegate0 carries index 0 and is the provider for
    // app.accountsettings2.AccountSettingsResultBase, the first key in the map.
    this.delegate0 = new FeatureProvider(component, this, 0);
    this.delegate1 = new FeatureProvider(component, this, 1);
    this.delegate2 = new FeatureProvider(component, this, 2);
    this.delegate3 = new FeatureProvider(component, this, 3);
    this.delegate4 = new FeatureProvider(component, this, 4);
    this.delegate5 = new FeatureProvider(component, this, 5);
    this.delegate6 = new FeatureProvider(component, this, 6);
    this.delegate7 = new FeatureProvider(component, this, 7);
    this.delegate8 = new FeatureProvider(component, this, 8);
    this.delegate9 = new FeatureProvider(component, this, 9);
    this.delegate10 = new FeatureProvider(component, this, 10);
    this.delegate11 = new FeatureProvider(component, this, 11);
    this.delegate12 = new FeatureProvider(component, this, 12);
    this.delegate13 = new FeatureProvider(component, this, 13);
    this.delegate14 = new FeatureProvider(component, this, 14);
    this.delegate15 = new FeatureProvider(component, this, 15);
    this.delegate16 = new FeatureProvider(component, this, 16);
    this.delegate17 = new FeatureProvider(component, this, 17);
    this.delegate18 = new FeatureProvider(component, this, 18);
    this.delegate19 = new FeatureProvider(component, this, 19);
    this.delegate20 = new FeatureProvider(component, this, 20);
    this.delegate21 = new FeatureProvider(component, this, 21);
    this.delegate22 = new FeatureProvider(component, this, 22);
    this.delegate23 = new FeatureProvider(component, this, 23);
    this.delegate24 = new FeatureProvider(component, this, 24);
    this.delegate25 = new FeatureProvider(component, this, 25);
    this.delegate26 = new FeatureProvider(component, this, 26);
    this.delegate27 = new FeatureProvider(component, this, 27);
    this.delegate28 = new FeatureProvider(component, this, 28);
    this.delegate29 = new FeatureProvider(component, this, 29);
    this.delegate30 = new FeatureProvider(component, this, 30);
    this.delegate31 = new FeatureProvider(component, this, 31);
    this.delegate32 = new FeatureProvider(component, this, 32);
    this.delegate33 = new FeatureProvider(component, this, 33);
    this.delegate34 = new FeatureProvider(component, this, 34);
    this.delegate35 = new FeatureProvider(component, this, 35);
    this.delegate36 = new FeatureProvider(component, this, 36);
    this.delegate37 = new FeatureProvider(component, this, 37);
    this.delegate38 = new FeatureProvider(component, this, 38);
    this.delegate39 = new FeatureProvider(component, this, 39);
    this.delegate40 = new FeatureProvider(component, this, 40);
    this.delegate41 = new FeatureProvider(component, this, 41);
    this.delegate42 = new FeatureProvider(component, this, 42);
    this.delegate43 = new FeatureProvider(component, this, 43);
    this.delegate44 = new FeatureProvider(component, this, 44);
    this.delegate45 = new FeatureProvider(component, this, 45);
    this.delegate46 = new FeatureProvider(component, this, 46);
    this.delegate47 = new FeatureProvider(component, this, 47);
    this.delegate48 = new FeatureProvider(component, this, 48);
    this.delegate49 = new FeatureProvider(component, this, 49);
    this.delegate50 = new FeatureProvider(component, this, 50);
    this.delegate51 = new FeatureProvider(component, this, 51);
    this.delegate52 = new FeatureProvider(component, this, 52);
    this.delegate53 = new FeatureProvider(component, this, 53);
    this.delegate54 = new FeatureProvider(component, this, 54);
    this.delegate55 = new FeatureProvider(component, this, 55);
    this.delegate56 = new FeatureProvider(component, this, 56);
    this.delegate57 = new FeatureProvider(component, this, 57);
    this.delegate58 = new FeatureProvider(component, this, 58);
    this.delegate59 = new FeatureProvider(component, this, 59);
    this.delegate60 = new FeatureProvider(component, this, 60);
    this.delegate61 = new FeatureProvider(component, this, 61);
    // The last provider, index 62, is paired with app.fennonix.FennoNixViewModel, the final key. A
    // view model added here needs its own field, index, map entry and matching key in
    // FlagsComponent.buildFlags.
    this.delegate62 = new FeatureProvider(component, this, 62);
  }

  /**
   * The view models this component builds, by class name (Hilt's lazy class keys): each one's
   * provider is the selector with its index.
   */
  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
    // Builds a new map on every call. Hilt looks up the requested class by name: for
    // app.settings.SettingsViewModel it finds delegate56 and calls get on it. The raw casts let
    // each FeatureProvider be stored as Provider<ViewModel>, with the unchecked warning
    // suppressed. ImmutableMap's build() throws if two entries share a name, so each of the 63
    // names appears once, including the two RecommendationsViewModel classes that differ only by
    // package.
    return LazyClassKeyMap.of(ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(63).put("app.accountsettings2.AccountSettingsResultBase", (Provider) delegate0).put("app.accountsettings.AccountSettingsViewModel", (Provider) delegate1).put("app.allrecipes.AllSpecialRecipesViewModel", (Provider) delegate2).put("app.barista.BaristaModeViewModel", (Provider) delegate3).put("app.barista2.SharedFlowAccessor", (Provider) delegate4).put("app.flow5.QuizViewModel", (Provider) delegate5).put("app.brewing.progress.BrewingViewModel", (Provider) delegate6).put("app.brewing.BrewingResultViewModel", (Provider) delegate7).put("app.ixrefen.IxreFenViewModel", (Provider) delegate8).put("app.machine.BrewingViewModel", (Provider) delegate9).put("app.ui.compose.UrlViewModel", (Provider) delegate10).put("app.capsule.CapsuleViewModel", (Provider) delegate11).put("cylelio.MachineButtonState", (Provider) delegate12).put("app.cylelio.nav.ChangeMachineButtonViewModel", (Provider) delegate13).put("app.clean.CleanYourMachineFragment2", (Provider) delegate14).put("app.connect.getstarted.ConnectGetStartedViewModel", (Provider) delegate15).put("contactsupport.ContactSupportViewModel", (Provider) delegate16).put("app.navigation.CountrySelectionViewModel", (Provider) delegate17).put("app.hilt.fragment.ProfileSuccessViewModel", (Provider) delegate18).put("app.createmember.CreateMemberProfileViewModel", (Provider) delegate19).put("velsato.VelsaToListViewModel", (Provider) delegate20).put("dashboard.DashboardViewModel", (Provider) delegate21).put("app.ui.deeplink.DeepLinkNavigation", (Provider) delegate22).put("renrovex.RenrovexFlowScreen", (Provider) delegate23).put("app.renrovex.RenrovexPhaseViewModel", (Provider) delegate24).put("app.solnotro.RenrovexPhaseResultViewModel", (Provider) delegate25).put("app.cyrivik.RenrovexViewModel", (Provider) delegate26).put("descalewarning.RenrovexWarningViewModel", (Provider) delegate27).put("app.ui.fragment.DoubleCapsuleInfoFragment2", (Provider) delegate28).put("app.belvitec.BelviTecDefaultHandler", (Provider) delegate29).put("app.beltevo.BelteVoViewModel", (Provider) delegate30).put("app.cylelio.CyleLioViewModel", (Provider) delegate31).put("app.drinkname.NameInputViewModel", (Provider) delegate32).put("app.renvanex.DrinkScheduleViewModel", (Provider) delegate33).put("ui.profile.EditProfileViewModel", (Provider) delegate34).put("app.flavour.FlavourProfileDetailsViewModel", (Provider) delegate35).put("fullscreenvideo.FullscreenVideoEvent", (Provider) delegate36).put("app.devicelink.DeviceLinkViewModel", (Provider) delegate37).put("app.marker.HomeViewModel", (Provider) delegate38).put("app.household.HouseholdViewModel", (Provider) delegate39).put("app.capsules.ui.CapsuleListViewModel", (Provider) delegate40).put("app.ixrelix.IxreLixViewModel", (Provider) delegate41).put("inspiration.specialrecipes.SpecialRecipesViewModel", (Provider) delegate42).put("app.specials.SpecialsViewModel", (Provider) delegate43).put("app.intro.IntroViewModel", (Provider) delegate44).put("app.landing.OnboardingCoordinator", (Provider) delegate45).put("app.intro.language.LanguageViewModel", (Provider) delegate46).put("app.launcher.StartupViewModel", (Provider) delegate47).put("flowsource.FlowSourceHolder", (Provider) delegate48).put("app.ralvitec.ui.RalviTecViewModel", (Provider) delegate49).put("app.galdemex.GaldeMexViewModel", (Provider) delegate50).put("app.galdemex.GaldeMexPlugInViewModel", (Provider) delegate51).put("maintenance.MaintenanceTipsViewModel", (Provider) delegate52).put("app.household.members.MembersListViewModel", (Provider) delegate53).put("recommendations.RecommendationsViewModel", (Provider) delegate54).put("app.qrlogin.ScanQrCodeViewModel", (Provider) delegate55).put("app.settings.SettingsViewModel", (Provider) delegate56).put("app.recommendations.RecommendationsViewModel", (Provider) delegate57).put("app.recipe.details.RecipeDetailsViewModel", (Provider) delegate58).put("webcontent.WebContentViewModel", (Provider) delegate59).put("app.playvideo.PlayVideoViewModel", (Provider) delegate60).put("app.login.WelcomeViewModel", (Provider) delegate61).put("app.fennonix.FennoNixViewModel", (Provider) delegate62).build());
  }

  /** No view model of the app takes assisted arguments. */
  @Override
  public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    // ImmutableMap.of() gives Guava's shared empty map, so every lookup here finds nothing.
    return ImmutableMap.of();
  }

  /** What the activity's view-model factory builds a component with, for each view model it creates. */
  public static final class Builder implements ViewModelComponentBuilder {
    /**
     * App-level component and retained scope, both copied into each StateViewModel built.
     */
    private final AppComponent2 component;
    private final ScopedComponent scope;
    /**
     * Both setters must run before build(); these fields stay null until then.
     */
    private SavedStateHandle savedStateHandle;
    private ViewModelLifecycle viewModelLifecycle;

    public Builder(AppComponent2 component, ScopedComponent scope) {
      this.component = component;
      this.scope = scope;
    }

    @Override
    public Builder savedStateHandle(SavedStateHandle handle) {
      // Rejects null at once with a NullPointerException; the same holds for viewModelLifecycle
      // below.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public Builder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ViewModelComponent build() {
      // Throws IllegalStateException naming the missing type if either setter was skipped.
      // savedStateHandle is checked first, so when both are missing the error names
      // SavedStateHandle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // The lifecycle is only checked; the new component receives the component, scope and handle.
      // Every call returns a new StateViewModel, so one builder reused twice gives two components
      // with separate providers.
      return new StateViewModel(component, scope, savedStateHandle);
    }
  }
}
