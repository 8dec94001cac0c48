package app.recommendations

/**
 * One-off events of the shop screen that its fragment acts on once: open a link, open a capsule.
 */
interface ShopEvent
