/* A tap on a tab: shows that tab's route and clears the second selection (an open editor). */
package app.dance;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectTabAction implements Function1 {
    public final MutableState route;
    public final int kind;
    public final MutableState selection;

    public SelectTabAction(MutableState route, int kind, MutableState selection) {
        this.route = route;
        this.kind = kind;
        this.selection = selection;
    }

    @Override
    public Object invoke(Object tab) {
        route.setValue(tab);
        selection.setValue("");
        return Unit.INSTANCE;
    }
}
