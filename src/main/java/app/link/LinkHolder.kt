/*
 * Pairs a name with an arbitrary, possibly null value.
 */
package app.link

public data class LinkHolder(val name: String, val value: Any?)
