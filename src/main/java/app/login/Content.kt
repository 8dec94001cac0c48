/*
 * Pairs the user's name with the string resource for the welcome description.
 */
package app.login

import androidx.annotation.StringRes

data class Content(
    val name: String,
    @StringRes val descriptionTextRes: Int
)
