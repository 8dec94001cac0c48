package app.beltevo

/** One-off events of the drink customisation screen, handled by [BelteVoUiHandler]. */
interface BelteVoEvent
