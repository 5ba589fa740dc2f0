package app.dance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.dance.ui.LocalRepository;
import app.dance.ui.SyncRecord;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import pl.amkbit.tancerz.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class BackupTest {
    static void answer(MainActivity activity, File file) {
        ShadowActivity shadow = Shadows.shadowOf(activity);
        ShadowActivity.IntentForResult asked = shadow.getNextStartedActivityForResult();
        shadow.receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    // Records as their JSON text, since JSONObject compares by identity.
    static java.util.List<String> json(Map<String, SyncRecord> records) throws JSONException {
        java.util.List<String> texts = new java.util.ArrayList<>();
        for (SyncRecord record : records.values()) {
            texts.add(record.toJson().toString());
        }
        return texts;
    }

    @Test
    public void backupThenRestoreBringsBackTheSameRecords() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screen.tap(activity, "Load sample data");
        Map<String, SyncRecord> saved = activity.repository.store.mutableRecords.getValue();
        Screen.tap(activity, "Settings");
        Screen.tap(activity, "Backup");
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(activity).peekNextStartedActivityForResult();
        assertTrue(asked.intent.getStringExtra(Intent.EXTRA_TITLE).matches("kopia-tancerz-\\d{4}-\\d{2}-\\d{2}-\\d{4}\\.json"));
        File file = new File(activity.getCacheDir(), "kopia.json");
        answer(activity, file);
        assertTrue(file.length() > 0);

        assertTrue(new File(activity.getFilesDir(), "tancerz/dane.json").delete());
        MainActivity empty = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(empty.repository.store.mutableRecords.getValue().isEmpty());
        Screen.tap(empty, "Settings");
        Screen.tap(empty, "Restore");
        answer(empty, file);
        assertEquals(json(saved), json(empty.repository.store.mutableRecords.getValue()));
        assertEquals(json(saved), json(new LocalRepository(empty, "").store.mutableRecords.getValue()));
    }

    @Test
    public void restoreRefusesAFileThatIsNotABackupAndKeepsNewerRecords() throws Exception {
        LocalRepository repository = new LocalRepository(RuntimeEnvironment.getApplication(), "");
        repository.store.upsert("karnet", "p1", new JSONObject().put("n", "Now"));
        try {
            repository.store.restore(new ByteArrayInputStream("[{\"typ\":\"karnet\"}]".getBytes(StandardCharsets.UTF_8)));
            fail("a record without uuid is not a backup");
        } catch (JSONException expected) {
            // refused whole
        }
        String older = "[{\"uuid\":\"p1\",\"typ\":\"karnet\",\"grupa\":\"lokalne\",\"dane\":{\"n\":\"Old\"},\"zmieniono\":1},"
                + "{\"uuid\":\"p2\",\"typ\":\"karnet\",\"grupa\":\"lokalne\",\"dane\":{\"n\":\"Other\"},\"zmieniono\":1}]";
        repository.store.restore(new ByteArrayInputStream(older.getBytes(StandardCharsets.UTF_8)));
        Map<String, SyncRecord> records = repository.store.mutableRecords.getValue();
        assertEquals("Now", records.get("p1").data.optString("n"));
        assertEquals("Other", records.get("p2").data.optString("n"));
    }
}
