package app.core;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import dialogs.FullscreenLoadingDialog;

/**
 * Contract a screen host offers to its logic: dialogs, loading state, errors and
 * the listeners that log its analytics.
 */
public interface HostView {
    FullscreenLoadingDialog getConfig();

    ItemListener getAdapter();

    void handleLoadingState(Command command);

    void refresh();

    void register(UiState error);

    void remove(UiState error);

    Context getHostContext();

    CharSequence getTitle();

    FragmentManager getFragment();

    void clear();

    ResultListener getResultListener();

    void setConfig(FullscreenLoadingDialog config);

    void dismiss();
}
