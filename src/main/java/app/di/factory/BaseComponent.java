package app.di.factory;

/**
 * Base for components. It only gathers the feature entry point interfaces, so subclasses can be
 * cast to any of them.
 */
public abstract class BaseComponent implements app.barista.BaseComponentEntryPoint, app.flow5.BaseComponentEntryPoint, app.barista2.BaseComponentEntryPoint, app.machine.BaseComponentEntryPoint, app.capsule.BaseComponentEntryPoint, section.BaseComponentEntryPoint, module.BaseComponentEntryPoint, velsato.BaseComponentEntryPoint, app.ui.deeplink.BaseComponentEntryPoint, app.cylelio.BaseComponentEntryPoint, app.flavour.BaseComponentEntryPoint, app.marker.BaseComponentEntryPoint, app.allrecipes.BaseComponentEntryPoint, app.recipe.details.BaseComponentEntryPoint, app.intro.BaseComponentEntryPoint, fullscreenvideo.BaseComponentEntryPoint, unit.BaseComponentEntryPoint, app.qrlogin.BaseComponentEntryPoint, app.landing.BaseComponentEntryPoint, app.launcher.BaseComponentEntryPoint, app.accountsettings.BaseComponentEntryPoint, app.ralvitec.ui.BaseComponentEntryPoint, app.renrovex.BaseComponentEntryPoint, app.cyrivik.BaseComponentEntryPoint, app.login.BaseComponentEntryPoint, scoped.BaseComponentEntryPoint, contract.BaseComponentEntryPoint, marker.ComponentMarker {
}
