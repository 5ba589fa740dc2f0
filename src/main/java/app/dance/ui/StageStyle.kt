/* The stage label beside a figure: its text on the stage's colour (new, being practised, mastered). */
package app.dance.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object StageStyle {
    @JvmField
    val newColor: Long = Color(0xFF6B7280).value.toLong()

    @JvmField
    val activeColor: Long = Color(0xFFB45309).value.toLong()

    @JvmField
    val lateColor: Long = Color(0xFF15803D).value.toLong()

    @JvmStatic
    @Composable
    fun show(label: String, color: Long) {
        Text(
            label,
            modifier = Modifier.background(Color(color.toULong()), RoundedCornerShape(8.dp)).padding(horizontal = 8.dp, vertical = 2.dp),
            color = Color.White,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}
