/*
 * Renders a single setting row from values captured at construction, forwarding the modifier,
 * title, subtitle, enabled state, click action and extra flags to Widgets.SettingRow.
 */
package app.dance;

import common.Done;

import functions.ClickAction;
import functions.ContentFunction;

import layout.UiModifier;

import state.ChangeFlags;
import state.UiComposer;

import widgets.Widgets;

public final class FormContentInvoker implements ContentFunction {

    public final UiModifier theme;
    public final java.lang.String title;
    public final java.lang.String subtitle;
    public final boolean enabled;
    public final ClickAction onClick;
    public final int changedFlags;
    public final int extra;

    public FormContentInvoker(UiModifier theme, java.lang.String title, java.lang.String subtitle, boolean enabled, ClickAction onClick, int changedFlags, int extra) {
        this.theme = theme;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.extra = extra;
    }

    @java.lang.Override
    public final java.lang.Object invoke(java.lang.Object composer, java.lang.Object $changed) {
        UiComposer uiComposer = (UiComposer) composer;
        // The lowest bit is set on the captured flags and passed through ChangeFlags.update; the
        // caller's $changed is ignored. extra is forwarded untouched as the last argument.
        int updatedFlags = ChangeFlags.update(this.changedFlags | 1);
        UiModifier modifier = this.theme;
        ClickAction action = this.onClick;
        int extraFlags = this.extra;
        Widgets.SettingRow(modifier, this.title, this.subtitle, this.enabled, action, uiComposer, updatedFlags, extraFlags);
        return Done.INSTANCE;
    }

}
