package app.core;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.l1_2;

import dialogs.FullscreenLoadingDialog;
import functions.Function0;
import functions.Function1;
import kotlinx.coroutines.Job;

/**
 * Contract a screen host offers to its logic: dialogs, navigation, state binding, effects and
 * lifecycle-scoped launches.
 */
public interface HostView {
    void showAlert(String title, String msg, boolean icon, String positiveBtnText, String negativeBtnText, Function0 onPositiveBtn, Function0 onNegativeBtn);

    FullscreenLoadingDialog getConfig();

    Navigator getNavigator();

    ItemListener getAdapter();

    void handleCommand(Command command);

    void refresh();

    Callback getCallback();

    void bind(UiState state);

    void animateTo(int from, int to, int duration, Function0 callback, boolean isUpdate);

    void applyEffect(Effect effect);

    Context getHostContext();

    void postEffect(Effect effect);

    String getTitle();

    void transition(View from, View to, int state, int duration, Function0 callback);

    l1_2 getFragment();

    /**
     * Runs the block tied to the given lifecycle owner and state, and returns the Job so the
     * caller can cancel it.
     */
    Job launch(androidx.lifecycle.x_2 owner, androidx.lifecycle.v_2 lifecycle, androidx.lifecycle.u_2 state, Function1 block);

    void clear();

    ResultListener getListener();

    void setConfig(FullscreenLoadingDialog config);

    void dismiss();

    void showMessage(String title, String msg, boolean icon, String actionText, Function0 onAction);
}
