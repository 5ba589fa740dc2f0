/*
 * Handles two click behaviours chosen by the constructor used. The first constructor sets kind 0,
 * which either raises a boolean state or opens a contact page. The second sets kind 1, which
 * publishes a new Figure draft dated from the given day with a style taken from state or from
 * recorded classes. The fields are untyped, and each branch casts them back to the types its
 * constructor accepted.
 */
package app.dance;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.google.android.gms.internal.ads.nd;

import java.time.LocalDate;

import app.dance.ui.Figure;
import app.dance.ui.ClassItem;
import app.dance.ui.ScheduleData;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;

import config.AppConfig;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import kotlin.text.StringsKt;

import widgets.Widgets;

public final class ContactFormAction implements Function0 {

    public final int kind;
    public final java.lang.Object value;
    public final MutableState state;
    public final java.lang.Object profile;
    public final java.lang.Object target;

    public ContactFormAction(nd value, AppConfig profile, MutableState state, Context target) {
        this.kind = 0;
        this.value = value;
        this.profile = profile;
        this.state = state;
        this.target = target;
    }

    public ContactFormAction(LocalDate value, MutableState state, ScheduleData profile, MutableState target) {
        this.kind = 1;
        this.value = value;
        this.state = state;
        this.profile = profile;
        this.target = target;
    }

    @java.lang.Override
    public final java.lang.Object invoke() {
        switch (this.kind) {
            case 0: {
                // When value is present only the state is raised to true and no link is opened;
                // the contact page opens only when value is null.
                if ((nd) this.value != null) {
                    java.lang.Boolean TRUE = java.lang.Boolean.TRUE;
                    this.state.setValue(TRUE);
                } else {
                    // Opens the contact page with the app version and device in the topic
                    StringBuilder builder = new StringBuilder();
                    AppConfig config = (AppConfig) this.profile;
                    java.lang.String contactUrl = builder.append(config.webBase).append("/kontakt").toString();
                    java.lang.String str = Build.VERSION.RELEASE;
                    // Uri.encode escapes the spaces and the comma in the topic, so the
                    // query becomes ?temat= followed by the encoded "title version (model, Android
                    // release)".
                    java.lang.String url = java.lang.String.join("", contactUrl, "?temat=",
                            Uri.encode(config.title + " " + config.version + " (" + config.model + ", Android " + str + ")"));
                    Widgets.openLink((Context) this.target, url);
                }
                return Unit.INSTANCE;
            }
            default: {
                LocalDate date = (LocalDate) this.value;
                java.lang.String style = (java.lang.String) this.state.getValue();
                // Falls back to the style of a recorded class when none is chosen
                if (StringsKt.isBlank(style)) {
                    // The class used is the first of the list, the newest as buildData sorts
                    // them, and null means there is no class to fall back on.
                    ClassItem item = (ClassItem) CollectionsKt.firstOrNull(((ScheduleData) this.profile).classes);
                    if (item != null) {
                        style = item.style;
                        if (style == null) {
                            style = "";
                        }
                    } else {
                        style = "";
                    }
                }
                java.lang.String dateText = date.toString();
                // The draft keeps the date as ISO text and is only published to the target state,
                // not saved.
                Figure figure = new Figure("", style, null, null, dateText, 88);
                ((MutableState) this.target).setValue(figure);
                return Unit.INSTANCE;
            }
        }
    }

}
