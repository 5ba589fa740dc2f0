/*
 * Renders one of two pieces of screen content from a stored source. Kind 0 shows source as a text
 * block, and any other kind shows the reminder settings for a LocalRepository source.
 */
package app.dance;

import app.dance.ui.LocalRepository;
import app.dance.ui.PassScreens;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import widgets.Widgets;

public final class ScreenContentInvoker implements Function2 {

    public final int kind;
    public final java.lang.Object source;
    public final int flags;

    public ScreenContentInvoker(int flags, int kind, java.lang.Object source) {
        this.kind = kind;
        this.source = source;
        this.flags = flags;
    }

    @java.lang.Override
    public final java.lang.Object invoke(java.lang.Object composer, java.lang.Object $changed) {
        Composer uiComposer = (Composer) composer;
        switch (this.kind) {
            case 0: {
                // The lowest bit is set on the stored flags before they pass through
                // ChangeFlags.update; the $changed argument from the caller is not used by either
                // branch.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Widgets.TextBlock((java.lang.String) this.source, uiComposer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                PassScreens.showReminderSettings((LocalRepository) this.source, uiComposer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }

}
