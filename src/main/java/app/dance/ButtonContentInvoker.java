/*
 * Renders an action button from the label, enabled state and click action fixed at construction.
 */
package app.dance;

import common.Done;

import functions.ClickAction;
import functions.ContentFunction;

import state.ChangeFlags;
import state.UiComposer;

import widgets.Widgets;

public final class ButtonContentInvoker implements ContentFunction {

    public final java.lang.String label;
    public final boolean enabled;
    public final ClickAction onClick;
    public final int changedFlags;

    public ButtonContentInvoker(java.lang.String label, boolean enabled, ClickAction onClick, int changedFlags) {
        this.label = label;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @java.lang.Override
    public final java.lang.Object invoke(java.lang.Object composer, java.lang.Object $changed) {
        UiComposer uiComposer = (UiComposer) composer;
        // As in the other invokers, the lowest bit is set on the stored flags before
        // ChangeFlags.update, and the caller's $changed is ignored.
        int updatedFlags = ChangeFlags.update(this.changedFlags | 1);
        Widgets.ActionButton(this.label, this.enabled, this.onClick, uiComposer, updatedFlags);
        return Done.INSTANCE;
    }

}
