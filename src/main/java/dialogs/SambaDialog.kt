package dialogs

import app.core.BaseFullscreenDialogFragment

/**
 * Any of the app's full-screen dialogs (error, loading) that a screen holds on to and dismisses.
 */
typealias SambaDialog = BaseFullscreenDialogFragment
