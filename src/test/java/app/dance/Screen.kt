package app.dance

import android.app.Activity
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.shadows.ShadowLooper

// Reads and taps the activity's Compose screen through its semantics tree.
object Screen {
    private fun root(activity: Activity): SemanticsNode {
        ShadowLooper.idleMainLooper()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        return (content!!.getChildAt(0) as ViewGroup).getChildAt(0).let { it as RootForTest }.semanticsOwner.unmergedRootSemanticsNode
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun text(node: SemanticsNode): String =
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text } ?: ""

    @JvmStatic
    fun texts(activity: Activity): List<String> = all(root(activity)).map { text(it) }.filter { it.isNotEmpty() }

    // Taps the nearest clickable node at or above the first node that shows text.
    @JvmStatic
    fun tap(activity: Activity, text: String) {
        var node: SemanticsNode? = all(root(activity)).first { text(it) == text }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) {
            node = node.parent
        }
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }
}
