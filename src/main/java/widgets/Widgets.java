/*
 * Small parts that the screens share: new record ids, opening a link in the browser, and the
 * settings screen's rows, buttons and headings. Each of those three recomposes on its own: it
 * hands its restart group the invoker that calls it again with the same values.
 */
package widgets;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import app.dance.ButtonContentInvoker;
import app.dance.FormContentInvoker;
import app.dance.ScreenContentInvoker;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

public final class Widgets {
    private Widgets() {
    }

    public static String newId() {
        return UUID.randomUUID().toString();
    }

    // Opens url in the app that views it; with none installed nothing happens.
    public static void openLink(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            // nothing can show it
        }
    }

    // A clickable row with a title and an optional subtitle. Bit 1 of defaults stands for the
    // default modifier and bit 8 for the default enabled = true.
    public static void SettingRow(Modifier modifier, String title, String subtitle, boolean enabled, Function0 onClick, Composer composer, int changed, int defaults) {
        composer = composer.startRestartGroup(-1524861390);
        Modifier shown = (defaults & 1) != 0 ? Modifier.Companion : modifier;
        WidgetRows.SettingRowContent(shown, title, subtitle, (defaults & 8) != 0 || enabled, onClick, composer, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new FormContentInvoker(modifier, title, subtitle, enabled, onClick, changed, defaults));
        }
    }

    public static void ActionButton(String label, boolean enabled, Function0 onClick, Composer composer, int changed) {
        composer = composer.startRestartGroup(-1331265722);
        WidgetRows.ActionButtonContent(label, enabled, onClick, composer, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ButtonContentInvoker(label, enabled, onClick, changed));
        }
    }

    // A section heading.
    public static void TextBlock(String text, Composer composer, int changed) {
        composer = composer.startRestartGroup(-1877362950);
        WidgetRows.TextBlockContent(text, composer, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScreenContentInvoker(changed, 0, text));
        }
    }
}
