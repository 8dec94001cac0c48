package app.ui.compose;

/**
 * Marker implementation with no members.
 */
public final class EntryPointModuleA implements EntryPointModule {
}
