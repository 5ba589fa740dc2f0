/* The label of the empty log's button, which loads the sample data (ScreenContent kind 0). */
package app.dance.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SettingsContent implements Function3 {
    public static final SettingsContent INSTANCE = new SettingsContent();

    @Override
    public Object invoke(Object rowScope, Object composer, Object changed) {
        ComposeCalls.text(TextFormat.localized("Wczytaj przykładowe dane", "Load sample data"), TextStyle.Companion.getDefault(), (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
