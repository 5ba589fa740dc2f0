package app.dance

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

// Reads and works the app's Compose screen, and an open dialog, through their semantics trees.
object Screen {
    // Lets recomposition and layout run: a few frames of the main looper.
    private fun settle() = repeat(5) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)) }

    private fun roots(view: View): List<RootForTest> = when {
        view is RootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(activity: Activity): List<SemanticsNode> {
        settle()
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        val view = dialog?.window?.decorView ?: activity.window.decorView
        return roots(view).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun text(node: SemanticsNode): String =
        (node.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text } ?: "") +
            (node.config.getOrNull(SemanticsProperties.EditableText)?.text ?: "")

    @JvmStatic
    fun texts(activity: Activity): List<String> = nodes(activity).map { text(it) }.filter { it.isNotEmpty() }

    private fun clickable(node: SemanticsNode?): SemanticsNode {
        var at = node
        while (at != null && at.config.getOrNull(SemanticsActions.OnClick) == null) {
            at = at.parent
        }
        return at!!
    }

    // Taps the nearest clickable node at or above the first node that shows text.
    @JvmStatic
    fun tap(activity: Activity, text: String) {
        clickable(nodes(activity).first { text(it) == text }).config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    // Taps the index-th clickable node that shows no text of its own, such as an icon button.
    @JvmStatic
    fun tapIcon(activity: Activity, index: Int) {
        nodes(activity).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && all(it).all { n -> text(n).isEmpty() } }[index]
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    // Types into the text field whose label shows label.
    @JvmStatic
    fun type(activity: Activity, label: String, value: String) {
        val field = nodes(activity).filter { text(it) == label }.firstNotNullOf { node ->
            var at: SemanticsNode? = node
            while (at != null && at.config.getOrNull(SemanticsActions.SetText) == null) {
                at = at.parent
            }
            at
        }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        settle()
    }
}
