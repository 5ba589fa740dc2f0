/*
 * Drives the app through its screens under Robolectric. Loading the sample data gives 13 classes,
 * 8 figures and 2 passes as LocalRepository.buildData reads them from the store. A second, newly
 * built activity must then show that data on the home, Passes and Moves tabs, so what it shows
 * comes from what the first activity stored.
 */
package app.dance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import app.dance.ui.LocalRepository;
import app.dance.ui.ScheduleData;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.amkbit.tancerz.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class ActionsTest {
    @Test
    public void sampleDataFillsEveryTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screen.tap(activity, "Load sample data");
        ScheduleData data = LocalRepository.buildData(activity.repository.store.mutableRecords.getValue());
        assertEquals(13, data.classes.size());
        assertEquals(8, data.figures.size());
        assertEquals(2, data.passes.size());

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(Screen.texts(again).toString(), Screen.texts(again).stream().anyMatch(t -> t.startsWith("This month:")));
        // The expected pass line counts the days from today to DateMath.defaultEndDate(today), so
        // the check holds whatever day the test runs.
        Screen.tap(again, "Passes");
        // Six of the first pass's eight entries are used by the sample classes.
        assertTrue(Screen.texts(again).toString(), Screen.texts(again).contains("left 2 wejścia · " + java.time.temporal.ChronoUnit.DAYS.between(
                java.time.LocalDate.now(), dates.DateMath.defaultEndDate(java.time.LocalDate.now())) + " dni"));
        Screen.tap(again, "Moves");
        assertTrue(Screen.texts(again).contains("Body roll"));
    }
}
