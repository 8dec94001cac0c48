package com.philips.cl.daconnect.uikit.data.model.ui

/**
 * isLinked is part of equality, so a link change gives an unequal instance.
 */
data class UiService(
    val name: String,
    val icon: Int,
    val isLinked: Boolean,
) {
    /** The same service with its link switched (the overview's toggle). */
    fun withLinked(): UiService = copy(isLinked = !isLinked)
}
