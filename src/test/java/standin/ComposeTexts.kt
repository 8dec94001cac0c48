/*
 * Reads a Compose UI out of the View tree for Robolectric tests. composeView finds the first
 * ComposeView depth-first. Its first child is taken as the Compose view root, whose semantics tree
 * is walked to pair each node's text with the node. waitFor, texts, scrollable and click all use
 * that search. waitFor idles the main looper in 20 ms steps until a text appears or time runs out.
 * click invokes the click action of the first node whose text matches exactly.
 */
package standin

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf

/** The texts a Compose screen shows, with their semantics nodes, read from the first ComposeView under [root]. */
object ComposeTexts {
    /**
     * Depth-first with children in order; the first ComposeView found wins, even if a later one
     * holds the wanted text.
     */
    fun composeView(root: View): ComposeView? = when (root) {
        is ComposeView -> root
        is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { composeView(root.getChildAt(it)) }
        else -> null
    }

    fun nodes(root: View): List<Pair<String, SemanticsNode>> {
        // A ComposeView without a child has not been composed yet, so it gives no texts rather
        // than failing on the cast below.
        val screen = composeView(root)?.takeIf { it.childCount > 0 } ?: return emptyList()
        val all = mutableListOf<Pair<String, SemanticsNode>>()
        fun walk(node: SemanticsNode) {
            // A node with several text parts gives them joined by spaces, so parts "a" and "b"
            // become "a b". Nodes without text are skipped, but their children are still walked.
            node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }?.let { all += it to node }
            node.children.forEach(::walk)
        }
        // The cast fails if the ComposeView's first child is not a view root for tests.
        walk((screen.getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode)
        return all
    }

    fun texts(root: View) = nodes(root).map { it.first }

    /** Lets the screen draw until it shows [text]. */
    fun waitFor(root: () -> View?, text: String, millis: Long = 30_000): Boolean {
        // The deadline is wall-clock time.
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            // Advancing the paused main looper runs recomposition and posted work, and the sleep
            // lets background threads progress in real time.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            // The root is fetched again each round, because the view may not exist yet or may have
            // been replaced.
            root()?.let { if (text in texts(it)) return true }
            Thread.sleep(10)
        }
        return false
    }

    /** The first node on the screen that scrolls (a lazy list), if any. */
    fun scrollable(root: View): SemanticsNode? {
        val screen = composeView(root)?.takeIf { it.childCount > 0 } ?: return null
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { SemanticsActions.ScrollBy in it.config } ?: node.children.firstNotNullOfOrNull(::find)
        return find((screen.getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode)
    }

    /**
     * Needs a node whose text equals text exactly and that has a click action. first throws
     * NoSuchElementException if there is none, and the action's Boolean result is returned.
     */
    fun click(root: View, text: String) =
        nodes(root).first { it.first == text && it.second.config.contains(SemanticsActions.OnClick) }
            .second.config[SemanticsActions.OnClick].action!!.invoke()
}
