/*
 * Recoverable error state holding an optional error code; toString prints "Recoverable".
 */
package app.ui.screens

data class RecoverableError(val errorCode: Int?) : AppComponent() {
    override fun toString(): String {
        return "Recoverable(errorCode=$errorCode)"
    }
}
