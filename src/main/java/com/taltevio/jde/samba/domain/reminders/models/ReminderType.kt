/*
 * Enumerates reminder kinds, each pairing image, title and description resources; Parcelable so
 * values can travel in Bundles. QUIZ is the only entry.
 */
package com.taltevio.jde.samba.domain.reminders.models

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.jdecoffee.lorbarista.R
import kotlinx.parcelize.Parcelize

@Parcelize
enum class ReminderType(@DrawableRes val imageRes: Int, @StringRes val titleRes: Int, @StringRes val descriptionRes: Int) : Parcelable {
  QUIZ(2131231383, R.string.reminder_quiz_title, R.string.reminder_quiz_description);
}
