package activitycontent

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import layout.LayoutHolder

/** A BaseActivity screen drawn by Compose: attach makes the content the activity's content view. */
class ComposeActivityContent(
    private val activity: ComponentActivity,
    private val content: @Composable () -> Unit,
) : LayoutHolder {
    override fun attach() = activity.setContent(content = content)
}
