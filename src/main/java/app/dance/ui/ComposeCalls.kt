/*
 * Compose calls that the Java screens make but cannot name from Java: Kotlin gives these functions
 * mangled JVM names (their parameters are inline classes such as Dp and Color) or keeps them
 * internal, so the Java side reaches them through here.
 */
@file:JvmName("ComposeCalls")

package app.dance.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

fun paddingHorizontal(modifier: Modifier, dp: Int): Modifier = modifier.padding(horizontal = dp.dp)

// A 24 dp icon on a 24 by 24 viewport, as Material's icons are drawn.
fun iconBuilder(name: String, autoMirror: Boolean): ImageVector.Builder =
    ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f, autoMirror = autoMirror)

@JvmField
val iconColor: Long = Color.Black.value.toLong()

fun solidColor(color: Long): SolidColor = SolidColor(Color(color.toULong()))

fun addPath(builder: ImageVector.Builder, nodes: List<PathNode>, fill: SolidColor) {
    builder.addPath(nodes, fill = fill)
}

// Sets a property of the layout node being emitted, only when it is new or has changed.
fun <N, T> setNode(block: N.(T) -> Unit, composer: Composer, value: T) {
    if (composer.inserting || composer.rememberedValue() != value) {
        composer.updateRememberedValue(value)
        composer.apply(value, block)
    }
}

@Composable
fun text(text: String, style: TextStyle) {
    Text(text, style = style)
}
