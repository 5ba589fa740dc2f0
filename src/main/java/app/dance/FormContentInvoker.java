/*
 * Renders a single setting row from values captured at construction, forwarding the modifier,
 * title, subtitle, enabled state, click action and extra flags to Widgets.SettingRow.
 */
package app.dance;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import widgets.Widgets;

public final class FormContentInvoker implements Function2 {

    public final Modifier theme;
    public final java.lang.String title;
    public final java.lang.String subtitle;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changedFlags;
    public final int extra;

    public FormContentInvoker(Modifier theme, java.lang.String title, java.lang.String subtitle, boolean enabled, Function0 onClick, int changedFlags, int extra) {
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
        Composer uiComposer = (Composer) composer;
        // The lowest bit is set on the captured flags and passed through ChangeFlags.update; the
        // caller's $changed is ignored. extra is forwarded untouched as the last argument.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Modifier modifier = this.theme;
        Function0 action = this.onClick;
        int extraFlags = this.extra;
        Widgets.SettingRow(modifier, this.title, this.subtitle, this.enabled, action, uiComposer, updatedFlags, extraFlags);
        return Unit.INSTANCE;
    }

}
