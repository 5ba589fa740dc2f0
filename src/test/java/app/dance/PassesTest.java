/*
 * Checks pass records end to end. Each test writes raw records into a LocalRepository's store and
 * builds ScheduleData from the stored map. It then asks PassCalculator for each pass's state and
 * for the passes due for a reminder. A new LocalRepository on the same application sees earlier
 * writes, which is how a restart is simulated. TODAY fixes the day, so expiry counts don't depend
 * on the clock.
 */
package app.dance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.dance.ui.ClassItem;
import app.dance.ui.ClassType;
import app.dance.ui.LocalRepository;
import app.dance.ui.Membership;
import app.dance.ui.PassState;
import app.dance.ui.ScheduleData;

import java.time.LocalDate;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import passes.PassCalculator;

@RunWith(RobolectricTestRunner.class)
public class PassesTest {
    /**
     * The fixed day for every calculation here; p1 in the second test ends two days after it.
     */
    static final LocalDate TODAY = LocalDate.of(2026, 3, 10);

    /**
     * Builds the JSON a pass record carries: the name under "n", the entries under "w", the first
     * and last day under "od" and "do", and the archived flag under "a". "c" is always 120.0.
     */
    static JSONObject pass(String name, int entries, String from, String to, boolean archived) throws Exception {
        return new JSONObject().put("n", name).put("w", entries).put("c", 120.0).put("od", from).put("do", to).put("a", archived);
    }

    /**
     * Rebuilds ScheduleData from the store's current record map, the same way a screen would read
     * it.
     */
    static ScheduleData data(LocalRepository repository) {
        return LocalRepository.buildData(repository.store.mutableRecords.getValue());
    }

    @Test
    public void passSurvivesRestartAndDeleteHidesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The repository works over the test application's storage, so a second repository made
        // later reads the same records.
        LocalRepository repository = new LocalRepository(app, "");
        repository.store.upsert("karnet", "p1", pass("Salsa", 8, "2026-03-01", "2026-03-31", false));
        // The class is tied to p1 through its passId argument, the seventh one.
        repository.saveClass(new ClassItem("2026-03-05", "salsa", null, 60, "Rytm", null, "p1", null, 328));

        // The fresh repository stands for a restart: it sees only what was persisted.
        ScheduleData reopened = data(new LocalRepository(app, ""));
        Membership saved = reopened.passes.get(0);
        assertEquals("Salsa", saved.name);
        assertEquals("2026-03-31", saved.validUntil);
        assertEquals("p1", reopened.classes.get(0).passId);
        assertEquals(ClassType.KURS, reopened.classes.get(0).type);

        // Deleting marks the record rather than removing it. The pass drops out of ScheduleData,
        // but the record stays in the store with deleted set, as the next two asserts check.
        repository.markDeleted("p1");
        assertTrue(data(new LocalRepository(app, "")).passes.isEmpty());
        assertTrue(new LocalRepository(app, "").store.mutableRecords.getValue().get("p1").deleted);
    }

    @Test
    public void stateCountsClassesOfThePassAndDaysToItsEnd() throws Exception {
        LocalRepository repository = new LocalRepository(RuntimeEnvironment.getApplication(), "");
        repository.store.upsert("karnet", "p1", pass("Salsa", 3, "2026-03-01", "2026-03-12", false));
        // An empty end date means the pass has no expiry, so daysToExpiry is null and the pass
        // stays active.
        repository.store.upsert("karnet", "p2", pass("Open", 3, "2026-03-01", "", false));
        repository.saveClass(new ClassItem("2026-03-05", "salsa", null, 60, "Rytm", null, "p1", null, 328));
        // An empty passId means this class counts against no pass, so p1 ends with one of three
        // entries used and two remaining.
        repository.saveClass(new ClassItem("2026-03-06", "salsa", null, 60, "Rytm", null, "", null, 328));
        ScheduleData data = data(repository);

        PassState state = PassCalculator.stateOf(data, data.passes.stream().filter(p -> p.uuid.equals("p1")).findFirst().get(), TODAY);
        assertEquals(1, state.used);
        assertEquals(2, state.remaining);
        // p1's last day is two days after TODAY.
        assertEquals(Integer.valueOf(2), state.daysToExpiry);
        assertTrue(state.active);

        PassState open = PassCalculator.stateOf(data, data.passes.stream().filter(p -> p.uuid.equals("p2")).findFirst().get(), TODAY);
        assertNull(open.daysToExpiry);
        assertTrue(open.active);
        // Only the pass that ends within three days is due for a reminder.
        assertEquals("Salsa", PassCalculator.passesToRemind(data, TODAY).get(0).name);
        // p2 has no end date, so it never comes due.
        assertEquals(1, PassCalculator.passesToRemind(data, TODAY).size());
    }

    @Test
    public void expiredUsedUpOrArchivedPassIsNotActive() throws Exception {
        LocalRepository repository = new LocalRepository(RuntimeEnvironment.getApplication(), "");
        // This pass ended before TODAY.
        repository.store.upsert("karnet", "old", pass("Old", 5, "2026-01-01", "2026-02-01", false));
        // This pass has a single entry, which the class saved below uses up.
        repository.store.upsert("karnet", "used", pass("Used", 1, "2026-03-01", "2026-03-31", false));
        // This pass is archived, although it is in date and unused.
        repository.store.upsert("karnet", "arch", pass("Arch", 5, "2026-03-01", "2026-03-31", true));
        repository.saveClass(new ClassItem("2026-03-02", "salsa", null, 60, "Rytm", null, "used", null, 328));
        ScheduleData data = data(repository);
        for (Membership membership : data.passes) {
            assertFalse(membership.name, PassCalculator.stateOf(data, membership, TODAY).active);
        }
        // None of the three passes is active, and none gets a reminder.
        assertTrue(PassCalculator.passesToRemind(data, TODAY).isEmpty());
        // Archived passes sort after the others.
        assertEquals("Arch", data.passes.get(data.passes.size() - 1).name);
    }
}
