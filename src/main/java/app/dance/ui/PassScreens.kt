/*
 * Compose screens for a dance log: filterable lists of figures, passes and classes, an editor for
 * one class, and a pass-reminder switch. Each list screen reads a ScheduleData snapshot and writes
 * through LocalRepository, then shows a FooterBanner under a weighted list box. The figure and
 * pass screens keep the item being edited in a local `selected` state and show an AlertDialog
 * while it is non-null; saving, deleting or dismissing sets it back to null. The class list does
 * not edit in place: it hands the tapped ClassItem, or null for a new one, to onOtworz, and
 * showClassEditor saves or deletes and then returns through onKoniec.
 */
@file:JvmName("PassScreens")

package app.dance.ui

import android.Manifest
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import java.util.Locale

const val defaultFlags: Int = 0

const val stability: Int = 0

val accentColor = Color(0xFFBE185D)

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun showFigureSection(st: LocalRepository, d: ScheduleData) {
    // The date is read again on every recomposition and is passed both to each FigureCard and to
    // saveFigure.
    val date = LocalDate.now()
    // Null means no dialog is open; a non-null Figure, whether stored or a fresh draft, opens the
    // editor below.
    val selected = remember { mutableStateOf<Figure?>(null) }
    // The empty string stands for "no style filter"; at most one style can be chosen at a time.
    val styleFilter = remember { mutableStateOf("") }
    val figures = d.figures
    // distinct() keeps first-seen order and compares exactly, so "Salsa" and "salsa" would give
    // two separate chips.
    val styles = figures.map { it.style }.distinct()
    // a blank filter shows every figure
    val filtered = figures.filter { styleFilter.value.isBlank() || it.style == styleFilter.value }

    Column(modifier = Modifier.fillMaxSize()) {
        Box(modifier = Modifier.weight(1f)) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = listPadding,
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                item {
                    FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                        // Tapping the chip that is already selected resets the filter to "", and
                        // tapping any other chip switches to that style.
                        styles.forEach { style ->
                            FilterChip(
                                selected = styleFilter.value == style,
                                onClick = { styleFilter.value = if (styleFilter.value == style) "" else style },
                                label = { Text(style) },
                            )
                        }
                    }
                }
                items(filtered) { figure ->
                    FigureCard(st, figure, date, onClick = { selected.value = figure })
                }
            }
            AddButton(
                tr("Figura", "Move"),
                {
                    // The draft has a blank id, takes the current filter as its style (empty when
                    // no filter is set), and starts at the first FigureLevel entry.
                    selected.value = Figure(
                        id = "",
                        name = "",
                        style = styleFilter.value,
                        level = FigureLevel.entries.first(),
                        notes = "",
                    )
                },
                Modifier.align(Alignment.BottomEnd).padding(16.dp),
                Icons.Filled.Add,
            )
        }
        FooterBanner()
    }

    val figure = selected.value
    if (figure != null) {
        // Keying remember on the figure resets these fields whenever a different figure or a new
        // draft is opened, while edits survive recomposition for as long as the same one stays
        // open.
        val name = remember(figure) { mutableStateOf(figure.name) }
        val style = remember(figure) { mutableStateOf(figure.style) }
        val level = remember(figure) { mutableStateOf(figure.level) }
        val notes = remember(figure) { mutableStateOf(figure.notes) }
        // Tapping outside the dialog or pressing back discards the edits. The dismiss slot holds
        // Delete rather than Cancel. On confirm, name and style are trimmed but notes are kept
        // verbatim.
        AlertDialog(
            onDismissRequest = { selected.value = null },
            confirmButton = {
                TextButton(onClick = {
                    st.saveFigure(
                        figure.copy(
                            name = name.value.trim(),
                            style = style.value.trim(),
                            level = level.value,
                            notes = notes.value,
                        ),
                        date,
                    )
                    selected.value = null
                }) {
                    Icon(Icons.Filled.Check, contentDescription = null)
                }
            },
            dismissButton = {
                TextButton(onClick = {
                    st.deleteFigure(figure)
                    selected.value = null
                }) {
                    Icon(Icons.Filled.Delete, contentDescription = null)
                }
            },
            title = { Text(tr("Figura", "Move")) },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    FormField(name.value, { name.value = it }, tr("Figura", "Move"))
                    FormField(style.value, { style.value = it }, tr("Styl", "Style"))
                    FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                        // A chip is shown for every FigureLevel entry, labelled with the enum
                        // constant's name, and exactly one is selected at a time.
                        FigureLevel.entries.forEach { option ->
                            FilterChip(
                                selected = level.value == option,
                                onClick = { level.value = option },
                                label = { Text(option.name) },
                            )
                        }
                    }
                    FormField(
                        notes.value,
                        { notes.value = it },
                        tr("Notatka (co wyszło, co poprawić)", "Note"),
                        minLines = 2,
                    )
                }
            },
        )
    }
}

