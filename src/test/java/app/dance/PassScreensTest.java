/*
 * Walks the pass, move and class editors through the screen helpers. It reads the results back
 * from the store through LocalRepository.buildData or from the texts of a newly started activity,
 * so the checks cover what reached the store's file. The pass test adds, edits and deletes one
 * pass. The move test adds two moves of different styles, filters by style and advances a stage.
 * The class test logs a 90-minute class and reads the month summary.
 */
package app.dance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.dance.ui.LocalRepository;
import app.dance.ui.Membership;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.amkbit.tancerz.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class PassScreensTest {
    /**
     * Each call builds and sets up a new MainActivity that loads the records again; the tests use
     * it as a restart.
     */
    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void passAddedOnTheFormSurvivesARestartAndShowsItsEntries() {
        MainActivity activity = start();
        Screen.tap(activity, "Passes");
        Screen.tap(activity, "Pass");
        Screen.type(activity, "Pass", "Salsa 8");
        Screen.type(activity, "Classes", "8");
        // The price is typed with a decimal comma and a currency suffix, and the pass must still
        // store 120.5.
        Screen.type(activity, "Price", "120,50 zł");
        // Icon 1 saves the form here, and icon 0 deletes, as the later steps show.
        Screen.tapIcon(activity, 1);

        MainActivity again = start();
        Membership pass = LocalRepository.buildData(again.repository.store.mutableRecords.getValue()).passes.get(0);
        assertEquals("Salsa 8", pass.name);
        assertEquals(120.5, pass.price, 0.0);
        Screen.tap(again, "Passes");
        assertTrue(Screen.texts(again).toString(), Screen.texts(again).contains("Salsa 8"));

        // Edit the pass, then delete it; each change is read back from a new start.
        Screen.tap(again, "Salsa 8");
        Screen.type(again, "Pass", "Salsa 10");
        Screen.tapIcon(again, 1);
        MainActivity third = start();
        Screen.tap(third, "Passes");
        assertTrue(Screen.texts(third).contains("Salsa 10"));
        Screen.tap(third, "Salsa 10");
        Screen.tapIcon(third, 0);
        assertTrue(LocalRepository.buildData(third.repository.store.mutableRecords.getValue()).passes.isEmpty());
    }

    @Test
    public void figureAddedWithAStageShowsUnderItsStyleFilter() {
        MainActivity activity = start();
        Screen.tap(activity, "Moves");
        Screen.tap(activity, "Move");
        Screen.type(activity, "Move", "Enchufla");
        Screen.type(activity, "Style", "salsa");
        Screen.tap(activity, "CWICZE");
        Screen.tapIcon(activity, 1);
        Screen.tap(activity, "Move");
        Screen.type(activity, "Move", "Hammerlock");
        Screen.type(activity, "Style", "bachata");
        Screen.tapIcon(activity, 1);

        MainActivity again = start();
        Screen.tap(again, "Moves");
        assertTrue(Screen.texts(again).containsAll(java.util.Arrays.asList("Enchufla", "salsa", "ćwiczę")));
        // Tapping the bachata filter narrows the list to that style, so Hammerlock shows and
        // Enchufla does not.
        Screen.tap(again, "bachata");
        assertTrue(Screen.texts(again).contains("Hammerlock"));
        assertTrue(!Screen.texts(again).contains("Enchufla"));

        // Advancing from ćwiczę reaches the last stage, which is dated and offers no next one.
        Screen.tap(again, "bachata");
        // The filter has been tapped off again, so Enchufla's advance button is on screen.
        Screen.tap(again, "→ opanowana");
        app.dance.ui.Figure enchufla = LocalRepository.buildData(again.repository.store.mutableRecords.getValue()).figures.stream()
                .filter(f -> f.name.equals("Enchufla")).findFirst().get();
        assertEquals(app.dance.ui.FigureLevel.OPANOWANA, enchufla.stage);
        // mastered holds today's date as LocalDate.toString writes it, year first.
        assertEquals(java.time.LocalDate.now().toString(), enchufla.mastered);
        MainActivity third = start();
        Screen.tap(third, "Moves");
        // After the restart no move offers "→ opanowana" any more, while the remaining "→ ćwiczę"
        // shows that another move's advance button is still offered.
        assertTrue(Screen.texts(third).toString(), !Screen.texts(third).contains("→ opanowana") && Screen.texts(third).contains("→ ćwiczę"));
    }

    @Test
    public void classLoggedInTheEditorCountsInThisMonth() {
        MainActivity activity = start();
        Screen.tap(activity, "Class");
        Screen.type(activity, "Style", "salsa");
        // Picking 90 sets the duration in minutes, which the summary shows as 1 h 30 min and the
        // class stores as 90.
        Screen.tap(activity, "90");
        Screen.tapIcon(activity, 1);

        java.util.List<String> texts = Screen.texts(activity);
        assertTrue(texts.toString(), texts.contains("This month: 1 · 1 h 30 min"));
        assertEquals(90, LocalRepository.buildData(activity.repository.store.mutableRecords.getValue()).classes.get(0).minutes);
    }
}
