/*
 * Local data access for the app: a RecordStore backed by the JSON file tancerz/dane.json, the
 * "tancerz" SharedPreferences, and a SyncController built on this repository. buildData turns the
 * store's record map into the typed, sorted lists of ScheduleData. saveClass and saveFigure go the
 * other way and write each object's fields under the same short keys that buildData reads.
 * markDeleted keeps a record under the store lock but replaces it with a deleted copy that carries
 * a newer timestamp.
 */
package app.dance.ui;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import storage.RecordStore;
import sync.SyncController;

public final class LocalRepository {
    public final SharedPreferences prefs;
    public final RecordStore store;
    public final SyncController sync;

    public LocalRepository(Context context, String label) {
        File filesDir = context.getFilesDir();
        Intrinsics.checkNotNullParameter(context, "ctx");
        Intrinsics.checkNotNullParameter(filesDir, "katalog");
        // Records live in a file below the app's private files directory.
        this.store = new RecordStore(new File(filesDir, "tancerz/dane.json"));
        this.prefs = context.getApplicationContext().getSharedPreferences("tancerz", 0);
        // Created last, after store and prefs are assigned, because it receives this repository.
        this.sync = new SyncController(this);
    }

    // Builds classes, figures and passes from the live local records.
    public static ScheduleData buildData(Map map) {
        Intrinsics.checkNotNullParameter(map, "m");
        Iterable<SyncRecord> itervalues = map.values();
        ArrayList arrayList = new ArrayList();
        for (SyncRecord syncRecord : itervalues) {
            SyncRecord syncRecord2 = syncRecord;
            // Only records in group "lokalne" that are not marked deleted feed the three lists;
            // all other records are ignored, and an empty map gives three empty lists.
            if (syncRecord2.group.equals("lokalne") && !syncRecord2.deleted) {
                arrayList.add(syncRecord);
            }
        }
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : arrayList) {
            // Records of type "zajecia" become classes.
            if (((SyncRecord) obj).type.equals("zajecia")) {
                arrayList2.add(obj);
            }
        }
        ArrayList arrayList3 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
        Iterator it = arrayList2.iterator();
        while (it.hasNext()) {
            SyncRecord syncRecord3 = (SyncRecord) it.next();
            String str = syncRecord3.uuid;
            JSONObject jSONObject = syncRecord3.data;
            String strOptString = jSONObject.optString("d");
            Intrinsics.checkNotNullExpressionValue(strOptString, "optString(...)");
            String strOptString2 = jSONObject.optString("s");
            Intrinsics.checkNotNullExpressionValue(strOptString2, "optString(...)");
            ClassType classType = null;
            Iterator it2 = ClassType.ENTRIES.iterator();
            while (it2.hasNext()) {
                Object next = it2.next();
                // The "t" text must match a ClassType constant name exactly, case included; a
                // missing or unknown value falls back to KURS.
                if (Intrinsics.areEqual(((ClassType) next).name(), jSONObject.optString("t"))) {
                    classType = (ClassType) next;
                    break;
                }
            }
            if (classType == null) {
                classType = ClassType.KURS;
            }
            // The duration defaults to 60 when "m" is missing or cannot be read as a number.
            int iOptInt = jSONObject.optInt("m", 60);
            String strOptString3 = jSONObject.optString("mi");
            Intrinsics.checkNotNullExpressionValue(strOptString3, "optString(...)");
            String strOptString4 = jSONObject.optString("p");
            Intrinsics.checkNotNullExpressionValue(strOptString4, "optString(...)");
            String strOptString5 = jSONObject.optString("k");
            Intrinsics.checkNotNullExpressionValue(strOptString5, "optString(...)");
            String strOptString6 = jSONObject.optString("n");
            Intrinsics.checkNotNullExpressionValue(strOptString6, "optString(...)");
            // For example, a live "lokalne" record of type "zajecia" whose data is only
            // {"t":"XYZ"} becomes a 60-minute KURS class with empty date, start, place, level,
            // category and name.
            arrayList3.add(new ClassItem(str, strOptString, strOptString2, classType, iOptInt, strOptString3, strOptString4, strOptString5, strOptString6));
        }
        // Classes are sorted by SortComparator kind 2, which compares dates with the arguments
        // swapped, wrapped in TieBreakComparator.
        List listB = kotlin.collections.CollectionsKt.sortedWith(arrayList3, new TieBreakComparator(new SortComparator(2), 2));
        ArrayList arrayList4 = new ArrayList();
        Iterator it3 = arrayList.iterator();
        while (it3.hasNext()) {
            Object next2 = it3.next();
            // Records of type "figura" become figures.
            if (((SyncRecord) next2).type.equals("figura")) {
                arrayList4.add(next2);
            }
        }
        ArrayList arrayList5 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList4, 10));
        Iterator it4 = arrayList4.iterator();
        while (it4.hasNext()) {
            SyncRecord syncRecord4 = (SyncRecord) it4.next();
            String str2 = syncRecord4.uuid;
            JSONObject jSONObject2 = syncRecord4.data;
            String strOptString7 = jSONObject2.optString("n");
            Intrinsics.checkNotNullExpressionValue(strOptString7, "optString(...)");
            String strOptString8 = jSONObject2.optString("s");
            Intrinsics.checkNotNullExpressionValue(strOptString8, "optString(...)");
            FigureLevel level = null;
            Iterator it5 = FigureLevel.ENTRIES.iterator();
            while (it5.hasNext()) {
                Object next3 = it5.next();
                // "e" is matched the same way against the FigureLevel constant names, falling back to
                // NOWA.
                if (Intrinsics.areEqual(((FigureLevel) next3).name(), jSONObject2.optString("e"))) {
                    level = (FigureLevel) next3;
                    break;
                }
            }
            if (level == null) {
                level = FigureLevel.NOWA;
            }
            String strOptString9 = jSONObject2.optString("o");
            Intrinsics.checkNotNullExpressionValue(strOptString9, "optString(...)");
            String strOptString10 = jSONObject2.optString("d");
            Intrinsics.checkNotNullExpressionValue(strOptString10, "optString(...)");
            String strOptString11 = jSONObject2.optString("op");
            Intrinsics.checkNotNullExpressionValue(strOptString11, "optString(...)");
            arrayList5.add(new Figure(str2, strOptString7, strOptString8, level, strOptString9, strOptString10, strOptString11));
        }
        // Figures are sorted by SortComparator kind 0, style ignoring case, inside two
        // TieBreakComparator wrappers.
        List listB2 = kotlin.collections.CollectionsKt.sortedWith(arrayList5, new TieBreakComparator(new TieBreakComparator(new SortComparator(0), 3), 4));
        ArrayList arrayList6 = new ArrayList();
        Iterator it6 = arrayList.iterator();
        while (it6.hasNext()) {
            Object next4 = it6.next();
            // Records of type "karnet" become memberships.
            if (((SyncRecord) next4).type.equals("karnet")) {
                arrayList6.add(next4);
            }
        }
        ArrayList arrayList7 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList6, 10));
        Iterator it7 = arrayList6.iterator();
        while (it7.hasNext()) {
            SyncRecord syncRecord5 = (SyncRecord) it7.next();
            String str3 = syncRecord5.uuid;
            JSONObject jSONObject3 = syncRecord5.data;
            String strOptString12 = jSONObject3.optString("n");
            Intrinsics.checkNotNullExpressionValue(strOptString12, "optString(...)");
            // A missing "w" reads as 0, a missing "c" as 0.0 and a missing "a" as false.
            int iOptInt2 = jSONObject3.optInt("w");
            double dOptDouble = jSONObject3.optDouble("c", 0.0d);
            String strOptString13 = jSONObject3.optString("od");
            Intrinsics.checkNotNullExpressionValue(strOptString13, "optString(...)");
            String strOptString14 = jSONObject3.optString("do");
            Intrinsics.checkNotNullExpressionValue(strOptString14, "optString(...)");
            arrayList7.add(new Membership(str3, strOptString12, iOptInt2, dOptDouble, strOptString13, strOptString14, jSONObject3.optBoolean("a")));
        }
        // Memberships are sorted by SortComparator kind 1, on the archived flag, wrapped in
        // TieBreakComparator.
        return new ScheduleData(listB, listB2, kotlin.collections.CollectionsKt.sortedWith(arrayList7, new TieBreakComparator(new SortComparator(1), 5)));
    }

    public static final String daysAgo(LocalDate localDate, long j) {
        // Returns ISO yyyy-MM-dd text; for example, j = 7 gives the date one week earlier, and a
        // negative j moves forward.
        String string = localDate.minusDays(j).toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }

    // Marks a record as deleted with a timestamp newer than its last change.
    public final void markDeleted(String str) {
        Intrinsics.checkNotNullParameter(str, "u");
        RecordStore store = this.store;
        store.getClass();
        // Holding store.lock makes the read, the persist and the publish of the new map one step
        // for any other code that takes the same lock.
        synchronized (store.lock) {
            SyncRecord syncRecord = (SyncRecord) ((Map) ((kotlinx.coroutines.flow.MutableStateFlow) store.mutableRecords).getValue()).get(str);
            // An unknown uuid leaves the store untouched.
            if (syncRecord != null) {
                Map map = (Map) ((kotlinx.coroutines.flow.MutableStateFlow) store.mutableRecords).getValue();
                // Timestamp example: store.clock at 1000 and modifiedAt at 1500 give 1501, while a
                // clock at 2000 gives 2000; either way the deleted copy is newer than the version
                // it replaces.
                long jMax = Math.max(((Number) ((kotlin.jvm.functions.Function0) store.clock).invoke()).longValue(), syncRecord.modifiedAt + 1);
                String str2 = syncRecord.type;
                String str3 = syncRecord.group;
                String str4 = syncRecord.location;
                JSONObject jSONObject = syncRecord.data;
                // The copy keeps every field except the new timestamp and deleted, which is set to
                // true.
                SyncRecord syncRecord2 = new SyncRecord(syncRecord.uuid, str2, str3, str4, jSONObject, jMax, true);
                Intrinsics.checkNotNullParameter(map, "<this>");
                Map mapUpdated;
                // Builds a new map instead of editing the current one; in the LinkedHashMap
                // branch, putting an existing key again keeps that key in its original position.
                if (map.isEmpty()) {
                    mapUpdated = Collections.singletonMap(str, syncRecord2);
                    Intrinsics.checkNotNullExpressionValue(mapUpdated, "singletonMap(...)");
                } else {
                    LinkedHashMap linkedHashMap = new LinkedHashMap(map);
                    linkedHashMap.put(str, syncRecord2);
                    mapUpdated = linkedHashMap;
                }
                // Persisting comes before publishing, so if persist throws, mutableRecords still
                // holds the old map.
                store.persist(mapUpdated);
                kotlinx.coroutines.flow.MutableStateFlow state = (kotlinx.coroutines.flow.MutableStateFlow) store.mutableRecords;
                state.getClass();
                state.setValue(mapUpdated);
            }
        }
    }

    public final void saveClass(ClassItem classItem) {
        try {
            Intrinsics.checkNotNullParameter(classItem, "x");
            String str = classItem.uuid;
            // When the uuid is blank, a random UUID is used instead, so the record
            // is stored under that new key.
            if (kotlin.text.StringsKt.isBlank(str)) {
                str = java.util.UUID.randomUUID().toString();
            }
            // The keys match what buildData reads for "zajecia", and the type is stored by its
            // constant name so the name lookup there finds it again.
            this.store.upsert("zajecia", str, new JSONObject().put("d", classItem.date).put("s", classItem.style).put("t", classItem.type.name()).put("m", classItem.minutes).put("mi", classItem.venue).put("p", classItem.partner).put("k", classItem.passId).put("n", classItem.note));
        } catch (Throwable th) {
            // A JSONException from put, or anything thrown by upsert, leaves the method unchanged
            // through sneakyThrow, without a checked throws clause.
            throw sneakyThrow(th);
        }
    }

    public final void saveFigure(Figure figure) {
        try {
            Intrinsics.checkNotNullParameter(figure, "x");
            String str = figure.uuid;
            if (kotlin.text.StringsKt.isBlank(str)) {
                str = java.util.UUID.randomUUID().toString();
            }
            // The keys match what buildData reads for "figura", and the stage is stored by its
            // FigureLevel constant name for the same name lookup.
            this.store.upsert("figura", str, new JSONObject().put("n", figure.name).put("s", figure.style).put("e", figure.stage.name()).put("o", figure.description).put("d", figure.addedDate).put("op", figure.mastered));
        } catch (Throwable th) {
            // Rethrows the original throwable unwrapped, the same way as in saveClass.
            throw sneakyThrow(th);
        }
    }

    // Saves a figure from the figure form: a new one is added on date, and one that reaches
    // OPANOWANA without a mastered date gets date as that date.
    public final void saveFigure(Figure figure, LocalDate date) {
        String added = kotlin.text.StringsKt.isBlank(figure.addedDate) ? date.toString() : figure.addedDate;
        String mastered = figure.stage == FigureLevel.OPANOWANA && kotlin.text.StringsKt.isBlank(figure.mastered) ? date.toString() : figure.mastered;
        saveFigure(new Figure(figure.uuid, figure.name, figure.style, figure.stage, figure.description, added, mastered));
    }

    public final void savePass(Membership pass) {
        String uuid = kotlin.text.StringsKt.isBlank(pass.uuid) ? widgets.Widgets.newId() : pass.uuid;
        try {
            this.store.upsert("karnet", uuid, new JSONObject().put("n", pass.name).put("w", pass.entries).put("c", pass.price).put("od", pass.validFrom).put("do", pass.validUntil).put("a", pass.archived));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public final void deleteFigure(Figure figure) {
        markDeleted(figure.uuid);
    }

    public final void deletePass(Membership pass) {
        markDeleted(pass.uuid);
    }

    public final void deleteClass(ClassItem classItem) {
        markDeleted(classItem.uuid);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure turns the cast to T into a no-op, so the original throwable is thrown as it is;
        // the RuntimeException return type only lets callers write throw sneakyThrow(th), because
        // the method never returns normally.
        throw (T) thrown;
    }
}
