/*
 * Drives the Sync button of MainActivity against a file in the cache, with the picker's answer
 * given through BackupTest.answer. The sync runs off the main thread, so await polls until its
 * result shows. A good file is merged into the store, and the merged whole is written back to it.
 * A JSON object instead of a record list leaves the store as it was, shows a toast, and lets Sync
 * ask for a file again.
 */
package app.dance;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import app.dance.ui.LocalRepository;
import app.dance.ui.SyncRecord;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import pl.amkbit.tancerz.MainActivity;

// In a class of its own: Compose stops recomposing after an earlier test of the same JVM delivers
// an activity result (see BackupTest).
@RunWith(RobolectricTestRunner.class)
public class SyncTest {
    /**
     * A condition that await polls; it may throw, because checks read files.
     */
    interface Check {
        boolean done() throws Exception;
    }

    // The sync runs off the main thread: waits for it, letting the main looper run meanwhile.
    static void await(Check check) throws Exception {
        // Tries at most 500 times, 20 ms apart, which is about ten seconds. After each sleep it
        // idles the main looper so that posted results run.
        for (int i = 0; i < 500 && !check.done(); i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more so that a timeout fails here instead of letting the test go on.
        assertTrue(check.done());
    }

    @Test
    public void syncMergesTheChosenFileAndWritesTheWholeBack() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screen.tap(activity, "Load sample data");
        File file = new File(activity.getCacheDir(), "sync.json");
        // One record whose uuid the sample data lacks, so the merge adds exactly one record.
        Files.write(file.toPath(), ("[{\"uuid\":\"t1\",\"typ\":\"karnet\",\"grupa\":\"lokalne\","
                + "\"dane\":{\"n\":\"Tango\"},\"zmieniono\":5}]").getBytes(StandardCharsets.UTF_8));
        int before = activity.repository.store.mutableRecords.getValue().size();
        Screen.tap(activity, "Settings");
        Screen.tap(activity, "Sync");
        BackupTest.answer(activity, file);
        // The sync is done when the file's bytes equal the app's own backup, meaning the whole
        // merged store was written back.
        await(() -> Arrays.equals(BackupTest.backup(activity), Files.readAllBytes(file.toPath())));

        Map<String, SyncRecord> records = activity.repository.store.mutableRecords.getValue();
        assertEquals(before + 1, records.size());
        assertEquals("Tango", records.get("t1").data.optString("n"));
        // A second repository restores the written file on its own, and its records must match the
        // app's.
        LocalRepository other = new LocalRepository(activity, "");
        other.store.restore(new FileInputStream(file));
        assertEquals(BackupTest.json(records), BackupTest.json(other.store.mutableRecords.getValue()));
    }

    @Test
    public void aFailedSyncLeavesTheScreenWorkingAndForgetsTheFile() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screen.tap(activity, "Load sample data");
        // The backup is taken before the sync to show that a failed sync changes nothing.
        byte[] before = BackupTest.backup(activity);
        File file = new File(activity.getCacheDir(), "notatki.txt");
        // This content is a JSON object rather than a list of records.
        Files.write(file.toPath(), "{\"n\":1}".getBytes(StandardCharsets.UTF_8));
        Screen.tap(activity, "Settings");
        Screen.tap(activity, "Sync");
        BackupTest.answer(activity, file);
        await(() -> "Sync failed".equals(ShadowToast.getTextOfLatestToast()));

        assertArrayEquals(before, BackupTest.backup(activity));
        Screen.tap(activity, "Passes");
        // The Passes tab still recomposes and shows its content after the failure.
        assertTrue(Screen.texts(activity).contains("Pass"));
        Screen.tap(activity, "Settings");
        Screen.tap(activity, "Sync");
        // Sync opens an open-document picker again, so the failed file wasn't kept.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, Shadows.shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }
}
