package app.ui.compose;

import app.tastedifference.NavigateBack;

/**
 * The screen's NavigateBack event.
 */
public final class EntryPointModuleA extends NavigateBack implements EntryPointModule {
}
