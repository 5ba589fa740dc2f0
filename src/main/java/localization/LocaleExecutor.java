/* Runs the language changes one after another, off the main thread. */
package localization;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class LocaleExecutor implements Executor {
    private final Executor serial = Executors.newSingleThreadExecutor();

    @Override
    public void execute(Runnable command) {
        serial.execute(command);
    }
}
