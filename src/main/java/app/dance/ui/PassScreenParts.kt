/*
 * The pieces that PassScreens.kt builds its screens from: texts in the user's language, form
 * fields, cards for figures, passes and classes, the class statistics, and the names under which
 * those screens read the app's records (Figure, Membership, ClassItem).
 */
@file:JvmName("PassScreenParts")

package app.dance.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import helpers.Helpers
import passes.PassCalculator
import java.time.LocalDate
import java.time.temporal.IsoFields

fun Figure(id: String, name: String, style: String, level: FigureLevel, notes: String): Figure =
    Figure(id, name, style, level, notes, "", "")

fun Figure.copy(name: String = this.name, style: String = this.style, level: FigureLevel = stage, notes: String = description): Figure =
    Figure(uuid, name, style, level, notes, addedDate, mastered)

val Figure.level: FigureLevel get() = stage
val Figure.notes: String get() = description

// A pass keeps no note in its record, so the note of the pass form is not stored.
fun Membership(id: String, name: String, entries: Int, price: Double, validFrom: String, validTo: String, note: String): Membership =
    Membership(id, name, entries, price, validFrom, validTo, false)

fun Membership.copy(name: String, entries: Int, price: Double, validFrom: String, validTo: String, note: String): Membership =
    Membership(uuid, name, entries, price, validFrom, validTo, archived)

val Membership.id: String get() = uuid
val Membership.validTo: String get() = validUntil
val Membership.note: String get() = ""

val ClassItem.id: String get() = uuid
val ClassItem.kind: String get() = type.label

fun ClassItem.copy(date: String, style: String, kind: String, minutes: Int, venue: String, partner: String, passId: String, note: String): ClassItem =
    ClassItem(uuid, date, style, ClassType.ENTRIES.firstOrNull { it.label == kind } ?: type, minutes, venue, partner, passId, note)

val classKinds: List<String> = ClassType.ENTRIES.map { it.label }

@Suppress("UNCHECKED_CAST")
val defaultStyles: List<String> = TextFormat.styleNames as List<String>

val listPadding = PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 88.dp)

fun tr(pl: String, en: String): String = TextFormat.localized(pl, en)

fun parseDate(text: String): LocalDate? = TextFormat.parseDate(text)

fun passStatus(d: ScheduleData, pass: Membership, date: LocalDate): PassState = PassCalculator.stateOf(d, pass, date)

fun scheduleReminder(context: Context) = ReminderNotifier.scheduleReminder(context)

// The amount as the pass form shows it: whole amounts without decimals, others with a comma.
fun formatAmount(price: Double): String = TextFormat.formatPrice(price).removeSuffix(" zł")

// Reads what the price field holds, " zł" and spaces included; text with no number gives 0.
fun parseAmount(text: String): Double =
    text.replace(',', '.').filter { it.isDigit() || it == '.' }.toDoubleOrNull() ?: 0.0

// The ISO week of a date, as year * 100 + week, so that consecutive weeks differ.
fun weekKey(date: LocalDate): Int = date.get(IsoFields.WEEK_BASED_YEAR) * 100 + date.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR)

fun previousWeek(date: LocalDate): LocalDate = date.minusWeeks(1)

// Minutes per style for the classes of one year, most first.
fun yearStats(d: ScheduleData, year: Int): List<Pair<String, Int>> = Helpers.minutesByStyle(d, year)

@Composable
fun FormField(
    value: String,
    onChange: (String) -> Unit,
    label: String,
    modifier: Modifier = Modifier.fillMaxWidth(),
    keyboardType: KeyboardType = KeyboardType.Text,
    minLines: Int = 1,
) {
    OutlinedTextField(
        value = value,
        onValueChange = onChange,
        label = { Text(label) },
        modifier = modifier,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        minLines = minLines,
    )
}

// A date typed as yyyy-MM-dd.
@Composable
fun DateField(value: String, onChange: (String) -> Unit, label: String, modifier: Modifier) {
    FormField(value, onChange, label, modifier, KeyboardType.Number)
}

@Composable
fun AddButton(label: String, onClick: () -> Unit, modifier: Modifier, icon: ImageVector) {
    ExtendedFloatingActionButton(
        onClick = onClick,
        modifier = modifier,
        icon = { Icon(icon, contentDescription = null) },
        text = { Text(label) },
    )
}

// The space under each list; it shows nothing.
@Composable
fun FooterBanner() {
}

@Composable
private fun ItemCard(title: String, detail: String, onClick: () -> Unit) {
    Card(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            Text(detail, style = MaterialTheme.typography.bodySmall)
        }
    }
}

// ScreenContent's figure row in a card: name, style, stage and, before mastery, the advance button.
@Composable
fun FigureCard(st: LocalRepository, figure: Figure, date: LocalDate, onClick: () -> Unit) {
    Card(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Column(modifier = Modifier.padding(12.dp)) {
            ScreenContent(figure, st, date, 2).invoke(null, currentComposer, 0)
        }
    }
}

@Composable
fun PassCard(pass: Membership, status: PassState, onClick: () -> Unit) {
    val left = TextFormat.formatEntries(status.remaining)
    val days = status.daysToExpiry?.let { " · " + TextFormat.formatDays(it) } ?: ""
    ItemCard(pass.name, tr("zostało ", "left ") + left + days + if (status.active) "" else tr(" · nieaktywny", " · inactive"), onClick)
}

@Composable
fun ClassCard(item: ClassItem, onClick: () -> Unit) {
    ItemCard(
        TextFormat.formatIsoDate(item.date) + " · " + item.style,
        listOf(item.type.label, TextFormat.formatDuration(item.minutes), item.venue, item.note).filter { it.isNotBlank() }.joinToString(" · "),
        onClick,
    )
}

@Composable
fun ClassStats(
    context: Context,
    d: ScheduleData,
    minutes: Int,
    count: Int,
    streak: Int,
    perLevel: Map<FigureLevel, Int>,
    date: LocalDate,
    yearly: List<Pair<String, Int>>,
) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(tr("W tym miesiącu: ", "This month: ") + count + " · " + TextFormat.formatDuration(minutes))
            Text(tr("Tygodnie z rzędu: ", "Weeks in a row: ") + streak)
            Text(perLevel.entries.joinToString(" · ") { it.key.label + " " + it.value })
            Text(tr("Rok ", "Year ") + date.year + ": " + yearly.joinToString(" · ") { it.first + " " + TextFormat.formatDuration(it.second) })
        }
    }
}
