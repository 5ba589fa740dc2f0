package app.dance;

import static org.junit.Assert.assertEquals;

import app.dance.ui.LocalRepository;
import app.dance.ui.SyncRecord;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.amkbit.tancerz.MainActivity;

// In a class of its own: Compose stops recomposing after an earlier test of the same JVM delivers
// an activity result (see BackupTest).
@RunWith(RobolectricTestRunner.class)
public class SyncTest {
    @Test
    public void syncMergesTheChosenFileAndWritesTheWholeBack() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screen.tap(activity, "Load sample data");
        File file = new File(activity.getCacheDir(), "sync.json");
        Files.write(file.toPath(), ("[{\"uuid\":\"t1\",\"typ\":\"karnet\",\"grupa\":\"lokalne\","
                + "\"dane\":{\"n\":\"Tango\"},\"zmieniono\":5}]").getBytes(StandardCharsets.UTF_8));
        int before = activity.repository.store.mutableRecords.getValue().size();
        Screen.tap(activity, "Settings");
        Screen.tap(activity, "Sync");
        BackupTest.answer(activity, file);
        Screen.texts(activity);

        Map<String, SyncRecord> records = activity.repository.store.mutableRecords.getValue();
        assertEquals(before + 1, records.size());
        assertEquals("Tango", records.get("t1").data.optString("n"));
        LocalRepository other = new LocalRepository(activity, "");
        other.store.restore(new FileInputStream(file));
        assertEquals(BackupTest.json(records), BackupTest.json(other.store.mutableRecords.getValue()));
    }
}
