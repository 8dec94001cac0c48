/*
 * Holds twenty-one optional Long color values and implements equality, hashing, text form and
 * Parcel transport by hand, one field at a time. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same constructor order, because a Parcel carries no field names: if one
 * flag or value is skipped or reordered, every later read is misaligned. equals, hashCode,
 * toString, writeToParcel and createFromParcel each name every field separately, so adding or
 * removing a color means editing all five as well as the constructor.
 */
package com.philips.cl.daconnect.uikit.ui.shared.theme.colors

import android.os.Parcel
import android.os.Parcelable

/**
 * Color palette in which every color is optional.
 *
 * Each color is parcelled as a presence flag (0 or 1), followed by its value when present.
 */
class WipCustomColorPalette(
    val primaryColor: Long?,
    val backgroundColor: Long?,
    val surfaceColor: Long?,
    val infoSurfaceColor: Long?,
    val titleColor: Long?,
    val onPrimaryColor: Long?,
    val onPrimarySubtitleColor: Long?,
    val onPrimaryDescriptionColor: Long?,
    val onSurfaceColor: Long?,
    val onButtonColor: Long?,
    val pulsatingColor: Long?,
    val successColor: Long?,
    val wifiConnectingDeviceColor: Long?,
    val wifiConnectingInitialAnimationColor: Long?,
    val disabledColor: Long?,
    val errorColor: Long?,
    val errorBackgroundColor: Long?,
    val inputFieldBorderColor: Long?,
    val onServiceItemColor: Long?,
    val serviceItemColor: Long?,
    val separatorColor: Long?,
) : Parcelable {

    /**
     * Returns 0 because only ints and longs are written, never file descriptors, so no content
     * flag applies.
     */
    override fun describeContents(): Int {
        return 0;
    }
    
    /**
     * Two palettes are equal when every color matches, with null equal only to null; boxed Long
     * values are compared by value through Kotlin's !=, so equal numbers held in different boxes
     * still match.
     */
    override fun equals(other: Any?): Boolean {

        // Identity shortcut that skips the twenty-one field comparisons when both references are
        // the same object.
        if (this === other) return true

        // Null and any other type are unequal; the class is final, so no subclass can reach the
        // field checks below.
        if (other !is WipCustomColorPalette)return false

        // Fields are checked in declaration order, and the first mismatch returns false without
        // comparing the rest.
        if (primaryColor != other.primaryColor)return false
        if (backgroundColor != other.backgroundColor)return false
        if (surfaceColor != other.surfaceColor)return false
        if (infoSurfaceColor != other.infoSurfaceColor)return false
        if (titleColor != other.titleColor)return false
        if (onPrimaryColor != other.onPrimaryColor)return false
        if (onPrimarySubtitleColor != other.onPrimarySubtitleColor)return false
        if (onPrimaryDescriptionColor != other.onPrimaryDescriptionColor)return false
        if (onSurfaceColor != other.onSurfaceColor)return false
        if (onButtonColor != other.onButtonColor)return false
        if (pulsatingColor != other.pulsatingColor)return false
        if (successColor != other.successColor)return false
        if (wifiConnectingDeviceColor != other.wifiConnectingDeviceColor)return false
        if (wifiConnectingInitialAnimationColor != other.wifiConnectingInitialAnimationColor)return false
        if (disabledColor != other.disabledColor)return false
        if (errorColor != other.errorColor)return false
        if (errorBackgroundColor != other.errorBackgroundColor)return false
        if (inputFieldBorderColor != other.inputFieldBorderColor)return false
        if (onServiceItemColor != other.onServiceItemColor)return false
        if (serviceItemColor != other.serviceItemColor)return false
        if (separatorColor != other.separatorColor)return false

        // Reached only when all twenty-one colors match, which keeps equals consistent with
        // hashCode below.
        return true
    }

    /**
     * Folds the fields in declaration order with the usual multiplier 31, a null field adding 0,
     * so palettes that are equal by equals hash the same. Example with only primaryColor = 1: Long
     * 1 hashes to 1, so result starts at 31 and is multiplied by 31 nineteen more times, with Int
     * overflow wrapping silently.
     */
    override fun hashCode(): Int {
        var result: Int
        // The first field is multiplied at once instead of starting from a seed, so an all-null
        // palette hashes to 0.
        result = (primaryColor?.hashCode() ?: 0) * 31
        result = (result + (backgroundColor?.hashCode() ?: 0)) * 31
        result = (result + (surfaceColor?.hashCode() ?: 0)) * 31
        result = (result + (infoSurfaceColor?.hashCode() ?: 0)) * 31
        result = (result + (titleColor?.hashCode() ?: 0)) * 31
        result = (result + (onPrimaryColor?.hashCode() ?: 0)) * 31
        result = (result + (onPrimarySubtitleColor?.hashCode() ?: 0)) * 31
        result = (result + (onPrimaryDescriptionColor?.hashCode() ?: 0)) * 31
        result = (result + (onSurfaceColor?.hashCode() ?: 0)) * 31
        result = (result + (onButtonColor?.hashCode() ?: 0)) * 31
        result = (result + (pulsatingColor?.hashCode() ?: 0)) * 31
        result = (result + (successColor?.hashCode() ?: 0)) * 31
        result = (result + (wifiConnectingDeviceColor?.hashCode() ?: 0)) * 31
        result = (result + (wifiConnectingInitialAnimationColor?.hashCode() ?: 0)) * 31
        result = (result + (disabledColor?.hashCode() ?: 0)) * 31
        result = (result + (errorColor?.hashCode() ?: 0)) * 31
        result = (result + (errorBackgroundColor?.hashCode() ?: 0)) * 31
        result = (result + (inputFieldBorderColor?.hashCode() ?: 0)) * 31
        result = (result + (onServiceItemColor?.hashCode() ?: 0)) * 31
        result = (result + (serviceItemColor?.hashCode() ?: 0)) * 31
        // The last field is added without a trailing multiply, so separatorColor shifts the hash
        // by exactly its own hash code.
        result += (separatorColor?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every field in declaration order as name=value, printing null for unset colors and
     * each set color as a plain decimal Long, not in hex.
     */
    override fun toString(): String {
        return "WipCustomColorPalette(" +
                "primaryColor=$primaryColor, " +
                "backgroundColor=$backgroundColor, " +
                "surfaceColor=$surfaceColor, " +
                "infoSurfaceColor=$infoSurfaceColor, " +
                "titleColor=$titleColor, " +
                "onPrimaryColor=$onPrimaryColor, " +
                "onPrimarySubtitleColor=$onPrimarySubtitleColor, " +
                "onPrimaryDescriptionColor=$onPrimaryDescriptionColor, " +
                "onSurfaceColor=$onSurfaceColor, " +
                "onButtonColor=$onButtonColor, " +
                "pulsatingColor=$pulsatingColor, " +
                "successColor=$successColor, " +
                "wifiConnectingDeviceColor=$wifiConnectingDeviceColor, " +
                "wifiConnectingInitialAnimationColor=$wifiConnectingInitialAnimationColor, " +
                "disabledColor=$disabledColor, " +
                "errorColor=$errorColor, " +
                "errorBackgroundColor=$errorBackgroundColor, " +
                "inputFieldBorderColor=$inputFieldBorderColor, " +
                "onServiceItemColor=$onServiceItemColor, " +
                "serviceItemColor=$serviceItemColor, " +
                "separatorColor=$separatorColor" +
                ")"
    }

    /**
     * Writes each color as a presence flag, followed by the value when the color is set.
     */
    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // Inside with(dest), writeInt and writeLong resolve on the Parcel; each null check reads
        // the palette's property through this@WipCustomColorPalette, and because the property is a
        // stable val, the else branch smart-casts it to Long for writeLong.
        with(dest) {
            // Flag 0 alone stands for null, and flag 1 is followed by the long value, so an
            // all-null palette writes twenty-one ints and a fully set one writes twenty-one int
            // and long pairs.
            if (this@WipCustomColorPalette.primaryColor == null) {
                writeInt(0)
            } else {
                // The flag must come before the value, because the reader decides from the flag
                // whether to consume a long.
                writeInt(1)
                writeLong(primaryColor)
            }

            if (this@WipCustomColorPalette.backgroundColor == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(backgroundColor)
            }

            if (this@WipCustomColorPalette.surfaceColor == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(surfaceColor)
            }

            if (this@WipCustomColorPalette.infoSurfaceColor == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(infoSurfaceColor)
            }

            if (this@WipCustomColorPalette.titleColor == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(titleColor)
            }

            if (this@WipCustomColorPalette.onPrimaryColor == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(onPrimaryColor)
            }

            if (this@WipCustomColorPalette.onPrimarySubtitleColor == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(onPrimarySubtitleColor)
            }

            if (this@WipCustomColorPalette.onPrimaryDescriptionColor == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(onPrimaryDescriptionColor)
            }

            if (this@WipCustomColorPalette.onSurfaceColor == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(onSurfaceColor)
            }

            if (this@WipCustomColorPalette.onButtonColor == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(onButtonColor)
            }

            if (this@WipCustomColorPalette.pulsatingColor == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(pulsatingColor)
            }

            if (this@WipCustomColorPalette.successColor == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(successColor)
            }

            if (this@WipCustomColorPalette.wifiConnectingDeviceColor == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(wifiConnectingDeviceColor)
            }

            if (this@WipCustomColorPalette.wifiConnectingInitialAnimationColor == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(wifiConnectingInitialAnimationColor)
            }

            if (this@WipCustomColorPalette.disabledColor == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(disabledColor)
            }

            if (this@WipCustomColorPalette.errorColor == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(errorColor)
            }

            if (this@WipCustomColorPalette.errorBackgroundColor == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(errorBackgroundColor)
            }

            if (this@WipCustomColorPalette.inputFieldBorderColor == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(inputFieldBorderColor)
            }

            if (this@WipCustomColorPalette.onServiceItemColor == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(onServiceItemColor)
            }

            if (this@WipCustomColorPalette.serviceItemColor == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(serviceItemColor)
            }

            // separatorColor is written last, matching its position as the final read in
            // createFromParcel.
            if (this@WipCustomColorPalette.separatorColor == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(separatorColor)
            }
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<WipCustomColorPalette> = object : Parcelable.Creator<WipCustomColorPalette> {
            // Kotlin evaluates named arguments in the order written, so each field reads its flag
            // and then, when the flag is nonzero, its long, in the same sequence writeToParcel
            // used. Any flag other than 0 counts as present. Example: the stream 1, 42, 0 gives
            // primaryColor = 42 and backgroundColor = null, and the next int read becomes
            // surfaceColor's flag.
            override fun createFromParcel(parcel: Parcel): WipCustomColorPalette = with(parcel) {
                WipCustomColorPalette(
                    primaryColor = if (readInt() == 0) null else readLong(),
                    backgroundColor = if (readInt() == 0) null else readLong(),
                    surfaceColor = if (readInt() == 0) null else readLong(),
                    infoSurfaceColor = if (readInt() == 0) null else readLong(),
                    titleColor = if (readInt() == 0) null else readLong(),
                    onPrimaryColor = if (readInt() == 0) null else readLong(),
                    onPrimarySubtitleColor = if (readInt() == 0) null else readLong(),
                    onPrimaryDescriptionColor = if (readInt() == 0) null else readLong(),
                    onSurfaceColor = if (readInt() == 0) null else readLong(),
                    onButtonColor = if (readInt() == 0) null else readLong(),
                    pulsatingColor = if (readInt() == 0) null else readLong(),
                    successColor = if (readInt() == 0) null else readLong(),
                    wifiConnectingDeviceColor = if (readInt() == 0) null else readLong(),
                    wifiConnectingInitialAnimationColor = if (readInt() == 0) null else readLong(),
                    disabledColor = if (readInt() == 0) null else readLong(),
                    errorColor = if (readInt() == 0) null else readLong(),
                    errorBackgroundColor = if (readInt() == 0) null else readLong(),
                    inputFieldBorderColor = if (readInt() == 0) null else readLong(),
                    onServiceItemColor = if (readInt() == 0) null else readLong(),
                    serviceItemColor = if (readInt() == 0) null else readLong(),
                    separatorColor = if (readInt() == 0) null else readLong()
                )
            }

            // Returns an array of the requested size filled with nulls, for unparcelling typed
            // arrays of palettes.
            override fun newArray(size: Int): Array<WipCustomColorPalette?> = arrayOfNulls(size)
        }
    }
}
