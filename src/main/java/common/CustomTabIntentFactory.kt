package common

/**
 * The error state of the add-manually Wi-Fi form: none ([app.setup.ui.DefaultErrorState]), a
 * flagged field ([app.setup.ui.IncorrectFieldState]) or a reset ([app.setup.ui.ResetState]).
 */
abstract class CustomTabIntentFactory
