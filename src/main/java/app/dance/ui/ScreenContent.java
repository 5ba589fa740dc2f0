/*
 * Renders one of three bodies through the composer, chosen by kind: a prompt for an empty
 * schedule, the main tabbed screen, or the row for a single figure. The main screen reads the
 * repository's store flow and rebuilds ScheduleData only when the map it reads changes. It keeps
 * the tab route and a second selection in state objects and hands a title, the tab list and a
 * ScreenBody to ScreenScaffold.show. The figure body lays out a row holding a text column and a
 * stage label, then adds an optional description and an advance action. Every branch returns the
 * same unit value, and its callbacks are remembered in the composer, keyed on their inputs.
 */
package app.dance.ui;

import A.p0_2;
import A.r0_2;
import A.t0;

import S.G3_2;
import S.N3_2;
import S.O3_2;
import S.R2_2;

import V.O0_2;
import V.P0_2;
import V.Q0_2;
import V.Y_2;
import V.i0_2;

import app.dance.ActionTask;
import app.dance.FigureSubtitle;
import app.dance.ScreenArgs;
import app.dance.ScreenScaffold;
import app.dance.SelectTabAction;
import app.dance.TabItem;

import com.google.android.gms.internal.ads.E6;

import java.time.LocalDate;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Composable content lambdas; {@code kind} selects which body is rendered. */
public final class ScreenContent implements D3.f_2 {
    /**
     * Chooses the body that c renders: 0 for the empty-schedule prompt, 1 for the tabbed screen,
     * and any other value for the figure row.
     */
    public final int kind;
    /**
     * Its type depends on kind: ScheduleData for 0, the initial tab route String for 1, and a
     * Figure otherwise. c casts it without a check, so a mismatched pair throws
     * ClassCastException.
     */
    public final Object payload;
    /**
     * Used by every body: kind 0 passes it to ActionTask, kind 1 reads its store flow and hands it
     * to ScreenBody, and the figure body passes it to StatusAdvanceAction.
     */
    public final LocalRepository holder;
    /**
     * A Y_2 state for kind 0, the initial value of the second selection String for kind 1, and a
     * LocalDate for the figure body, which passes it to StatusAdvanceAction.
     */
    public final Object extra;

    /**
     * Stores the values as given. The caller must pair kind with matching payload and extra types,
     * because nothing here checks them.
     */
    public ScreenContent(Object payload, LocalRepository holder, Object extra, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.holder = holder;
        this.extra = extra;
    }

