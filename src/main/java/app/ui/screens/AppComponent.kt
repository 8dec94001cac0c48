package app.ui.screens

/** An error the Wi-Fi network list screen shows: one the user can mend carries its code (RecoverableError). */
abstract class AppComponent
