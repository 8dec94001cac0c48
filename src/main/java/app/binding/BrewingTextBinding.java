/*
 * Binds a layout whose LinearLayout root holds one required MaterialTextView: bind finds the text
 * view by id and wraps both with variant 0, and getRoot returns the stored root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textview.MaterialTextView;
import com.jdecoffee.lorbarista.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class BrewingTextBinding implements ViewBinding {

    public final int variant;

    public final MaterialTextView brewingText;

    public final LinearLayout rootView;

    public static BrewingTextBinding bind(View view) {
        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.baristaBrewingText);
        if (materialTextView != null) {
            return new BrewingTextBinding((LinearLayout) view, materialTextView, 0);
        }
        // Only reached when the lookup returned null; the message carries the resource name of
        // baristaBrewingText, and the root is never cast in that case.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.baristaBrewingText)));
    }

    public BrewingTextBinding(LinearLayout rootView, MaterialTextView brewingText, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.brewingText = brewingText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
