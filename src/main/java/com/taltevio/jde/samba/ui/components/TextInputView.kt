/*
 * A labelled text field: a vertical LinearLayout holding a label above a TextInputLayout and its
 * edit text. The constructor inflates the layout, stores the three children in binding, attaches a
 * TextInputWatcher built with this view and then applies the XML attributes through the
 * properties. Text, hint, helper text, icons and error state are all reached through casts of the
 * binding slots. setError switches the layout between a normal and an error look.
 */
package com.taltevio.jde.samba.ui.components

import android.view.View
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import app.binding.DrinkLayoutBinding
import app.callbacks.TextInputWatcher
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.jdecoffee.lorbarista.R
import extensions.ContextUtils
import app.di.factory.ResourceStyleables
import androidx.viewbinding.ViewBindings

class TextInputView : LinearLayout {

    constructor(context: Context) : this(context, attrs = null)

    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : super(context, attrs) {
        ContextUtils.inflaterFor(context).inflate(R.layout.view_text_input, this)

        // Every child of the layout is required; a missing one is reported by its resource name
        val inputField = ViewBindings.findChildViewById<View>(this, R.id.inputField) as TextInputEditText?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.inputField))
        val inputLayout = ViewBindings.findChildViewById<View>(this, R.id.inputLayout) as TextInputLayout?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.inputLayout))
        val labelView = ViewBindings.findChildViewById<View>(this, R.id.label) as MaterialTextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.label))
        // The slots are the edit text first, the TextInputLayout second and the label third. Every
        // accessor below casts in that order.
        binding = DrinkLayoutBinding(this, inputField, inputLayout, labelView, 18)

        orientation = VERTICAL
        // The watcher is attached before the XML text is applied, so that initial setText also
        // passes through it.
        inputField.addTextChangedListener(TextInputWatcher(this))

        // Attribute 4 is the label, 0 the text, 1 the hint, 2 the helper text, 5 the start icon
        // and 3 the end icon. Missing strings become "" and missing icons become 0, which gives no
        // drawable.
        context
            .obtainStyledAttributes(attrs, ResourceStyleables.TextInputView)
            .apply {
                label = getString(4).orEmpty()
                text = getString(0).orEmpty()
                hint = getString(1).orEmpty()
                description = getString(2).orEmpty()
                setStartIcon(getResourceId(5, 0))
                setEndIcon(getResourceId(3, 0))
            }.recycle()
    }

    @JvmField
    val binding: DrinkLayoutBinding

    var textChangedListener: ((String) -> Unit)? = null

    /** The form the screens set [textChangedListener] in. */
    @JvmName("listenToTextChanges")
    fun setTextChangedListener(listener: (String) -> Unit) {
        textChangedListener = listener
    }

    var label: String
        set(value) = (binding.thirdChild as MaterialTextView).setText(value)
        get() = (binding.thirdChild as MaterialTextView).text.toString()

    /**
     * The edit text's content can be null, so the getter falls back to "".
     */
    var text: String
        set(value) = (binding.firstChild as TextInputEditText).setText(value)
        get() = (binding.firstChild as TextInputEditText).text?.toString().orEmpty()

    /**
     * The hint is set on the edit text itself, not on the TextInputLayout.
     */
    var hint: String
        set(value) {
            (binding.firstChild as TextInputEditText).hint = value
        }
        get() = (binding.firstChild as TextInputEditText).hint?.toString().orEmpty()

    /**
     * Maps to the layout's helper text, shown below the field. Null reads back as "".
     */
    var description: String
        set(value) {
            (binding.secondChild as TextInputLayout).helperText = value
        }
        get() = (binding.secondChild as TextInputLayout).helperText?.toString().orEmpty()

    fun setStartIcon(@DrawableRes iconRes: Int) {
        (binding.secondChild as TextInputLayout).setStartIconDrawable(iconRes)
    }

    fun setEndIcon(@DrawableRes iconRes: Int) {
        (binding.secondChild as TextInputLayout).setEndIconDrawable(iconRes)
    }

    /**
     * Inside run, setError and context resolve on the TextInputLayout, so these calls do not
     * recurse into this method. A blank message, such as "" or "  ", clears the error and tints
     * both icons with sambaColorText. Any other message shows that message as the error and tints
     * both icons with sambaColorError.
     */
    fun setError(message: String) {
        (binding.secondChild as TextInputLayout).run {
            if (message.isBlank()) {
                setStartIconTintList(ColorStateList.valueOf(ContextUtils.resolveColorAttr(context, R.attr.sambaColorText)))
                setEndIconTintList(ColorStateList.valueOf(ContextUtils.resolveColorAttr(context, R.attr.sambaColorText)))
                setError(null)
            } else {
                setStartIconTintList(ColorStateList.valueOf(ContextUtils.resolveColorAttr(context, R.attr.sambaColorError)))
                setEndIconTintList(ColorStateList.valueOf(ContextUtils.resolveColorAttr(context, R.attr.sambaColorError)))
                setError(message)
            }
        }
    }
}
