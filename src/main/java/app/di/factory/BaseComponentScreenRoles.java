package app.di.factory;

/**
 * BaseComponent's entry points whose activities don't compile yet, set aside outside the build. Each is
 * the activity's Hilt injector (`*Activity_GeneratedInjector` in the same package, as BaseComponent now
 * names the joined ones) and rejoins BaseComponent's list when its activity joins; FlagsComponent then
 * implements its inject method. `scoped` and `contract` name no class.
 */
public abstract class BaseComponentScreenRoles implements app.flow5.BaseComponentEntryPoint, app.barista2.BaseComponentEntryPoint, app.machine.BaseComponentEntryPoint, app.recipe.details.BaseComponentEntryPoint, app.qrlogin.BaseComponentEntryPoint, scoped.BaseComponentEntryPoint, contract.BaseComponentEntryPoint {
}
