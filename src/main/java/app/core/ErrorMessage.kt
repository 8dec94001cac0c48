/*
 * A UI state carrying a message to show when a job fails.
 */
package app.core

data class ErrorMessage(
    val message: String,
) : UiState
