/* The coroutine body that runs one SyncTask in the scope it is launched in. */
package app.dance;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import sync.SyncTask;

public final class SyncBlock implements Function2<Object, Continuation<? super Unit>, Object> {
    public final SyncTask task;

    public SyncBlock(SyncTask task, Continuation<? super Unit> continuation) {
        this.task = task;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        try {
            task.run();
        } catch (Exception e) {
            throw new IllegalStateException("sync failed", e);
        }
        return Unit.INSTANCE;
    }
}
