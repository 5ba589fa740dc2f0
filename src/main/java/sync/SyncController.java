/* Sync of the local records; it works on the repository that creates it. */
package sync;

import app.dance.ui.LocalRepository;

public final class SyncController {
    public final LocalRepository repository;

    public SyncController(LocalRepository repository) {
        this.repository = repository;
    }
}
