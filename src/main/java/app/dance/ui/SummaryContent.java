/*
 * Renders a monthly activity summary as composable content through one Function3 that switches on
 * kind. Kind 0 emits the card body: a title row with an optional action button, the minutes value
 * as a duration, a dot-separated line of session, streak and figure counts, one labelled line per
 * active pass, and a bar chart of styles. Any other kind runs as a lazy list item and wraps a
 * fresh kind-0 instance, built from the same fields, inside Card.card. The fields are set once in
 * the constructor and only read in invoke, so showing new data needs a new instance.
 */
package app.dance.ui;

import A.p0_2;
import A.r0_2;
import A.t0;

import S.G3_2;
import S.N3_2;
import S.O3_2;
import S.R2_2;

import V.Q0_2;
import V.i0_2;

import android.content.Context;

import app.dance.ActionTask;
import app.dance.data.PassUtils;

import com.google.android.gms.internal.ads.E6;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * invoke casts its three arguments, in order, to a scope receiver, a V.p_2 composer and an int
 * flag word; passing other types fails with ClassCastException.
 */
public final class SummaryContent implements Function3 {

    public final int kind; // 0 = card body, otherwise a lazy list item wrapping it in a card
    public final int minutes;
    public final int sessions;
    public final int weeks;
    /**
     * Its entries decide whether the action button appears, its figures decide whether the figures
     * text appears, and it is passed to PassUtils for the pass lines.
     */
    public final ScheduleData summary;
    /**
     * Read with the keys FigureLevel.OPANOWANA and FigureLevel.CWICZE, and only when summary.figures is
     * non-empty.
     */
    public final LinkedHashMap stageCounts;
    /**
     * Drives which passes PassUtils reports as active and supplies the year shown in the styles
     * heading.
     */
    public final LocalDate date;
    /**
     * Each element is cast to q3.f_2, and the code reads its l as the style name String and its m
     * as a Number of minutes.
     */
    public final ArrayList styles;
    public final Context context;

