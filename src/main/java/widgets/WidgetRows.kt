/* What the setting rows, action buttons and text blocks of Widgets draw. */
@file:JvmName("WidgetRows")

package widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The row takes taps only while enabled is true, yet is still drawn when disabled. A null subtitle
 * makes supportingContent null, so the ListItem leaves out the second line instead of showing an
 * empty one.
 */
@Composable
fun SettingRowContent(modifier: Modifier, title: String, subtitle: String?, enabled: Boolean, onClick: () -> Unit) {
    ListItem(
        headlineContent = { Text(title) },
        modifier = modifier.clickable(enabled = enabled, onClick = onClick),
        supportingContent = subtitle?.let { { Text(it) } },
    )
}

@Composable
fun ActionButtonContent(label: String, enabled: Boolean, onClick: () -> Unit) {
    TextButton(onClick = onClick, enabled = enabled) { Text(label) }
}

/**
 * The heading is inset 16 dp on each side and 8 dp above and below, and is set in the theme's
 * titleSmall style.
 */
@Composable
fun TextBlockContent(text: String) {
    Text(text, modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp), style = MaterialTheme.typography.titleSmall)
}
