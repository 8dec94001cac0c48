/*
 * Holds a brew identifier and a recipe string.
 */
package com.taltevio.jde.samba.data.remote.iot.models

data class BrewCoffeeRequest(
    val brewId: String,
    val recipe: String
)
