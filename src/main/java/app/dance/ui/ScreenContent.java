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

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;

import app.dance.ActionTask;
import app.dance.FigureSubtitle;
import app.dance.ScreenArgs;
import app.dance.ScreenScaffold;
import app.dance.SelectTabAction;
import app.dance.TabItem;

import java.time.LocalDate;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Composable content lambdas; {@code kind} selects which body is rendered. */
public final class ScreenContent implements kotlin.jvm.functions.Function3 {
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
     * A MutableState for kind 0, the initial value of the second selection String for kind 1, and a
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
     * casts to ScreenArgs. Each branch either emits content or calls skipToGroupEnd() to skip,
     * and then returns unit.
     */
    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Compared by identity with values read from the composer slot. A slot that still holds
        // this marker was never filled, so the remembered object must be created.
        Object emptyMarker = Composer.Companion.getEmpty();
        LocalRepository holder = this.holder;
        Object payload = this.payload;
        Object extra = this.extra;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                // Skips only when the masked bits equal 16 and getSkipping() is true. For example,
                // changedArg 16 gives 16 & 17 = 16 and may skip, while 17 gives 17 and always
                // renders.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else if (((ScheduleData) payload).classes.isEmpty()) {
                    composer.startReplaceGroup(1314684007);
                    // The non-short-circuit OR makes both checks run on every pass, so a change to
                    // either holder or the state forces a new ActionTask.
                    boolean changedInstance = composer.changedInstance(holder) | composer.changed((MutableState) extra);
                    Object rememberedValue = composer.rememberedValue();
                    // Reuses the stored ActionTask across passes, so the callback keeps its
                    // identity until holder or extra changes.
                    if (changedInstance || rememberedValue == emptyMarker) {
                        rememberedValue = new ActionTask(holder, 6, (MutableState) extra);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    composer.endReplaceGroup();
                    // The remembered task goes in as the first argument and
                    // SettingsContent.INSTANCE as the content argument.
                    ButtonKt.TextButton((kotlin.jvm.functions.Function0) rememberedValue, ComposeCalls.paddingHorizontal(Modifier.Companion, 16), false, null, null, null, null, null, null, SettingsContent.INSTANCE, composer, 805306416, 508);
                }
                return unit;
            // Builds the main screen. This kind is what the three-argument constructor creates.
            case 1:
                ScreenArgs s = (ScreenArgs) scope;
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Number) changedArg).intValue();
                // Recompose unless nothing changed and the composer may skip.
                if ((((intValue2 & 6) == 0 ? intValue2 | (((intValue2 & 8) == 0 ? composer2.changed(s) : composer2.changedInstance(s)) ? 4 : 2) : intValue2) & 19) != 18 || !composer2.getSkipping()) {
                    // The value of this state is cast to Map and drives the ScheduleData rebuild
                    // below.
                    State collectAsState = androidx.compose.runtime.SnapshotStateKt.collectAsState((kotlinx.coroutines.flow.MutableStateFlow) holder.store.mutableRecords, null, composer2, 0, 1);
                    Map map = (Map) collectAsState.getValue();
                    composer2.startReplaceGroup(-79579356);
                    boolean changed = composer2.changed(map);
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (changed || rememberedValue2 == emptyMarker) {
                        // buildData runs only when f(map) reports a map different from the last
                        // pass, or when nothing is stored yet. An unchanged map reuses the earlier
                        // ScheduleData.
                        rememberedValue2 = LocalRepository.buildData((Map) collectAsState.getValue());
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    ScheduleData scheduleData = (ScheduleData) rememberedValue2;
                    composer2.endReplaceGroup();
                    // The empty input array and a remembered SelectionClick initializer are passed
                    // to rememberSaveable. The initializer itself is recreated only when payload changes.
                    Object[] inputs = new Object[0];
                    composer2.startReplaceGroup(-79577148);
                    boolean changed2 = composer2.changed((String) payload);
                    Object rememberedValue3 = composer2.rememberedValue();
                    if (changed2 || rememberedValue3 == emptyMarker) {
                        // Built from payload and 0, while the second state's initializer uses
                        // extra and 1.
                        rememberedValue3 = new SelectionClick((String) payload, 0);
                        composer2.updateRememberedValue(rememberedValue3);
                    }
                    composer2.endReplaceGroup();
                    // mutableState holds the tab route that is matched against each TabItem below.
                    // mutableState2 is the second selection. Both go to SelectTabAction and
                    // ScreenBody.
                    MutableState mutableState = (MutableState) RememberSaveableKt.rememberSaveable(inputs, null, null, (kotlin.jvm.functions.Function0<Object>) rememberedValue3, composer2, 0, 6);
                    Object[] inputs2 = new Object[0];
                    composer2.startReplaceGroup(-79574875);
                    boolean changed3 = composer2.changed((String) extra);
                    Object rememberedValue4 = composer2.rememberedValue();
                    if (changed3 || rememberedValue4 == emptyMarker) {
                        rememberedValue4 = new SelectionClick((String) extra, 1);
                        composer2.updateRememberedValue(rememberedValue4);
                    }
                    composer2.endReplaceGroup();
                    MutableState mutableState2 = (MutableState) RememberSaveableKt.rememberSaveable(inputs2, null, null, (kotlin.jvm.functions.Function0<Object>) rememberedValue4, composer2, 0, 6);
                    // Labels switch language through TextFormat.localized, which takes the Polish
                    // and English text. The routes stay fixed, and they are what mutableState is
                    // matched against.
                    TabItem tabItem = new TabItem("zajecia", TextFormat.localized("Zajęcia", "Classes"), androidx.compose.material.icons.filled.DateRangeKt.getDateRange(Icons.Filled.INSTANCE));
                    TabItem tabItem2 = new TabItem("figury", TextFormat.localized("Figury", "Moves"), androidx.compose.material.icons.filled.StarKt.getStar(Icons.Filled.INSTANCE));
                    TabItem tabItem3 = new TabItem("karnety", TextFormat.localized("Karnety", "Passes"), androidx.compose.material.icons.filled.FavoriteKt.getFavorite(Icons.Filled.INSTANCE));
                    // The same string resource supplies the fourth tab's label and also the title
                    // when the route is "ustawienia".
                    String stringResource = StringResources_androidKt.stringResource(2131558594, composer2, 0);
                    // The icon is cached in the static field TabItem.settingsIcon. The first pass builds and
                    // stores it, and later passes reuse it without running the path calls again.
                    ImageVector imageVector = TabItem.settingsIcon;
                    if (imageVector == null) {
                        ImageVector.Builder imageVectorBuilder = ComposeCalls.iconBuilder("Outlined.Settings", false);
                        int fillType = 0;
                        long color = ComposeCalls.iconColor;
                        SolidColor solidColor = ComposeCalls.solidColor(color);
                        IconPath pathBuilder = new IconPath();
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
                        // solid fill of iconColor, before build() produces the vector.
                        ComposeCalls.addPath(imageVectorBuilder, pathBuilder.l, solidColor);
                        ImageVector build = imageVectorBuilder.build();
                        // Written only after the vector is built, so the field stays null until a
                        // build has completed.
                        TabItem.settingsIcon = build;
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
                    composer2.startReplaceGroup(-79558364);
                    // The hash comparison narrows the route to one candidate, and equals confirms
                    // it, since different strings can share a hash. Any route that matches none of
                    // them, "zajecia" included, gets the default title.
                    int hashCode = route.hashCode();
                    String localized;
                    if (hashCode != -1274639624) {
                        if (hashCode != -935667112) {
                            if (hashCode == 781927070 && route.equals("ustawienia")) {
                                localized = StringResources_androidKt.stringResource(2131558594, composer2, 0);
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
                    composer2.endReplaceGroup();
                    composer2.startReplaceGroup(-79550718);
                    // The tab action is recreated when either state object changes, so it never
                    // holds a state that is no longer in use.
                    boolean changed4 = composer2.changed(mutableState) | composer2.changed(mutableState2);
                    Object rememberedValue5 = composer2.rememberedValue();
                    if (changed4 || rememberedValue5 == emptyMarker) {
                        // Bundles both states and is passed to ScreenScaffold.show as its Function1
                        // callback.
                        rememberedValue5 = new SelectTabAction(mutableState, 2, mutableState2);
                        composer2.updateRememberedValue(rememberedValue5);
                    }
                    composer2.endReplaceGroup();
                    LocalRepository holderCopy = this.holder;
                    // The resolved route, not the raw state value, goes to both the scaffold and
                    // ScreenBody, so the body and the tab bar agree even when the stored route is
                    // unknown. The subtitle comes from the ScreenArgs scope.
                    ScreenScaffold.show(localized, listOf, route, (kotlin.jvm.functions.Function1) rememberedValue5, null, null, s.subtitle, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(270527245, true, new ScreenBody(scheduleData, holderCopy, mutableState2, route, s, mutableState), composer2, 54), composer2, 12582912);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            // Figure body, used for every kind other than 0 and 1.
            default:
                Composer composer3 = (Composer) composerArg;
                int intValue3 = ((Number) changedArg).intValue();
                if ((intValue3 & 17) == 16 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // Opens a row node aligned to the vertical centre, then a column nested inside it. Each
                    // startReusableNode() is matched by a later endNode(), in reverse order.
                    Alignment.Vertical vertical = Alignment.Companion.getCenterVertically();
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), vertical, composer3, 48);
                    int compoundKeyHash = composer3.getCompoundKeyHash();
                    CompositionLocalMap currentCompositionLocalScope = composer3.getCurrentCompositionLocalMap();
                    Modifier materialize = ComposedModifierKt.materializeModifier(composer3, modifierCompanion);
                    ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    composer3.startReusableNode();
                    // While inserting, createNode() is given nodeFactory; otherwise useNode() is called. Next the
                    // policy, the locals, the compound key and the modifier are applied, in that
                    // order.
                    if (composer3.getInserting()) {
                        composer3.createNode(nodeFactory);
                    } else {
                        composer3.useNode();
                    }
                    ComposeCalls.setNode(ComposeUiNode.Companion.getSetMeasurePolicy(), composer3, rowPolicy);
                    ComposeCalls.setNode(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer3, currentCompositionLocalScope);
                    kotlin.jvm.functions.Function2 nodeSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The compound key hash is written only while inserting or when the stored value
                    // differs from it, so an unchanged key causes no update.
                    ComposeCalls.setNode(nodeSetter, composer3, Integer.valueOf(compoundKeyHash));
                    ComposeCalls.setNode(ComposeUiNode.Companion.getSetModifier(), composer3, materialize);
                    // The column takes the row's remaining width as its modifier, while the
                    // row used the plain companion.
                    Modifier boxModifier = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(modifierCompanion, 1.0f, true);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer3, 0);
                    int compoundKeyHash2 = composer3.getCompoundKeyHash();
                    CompositionLocalMap currentCompositionLocalScope2 = composer3.getCurrentCompositionLocalMap();
                    Modifier materialize2 = ComposedModifierKt.materializeModifier(composer3, boxModifier);
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(nodeFactory);
                    } else {
                        composer3.useNode();
                    }
                    ComposeCalls.setNode(ComposeUiNode.Companion.getSetMeasurePolicy(), composer3, columnPolicy);
                    ComposeCalls.setNode(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer3, currentCompositionLocalScope2);
                    ComposeCalls.setNode(nodeSetter, composer3, Integer.valueOf(compoundKeyHash2));
                    ComposeCalls.setNode(ComposeUiNode.Companion.getSetModifier(), composer3, materialize2);
                    // Payload must be a Figure here. Its name, style, stage, mastered value and
                    // description feed the texts below.
                    Figure figure = (Figure) payload;
                    String name = figure.name;
                    CompositionLocal compositionLocal = TypographyKt.getLocalTypography();
                    ComposeCalls.text(name, ((Typography) composer3.consume(compositionLocal)).getTitleSmall(), composer3, 0);
                    FigureLevel masteredLevel = FigureLevel.OPANOWANA;
                    FigureLevel level = figure.stage;
                    // The mastered suffix is built only when the stage is OPANOWANA and isBlank
                    // returns false for figure.mastered. In every other case it is null. Both
                    // language variants format the same date through TextFormat.formatIsoDate.
                    String masteredText = (level != masteredLevel || kotlin.text.StringsKt.isBlank(figure.mastered)) ? null : TextFormat.localized("opanowana ".concat(TextFormat.formatIsoDate(figure.mastered)), "mastered ".concat(TextFormat.formatIsoDate(figure.mastered)));
                    // Style and the suffix pass through listOfNotNull and are joined with " · " by
                    // joinToString. This line uses the bodySmall style, while the name above
                    // uses titleSmall.
                    ComposeCalls.text(kotlin.collections.CollectionsKt.joinToString(kotlin.collections.CollectionsKt.listOfNotNull(new String[]{figure.style, masteredText}), " · ", "", "", -1, "...", null), ((Typography) composer3.consume(compositionLocal)).getBodySmall(), composer3, 0);
                    // Closes the column. The stage label that follows is still inside the row.
                    composer3.endNode();
                    String label = level.label;
                    int defaultFlags = PassScreens.defaultFlags;
                    // The colour follows the stage ordinal: 0 uses StageStyle.newColor, 1 uses
                    // StageStyle.activeColor, and 2 uses StageStyle.lateColor.
                    int ordinal = level.ordinal();
                    long stageColor;
                    if (ordinal == 0) {
                        stageColor = StageStyle.newColor;
                    } else if (ordinal == 1) {
                        stageColor = StageStyle.activeColor;
                    } else if (ordinal == 2) {
                        stageColor = StageStyle.lateColor;
                    } else {
                        // A fourth FigureLevel constant would reach this throw, so any new constant
                        // needs its own branch above.
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    StageStyle.show(label, stageColor, composer3, 0);
                    // Closes the row, so the description and the action below are emitted after it
                    // rather than inside it.
                    composer3.endNode();
                    composer3.startReplaceGroup(-750232860);
                    // The description is added only when it is not blank, and it uses
                    // the same bodySmall style as the style line.
                    if (!kotlin.text.StringsKt.isBlank(figure.description)) {
                        ComposeCalls.text(figure.description, ((Typography) composer3.consume(compositionLocal)).getBodySmall(), composer3, 0);
                    }
                    composer3.endReplaceGroup();
                    // The advance action is offered only for stages other than OPANOWANA, so a
                    // figure at that stage shows no action.
                    if (level != masteredLevel) {
                        composer3.startReplaceGroup(-750228230);
                        // Keyed on figure, holder and the LocalDate in extra. A change to any of
                        // them creates a new StatusAdvanceAction.
                        boolean changed5 = composer3.changed(figure) | composer3.changedInstance(holder) | composer3.changedInstance((LocalDate) extra);
                        Object rememberedValue6 = composer3.rememberedValue();
                        if (changed5 || rememberedValue6 == emptyMarker) {
                            rememberedValue6 = new StatusAdvanceAction(figure, holder, (LocalDate) extra);
                            composer3.updateRememberedValue(rememberedValue6);
                        }
                        composer3.endReplaceGroup();
                        // The remembered action is the first argument, and its content is a
                        // FigureSubtitle built from the figure and 2, wrapped by rememberComposableLambda.
                        ButtonKt.TextButton((kotlin.jvm.functions.Function0) rememberedValue6, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(595865313, true, new FigureSubtitle(figure, 2), composer3, 54), composer3, 805306368, 510);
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
