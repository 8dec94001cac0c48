package app.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.taltevio.jde.samba.ui.components.DrinkStrengthView

// DrinkLayoutBinding holds its children as plain views; a preparation step row
// (bindInstructionStep) holds its image, its text and its step number in that order.

fun View.setNumberPadding(@DimenRes paddingDimenRes: Int) = (this as DrinkStrengthView).setNumberPadding(paddingDimenRes)

fun View.setStrengthLevel(level: Int?) = (this as DrinkStrengthView).setStrengthLevel(level)

fun View.setText(@StringRes text: Int) = (this as TextView).setText(text)

fun View.setImageResource(@DrawableRes image: Int) = (this as ImageView).setImageResource(image)