@Composable
fun showPassSection(st: LocalRepository, d: ScheduleData) {
    val date = LocalDate.now()
    val selected = remember { mutableStateOf<Membership?>(null) }

    Column(modifier = Modifier.fillMaxSize()) {
        Box(modifier = Modifier.weight(1f)) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = listPadding,
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // passStatus is computed per row against today's date, so a pass's shown status
                // can change from day to day without any data change.
                items(d.passes) { pass ->
                    PassCard(pass, passStatus(d, pass, date), onClick = { selected.value = pass })
                }
            }
            AddButton(
                tr("Karnet", "Pass"),
                {
                    // A new pass starts valid from today as an ISO yyyy-MM-dd string, with 0
                    // entries, price 0.0 and an empty end date.
                    selected.value = Membership(
                        id = "",
                        name = "",
                        entries = 0,
                        price = 0.0,
                        validFrom = date.toString(),
                        validTo = "",
                        note = "",
                    )
                },
                Modifier.align(Alignment.BottomEnd).padding(16.dp),
                Icons.Filled.Add,
            )
        }
        FooterBanner()
    }

    val pass = selected.value
    if (pass != null) {
        val name = remember(pass) { mutableStateOf(pass.name) }
        // Entries are edited as text; a new pass therefore shows "0" rather than an empty field.
        val entries = remember(pass) { mutableStateOf(pass.entries.toString()) }
        val price = remember(pass) {
            // The price field shows formatAmount's text plus a " zł" suffix only when the price is
            // positive, so a zero price appears empty; on save, parseAmount receives whatever text
            // is in the field, suffix included.
            mutableStateOf(if (pass.price > 0.0) formatAmount(pass.price) + " zł" else "")
        }
        val validFrom = remember(pass) { mutableStateOf(pass.validFrom) }
        val validTo = remember(pass) { mutableStateOf(pass.validTo) }
        val note = remember(pass) { mutableStateOf(pass.note) }
        // Unlike saveFigure, savePass is called without a date.
        AlertDialog(
            onDismissRequest = { selected.value = null },
            confirmButton = {
                TextButton(onClick = {
                    st.savePass(
                        pass.copy(
                            name = name.value.trim(),
                            entries = entries.value.toIntOrNull() ?: 0,
                            price = parseAmount(price.value),
                            validFrom = validFrom.value,
                            validTo = validTo.value,
                            note = note.value,
                        )
                    )
                    selected.value = null
                }) {
                    Icon(Icons.Filled.Check, contentDescription = null)
                }
            },
            dismissButton = {
                TextButton(onClick = {
                    st.deletePass(pass)
                    selected.value = null
                }) {
                    Icon(Icons.Filled.Delete, contentDescription = null)
                }
            },
            title = { Text(tr("Karnet", "Pass")) },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    FormField(name.value, { name.value = it }, tr("Karnet", "Pass"))
                    DateField(validFrom.value, { validFrom.value = it }, tr("Od", "From"), Modifier.fillMaxWidth())
                    DateField(validTo.value, { validTo.value = it }, tr("Do", "To"), Modifier.fillMaxWidth())
                    FormField(
                        entries.value,
                        { entries.value = it },
                        tr("Wejścia", "Classes"),
                        keyboardType = KeyboardType.Number,
                    )
                    FormField(
                        price.value,
                        { price.value = it },
                        tr("Cena", "Price"),
                        keyboardType = KeyboardType.Decimal,
                    )
                    FormField(
                        note.value,
                        { note.value = it },
                        tr("Notatka (co wyszło, co poprawić)", "Note"),
                        minLines = 2,
                    )
                }
            },
        )
    }
}

