/*
 * Carries out one of several click behaviours chosen by kind. The behaviours are applying the app
 * language, suggesting a backup file name, opening a link, running a guarded action, launching a
 * sync task, seeding demo data, drafting a pass, selecting a status, type or pass, and exporting a
 * PDF report for sharing. The target and arg fields are untyped, and each branch casts them to
 * what it needs, so the caller must pair a kind with matching objects or the cast throws
 * ClassCastException. Every branch returns Unit.INSTANCE, and any throwable leaves through rethrow
 * unchanged.
 */
package app.dance;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Build;
import android.text.TextPaint;

import androidx.core.content.FileProvider;

import app.dance.ui.ClassItem;
import app.dance.ui.ClassType;
import app.dance.ui.Figure;
import app.dance.ui.LocalRepository;
import app.dance.ui.Membership;
import app.dance.ui.PassScreens;
import app.dance.ui.PdfReport;
import app.dance.ui.ScheduleData;
import app.dance.ui.TextFormat;
import app.dance.ui.FigureLevel;

import kotlin.collections.CollectionsKt;

import kotlin.Pair;
import kotlin.Unit;

import config.ActionGuard;
import config.AppConfig;
import config.LinkEntry;

import storage.RecordStore;

import dates.DateMath;

import kotlin.jvm.functions.Function0;

import helpers.Helpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import androidx.core.os.LocaleListCompat;

import localization.LocaleDelegate;
import localization.LocaleExecutor;
import localization.LocaleListApi;
import localization.LocaleServiceApi;

import org.json.JSONObject;

import androidx.activity.result.ActivityResultLauncher;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

import sync.SyncTask;

import kotlinx.coroutines.BuildersKt;

import kotlin.text.StringsKt;

import widgets.Widgets;

public final class ActionTask implements Function0 {

    /**
     * Values 0 to 10 have their own branches; any other value falls to the default branch, which
     * reads target as a Membership.
     */
    public final int kind;
    /**
     * The meaning changes per kind: for kind 9 this is the Context used for the cache directory
     * and for starting the chooser, while for kind 6 it is the LocalRepository.
     */
    public final java.lang.Object target;
    /**
     * Also kind-specific: for most selection kinds it is the MutableState that receives the
     * result, and for kind 9 it is the ScheduleData being exported.
     */
    public final java.lang.Object arg;

