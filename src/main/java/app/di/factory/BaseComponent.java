package app.di.factory;

/**
 * Base for components. It only gathers the feature entry point interfaces, so subclasses can be
 * cast to any of them.
 */
public abstract class BaseComponent implements app.capsule.CapsuleDetailsActivity_GeneratedInjector, app.dorbevik.CapsuleFilteringActivity_GeneratedInjector, app.countrylanguage.CountryAndLanguageSelectionActivity_GeneratedInjector, app.cylelio.CyleLioActivity_GeneratedInjector, app.flavour.FlavourProfileDetailsActivity_GeneratedInjector, app.intro.IntroActivity_GeneratedInjector, fullscreenvideo.FullscreenVideoActivity_GeneratedInjector, app.ui.household.JoinHouseholdActivity_GeneratedInjector, app.landing.LandingActivity_GeneratedInjector, app.accountsettings.AccountSettingsActivity_GeneratedInjector, app.ralvitec.ui.RalviTecActivity_GeneratedInjector, app.renrovex.RenrovexPhaseProgressActivity_GeneratedInjector, app.login.WelcomeActivity_GeneratedInjector, app.marker.HomeActivity_GeneratedInjector, app.cyrivik.RenrovexPhaseStepsActivity_GeneratedInjector, app.launcher.LauncherActivity_GeneratedInjector, app.ui.deeplink.DeepLinkActivity_GeneratedInjector, app.flow5.BaristaQuizActivity_GeneratedInjector, app.machine.BrewingActivity_GeneratedInjector, app.qrlogin.ScanQrCodeActivity_GeneratedInjector, app.barista2.BaristaQuizPromptActivity_GeneratedInjector, app.allrecipes.AllSpecialRecipesActivity_GeneratedInjector, velsato.VelsaToListActivity_GeneratedInjector, marker.ComponentMarker {
}
