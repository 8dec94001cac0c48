/*
 * Dialog button listener that runs an optional action and then closes the dialog. kind selects a
 * branch in onClick, but each branch does the same thing: it invokes the action if it is non-null,
 * then dismisses.
 */
package dialogs;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Function0 action;

    public DialogClickListener(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                Function0 action = this.action;
                if (action != null) {
                    action.invoke();
                }
                // Dismissal follows the action, so the action runs while the dialog is still
                // showing; a null action just dismisses.
                dialog.dismiss();
                break;
            case 1:
                Function0 action2 = this.action;
                if (action2 != null) {
                    action2.invoke();
                }
                dialog.dismiss();
                break;
            default:
                Function0 action3 = this.action;
                if (action3 != null) {
                    action3.invoke();
                }
                dialog.dismiss();
                break;
        }
    }
}