    public ActionTask(java.lang.Object target, int kind, java.lang.Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @java.lang.Override
    public final java.lang.Object invoke() {
        // The whole switch sits in one try, so checked exceptions such as the IOException from
        // writing the PDF or the export file escape execute() without being declared.
        try {
            double defaultPrice = 0.0;
            switch (this.kind) {
                case 0: {
                    // Applies the chosen app language; an empty tag list resets to the system default
                    java.lang.String tags = (java.lang.String) this.arg;
                    LocaleListCompat locales;
                    if (tags.length() == 0) {
                        locales = LocaleListCompat.getEmptyLocaleList();
                    } else {
                        locales = LocaleListCompat.forLanguageTags(tags);
                    }
                    LocaleExecutor executor = LocaleDelegate.executor;
                    // On API 33 and above the tags go to the platform locale service, and nothing
                    // happens when localeService() returns null; older versions take the branch
                    // below instead.
                    if (Build.VERSION.SDK_INT >= 33) {
                        java.lang.Object service = LocaleDelegate.localeService();
                        if (service != null) {
                            LocaleServiceApi.setLocales(service, LocaleListApi.fromTags(locales.toLanguageTags()));
                        }
                    } else if (!locales.equals(LocaleDelegate.requestedLocales)) {
                        // Storing the request and calling applyAll both happen under LOCK, so two
                        // concurrent selections cannot interleave an update with an apply.
                        synchronized (LocaleDelegate.LOCK) {
                            LocaleDelegate.requestedLocales = locales;
                            LocaleDelegate.applyAll();
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    long currentTimeMillis = System.currentTimeMillis();
                    AppConfig config = (AppConfig) this.arg;
                    // Locale.ROOT keeps the digits ASCII whatever the user's language, so the name
                    // has the form kopia-<config id>-<yyyy-MM-dd-HHmm>.json.
                    java.lang.String stamp = new SimpleDateFormat("yyyy-MM-dd-HHmm", Locale.ROOT).format(new Date(currentTimeMillis));
                    java.lang.String backupName = "kopia-" + config.id + "-" + stamp + ".json";
                    ((ActivityResultLauncher) this.target).launch(backupName);
                    return Unit.INSTANCE;
                }
                case 2: {
                    java.lang.String url = ((LinkEntry) this.target).url;
                    Widgets.openLink((Context) this.arg, url);
                    return Unit.INSTANCE;
                }
                case 3: {
                    // While the guard is blocked the click is swallowed, and the branch still
                    // reports Done.
                    if (!((ActionGuard) this.target).blocked) {
                        ((Function0) this.arg).invoke();
                    }
                    return Unit.INSTANCE;
                }
                case 4: {
                    SyncTask task = (SyncTask) this.arg;
                    // The task is wrapped in a SyncBlock and started in the given scope; execute
                    // returns at once without waiting for it.
                    SyncBlock block = new SyncBlock(task, null);
                    BuildersKt.launch((CoroutineScope) this.target, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, block);
                    return Unit.INSTANCE;
                }
                case 5: {
                    ((MutableState) this.arg).setValue(java.lang.Boolean.FALSE);
                    ((Function0) this.target).invoke();
                    return Unit.INSTANCE;
                }
                case 6: {
                    // Seeds demo passes, classes and figures
                    LocalDate dzis = LocalDate.now();
                    LocalRepository repository = (LocalRepository) this.target;
                    java.lang.String firstPassStart = LocalRepository.daysAgo(dzis, 26L);
                    java.lang.String firstPassEnd = DateMath.defaultEndDate(dzis).toString();
                    // 0x40 & 8 is 0, so the condition holds and the price is 280.0.
                    double price = (0x40 & 8) == 0 ? 280.0 : defaultPrice;
                    java.lang.String emptyId = "";
                    java.lang.String firstPassId;
                    if (StringsKt.isBlank("")) {
                        firstPassId = Widgets.newId();
                    } else {
                        firstPassId = "";
                    }
                    // The first pass has 8 entries, costs 280, runs from 26 days ago until
                    // DateMath.defaultEndDate(today) with its last flag false, and is upserted under
                    // "karnet" with the freshly generated id.
                    JSONObject firstPass = new JSONObject().put("n", "Salsa \u2014 karnet 8 wej\u015b\u0107")
                            .put("w", 8).put("c", price).put("od", firstPassStart).put("do", firstPassEnd).put("a", false);
                    RecordStore store = repository.store;
                    store.upsert("karnet", firstPassId, firstPass);
                    java.lang.String secondPassStart = LocalRepository.daysAgo(dzis, 60L);
                    java.lang.String secondPassEnd = LocalRepository.daysAgo(dzis, 30L);
                    java.lang.String secondPassId = StringsKt.isBlank("") ? Widgets.newId() : emptyId;
                    // The second pass has 4 entries, costs 160, covers 60 to 30 days ago and has
                    // its last flag set to true.
                    JSONObject secondPass = new JSONObject().put("n", "Bachata \u2014 4 wej\u015bcia").put("w", 4)
                            .put("c", 160.0).put("od", secondPassStart).put("do", secondPassEnd).put("a", true);
                    store.upsert("karnet", secondPassId, secondPass);
                    // Both pass ids must exist before this array is built, because the classes
                    // store them. Six classes reference the first pass (1, 5, 8, 12, 15 and 22
                    // days ago), all inside its 26-day range. Four reference the second pass (35,
                    // 42, 49 and 56 days ago), all inside its 60-to-30-day range, which uses up
                    // its 4 entries.
                    ClassItem[] classes = {
                            new ClassItem(LocalRepository.daysAgo(dzis, 1L), "salsa", null, 60, "Szko\u0142a Ta\u0144ca Rytm", "Ola", firstPassId,
                                    "Setenta \u2014 w ko\u0144cu wychodzi!", 8),
                            new ClassItem(LocalRepository.daysAgo(dzis, 3L), "salsa", ClassType.PRAKTIS, 120, "Szko\u0142a Ta\u0144ca Rytm", null, null, null,
                                    448),
                            new ClassItem(LocalRepository.daysAgo(dzis, 5L), "salsa", null, 60, "Szko\u0142a Ta\u0144ca Rytm", "Ola", firstPassId, null,
                                    264),
                            new ClassItem(LocalRepository.daysAgo(dzis, 8L), "salsa", null, 60, "Szko\u0142a Ta\u0144ca Rytm", "Micha\u0142",
                                    firstPassId, null, 264),
                            new ClassItem(LocalRepository.daysAgo(dzis, 10L), "salsa", ClassType.IMPREZA, 180, "Klub Latino", null, null,
                                    "Pierwsza impreza \u2014 9 ta\u0144c\u00f3w", 192),
                            new ClassItem(LocalRepository.daysAgo(dzis, 12L), "salsa", null, 60, "Szko\u0142a Ta\u0144ca Rytm", "Ola", firstPassId, null,
                                    264),
                            new ClassItem(LocalRepository.daysAgo(dzis, 15L), "salsa", null, 60, "Szko\u0142a Ta\u0144ca Rytm", "Ola", firstPassId, null,
                                    264),
                            new ClassItem(LocalRepository.daysAgo(dzis, 19L), "bachata", ClassType.LEKCJA, 60, "Szko\u0142a Ta\u0144ca Rytm", null, null,
                                    "Praca nad prowadzeniem i ram\u0105", 192),
                            new ClassItem(LocalRepository.daysAgo(dzis, 22L), "salsa", null, 60, "Szko\u0142a Ta\u0144ca Rytm", "Ola", firstPassId, null,
                                    264),
                            new ClassItem(LocalRepository.daysAgo(dzis, 35L), "bachata", null, 60, "Szko\u0142a Ta\u0144ca Rytm", null, secondPassId, null,
                                    328),
                            new ClassItem(LocalRepository.daysAgo(dzis, 42L), "bachata", null, 60, "Szko\u0142a Ta\u0144ca Rytm", null, secondPassId,
                                    null, 328),
                            new ClassItem(LocalRepository.daysAgo(dzis, 49L), "bachata", null, 60, "Szko\u0142a Ta\u0144ca Rytm", null, secondPassId,
                                    null, 328),
                            new ClassItem(LocalRepository.daysAgo(dzis, 56L), "bachata", null, 60, "Szko\u0142a Ta\u0144ca Rytm", null, secondPassId,
                                    null, 328)
                    };
                    // Each class goes through saveClass one at a time, in array order.
                    Iterator classIterator = CollectionsKt.listOf(classes).iterator();
                    while (classIterator.hasNext()) {
                        repository.saveClass((ClassItem) classIterator.next());
                    }
                    // The three OPANOWANA figures use the form with a leading empty string and two
                    // dates; the other five use the form ending in 64.
                    Figure[] figures = {
                            new Figure("", "Dile que no", "salsa", FigureLevel.OPANOWANA,
                                    "Podstawowe przej\u015bcie na pozycj\u0119 otwart\u0105", LocalRepository.daysAgo(dzis, 26L), LocalRepository.daysAgo(dzis, 15L)),
                            new Figure("", "Enchufla", "salsa", FigureLevel.OPANOWANA, "", LocalRepository.daysAgo(dzis, 26L), LocalRepository.daysAgo(dzis, 12L)),
                            new Figure("Setenta", "salsa", FigureLevel.CWICZE,
                                    "Zmiana r\u0105k za plecami \u2014 trzyma\u0107 ram\u0119", LocalRepository.daysAgo(dzis, 15L), 64),
                            new Figure("Sombrero", "salsa", FigureLevel.CWICZE, "", LocalRepository.daysAgo(dzis, 12L), 64),
                            new Figure("Vacilala", "salsa", FigureLevel.NOWA, "", LocalRepository.daysAgo(dzis, 5L), 64),
                            new Figure("", "Krok podstawowy z obrotem", "bachata", FigureLevel.OPANOWANA, "", LocalRepository.daysAgo(dzis, 56L), LocalRepository.daysAgo(dzis, 42L)),
                            new Figure("Hammerlock", "bachata", FigureLevel.CWICZE, "", LocalRepository.daysAgo(dzis, 42L), 64),
                            new Figure("Body roll", "bachata", FigureLevel.NOWA, "Fala od klatki do bioder", LocalRepository.daysAgo(dzis, 35L), 64)
                    };
                    Iterator figureIterator = CollectionsKt.listOf(figures).iterator();
                    while (figureIterator.hasNext()) {
                        repository.saveFigure((Figure) figureIterator.next());
                    }
                    // apply() commits the preference asynchronously, so the reminder setting is
                    // not guaranteed to be on disk when this branch returns.
                    repository.prefs.edit().putBoolean("przypominaj", true).apply();
                    ((MutableState) this.arg).setValue("zajecia");
                    return Unit.INSTANCE;
                }
                case 7: {
                    LocalDate start = (LocalDate) this.target;
                    java.lang.String startText = start.toString();
                    java.lang.String endText = DateMath.defaultEndDate(start).toString();
                    // The draft has an empty id and name, 8 entries, price 0.0, runs from the
                    // chosen start to DateMath.defaultEndDate(start) with its flag false, and is
                    // only published to the state, never stored.
                    Membership pass = new Membership("", "", 8, 0.0, startText, endText, false);
                    ((MutableState) this.arg).setValue(pass);
                    return Unit.INSTANCE;
                }
                case 8: {
                    int stability = PassScreens.stability;
                    ((MutableState) this.arg).setValue((FigureLevel) this.target);
                    return Unit.INSTANCE;
                }
                case 9: {
                    // Builds a PDF summary, stores it in the cache and opens the share sheet
                    java.lang.String slug = TextFormat.localized("taniec", "dance").toLowerCase(Locale.ROOT);
                    // The slug is lowercased first, so only characters outside lowercase ASCII
                    // letters, digits and the listed Polish lowercase letters are matched; each
                    // run of them becomes a single dash.
                    Pattern pattern = Pattern.compile("[^a-z0-9\u0105\u0107\u0119\u0142\u0144\u00f3\u015b\u017a\u017c]+");
                    java.lang.String dashed = pattern.matcher(slug).replaceAll("-");
                    char[] trimChars = {'-'};
                    char dash = trimChars[0];
                    // Trims leading and trailing dashes
                    int end = dashed.length() - 1;
                    int start = 0;
                    boolean startFound = false;
                    while (start <= end) {
                        boolean isDash = dashed.charAt(!startFound ? start : end) == dash;
                        if (startFound) {
                            if (!isDash) {
                                break;
                            }
                            --end;
                        } else if (isDash) {
                            ++start;
                        } else {
                            startFound = true;
                        }
                    }
                    // The slug is cut to at most 50 characters, then a dash, today's ISO date and
                    // ".pdf" are appended; this unsanitized name is also used as the share subject
                    // and chooser title.
                    java.lang.String fileName = StringsKt.take(dashed.subSequence(start, end + 1).toString(), 50) + "-" + LocalDate.now() + ".pdf";
                    LocalDate dzis = LocalDate.now();
                    ScheduleData data = (ScheduleData) this.arg;
                    java.lang.String title = TextFormat.localized("Taniec \u2014 VOLTARI Tancerz \u00b7 " + dzis,
                            "Dance \u2014 VOLTARI \u00b7 " + dzis);
                    PdfReport report = new PdfReport(title);
                    // The first section covers only the current year, and minutesByStyle receives
                    // that same year.
                    report.drawParagraph(TextFormat.localized("Style w " + dzis.getYear(), "Styles " + dzis.getYear()), report.titlePaint);
                    ArrayList byStyle = Helpers.minutesByStyle(data, dzis.getYear());
                    ArrayList styleRows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(byStyle, 10));
                    for (Pair pair : (ArrayList<Pair>) byStyle) {
                        java.lang.String style = (java.lang.String) pair.getFirst();
                        // Each pair holds a style and an integer minute total, and the total is
                        // turned into display text for the second column.
                        java.lang.String minutes = TextFormat.formatDuration(((java.lang.Number) pair.getSecond()).intValue());
                        styleRows.add(new Pair(style, minutes));
                    }
                    report.drawTable(styleRows);
                    java.lang.String localized = TextFormat.localized("Figury", "Moves");
                    TextPaint boldPaint = report.bodyPaint;
                    report.drawParagraph(localized, boldPaint);
                    Iterable figures = data.figures;
                    ArrayList figureRows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(figures, 10));
                    // Each figure becomes one two-column row: the label built from its name and
                    // style, and its status label.
                    for (Figure figure : (Iterable<Figure>) figures) {
                        java.lang.String str = figure.name;
                        java.lang.String label = str + " (" + figure.style + ")";
                        java.lang.String status = figure.stage.label;
                        figureRows.add(new Pair(label, status));
                    }
                    report.drawTable(figureRows);
                    // The six headers fix the column order; the cells filled below and the six
                    // weights must follow the same order and count.
                    List headers = CollectionsKt.listOf(new java.lang.String[]{TextFormat.localized("Data", "Date"), TextFormat.localized("Styl", "Style"),
                            TextFormat.localized("Rodzaj", "Type"), TextFormat.localized("Czas", "Time"), TextFormat.localized("Miejsce", "Venue"),
                            TextFormat.localized("Notatka", "Note")});
                    Iterable classes = data.classes;
                    ArrayList rows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(classes, 10));
                    Iterator classIterator = classes.iterator();
                    while (classIterator.hasNext()) {
                        java.lang.String[] cells = new java.lang.String[6];
                        ClassItem item = (ClassItem) classIterator.next();
                        // Cells are filled in header order: date, style, type, minutes, place and
                        // note.
                        cells[0] = TextFormat.formatIsoDate(item.date);
                        java.lang.String type = item.type.label;
                        java.lang.String minutes = TextFormat.formatDuration(item.minutes);
                        java.lang.String note = item.note;
                        java.lang.String style = item.style;
                        java.lang.String place = item.venue;
                        cells[1] = style;
                        cells[2] = type;
                        cells[3] = minutes;
                        cells[4] = place;
                        cells[5] = note;
                        rows.add(CollectionsKt.listOf(cells));
                    }
                    // There is one weight per column, and they sum to 7.5.
                    Iterable weights = CollectionsKt.listOf(new Float[]{1.1F, 1.0F, 1.3F, 0.8F, 1.3F, 2.0F});
                    TextPaint bodyPaint = report.smallPaint;
                    float totalWeight = 0.0F;
                    for (java.lang.Number number : (Iterable<java.lang.Number>) weights) {
                        totalWeight += number.floatValue();
                    }
                    // Column widths share the A4 page width minus the margins
                    ArrayList widths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(weights, 10));
                    Iterator weightIterator = weights.iterator();
                    while (weightIterator.hasNext()) {
                        // The usable width is 595 minus two 40-point margins, which is 515 points.
                        // The note column gets 515 × 2.0 / 7.5 ≈ 137.3 points and the time column
                        // 515 × 0.8 / 7.5 ≈ 54.9 points.
                        widths.add(Float.valueOf((595 - 2 * 40.0F) * (((java.lang.Number) weightIterator.next()).floatValue() / totalWeight)));
                    }
                    // The header row passes the headers both as the column set and as the content,
                    // drawn with the bold paint; body rows follow with the body paint.
                    PdfReport.drawRow(report, headers, widths, headers, boldPaint);
                    for (List row : (ArrayList<List>) rows) {
                        PdfReport.drawRow(report, headers, widths, row, bodyPaint);
                    }
                    report.y += 10.0F;
                    PdfDocument.Page page = report.currentPage;
                    PdfDocument document = report.document;
                    // Only a page that is still open gets the footer and is finished. The title is
                    // drawn at x 40 and y 822, which is 20 points above the bottom of an 842-point
                    // A4 page.
                    if (page != null) {
                        Canvas canvas = report.getC();
                        TextPaint footerPaint = report.footerPaint;
                        canvas.drawText(report.title, 40.0F, 842 - 20.0F, footerPaint);
                        document.finishPage(page);
                    }
                    // The whole document is rendered into memory and closed before any file work
                    // starts, so a file error cannot leave the PdfDocument open.
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    document.writeTo(stream);
                    document.close();
                    byte[] bytes = stream.toByteArray();
                    Context context = (Context) this.target;
                    File cacheDir = context.getCacheDir();
                    File exportDir = new File(cacheDir, "eksport");
                    // The result of mkdirs is ignored; it is also false when the directory already
                    // exists.
                    exportDir.mkdirs();
                    // Removes exports older than one hour
                    File[] files = exportDir.listFiles();
                    // listFiles returns null when the directory cannot be read, and cleanup is
                    // then skipped. Cleanup runs before the new file is written, so it never
                    // removes the fresh export.
                    if (files != null) {
                        for (File old : files) {
                            if (System.currentTimeMillis() - old.lastModified() > 3600000L) {
                                old.delete();
                            }
                        }
                    }
                    Pattern unsafeChars = Pattern.compile("[^A-Za-z0-9._-]");
                    // Polish letters kept in the slug are replaced here; for example, "ą" becomes
                    // "_", while ASCII letters, digits, dots, underscores and dashes stay as they
                    // are.
                    java.lang.String safeName = unsafeChars.matcher(fileName).replaceAll("_");
                    File file = new File(exportDir, safeName);
                    FileOutputStream output = new FileOutputStream(file);
                    // If the write fails, closeFinally receives that error before it is rethrown;
                    // on success it runs with null.
                    try {
                        output.write(bytes);
                    } catch (java.lang.Throwable error) {
                        try {
                            throw error;
                        } finally {
                            kotlin.io.CloseableKt.closeFinally(output, error);
                        }
                    }
                    kotlin.io.CloseableKt.closeFinally(output, null);
                    // The authority must match a FileProvider declared for this package, or
                    // getUriForFile throws IllegalArgumentException.
                    Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".amkbit.pliki", file);
                    // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the chosen app read the
                    // cached PDF through the content URI.
                    Intent intent = new Intent("android.intent.action.SEND").setType("application/pdf")
                            .putExtra("android.intent.extra.STREAM", uri)
                            .putExtra("android.intent.extra.SUBJECT", fileName).addFlags(1);
                    // 268435456 is FLAG_ACTIVITY_NEW_TASK, which lets the chooser start even when
                    // the context is not an Activity.
                    context.startActivity(Intent.createChooser(intent, fileName).addFlags(268435456));
                    return Unit.INSTANCE;
                }
                case 10: {
                    int stability = PassScreens.stability;
                    ((MutableState) this.arg).setValue((ClassType) this.target);
                    return Unit.INSTANCE;
                }
                default: {
                    // Any kind above 10 lands here and selects the pass by its id.
                    java.lang.String id = ((Membership) this.target).uuid;
                    int stability = PassScreens.stability;
                    ((MutableState) this.arg).setValue(id);
                    return Unit.INSTANCE;
                }
            }
        } catch (java.lang.Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow(java.lang.Throwable throwable) throws T {
        // T is erased at runtime, so the cast performs no check and the original throwable
        // propagates as is; the declared RuntimeException return is never produced and only lets
        // callers write "throw rethrow(...)".
        throw (T) throwable;
    }

}
