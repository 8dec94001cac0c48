package app.accountsettings

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

// Several small callbacks share this class; kind selects which one an instance is.
// Its library roles stand aside in SettingsActionHandlerLibraryRoles.kt (outside the build).
class SettingsActionHandler(private val kind: Int) :
    app.core.Callback, TabLayoutMediator.TabConfigurationStrategy {

    override fun invoke(value: Any?) {
        when (kind) {
            // Kind 9 always throws: ClassCastException for a non-null value and
            // NullPointerException for null.
            9 -> {
                // this variant never accepts a value
                if (value != null) {
                    throw ClassCastException()
                }
                throw NullPointerException("it")
            }
            else -> value as Unit
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
    }
}
