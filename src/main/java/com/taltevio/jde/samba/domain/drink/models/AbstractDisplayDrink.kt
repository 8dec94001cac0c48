/*
 * Sealed Parcelable base for display drinks, in which every subclass must provide idLink.
 */
package com.taltevio.jde.samba.domain.drink.models

import android.os.Parcelable

sealed class AbstractDisplayDrink : Parcelable {

    abstract val idLink: String

}