    /**
     * kind comes last here although it is the first field; the default branch passes 0 in this
     * position to build the card body.
     */
    public SummaryContent(int minutes, int sessions, int weeks,
        ScheduleData summary, LinkedHashMap stageCounts, LocalDate date,
        ArrayList styles, Context context, int kind) {
        this.kind = kind;
        this.minutes = minutes; this.sessions = sessions; this.weeks = weeks;
        this.summary = summary; this.stageCounts = stageCounts; this.date = date;
        this.styles = styles; this.context = context;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    A.B_2 cardScope = (A.B_2) receiver;
                    V.p_2 composer = (V.p_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    // Fails fast when the receiver is null, before anything is emitted.
                    Intrinsics.checkNotNullParameter(cardScope, "$this$Karta");
                    // When the flag bits masked by 0x11 are exactly 16 and composer.z() returns
                    // true, the whole body is bypassed through composer.N(); any other flag value
                    // re-emits everything below.
                    if ((changed & 0x11) == 16 && composer.z()) {
                        composer.N();
                    } else {
                        // month row
                        h0.f_2 verticalAlignment = h0.b_2.v;
                        h0.l_2 modifier = h0.l_2.a;
                        // verticalAlignment is reused for every style row further down, so the
                        // title row and the style rows share the same alignment.
                        r0_2 rowPolicy = p0_2.b(A.m_2.a, verticalAlignment, composer, 48);
                        int rowKeyHash = composer.P;
                        i0_2 rowLocals = composer.m();
                        h0.o_2 rowModifier = h0.a_2.d(composer, modifier);
                        F0.i_2 nodeFactory = F0.j_2.b;
                        // Node setup order matters: W opens the node, composer.O selects
                        // l(nodeFactory) over f0(), and then policy, locals, key hash and modifier
                        // are applied through the F0.j_2 setters. The same sequence repeats for
                        // each style row and bar box, and each W is closed by a later
                        // composer.p(true).
                        composer.W();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.f0();
                        }
                        V.d_2.S(F0.j_2.f, composer, rowPolicy);
                        V.d_2.S(F0.j_2.e, composer, rowLocals);
                        F0.h setKeyHash = F0.j_2.g;
                        // The key hash is written only when composer.O is set or the stored slot
                        // differs from rowKeyHash, so an unchanged hash is not rewritten.
                        if (composer.O || !Intrinsics.areEqual(composer.I(), rowKeyHash)) {
                            E6.p(rowKeyHash, composer, rowKeyHash, setKeyHash);
                        }
                        V.d_2.S(F0.j_2.d, composer, rowModifier);
                        t0 rowScope = t0.a;
                        String monthTitle = TextFormat.localized("W tym miesiącu", "This month");
                        h0.o_2 titleModifier = rowScope.a(modifier, true);
                        Q0_2 typographyLocal = O3_2.a;
                        G3_2.b(monthTitle, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                ((N3_2) composer.k(typographyLocal)).i, composer, 0, 0, 65532);
                        // Every composer.S(key) in this body is closed by a later
                        // composer.p(false) on every path, including when the if below is skipped;
                        // keep these pairs balanced when adding or removing branches.
                        composer.S(579829195);
                        ScheduleData summary = this.summary;
                        // The button appears only when summary has entries; with no entries the
                        // row holds just the title.
                        if (!summary.entries.isEmpty()) {
                            composer.S(579830358);
                            Context context = this.context;
                            // The single | runs composer.h on both context and summary every time.
                            // The ActionTask is rebuilt only when either call returns true or the
                            // slot still holds V.l_2.a; otherwise the stored instance is reused,
                            // so the button keeps the same onClick object.
                            boolean invalid = composer.h(context) | composer.h(summary);
                            Object action = composer.I();
                            if (invalid || action == V.l_2.a) {
                                action = new ActionTask(context, 9, summary);
                                composer.c0(action);
                            }
                            Function0 onClick = (Function0) action;
                            composer.p(false);
                            R2_2.g(onClick, null, false, null, null, ScreenLambdas.buttonLabel, composer, 196608, 30);
                        }
                        // p(false) closes the group opened by S(579829195) and p(true) closes the
                        // row node, so the duration text below sits outside the row.
                        composer.p(false);
                        composer.p(true);
                        String duration = TextFormat.formatDuration(minutes);
                        O0.I_2 labelStyle = ((N3_2) composer.k(typographyLocal)).e;
                        T0.k fontWeight = T0.k.p;
                        G3_2.b(duration, null, PassScreens.accentColor, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, labelStyle, composer, 196992, 0, 65498);
                        StringBuilder builder = new StringBuilder();
                        int sessions = this.sessions;
                        // sessionsText is never null, while streakText and figuresText can stay
                        // null; all three are placed in the array that is joined further down.
                        String sessionsText = TextFormat.localized(L1.a_2.f(builder, sessions, " zajęć"), sessions + " sessions");
                        String figuresText = null;
                        int weeks = this.weeks;
                        String streakText;
                        // The streak part appears only when weeks > 1, so 0 or 1 week leaves
                        // streakText null. For example, 3 has last digit 3 and last two digits 3,
                        // giving tygodnie; 12 has last digit 2 but last two digits 12, giving
                        // tygodni; 22 gives tygodnie and 5 gives tygodni.
                        if (weeks > 1) {
                            // Polish plural form of "week"
                            String weekWord;
                            if (weeks == 1) {
                                weekWord = "tydzień";
                            } else {
                                int lastDigit = weeks % 10;
                                if (2 <= lastDigit && lastDigit < 5) {
                                    int lastTwoDigits = weeks % 100;
                                    if (12 > lastTwoDigits || lastTwoDigits >= 15) {
                                        weekWord = "tygodnie";
                                    } else {
                                        weekWord = "tygodni";
                                    }
                                } else {
                                    weekWord = "tygodni";
                                }
                            }
                            streakText = TextFormat.localized(L1.a_2.r("seria: ", weeks + " " + weekWord, " z tańcem"),
                                    weeks + "-week streak");
                        } else {
                            streakText = null;
                        }
                        // The Polish text reports both mastered and practised counts, while the
                        // English text reports only the mastered count.
                        if (!summary.figures.isEmpty()) {
                            FigureLevel mastered = FigureLevel.OPANOWANA;
                            LinkedHashMap stageCounts = this.stageCounts;
                            Object masteredCount = stageCounts.get(mastered);
                            Object practisedCount = stageCounts.get(FigureLevel.CWICZE);
                            figuresText = TextFormat.localized("figury: " + masteredCount + " opanowane, " + practisedCount + " ćwiczone",
                                    "moves: " + stageCounts.get(mastered) + " mastered");
                        }
                        // The three parts go through r3.j_2.s0 and are then joined with " · " into
                        // a single text line.
                        G3_2.b(r3.k.w(r3.j_2.s0(new String[]{sessionsText, streakText, figuresText}), " · ", null, null, null, 62),
                                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                ((N3_2) composer.k(typographyLocal)).l, composer, 0, 0, 65534);
                        // This group wraps the pass loop and is closed by the composer.p(false)
                        // that follows the loop, even when the loop emits nothing.
                        composer.S(1949290328);
                        ArrayList activePasses = PassUtils.activePasses(summary, this.date);
                        LocalDate date = this.date;
                        // Each pass line draws on PassUtils.passState for the same summary and
                        // date. A null daysLeft becomes 0 and prints as 0 dni. The Polish text
                        // spells remaining through formatEntries, so 3 becomes 3 wejścia, while
                        // the English text uses the raw number.
                        for (Membership pass : (ArrayList<Membership>) activePasses) {
                            PassState state = PassUtils.passState(summary, pass, date);
                            u0.e_2 icon = a.a_2.C();
                            int remaining = state.remaining;
                            String remainingText = TextFormat.formatEntries(remaining);
                            Integer daysLeft = state.daysLeft;
                            int days = daysLeft != null ? daysLeft.intValue() : 0;
                            String daysText = TextFormat.formatDays(days);
                            String passName = pass.name;
                            Card.labelled(icon,
                                    TextFormat.localized(passName + ": zostało " + remainingText + ", ważny jeszcze " + daysText,
                                            passName + ": " + remaining + " left, valid for " + days + (days == 1 ? " more day" : " more days")), Card.Default, composer, 384);
                        }
                        composer.p(false);
                        ArrayList styles = this.styles;
                        // The whole styles section, including the scale lookup that reads the
                        // first element, runs only when styles is non-empty.
                        if (!styles.isEmpty()) {
                            // The value 6 serves both as the spacer argument before the heading
                            // and as the H.e_2.a shape argument for the track and the bar.
                            float spacing = 6;
                            A.e_2.b(composer, androidx.compose.foundation.layout.c_2.d(modifier, spacing));
                            G3_2.b(TextFormat.localized(E6.j("Style w ", this.date.getYear()), "Styles in " + this.date.getYear()),
                                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                    ((N3_2) composer.k(O3_2.a)).i, composer, 0, 0, 65534);
                            // bars are scaled against the first (largest) entry
                            int maxMinutes = ((Number) ((q3.f_2) kotlin.collections.CollectionsKt.first(styles)).m).intValue();
                            // Each iteration emits one row node holding the name, a track box with
                            // its bar, and the minutes text, using the same node setup sequence as
                            // the title row.
                            for (q3.f_2 entry : (List<q3.f_2>) r3.k.C(5, styles)) {
                                String styleName = (String) entry.l;
                                int styleMinutes = ((Number) entry.m).intValue();
                                h0.o_2 styleRowModifier = androidx.compose.foundation.layout.a_2.i(
                                        androidx.compose.foundation.layout.c_2.c(modifier, 1.0F), 0.0F, 2, 1);
                                r0_2 stylePolicy = p0_2.b(A.m_2.a, verticalAlignment, composer, 48);
                                int styleKeyHash = composer.P;
                                i0_2 styleLocals = composer.m();
                                h0.o_2 styleModifier = h0.a_2.d(composer, styleRowModifier);
                                F0.i_2 styleFactory = F0.j_2.b;
                                composer.W();
                                if (composer.O) {
                                    composer.l(styleFactory);
                                } else {
                                    composer.f0();
                                }
                                F0.h setPolicy = F0.j_2.f;
                                V.d_2.S(setPolicy, composer, stylePolicy);
                                F0.h setLocals = F0.j_2.e;
                                V.d_2.S(setLocals, composer, styleLocals);
                                F0.h setHash = F0.j_2.g;
                                if (composer.O || !Intrinsics.areEqual(composer.I(), styleKeyHash)) {
                                    E6.p(styleKeyHash, composer, styleKeyHash, setHash);
                                }
                                F0.h setModifier = F0.j_2.d;
                                V.d_2.S(setModifier, composer, styleModifier);
                                // The constants 110 and 76 are passed for every row, so all rows
                                // get identical name and duration modifiers.
                                h0.o_2 nameModifier = androidx.compose.foundation.layout.c_2.p(110);
                                Q0_2 styleTypography = O3_2.a;
                                G3_2.b(styleName, nameModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                        ((N3_2) composer.k(styleTypography)).k, composer, 48, 0, 65532);
                                h0.o_2 trackModifier = androidx.compose.foundation.layout.c_2.d(rowScope.a(modifier, true), 12);
                                long accentColor = PassScreens.accentColor;
                                // The track uses c_2.d with 12, the same call the spacer makes
                                // with 6. Its background colour comes from o0.t_2.b(0.12F,
                                // accentColor), while the bar itself uses accentColor unchanged.
                                h0.o_2 trackBackground = androidx.compose.foundation.a_2.a(trackModifier, o0.t_2.b(0.12F, accentColor),
                                        H.e_2.a(spacing));
                                // The box node reuses styleFactory and the F0.j_2 setters taken
                                // for the row, applied in the same order.
                                D0.F_2 boxPolicy = A.r_2.e(h0.b_2.l, false);
                                int boxKeyHash = composer.P;
                                i0_2 boxLocals = composer.m();
                                h0.o_2 boxModifier = h0.a_2.d(composer, trackBackground);
                                composer.W();
                                if (composer.O) {
                                    composer.l(styleFactory);
                                } else {
                                    composer.f0();
                                }
                                V.d_2.S(setPolicy, composer, boxPolicy);
                                V.d_2.S(setLocals, composer, boxLocals);
                                if (composer.O || !Intrinsics.areEqual(composer.I(), boxKeyHash)) {
                                    E6.p(boxKeyHash, composer, boxKeyHash, setHash);
                                }
                                V.d_2.S(setModifier, composer, boxModifier);
                                // The cast makes this float division: 150 minutes against a
                                // 300-minute maximum gives 0.5, passed to c_2.c where the row
                                // passes 1.0F. Without the cast, integer division would give 0.
                                A.r_2.a(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.c(modifier,
                                        (float) styleMinutes / maxMinutes).h(androidx.compose.foundation.layout.c_2.b), accentColor,
                                        H.e_2.a(spacing)), composer, 0);
                                // This p(true) closes the box, so the minutes text is placed in
                                // the row after the track; the p(true) below then closes the row.
                                composer.p(true);
                                G3_2.b(E6.t("  ", TextFormat.formatDuration(styleMinutes)),
                                        androidx.compose.foundation.layout.c_2.q(modifier, 76, 0.0F, 2), 0L, 0L, null, null,
                                        null, 0L, null, null, 0L, 0, false, 0, 0, null, ((N3_2) composer.k(styleTypography)).l,
                                        composer, 48, 0, 65532);
                                composer.p(true);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Any kind other than 0 lands here. The receiver must be the lazy item scope,
                    // and each run creates a new kind-0 SummaryContent with identical fields,
                    // wrapped by d0.f_2.b under key 1665749131.
                    androidx.compose.foundation.lazy.a_2 itemScope = (androidx.compose.foundation.lazy.a_2) receiver;
                    V.p_2 composer = (V.p_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                    // The same bypass test as in the card body: when it passes, nothing is emitted
                    // and no card is created.
                    if ((changed & 0x11) == 16 && composer.z()) {
                        composer.N();
                    } else {
                        LocalDate date = this.date;
                        LinkedHashMap stageCounts = this.stageCounts;
                        ArrayList styles = this.styles;
                        Context context = this.context;
                        Card.card(null, d0.f_2.b(1665749131,
                                new SummaryContent(minutes, this.sessions, this.weeks, this.summary, stageCounts, date, styles,
                                        context, 0), composer), composer, 48, 1);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
