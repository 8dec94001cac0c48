/*
 * Pairs a user property name with its string value.
 */
package com.taltevio.jde.samba.data.remote.analytics.models

data class UserProperty(
    val name: String,
    val value: String
)
