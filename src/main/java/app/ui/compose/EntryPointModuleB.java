package app.ui.compose;

import app.tastedifference.OpenHome;

/**
 * The screen's OpenHome event.
 */
public final class EntryPointModuleB extends OpenHome implements EntryPointModule {
}
