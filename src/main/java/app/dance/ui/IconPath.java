/*
 * The path of ScreenContent's settings icon. Each call goes to Compose's PathBuilder: h moveTo,
 * c curveToRelative, b curveTo, g lineToRelative, e horizontalLineToRelative,
 * j reflectiveCurveToRelative, a close; l is the finished list of path nodes.
 */
package app.dance.ui;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;

import java.util.List;

public final class IconPath {
    private final PathBuilder builder = new PathBuilder();
    public final List<PathNode> l = builder.getNodes();

    public void h(float x, float y) {
        builder.moveTo(x, y);
    }

    public void c(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        builder.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3);
    }

    public void b(float x1, float y1, float x2, float y2, float x3, float y3) {
        builder.curveTo(x1, y1, x2, y2, x3, y3);
    }

    public void g(float dx, float dy) {
        builder.lineToRelative(dx, dy);
    }

    public void e(float dx) {
        builder.horizontalLineToRelative(dx);
    }

    public void j(float dx1, float dy1, float dx2, float dy2) {
        builder.reflectiveCurveToRelative(dx1, dy1, dx2, dy2);
    }

    public void a() {
        builder.close();
    }
}
