/*
 * Renders an action button from the label, enabled state and click action fixed at construction.
 */
package app.dance;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import widgets.Widgets;

public final class ButtonContentInvoker implements Function2 {

    public final java.lang.String label;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changedFlags;

    public ButtonContentInvoker(java.lang.String label, boolean enabled, Function0 onClick, int changedFlags) {
        this.label = label;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @java.lang.Override
    public final java.lang.Object invoke(java.lang.Object composer, java.lang.Object $changed) {
        Composer uiComposer = (Composer) composer;
        // As in the other invokers, the lowest bit is set on the stored flags before
        // ChangeFlags.update, and the caller's $changed is ignored.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Widgets.ActionButton(this.label, this.enabled, this.onClick, uiComposer, updatedFlags);
        return Unit.INSTANCE;
    }

}
