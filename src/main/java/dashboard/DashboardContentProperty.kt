/*
 * Singleton property reference delegating to DashboardState::content, reporting its name as
 * content.
 */
package dashboard

import kotlin.reflect.KProperty1

object DashboardContentProperty : KProperty1<DashboardState, DashboardContent?> by DashboardState::content {
    override val name: String = "content"
}
