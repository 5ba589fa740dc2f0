/*
 * Sync of the local records; it works on the repository that creates it. The records meet in a
 * file that the user chose through Android's documents (for example in a folder that a cloud
 * drive keeps): its records are merged in by change time, as a restore does, and then the merged
 * whole is written back, so each device that syncs with the file ends up with the same records.
 */
package sync;

import android.content.ContentResolver;
import android.net.Uri;

import app.dance.ui.LocalRepository;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.io.ByteStreamsKt;

public final class SyncController {
    public final LocalRepository repository;

    public SyncController(LocalRepository repository) {
        this.repository = repository;
    }

    // An empty file (a new one) has nothing to merge; a file that is not a backup is refused whole.
    public SyncTask withFile(ContentResolver resolver, Uri file) {
        return () -> {
            byte[] bytes;
            try (InputStream in = resolver.openInputStream(file)) {
                bytes = ByteStreamsKt.readBytes(in);
            }
            if (bytes.length > 0) {
                repository.store.restore(new ByteArrayInputStream(bytes));
            }
            try (OutputStream out = resolver.openOutputStream(file, "wt")) {
                repository.store.writeBackup(out);
            }
        };
    }
}
