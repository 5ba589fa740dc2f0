/*
 * The app's records, kept in one JSON file as an array of SyncRecord objects and published as a
 * state flow of uuid -> record. Every write happens under lock, goes to the file and then to the
 * flow; a write stamps the record with the clock, always later than the time it replaces.
 */
package storage;

import app.dance.ui.RecordParser;
import app.dance.ui.SyncRecord;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.json.JSONArray;
import org.json.JSONException;

public final class RecordStore {
    public final Object lock = new Object();
    public final Function0<Long> clock = System::currentTimeMillis;
    public final File file;
    public final MutableStateFlow<Map<String, SyncRecord>> mutableRecords;

    public RecordStore(File file) {
        this.file = file;
        this.mutableRecords = StateFlowKt.MutableStateFlow(load(file));
    }

    private static Map<String, SyncRecord> load(File file) {
        Map<String, SyncRecord> map = new LinkedHashMap<>();
        if (!file.exists()) {
            return map;
        }
        try {
            for (SyncRecord record : parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))) {
                map.put(record.uuid, record);
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
        return map;
    }

    // The records as the store's file and a backup hold them: one JSON array.
    private static byte[] format(Map<String, SyncRecord> map) throws JSONException {
        JSONArray array = new JSONArray();
        for (SyncRecord record : map.values()) {
            array.put(record.toJson());
        }
        return array.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static List<SyncRecord> parse(String text) throws JSONException {
        JSONArray array = new JSONArray(text);
        List<SyncRecord> records = new java.util.ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            records.add(RecordParser.parse(array.getJSONObject(i)));
        }
        return records;
    }

    public void persist(Map<String, SyncRecord> map) {
        try {
            file.getParentFile().mkdirs();
            File temp = new File(file.getPath() + ".tmp");
            Files.write(temp.toPath(), format(map));
            if (!temp.renameTo(file)) {
                throw new IllegalStateException("cannot write " + file);
            }
        } catch (JSONException | java.io.IOException e) {
            throw new IllegalStateException("cannot write " + file, e);
        }
    }

    // Writes every record, deleted ones included, as the backup file: the same array as the store's file.
    public void writeBackup(java.io.OutputStream out) throws java.io.IOException {
        try {
            out.write(format(mutableRecords.getValue()));
        } catch (JSONException e) {
            throw new java.io.IOException(e);
        }
    }

    // Reads a backup and merges it: a record replaces the one with its uuid only when it was changed
    // later. A file that is not such an array of records is refused whole with a JSONException.
    public void restore(java.io.InputStream in) throws java.io.IOException, JSONException {
        List<SyncRecord> incoming = parse(new String(kotlin.io.ByteStreamsKt.readBytes(in), StandardCharsets.UTF_8));
        synchronized (lock) {
            Map<String, SyncRecord> map = new LinkedHashMap<>(mutableRecords.getValue());
            for (SyncRecord record : incoming) {
                SyncRecord old = map.get(record.uuid);
                if (old == null || record.modifiedAt > old.modifiedAt) {
                    map.put(record.uuid, record);
                }
            }
            persist(map);
            mutableRecords.setValue(map);
        }
    }

    // Adds or replaces the local record uuid of the given type with data.
    public void upsert(String type, String uuid, org.json.JSONObject data) {
        synchronized (lock) {
            Map<String, SyncRecord> map = new LinkedHashMap<>(mutableRecords.getValue());
            SyncRecord old = map.get(uuid);
            long time = Math.max(clock.invoke(), old == null ? 0 : old.modifiedAt + 1);
            map.put(uuid, new SyncRecord(uuid, type, "lokalne", old == null ? "" : old.location, data, time, false));
            persist(map);
            mutableRecords.setValue(map);
        }
    }
}
