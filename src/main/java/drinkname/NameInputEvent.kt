package drinkname

/** What the drink-name screen sends its view model. */
sealed interface NameInputEvent {
    data class NameChanged(val name: String) : NameInputEvent

    data object SaveName : NameInputEvent

    data object Back : NameInputEvent
}