    /**
     * Called with the scope, the composer and the change bits. Only kind 1 reads scope, which it
     * casts to ScreenArgs. Each branch either emits content or calls N() on the composer to skip,
     * and then returns unit.
     */
    @Override
    public final Object c(Object scope, Object composerArg, Object changedArg) {
        q3.l_2 unit = q3.l_2.a;
        // Compared by identity with values read from the composer slot. A slot that still holds
        // this marker was never filled, so the remembered object must be created.
        V.S_2 emptyMarker = V.l_2.a;
        LocalRepository holder = this.holder;
        Object payload = this.payload;
        Object extra = this.extra;
        switch (this.kind) {
            case 0:
                V.p_2 composer = (V.p_2) composerArg;
                int intValue = ((Number) changedArg).intValue();
                // Skips only when the masked bits equal 16 and z() returns true. For example,
                // changedArg 16 gives 16 & 17 = 16 and may skip, while 17 gives 17 and always
                // renders.
                if ((intValue & 17) == 16 && composer.z()) {
                    composer.N();
                } else if (((ScheduleData) payload).entries.isEmpty()) {
                    composer.S(1314684007);
                    // The non-short-circuit OR makes both checks run on every pass, so a change to
                    // either holder or the state forces a new ActionTask.
                    boolean changedInstance = composer.h(holder) | composer.f((Y_2) extra);
                    Object rememberedValue = composer.I();
                    // Reuses the stored ActionTask across passes, so the callback keeps its
                    // identity until holder or extra changes.
                    if (changedInstance || rememberedValue == emptyMarker) {
                        rememberedValue = new ActionTask(holder, 6, (Y_2) extra);
                        composer.c0(rememberedValue);
                    }
                    composer.p(false);
                    // The remembered task goes in as the first argument and
                    // SettingsContent.INSTANCE as the content argument.
                    R2_2.i((D3.a_2) rememberedValue, androidx.compose.foundation.layout.a_2.i(h0.l_2.a, 16, 0.0f, 2), false, null, null, null, null, null, null, SettingsContent.INSTANCE, composer, 805306416, 508);
                }
                return unit;
            // Builds the main screen. This kind is what the three-argument constructor creates.
            case 1:
                ScreenArgs s = (ScreenArgs) scope;
                V.p_2 composer2 = (V.p_2) composerArg;
                int intValue2 = ((Number) changedArg).intValue();
                // Recompose unless nothing changed and the composer may skip.
                if ((((intValue2 & 6) == 0 ? intValue2 | (((intValue2 & 8) == 0 ? composer2.f(s) : composer2.h(s)) ? 4 : 2) : intValue2) & 19) != 18 || !composer2.z()) {
                    // The value of this state is cast to Map and drives the ScheduleData rebuild
                    // below.
                    P0_2 collectAsState = V.d_2.t((kotlinx.coroutines.flow.MutableStateFlow) holder.store.flow, composer2);
                    Map map = (Map) collectAsState.getValue();
                    composer2.S(-79579356);
                    boolean changed = composer2.f(map);
                    Object rememberedValue2 = composer2.I();
                    if (changed || rememberedValue2 == emptyMarker) {
                        // buildData runs only when f(map) reports a map different from the last
                        // pass, or when nothing is stored yet. An unchanged map reuses the earlier
                        // ScheduleData.
                        rememberedValue2 = LocalRepository.buildData((Map) collectAsState.getValue());
                        composer2.c0(rememberedValue2);
                    }
                    ScheduleData scheduleData = (ScheduleData) rememberedValue2;
                    composer2.p(false);
                    // The empty input array and a remembered SelectionClick initializer are passed
                    // to Z2.a_2.V. The initializer itself is recreated only when payload changes.
                    Object[] inputs = new Object[0];
                    composer2.S(-79577148);
                    boolean changed2 = composer2.f((String) payload);
                    Object rememberedValue3 = composer2.I();
                    if (changed2 || rememberedValue3 == emptyMarker) {
                        // Built from payload and 0, while the second state's initializer uses
                        // extra and 1.
                        rememberedValue3 = new SelectionClick((String) payload, 0);
                        composer2.c0(rememberedValue3);
                    }
                    composer2.p(false);
                    // mutableState holds the tab route that is matched against each TabItem below.
                    // mutableState2 is the second selection. Both go to SelectTabAction and
                    // ScreenBody.
                    Y_2 mutableState = (Y_2) Z2.a_2.V(inputs, null, null, (D3.a_2) rememberedValue3, composer2, 0, 6);
                    Object[] inputs2 = new Object[0];
                    composer2.S(-79574875);
                    boolean changed3 = composer2.f((String) extra);
                    Object rememberedValue4 = composer2.I();
                    if (changed3 || rememberedValue4 == emptyMarker) {
                        rememberedValue4 = new SelectionClick((String) extra, 1);
                        composer2.c0(rememberedValue4);
                    }
                    composer2.p(false);
                    Y_2 mutableState2 = (Y_2) Z2.a_2.V(inputs2, null, null, (D3.a_2) rememberedValue4, composer2, 0, 6);
                    // Labels switch language through TextFormat.localized, which takes the Polish
                    // and English text. The routes stay fixed, and they are what mutableState is
                    // matched against.
                    TabItem tabItem = new TabItem("zajecia", TextFormat.localized("Zajęcia", "Classes"), a.a_2.I());
                    TabItem tabItem2 = new TabItem("figury", TextFormat.localized("Figury", "Moves"), e4.l_2.A());
                    TabItem tabItem3 = new TabItem("karnety", TextFormat.localized("Karnety", "Passes"), a.a_2.C());
                    // The same string resource supplies the fourth tab's label and also the title
                    // when the route is "ustawienia".
                    String stringResource = Z2.a_2.Y(2131558594, composer2);
                    // The icon is cached in the static field a.a_2.d. The first pass builds and
                    // stores it, and later passes reuse it without running the path calls again.
                    u0.e_2 imageVector = a.a_2.d;
                    if (imageVector == null) {
                        u0.d_2 imageVectorBuilder = new u0.d_2("Outlined.Settings", false);
                        int fillType = u0.z_2.a;
                        long color = o0.t_2.b;
                        o0.Q solidColor = new o0.Q(color);
                        O0_2 pathBuilder = new O0_2(2);
                        pathBuilder.h(19.43f, 12.98f);
                        pathBuilder.c(0.04f, -0.32f, 0.07f, -0.64f, 0.07f, -0.98f);
                        pathBuilder.c(0.0f, -0.34f, -0.03f, -0.66f, -0.07f, -0.98f);
                        pathBuilder.g(2.11f, -1.65f);
                        pathBuilder.c(0.19f, -0.15f, 0.24f, -0.42f, 0.12f, -0.64f);
                        pathBuilder.g(-2.0f, -3.46f);
                        pathBuilder.c(-0.09f, -0.16f, -0.26f, -0.25f, -0.44f, -0.25f);
                        pathBuilder.c(-0.06f, 0.0f, -0.12f, 0.01f, -0.17f, 0.03f);
                        pathBuilder.g(-2.49f, 1.0f);
                        pathBuilder.c(-0.52f, -0.4f, -1.08f, -0.73f, -1.69f, -0.98f);
                        pathBuilder.g(-0.38f, -2.65f);
                        pathBuilder.b(14.46f, 2.18f, 14.25f, 2.0f, 14.0f, 2.0f);
                        pathBuilder.e(-4.0f);
                        pathBuilder.c(-0.25f, 0.0f, -0.46f, 0.18f, -0.49f, 0.42f);
                        pathBuilder.g(-0.38f, 2.65f);
                        pathBuilder.c(-0.61f, 0.25f, -1.17f, 0.59f, -1.69f, 0.98f);
                        pathBuilder.g(-2.49f, -1.0f);
                        pathBuilder.c(-0.06f, -0.02f, -0.12f, -0.03f, -0.18f, -0.03f);
                        pathBuilder.c(-0.17f, 0.0f, -0.34f, 0.09f, -0.43f, 0.25f);
                        pathBuilder.g(-2.0f, 3.46f);
                        pathBuilder.c(-0.13f, 0.22f, -0.07f, 0.49f, 0.12f, 0.64f);
                        pathBuilder.g(2.11f, 1.65f);
                        pathBuilder.c(-0.04f, 0.32f, -0.07f, 0.65f, -0.07f, 0.98f);
                        pathBuilder.c(0.0f, 0.33f, 0.03f, 0.66f, 0.07f, 0.98f);
                        pathBuilder.g(-2.11f, 1.65f);
                        pathBuilder.c(-0.19f, 0.15f, -0.24f, 0.42f, -0.12f, 0.64f);
                        pathBuilder.g(2.0f, 3.46f);
                        pathBuilder.c(0.09f, 0.16f, 0.26f, 0.25f, 0.44f, 0.25f);
                        pathBuilder.c(0.06f, 0.0f, 0.12f, -0.01f, 0.17f, -0.03f);
                        pathBuilder.g(2.49f, -1.0f);
                        pathBuilder.c(0.52f, 0.4f, 1.08f, 0.73f, 1.69f, 0.98f);
                        pathBuilder.g(0.38f, 2.65f);
                        pathBuilder.c(0.03f, 0.24f, 0.24f, 0.42f, 0.49f, 0.42f);
                        pathBuilder.e(4.0f);
                        pathBuilder.c(0.25f, 0.0f, 0.46f, -0.18f, 0.49f, -0.42f);
                        pathBuilder.g(0.38f, -2.65f);
                        pathBuilder.c(0.61f, -0.25f, 1.17f, -0.59f, 1.69f, -0.98f);
                        pathBuilder.g(2.49f, 1.0f);
                        pathBuilder.c(0.06f, 0.02f, 0.12f, 0.03f, 0.18f, 0.03f);
                        pathBuilder.c(0.17f, 0.0f, 0.34f, -0.09f, 0.43f, -0.25f);
                        pathBuilder.g(2.0f, -3.46f);
                        pathBuilder.c(0.12f, -0.22f, 0.07f, -0.49f, -0.12f, -0.64f);
                        pathBuilder.g(-2.11f, -1.65f);
                        pathBuilder.a();
                        pathBuilder.h(17.45f, 11.27f);
                        pathBuilder.c(0.04f, 0.31f, 0.05f, 0.52f, 0.05f, 0.73f);
                        pathBuilder.c(0.0f, 0.21f, -0.02f, 0.43f, -0.05f, 0.73f);
                        pathBuilder.g(-0.14f, 1.13f);
                        pathBuilder.g(0.89f, 0.7f);
                        pathBuilder.g(1.08f, 0.84f);
                        pathBuilder.g(-0.7f, 1.21f);
                        pathBuilder.g(-1.27f, -0.51f);
                        pathBuilder.g(-1.04f, -0.42f);
                        pathBuilder.g(-0.9f, 0.68f);
                        pathBuilder.c(-0.43f, 0.32f, -0.84f, 0.56f, -1.25f, 0.73f);
                        pathBuilder.g(-1.06f, 0.43f);
                        pathBuilder.g(-0.16f, 1.13f);
                        pathBuilder.g(-0.2f, 1.35f);
                        pathBuilder.e(-1.4f);
                        pathBuilder.g(-0.19f, -1.35f);
                        pathBuilder.g(-0.16f, -1.13f);
                        pathBuilder.g(-1.06f, -0.43f);
                        pathBuilder.c(-0.43f, -0.18f, -0.83f, -0.41f, -1.23f, -0.71f);
                        pathBuilder.g(-0.91f, -0.7f);
                        pathBuilder.g(-1.06f, 0.43f);
                        pathBuilder.g(-1.27f, 0.51f);
                        pathBuilder.g(-0.7f, -1.21f);
                        pathBuilder.g(1.08f, -0.84f);
                        pathBuilder.g(0.89f, -0.7f);
                        pathBuilder.g(-0.14f, -1.13f);
                        pathBuilder.c(-0.03f, -0.31f, -0.05f, -0.54f, -0.05f, -0.74f);
                        pathBuilder.j(0.02f, -0.43f, 0.05f, -0.73f);
                        pathBuilder.g(0.14f, -1.13f);
                        pathBuilder.g(-0.89f, -0.7f);
                        pathBuilder.g(-1.08f, -0.84f);
                        pathBuilder.g(0.7f, -1.21f);
                        pathBuilder.g(1.27f, 0.51f);
                        pathBuilder.g(1.04f, 0.42f);
                        pathBuilder.g(0.9f, -0.68f);
                        pathBuilder.c(0.43f, -0.32f, 0.84f, -0.56f, 1.25f, -0.73f);
                        pathBuilder.g(1.06f, -0.43f);
                        pathBuilder.g(0.16f, -1.13f);
                        pathBuilder.g(0.2f, -1.35f);
                        pathBuilder.e(1.39f);
                        pathBuilder.g(0.19f, 1.35f);
                        pathBuilder.g(0.16f, 1.13f);
                        pathBuilder.g(1.06f, 0.43f);
                        pathBuilder.c(0.43f, 0.18f, 0.83f, 0.41f, 1.23f, 0.71f);
                        pathBuilder.g(0.91f, 0.7f);
                        pathBuilder.g(1.06f, -0.43f);
                        pathBuilder.g(1.27f, -0.51f);
                        pathBuilder.g(0.7f, 1.21f);
                        pathBuilder.g(-1.07f, 0.85f);
                        pathBuilder.g(-0.89f, 0.7f);
                        pathBuilder.g(0.14f, 1.13f);
                        pathBuilder.a();
                        pathBuilder.h(12.0f, 8.0f);
                        pathBuilder.c(-2.21f, 0.0f, -4.0f, 1.79f, -4.0f, 4.0f);
                        pathBuilder.j(1.79f, 4.0f, 4.0f, 4.0f);
                        pathBuilder.j(4.0f, -1.79f, 4.0f, -4.0f);
                        pathBuilder.j(-1.79f, -4.0f, -4.0f, -4.0f);
                        pathBuilder.a();
                        pathBuilder.h(12.0f, 14.0f);
                        pathBuilder.c(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f);
                        pathBuilder.j(0.9f, -2.0f, 2.0f, -2.0f);
                        pathBuilder.j(2.0f, 0.9f, 2.0f, 2.0f);
                        pathBuilder.j(-0.9f, 2.0f, -2.0f, 2.0f);
                        pathBuilder.a();
                        // Adds the finished path list pathBuilder.l to the vector builder with a
                        // solid fill of o0.t_2.b, before b() produces the vector.
                        u0.d_2.a(imageVectorBuilder, pathBuilder.l, solidColor);
                        u0.e_2 build = imageVectorBuilder.b();
                        // Written only after the vector is built, so the field stays null until a
                        // build has completed.
                        a.a_2.d = build;
                        imageVector = build;
                    }
                    // The order of this list sets the tab order: zajecia, figury, karnety, then
                    // ustawienia with the cached icon.
                    List listOf = kotlin.collections.CollectionsKt.listOf(new TabItem[]{tabItem, tabItem2, tabItem3, new TabItem("ustawienia", stringResource, imageVector)});
                    Iterator it = listOf.iterator();
                    Object match;
                    // Linear search for the first tab whose route equals the stored route. If none
                    // does, for example when the state holds a route not in the list, match ends
                    // as null.
                    while (true) {
                        if (!it.hasNext()) {
                            match = null;
                            break;
                        }
                        match = it.next();
                        if (((TabItem) match).route.equals((String) mutableState.getValue())) {
                            break;
                        }
                    }
                    TabItem tabItem4 = (TabItem) match;
                    // Falls back to "zajecia", so an unknown stored route shows the first tab and
                    // its title instead of failing.
                    String route = tabItem4 != null ? tabItem4.route : "zajecia";
                    composer2.S(-79558364);
                    // The hash comparison narrows the route to one candidate, and equals confirms
                    // it, since different strings can share a hash. Any route that matches none of
                    // them, "zajecia" included, gets the default title.
                    int hashCode = route.hashCode();
                    String localized;
                    if (hashCode != -1274639624) {
                        if (hashCode != -935667112) {
                            if (hashCode == 781927070 && route.equals("ustawienia")) {
                                localized = Z2.a_2.Y(2131558594, composer2);
                            } else {
                                localized = TextFormat.localized("Tancerz", "Dance Log");
                            }
                        } else if (route.equals("karnety")) {
                            localized = TextFormat.localized("Karnety", "Passes");
                        } else {
                            localized = TextFormat.localized("Tancerz", "Dance Log");
                        }
                    } else if (route.equals("figury")) {
                        // This is the only route whose title differs from its tab label: the title
                        // uses a longer Polish phrase than the label does.
                        localized = TextFormat.localized("Figury do nauki", "Moves");
                    } else {
                        localized = TextFormat.localized("Tancerz", "Dance Log");
                    }
                    composer2.p(false);
                    composer2.S(-79550718);
                    // The tab action is recreated when either state object changes, so it never
                    // holds a state that is no longer in use.
                    boolean changed4 = composer2.f(mutableState) | composer2.f(mutableState2);
                    Object rememberedValue5 = composer2.I();
                    if (changed4 || rememberedValue5 == emptyMarker) {
                        // Bundles both states and is passed to ScreenScaffold.show as its D3.c_2
                        // callback.
                        rememberedValue5 = new SelectTabAction(mutableState, 2, mutableState2);
                        composer2.c0(rememberedValue5);
                    }
                    composer2.p(false);
                    LocalRepository holderCopy = this.holder;
                    // The resolved route, not the raw state value, goes to both the scaffold and
                    // ScreenBody, so the body and the tab bar agree even when the stored route is
                    // unknown. The subtitle comes from the ScreenArgs scope.
                    ScreenScaffold.show(localized, listOf, route, (D3.c_2) rememberedValue5, null, null, s.subtitle, d0.f_2.b(270527245, new ScreenBody(scheduleData, holderCopy, mutableState2, route, s, mutableState), composer2), composer2, 12582912);
                } else {
                    composer2.N();
                }
                return unit;
            // Figure body, used for every kind other than 0 and 1.
            default:
                V.p_2 composer3 = (V.p_2) composerArg;
                int intValue3 = ((Number) changedArg).intValue();
                if ((intValue3 & 17) == 16 && composer3.z()) {
                    composer3.N();
                } else {
                    // Opens a row node aligned with h0.b_2.v, then a column nested inside it. Each
                    // W() opening is matched by a later p(true), in reverse order.
                    h0.f_2 vertical = h0.b_2.v;
                    h0.l_2 modifierCompanion = h0.l_2.a;
                    r0_2 rowPolicy = p0_2.b(A.m_2.a, vertical, composer3, 48);
                    int compoundKeyHash = composer3.P;
                    i0_2 currentCompositionLocalScope = composer3.m();
                    h0.o_2 materialize = h0.a_2.d(composer3, modifierCompanion);
                    F0.k.a.getClass();
                    F0.i_2 nodeFactory = F0.j_2.b;
                    composer3.W();
                    // When O is set, l() is given nodeFactory; otherwise f0() is called. Next the
                    // policy, the locals, the compound key and the modifier are applied, in that
                    // order.
                    if (composer3.O) {
                        composer3.l(nodeFactory);
                    } else {
                        composer3.f0();
                    }
                    V.d_2.S(F0.j_2.f, composer3, rowPolicy);
                    V.d_2.S(F0.j_2.e, composer3, currentCompositionLocalScope);
                    F0.h nodeSetter = F0.j_2.g;
                    // The compound key hash is written only when O is set or the stored value
                    // differs from it, so an unchanged key causes no update.
                    if (composer3.O || !E3.j_2.a(composer3.I(), Integer.valueOf(compoundKeyHash))) {
                        E6.p(compoundKeyHash, composer3, compoundKeyHash, nodeSetter);
                    }
                    V.d_2.S(F0.j_2.d, composer3, materialize);
                    // The column uses t0.a.a(modifierCompanion, true) as its modifier, while the
                    // row used the plain companion.
                    h0.o_2 boxModifier = t0.a.a(modifierCompanion, true);
                    A.A_2 columnPolicy = A.y_2.a(A.m_2.c, h0.b_2.x, composer3, 0);
                    int compoundKeyHash2 = composer3.P;
                    i0_2 currentCompositionLocalScope2 = composer3.m();
                    h0.o_2 materialize2 = h0.a_2.d(composer3, boxModifier);
                    composer3.W();
                    if (composer3.O) {
                        composer3.l(nodeFactory);
                    } else {
                        composer3.f0();
                    }
                    V.d_2.S(F0.j_2.f, composer3, columnPolicy);
                    V.d_2.S(F0.j_2.e, composer3, currentCompositionLocalScope2);
                    if (composer3.O || !E3.j_2.a(composer3.I(), Integer.valueOf(compoundKeyHash2))) {
                        E6.p(compoundKeyHash2, composer3, compoundKeyHash2, nodeSetter);
                    }
                    V.d_2.S(F0.j_2.d, composer3, materialize2);
                    // Payload must be a Figure here. Its name, style, stage, mastered value and
                    // description feed the texts below.
                    Figure figure = (Figure) payload;
                    String name = figure.name;
                    Q0_2 compositionLocal = O3_2.a;
                    G3_2.b(name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((N3_2) composer3.k(compositionLocal)).i, composer3, 0, 0, 65534);
                    Weekday weekday = Weekday.OPANOWANA;
                    Weekday weekday2 = figure.stage;
                    // The mastered suffix is built only when the stage is OPANOWANA and M3.h.o0
                    // returns false for figure.mastered. In every other case it is null. Both
                    // language variants format the same date through TextFormat.formatIsoDate.
                    String masteredText = (weekday2 != weekday || kotlin.text.StringsKt.isBlank(figure.mastered)) ? null : TextFormat.localized("opanowana ".concat(TextFormat.formatIsoDate(figure.mastered)), "mastered ".concat(TextFormat.formatIsoDate(figure.mastered)));
                    // Style and the suffix pass through r3.j_2.s0 and are joined with " · " by
                    // r3.k.w. This line uses the l style of the N3_2 local, while the name above
                    // uses i.
                    G3_2.b(r3.k.w(r3.j_2.s0(new String[]{figure.style, masteredText}), " · ", null, null, null, 62), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((N3_2) composer3.k(compositionLocal)).l, composer3, 0, 0, 65534);
                    // Closes the column. The stage label that follows is still inside the row.
                    composer3.p(true);
                    String label = weekday2.label;
                    int defaultFlags = PassScreens.defaultFlags;
                    // The colour follows the stage ordinal: 0 uses o0.t_2.c, 1 uses
                    // StageStyle.activeColor, and 2 uses StageStyle.lateColor.
                    int ordinal = weekday2.ordinal();
                    long stageColor;
                    if (ordinal == 0) {
                        stageColor = o0.t_2.c;
                    } else if (ordinal == 1) {
                        stageColor = StageStyle.activeColor;
                    } else if (ordinal == 2) {
                        stageColor = StageStyle.lateColor;
                    } else {
                        // A fourth Weekday constant would reach this throw, so any new constant
                        // needs its own branch above.
                        throw new D1.m_2();
                    }
                    StageStyle.show(label, stageColor, composer3, 0);
                    // Closes the row, so the description and the action below are emitted after it
                    // rather than inside it.
                    composer3.p(true);
                    composer3.S(-750232860);
                    // The description is added only when M3.h.o0 returns false for it, and it uses
                    // the same l style as the style line.
                    if (!kotlin.text.StringsKt.isBlank(figure.description)) {
                        G3_2.b(figure.description, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((N3_2) composer3.k(compositionLocal)).l, composer3, 0, 0, 65534);
                    }
                    composer3.p(false);
                    // The advance action is offered only for stages other than OPANOWANA, so a
                    // figure at that stage shows no action.
                    if (weekday2 != weekday) {
                        composer3.S(-750228230);
                        // Keyed on figure, holder and the LocalDate in extra. A change to any of
                        // them creates a new StatusAdvanceAction.
                        boolean changed5 = composer3.f(figure) | composer3.h(holder) | composer3.h((LocalDate) extra);
                        Object rememberedValue6 = composer3.I();
                        if (changed5 || rememberedValue6 == emptyMarker) {
                            rememberedValue6 = new StatusAdvanceAction(figure, holder, (LocalDate) extra);
                            composer3.c0(rememberedValue6);
                        }
                        composer3.p(false);
                        // The remembered action is the first argument, and its content is a
                        // FigureSubtitle built from the figure and 2, wrapped by d0.f_2.b.
                        R2_2.i((D3.a_2) rememberedValue6, null, false, null, null, null, null, null, null, d0.f_2.b(595865313, new FigureSubtitle(figure, 2), composer3), composer3, 805306368, 510);
                    }
                }
                return unit;
        }
    }

    /**
     * Shortcut for the tabbed screen: sets kind to 1 and stores the initial tab route as payload
     * and the second selection as extra.
     */
    public ScreenContent(LocalRepository holder, String payload, String extra) {
        this.kind = 1;
        this.holder = holder;
        this.payload = payload;
        this.extra = extra;
    }
}
