package app.fennonix

/**
 * The Wi-Fi reset screen's events ([StartUiKit], [EmptyCallback]); its event handler names this type
 * `FennoNixEvent`.
 */
interface ActionCellItem
