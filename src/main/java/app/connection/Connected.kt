package app.connection

import app.water.BrewingButtonSettingsContainer

/** Соединение установлено; [brewingButtonSettings] — настройки кнопки заваривания. */
internal data class Connected(
    val brewingButtonSettings: BrewingButtonSettingsContainer,
) : ConnectionState()
