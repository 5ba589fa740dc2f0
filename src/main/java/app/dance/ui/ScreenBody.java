/* The body under the main screen's tabs: the screen of the chosen route (MainActivityKt.TabBody). */
package app.dance.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.dance.ScreenArgs;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenBody implements Function2 {
    public final ScheduleData data;
    public final LocalRepository repository;
    public final MutableState selection;
    public final String route;
    public final ScreenArgs args;
    public final MutableState tab;

    public ScreenBody(ScheduleData data, LocalRepository repository, MutableState selection, String route, ScreenArgs args, MutableState tab) {
        this.data = data;
        this.repository = repository;
        this.selection = selection;
        this.route = route;
        this.args = args;
        this.tab = tab;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        pl.amkbit.tancerz.MainActivityKt.TabBody(data, repository, selection, route, tab, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
