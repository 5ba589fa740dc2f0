/* The frame of the main screen: title (and subtitle) on top, the tabs below, the body between. */
package app.dance

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ScreenScaffold {
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun show(
        title: String,
        tabs: List<TabItem>,
        route: String,
        onSelect: (String) -> Unit,
        actions: (@Composable () -> Unit)?,
        floatingButton: (@Composable () -> Unit)?,
        subtitle: String?,
        content: @Composable () -> Unit,
    ) {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = {
                        Column {
                            Text(title)
                            if (subtitle != null) Text(subtitle, style = MaterialTheme.typography.bodySmall)
                        }
                    },
                    actions = { actions?.invoke() },
                )
            },
            bottomBar = {
                NavigationBar {
                    tabs.forEach { tab ->
                        NavigationBarItem(
                            selected = route == tab.route,
                            onClick = { onSelect(tab.route) },
                            icon = { Icon(tab.icon, contentDescription = null) },
                            label = { Text(tab.label) },
                        )
                    }
                }
            },
            floatingActionButton = { floatingButton?.invoke() },
        ) { padding ->
            Box(modifier = Modifier.padding(padding)) { content() }
        }
    }
}
