/* The label of a figure's advance button: an arrow and the stage that comes next. */
package app.dance;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import app.dance.ui.ComposeCalls;
import app.dance.ui.Figure;
import app.dance.ui.FigureLevel;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class FigureSubtitle implements Function3 {
    public final Figure figure;
    public final int kind;

    public FigureSubtitle(Figure figure, int kind) {
        this.figure = figure;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object rowScope, Object composer, Object changed) {
        String next = FigureLevel.ENTRIES.get(figure.stage.ordinal() + 1).label;
        ComposeCalls.text("\u2192 " + next, TextStyle.Companion.getDefault(), (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
