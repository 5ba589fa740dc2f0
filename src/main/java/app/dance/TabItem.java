/* One tab of the main screen: the route it stands for, its label and its icon. */
package app.dance;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class TabItem {
    // The settings tab's icon, built once by ScreenContent and kept here.
    public static ImageVector settingsIcon;

    public final String route;
    public final String label;
    public final ImageVector icon;

    public TabItem(String route, String label, ImageVector icon) {
        this.route = route;
        this.label = label;
        this.icon = icon;
    }
}
