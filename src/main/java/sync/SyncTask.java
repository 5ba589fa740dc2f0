/* One run of the sync; SyncBlock runs it in the background. */
package sync;

public interface SyncTask {
    void run() throws Exception;
}
