package theme

/** The app's Compose themes by flow; [CONNECT] is the machine set-up's. */
enum class ThemeKey {
    CONNECT,
}
