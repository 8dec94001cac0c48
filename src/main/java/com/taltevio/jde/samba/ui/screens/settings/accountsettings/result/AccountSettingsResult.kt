/*
 * Lists the outcomes the account settings result screen can show. Each value pairs a title string
 * resource with a description string resource. Being a Parcelable enum, a value can be passed in a
 * Bundle or as a navigation argument.
 */
package com.taltevio.jde.samba.ui.screens.settings.accountsettings.result

import android.os.Parcelable
import androidx.annotation.StringRes
import com.jdecoffee.lorbarista.R
import kotlinx.parcelize.Parcelize

/**
 * A descriptionRes of 0 means the result has no description text, so readers must check for 0
 * before resolving it.
 */
@Parcelize
enum class AccountSettingsResult(
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
) : Parcelable {
    LOGOUT_SUCCESSFUL(
        titleRes = R.string.account_logout_title,
        descriptionRes = R.string.account_logout_description,
    ),
    ACCOUNT_DELETION_SUCCESSFUL(
        titleRes = R.string.account_account_deleted_title,
        descriptionRes = R.string.account_account_deleted_description,
    ),
    /**
     * The title is formatted with the removed member's name.
     */
    MEMBER_PROFILE_REMOVAL_SUCCESSFUL(
        titleRes = R.string.household_member_remove_success,
        // This result has no description.
        descriptionRes = 0,
    ),
    PROFILE_DELETION_SUCCESSFUL(
        titleRes = R.string.secondary_users_profile_deleted_title,
        descriptionRes = R.string.secondary_users_profile_deleted_description,
    ),
}
