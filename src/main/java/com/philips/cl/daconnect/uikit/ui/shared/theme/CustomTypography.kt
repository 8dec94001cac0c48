/*
 * Holds optional overrides for nine named text roles and turns them into a typography object in
 * which every role has a style. toTypography combines each supplied override with the matching
 * default from AppTypography, and uses the default alone where the override is null. writeToParcel
 * flattens the same nine roles in declaration order so the overrides can travel through a Parcel.
 * CREATOR is the companion entry that the Parcelable contract requires for reading them back.
 */
package com.philips.cl.daconnect.uikit.ui.shared.theme

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.parcel.MultiParcelCreator
import app.ui.theme.AppTypography
import app.ui.theme.MapDisplayContinuation

@Keep
data class CustomTypography(

    val displaySmall: CustomTextStyle? = null,
    val headlineMedium: CustomTextStyle? = null,
    val headlineSmall: CustomTextStyle? = null,
    val titleLarge: CustomTextStyle? = null,
    /**
     * The largest text style for body text (for example, dialog text)
     */
    val bodyLarge: CustomTextStyle? = null,
    /**
     * The default text style for message content, list items and other body text.
     */
    val bodyMedium: CustomTextStyle? = null,
    val bodyMediumToSmall: CustomTextStyle? = null,
    val bodySmall: CustomTextStyle? = null,
    /**
     * The largest text style for label text (for example, smaller texts on buttons)
     */
    val labelLarge: CustomTextStyle? = null
) : Parcelable {



    /**
     * Every slot in the result is filled. It is either the override merged with its default or the
     * default itself. For example, with only titleLarge set, eight slots come straight from
     * AppTypography.textStyles and titleLarge holds the merged style.
     */
    internal fun toTypography(): MapDisplayContinuation {

        return MapDisplayContinuation(
            displaySmall = displaySmall?.merge(AppTypography.textStyles.displaySmall) ?: AppTypography.textStyles.displaySmall,
            headlineMedium = headlineMedium?.merge(AppTypography.textStyles.headlineMedium) ?: AppTypography.textStyles.headlineMedium,
            headlineSmall = headlineSmall?.merge(AppTypography.textStyles.headlineSmall) ?: AppTypography.textStyles.headlineSmall,
            titleLarge = titleLarge?.merge(AppTypography.textStyles.titleLarge) ?: AppTypography.textStyles.titleLarge,
            bodyLarge = bodyLarge?.merge(AppTypography.textStyles.bodyLarge) ?: AppTypography.textStyles.bodyLarge,
            bodyMedium = bodyMedium?.merge(AppTypography.textStyles.bodyMedium) ?: AppTypography.textStyles.bodyMedium,
            bodyMediumToSmall = bodyMediumToSmall?.merge(AppTypography.textStyles.bodyMediumToSmall) ?: AppTypography.textStyles.bodyMediumToSmall,
            bodySmall = bodySmall?.merge(AppTypography.textStyles.bodySmall) ?: AppTypography.textStyles.bodySmall,
            labelLarge = labelLarge?.merge(AppTypography.textStyles.labelLarge) ?: AppTypography.textStyles.labelLarge
        )

    }

    /**
     * Returning 0 declares that the flattened data holds no special objects such as file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each role is written as an Int flag, 0 for null or 1 for present, followed by that style's
     * own parcel data when present. A reader must consume the nine entries in this same order, or
     * every later field is misread. For example, if only bodyLarge is set, the output is four 0s,
     * then a 1 with bodyLarge's data, then four 0s.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (displaySmall == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            displaySmall.writeToParcel(dest, flags)
        }
        if (headlineMedium == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            headlineMedium.writeToParcel(dest, flags)
        }
        if (headlineSmall == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            headlineSmall.writeToParcel(dest, flags)
        }
        if (titleLarge == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            titleLarge.writeToParcel(dest, flags)
        }
        if (bodyLarge == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            bodyLarge.writeToParcel(dest, flags)
        }
        if (bodyMedium == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            bodyMedium.writeToParcel(dest, flags)
        }
        if (bodyMediumToSmall == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            bodyMediumToSmall.writeToParcel(dest, flags)
        }
        if (bodySmall == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            bodySmall.writeToParcel(dest, flags)
        }
        if (labelLarge == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            labelLarge.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomTypography> = MultiParcelCreator(8)
    }
}
