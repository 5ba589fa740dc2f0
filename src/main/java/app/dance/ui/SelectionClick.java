/* Makes the first value of one of the main screen's remembered selections (kind 0 the tab, 1 the second). */
package app.dance.ui;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

public final class SelectionClick implements Function0 {
    public final String value;
    public final int kind;

    public SelectionClick(String value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }
}
