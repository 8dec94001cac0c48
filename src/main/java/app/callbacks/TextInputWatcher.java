/*
 * Passes the finished text of a TextInputView's field to that view's text-changed listener after
 * each edit. The before-change and on-change callbacks do nothing.
 */
package app.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import com.taltevio.jde.samba.ui.components.TextInputView;

import kotlin.jvm.functions.Function1;

public final class TextInputWatcher implements TextWatcher {
    public final TextInputView view;

    public TextInputWatcher(TextInputView textInputView) {
        this.view = textInputView;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The listener is read again on every edit, so one that is set or cleared later takes
        // effect on the next change; when it is null, nothing is called.
        Function1 textChangedListener = this.view.getTextChangedListener();
        if (textChangedListener != null) {
            String text = null;
            if (editable != null) {
                text = editable.toString();
            }
            // A null Editable reaches the listener as an empty string, so the listener never
            // receives null.
            if (text == null) {
                text = "";
            }
            textChangedListener.invoke(text);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
