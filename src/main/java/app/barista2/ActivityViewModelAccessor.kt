package app.barista2

import com.taltevio.jde.samba.ui.screens.baristaquiz.prompt.BaristaQuizPromptActivity

// Supplies the activity's view model factory, store or creation extras, selected by kind.
class ActivityViewModelAccessor(private val activity: BaristaQuizPromptActivity, private val kind: Int) : () -> Any {
  /**
   * Kind 0 gives the factory, 1 the store, and every other value the creation extras.
   */
  override fun invoke(): Any {
    when (this.kind) {
      0 -> {
        return this.activity.defaultViewModelProviderFactory
      }
      1 -> {
        return this.activity.viewModelStore
      }
      else -> {
        return this.activity.defaultViewModelCreationExtras
      }
    }
  }
}
