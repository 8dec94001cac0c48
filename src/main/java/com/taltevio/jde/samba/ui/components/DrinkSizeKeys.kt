package com.taltevio.jde.samba.ui.components

import com.taltevio.jde.samba.domain.drink.models.DrinkSize

/**
 * The drink size stored under [key] in a card's XML attributes; a key that no size has gives
 * [DrinkSize.UNKNOWN].
 */
fun DrinkSize.Companion.findSizeByKey(key: Int): DrinkSize =
    DrinkSize.entries.firstOrNull { it.key == key } ?: DrinkSize.UNKNOWN
