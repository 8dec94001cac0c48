package com.philips.cl.daconnect.extensions.model

/**
 * @param min minimum (inclusive) numeric value in the range
 * @param max maximum (exclusive) numeric value in the range
 */
public data class Range(
    val min: Long = 0,
    val max: Long,
) {
    init {
        require(min >= 0)
        // Equal bounds would make an empty range, as max is exclusive.
        require(max > min)
    }
}
