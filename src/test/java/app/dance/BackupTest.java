/*
 * Checks backup and restore through the settings screen and through the store itself. The first
 * test saves the sample data's backup through a documents provider into a longer file. It then
 * deletes the store's file, restores into an empty activity, and compares the records as JSON
 * text, both in the running store and in a repository reopened from disk. The second test calls
 * the store directly: a record without a uuid must be refused with a JSONException, and a valid
 * restore must add a new record yet keep one changed later on the device.
 */
package app.dance;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import app.dance.ui.LocalRepository;
import app.dance.ui.SyncRecord;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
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
        answer(activity, Uri.fromFile(file));
    }

    /**
     * Takes the next request for a result that the activity started and answers it with RESULT_OK
     * and uri as the chosen document, as a document picker would.
     */
    static void answer(MainActivity activity, Uri uri) {
        ShadowActivity shadow = Shadows.shadowOf(activity);
        ShadowActivity.IntentForResult asked = shadow.getNextStartedActivityForResult();
        shadow.receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    // What a backup of the activity's records holds now.
    static byte[] backup(MainActivity activity) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        activity.repository.store.writeBackup(out);
        return out.toByteArray();
    }

    // A documents provider as some are: "w" writes over a file without truncating it, "wt" truncates.
    public static class Documents extends ContentProvider {
        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            File file = new File(getContext().getCacheDir(), uri.getLastPathSegment());
            int flags = mode.startsWith("w") ? ParcelFileDescriptor.MODE_WRITE_ONLY | ParcelFileDescriptor.MODE_CREATE : ParcelFileDescriptor.MODE_READ_ONLY;
            return ParcelFileDescriptor.open(file, mode.contains("t") ? flags | ParcelFileDescriptor.MODE_TRUNCATE : flags);
        }

        /**
         * Apart from onCreate, which reports success, these members do nothing and return null or
         * 0.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String s, String[] a) { return 0; }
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
        // The suggested name carries a date and four more digits, so a pattern is checked instead
        // of a fixed name.
        assertTrue(asked.intent.getStringExtra(Intent.EXTRA_TITLE).matches("kopia-tancerz-\\d{4}-\\d{2}-\\d{2}-\\d{4}\\.json"));
        // Written over a longer file, the backup is all that the file holds.
        Robolectric.setupContentProvider(Documents.class, "dokumenty");
        Uri uri = Uri.parse("content://dokumenty/kopia.json");
        File file = new File(activity.getCacheDir(), "kopia.json");
        // Ten thousand zero bytes make the file longer than any backup here, so a leftover tail
        // would fail the byte comparison below.
        Files.write(file.toPath(), new byte[10_000]);
        answer(activity, uri);
        // The expected bytes are a fresh backup of the same records, so the arrays match only if
        // the file holds exactly one backup and nothing after it.
        assertArrayEquals(backup(activity), Files.readAllBytes(file.toPath()));

        // Without the store's file the next activity starts with no records, which the following
        // assertion confirms.
        assertTrue(new File(activity.getFilesDir(), "tancerz/dane.json").delete());
        MainActivity empty = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(empty.repository.store.mutableRecords.getValue().isEmpty());
        Screen.tap(empty, "Settings");
        Screen.tap(empty, "Restore");
        answer(empty, uri);
        assertEquals(json(saved), json(empty.repository.store.mutableRecords.getValue()));
        // A new LocalRepository on the same context loads from disk, so this comparison shows that
        // restore also wrote the merged records to the file, not only to the flow.
        assertEquals(json(saved), json(new LocalRepository(empty, "").store.mutableRecords.getValue()));
    }

    @Test
    public void restoreRefusesAFileThatIsNotABackupAndKeepsNewerRecords() throws Exception {
        LocalRepository repository = new LocalRepository(RuntimeEnvironment.getApplication(), "");
        // upsert stamps p1 with the current time, so the p1 in the backup text below counts as
        // older and must not replace "Now", while p2, which the store lacks, is added.
        repository.store.upsert("karnet", "p1", new JSONObject().put("n", "Now"));
        try {
            // restore parses the whole stream before it takes the lock or copies the map, so this
            // refusal leaves p1 untouched.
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
