package app.hilt.fragment

/**
 * [Fragment] UI state.
 *
 * @property primaryUserName user name for success text
 */
data class SuccessState(val primaryUserName: String) {
    /**
     * The string says "Content" rather than the class name, so logs show this label.
     */
    override fun toString(): String = "Content(primaryUserName=$primaryUserName)"
}
