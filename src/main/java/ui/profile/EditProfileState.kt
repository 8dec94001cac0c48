/*
 * Holds the name to prefill and whether saving is allowed; toString labels it Content.
 */
package ui.profile

internal data class EditProfileState(val initialName: String, val isSaveButtonEnabled: Boolean) {
    override fun toString(): String =
        "Content(initialName=" + initialName + ", isSaveButtonEnabled=" + isSaveButtonEnabled + ")"
}
