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
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class SyncController {
    public final LocalRepository repository;

    public SyncController(LocalRepository repository) {
        this.repository = repository;
    }

    // An empty file (a new one) has nothing to merge; a file that is not a backup is refused whole.
    public SyncTask withFile(ContentResolver resolver, Uri file) {
        return () -> {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = resolver.openInputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
            }
            if (bytes.size() > 0) {
                repository.store.restore(new ByteArrayInputStream(bytes.toByteArray()));
            }
            try (OutputStream out = resolver.openOutputStream(file, "wt")) {
                repository.store.writeBackup(out);
            }
        };
    }
}
