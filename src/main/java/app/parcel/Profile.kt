/*
 * Value type of six profile strings; only type may be null.
 */
package app.parcel

data class Profile(val idLink: String, val language: String, val countryUrl: String, val spaceId: String, val event: String, val type: String?)