@Composable
fun showClassesSection(
    d: ScheduleData,
    onOtworz: (ClassItem?) -> Unit,
) {
    val context = LocalContext.current
    val date = LocalDate.now()
    // date.toString() is ISO yyyy-MM-dd, so take(7) gives the yyyy-MM prefix; only classes whose
    // stored date string begins with that prefix count toward this month.
    val thisMonth = d.classes.filter { it.date.startsWith(date.toString().take(7)) }
    val count = thisMonth.size
    val minutes = thisMonth.sumOf { it.minutes }
    // This builds the set of week keys for every class whose date parses and is not after today.
    // Unparsable dates are dropped by mapNotNull, and future-dated classes do not extend the
    // streak.
    val weeks = d.classes
        .mapNotNull { parseDate(it.date) }
        .filter { !it.isAfter(date) }
        .map { weekKey(it) }
        .toSet()
    // the streak may start last week when nothing was logged this week yet
    var week = if (weekKey(date) in weeks) date else previousWeek(date)
    // The streak walks back one week at a time until it reaches a week with no class. For example,
    // with classes this week, last week and three weeks ago, it counts this week and last week,
    // finds two weeks ago missing, and stops at 2. The set is finite, so the loop always ends.
    var streak = 0
    while (weekKey(week) in weeks) {
        streak++
        week = previousWeek(week)
    }
    val yearly = yearStats(d, date.year)
    // associateWith runs over all FigureLevel entries, so a level with no figures still appears
    // with a count of 0.
    val perLevel = FigureLevel.entries.associateWith { level -> d.figures.count { it.level == level } }

    Column(modifier = Modifier.fillMaxSize()) {
        Box(modifier = Modifier.weight(1f)) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = listPadding,
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                item {
                    // The month count and minutes, streak, per-level counts and yearly stats all
                    // come from the values computed above for today's date.
                    ClassStats(context, d, minutes, count, streak, perLevel, date, yearly)
                }
                // The list shows every class, not only this month's.
                items(d.classes) { item ->
                    ClassCard(item, onClick = { onOtworz(item) })
                }
            }
            AddButton(
                tr("Zajęcia", "Class"),
                { onOtworz(null) },
                Modifier.align(Alignment.BottomEnd).padding(16.dp),
                Icons.Filled.DateRange,
            )
        }
        FooterBanner()
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun showClassEditor(
    st: LocalRepository,
    d: ScheduleData,
    x: ClassItem,
    onKoniec: () -> Unit,
) {
    val date = LocalDate.now()
    // A blank id marks the class as new; this drives the prefilled defaults, the title and whether
    // Delete is offered.
    val isNew = x.id.isBlank()
    val classes = d.classes
    // a new class starts from the values of the latest one
    val last = classes.firstOrNull()
    // None of these remember calls has a key, so the fields take their values from the passed
    // ClassItem only when the editor first enters composition.
    val dateState = remember { mutableStateOf(if (x.date.isBlank()) date.toString() else x.date) }
    // For a new class, style, minutes (60 when there is no earlier class) and venue are copied
    // from the first class in the list. Kind, partner and note always come from the passed item.
    val style = remember { mutableStateOf(if (isNew) last?.style ?: "" else x.style) }
    val kind = remember { mutableStateOf(x.kind) }
    val minutes = remember { mutableStateOf((if (isNew) last?.minutes ?: 60 else x.minutes).toString()) }
    val venue = remember { mutableStateOf(if (isNew) last?.venue ?: "" else x.venue) }
    val partner = remember { mutableStateOf(x.partner) }
    val activePasses = d.passes.filter { passStatus(d, it, date).active }
    // For a new class, the first active pass whose name equals the style, ignoring case, is
    // preselected; a style "Salsa" would pick an active pass named "salsa". This runs once with
    // the initial style, so later edits to the style do not change the chosen pass.
    val passId = remember {
        mutableStateOf(
            if (isNew) {
                activePasses.firstOrNull {
                    it.name.equals(style.value, ignoreCase = true) && !style.value.isBlank()
                }?.id ?: ""
            } else {
                x.passId
            }
        )
    }
    val note = remember { mutableStateOf(x.note) }
    // Deleting takes two taps: the first only arms this flag, which swaps in the red icon button.
    val confirmDelete = remember { mutableStateOf(false) }

    // Styles from classes and figures are trimmed, blanks are dropped, and the rest are counted by
    // their Locale.ROOT lowercase form. For example, "Salsa", " salsa" and a figure's "SALSA"
    // together give salsa to 3.
    val counts = (classes.map { it.style.trim() } + d.figures.map { it.style.trim() })
        .filter { !it.isBlank() }
        .groupingBy { it.lowercase(Locale.ROOT) }
        .eachCount()
    val current = style.value.trim().lowercase(Locale.ROOT)
    // The most-used styles come first, followed by defaultStyles. Duplicates and the style
    // currently typed (compared in lowercase) are removed, and at most 8 suggestions are shown.
    val suggestions = (counts.entries.sortedWith(compareByDescending { it.value }).map { it.key } + defaultStyles)
        .distinct()
        .filter { it != current }
        .take(8)

    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onKoniec) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
            Text(
                if (isNew) tr("Nowe zajęcia", "New class") else tr("Zajęcia", "Class"),
                style = MaterialTheme.typography.titleLarge,
            )
        }
        DateField(dateState.value, { dateState.value = it }, tr("Data", "Date"), Modifier.fillMaxWidth())
        FormField(style.value, { style.value = it }, tr("Styl", "Style"))
        FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            // A suggestion sets the style to its lowercase key, replacing whatever was typed.
            suggestions.forEach { suggestion ->
                SuggestionChip(onClick = { style.value = suggestion }, label = { Text(suggestion) })
            }
        }
        FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            classKinds.forEach { option ->
                FilterChip(
                    selected = kind.value == option,
                    onClick = { kind.value = option },
                    label = { Text(option) },
                )
            }
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            FormField(
                minutes.value,
                { minutes.value = it },
                tr("Minut", "Minutes"),
                Modifier.width(110.dp),
                keyboardType = KeyboardType.Number,
            )
            // A preset chip is highlighted only when the text equals the number exactly, so "090"
            // selects none of them.
            listOf(60, 90, 120).forEach { preset ->
                FilterChip(
                    selected = minutes.value == preset.toString(),
                    onClick = { minutes.value = preset.toString() },
                    label = { Text(preset.toString()) },
                )
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            FormField(venue.value, { venue.value = it }, tr("Szkoła / miejsce", "Venue"), Modifier.weight(1f))
            FormField(partner.value, { partner.value = it }, tr("Partner / partnerka", "Partner"), Modifier.weight(1f))
        }
        // The choices are every active pass plus the one already linked. An existing class linked
        // to an expired pass therefore still shows that pass, selected.
        val passChoices = d.passes.filter { it.id == passId.value || activePasses.contains(it) }
        // The pass section is omitted entirely when there is nothing to choose from.
        if (passChoices.isNotEmpty()) {
            Text(tr("Karnet", "Pass"), style = MaterialTheme.typography.titleSmall)
            FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                // Tapping the selected chip sets passId to "", which unlinks the class from any
                // pass.
                passChoices.forEach { pass ->
                    FilterChip(
                        selected = passId.value == pass.id,
                        onClick = { passId.value = if (passId.value == pass.id) "" else pass.id },
                        label = { Text(pass.name) },
                    )
                }
            }
        }
        FormField(note.value, { note.value = it }, tr("Notatka (co wyszło, co poprawić)", "Note"), minLines = 2)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Save stays disabled unless the style is non-blank and minutes parse to a positive
            // Int, so the 0 fallback below never reaches saveClass. Style, venue and partner are
            // trimmed, while the date and note are stored as entered.
            Button(
                onClick = {
                    st.saveClass(
                        x.copy(
                            date = dateState.value,
                            style = style.value.trim(),
                            kind = kind.value,
                            minutes = minutes.value.toIntOrNull() ?: 0,
                            venue = venue.value.trim(),
                            partner = partner.value.trim(),
                            passId = passId.value,
                            note = note.value,
                        )
                    )
                    onKoniec()
                },
                enabled = !style.value.isBlank() && (minutes.value.toIntOrNull() ?: 0) > 0,
            ) {
                Icon(Icons.Filled.Check, contentDescription = null)
            }
            // Delete is offered only for a stored class, and the second tap deletes it and closes
            // the editor.
            if (!isNew) {
                if (!confirmDelete.value) {
                    TextButton(onClick = { confirmDelete.value = true }) {
                        Icon(Icons.Filled.Delete, contentDescription = null)
                    }
                } else {
                    TextButton(onClick = {
                        st.deleteClass(x)
                        onKoniec()
                    }) {
                        Icon(Icons.Filled.Delete, contentDescription = null, tint = MaterialTheme.colorScheme.error)
                    }
                }
            }
        }
    }
}

