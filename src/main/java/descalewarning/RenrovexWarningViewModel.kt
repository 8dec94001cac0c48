package descalewarning

import app.core.BaseViewModel

/**
 * The descaling warning screen's view model (E10; the graph's `uicontroller.BaseUiController`, kind 27):
 * the screen only shows the warning and moves on, so it holds no state or events of its own.
 */
class RenrovexWarningViewModel : BaseViewModel()
