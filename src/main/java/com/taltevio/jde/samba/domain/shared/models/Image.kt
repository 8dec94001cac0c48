package com.taltevio.jde.samba.domain.shared.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Image reference.
 *
 * @property url Image url
 * @property href Image href
 *
 */
@Parcelize
data class Image(val url: String, val href: String) : Parcelable
