/*
 * Drops entries whose value is null and returns a new map typed with non-null values.
 */
package com.philips.cl.daconnect.extensions

fun <K, V> Map<K, V?>.filterNotNullValues(): Map<K, V> =
    mapNotNull { (k, v) -> v?.let { k to it } }.toMap()