@Composable
fun showReminderSettings(st: LocalRepository) {
    val context = LocalContext.current
    // The switch and the saved preference share the "przypominaj" key, which reads as true when it
    // has never been written.
    val enabled = remember { mutableStateOf(st.prefs.getBoolean("przypominaj", true)) }
    // The permission result is ignored: scheduling below goes ahead whether notification
    // permission is granted or denied.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { }

    Row(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(tr("Przypomnienie o karnecie", "Pass reminder"))
            Text(
                tr(
                    "O 10:00, gdy karnet z wolnymi wejściami kończy się w ciągu 3 dni.",
                    "At 10:00 when a pass with classes left expires within 3 days.",
                ),
                style = MaterialTheme.typography.bodySmall,
            )
        }
        Switch(
            checked = enabled.value,
            onCheckedChange = { on ->
                enabled.value = on
                st.prefs.edit().putBoolean("przypominaj", on).apply()
                if (on) {
                    // POST_NOTIFICATIONS is a runtime permission only from API 33, so older
                    // devices get no prompt.
                    if (Build.VERSION.SDK_INT >= 33) {
                        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    }
                    // scheduleReminder runs each time the switch is turned on, right after the
                    // permission request is launched, without waiting for the user's answer.
                    scheduleReminder(context)
                }
            },
        )
    }
}
