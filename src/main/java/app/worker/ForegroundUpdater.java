/*
 * Moves a running work item into the foreground on the task executor and reports the outcome
 * through a returned future. It first checks in the WorkSpec table that the work has not finished.
 * It then registers the foreground info with the tracker and starts a service with the intent
 * built from that info.
 */
package app.worker;

import android.content.Context;
import android.content.Intent;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.SystemForegroundDispatcher;
import androidx.work.impl.utils.futures.SettableFuture;

import java.util.UUID;

import dao.WorkSpecDao;
import executor.TaskExecutor;
import foreground.ForegroundTracker;
import future.ResultFuture;
import work.ForegroundInfo;
import work.ForegroundSetter;
import work.Logger;
import work.WorkState;

public class ForegroundUpdater implements ForegroundSetter {
  private static final String TAG = Logger.tagWithPrefix("WMFgUpdater");
  final ForegroundTracker foregroundTracker;
  private final TaskExecutor taskExecutor;
  final WorkSpecDao workSpecDao;

  public ForegroundUpdater(WorkDatabase workDatabase,
      ForegroundTracker foregroundTracker,
      TaskExecutor taskExecutor) {
    this.foregroundTracker = foregroundTracker;
    this.taskExecutor = taskExecutor;
    this.workSpecDao = workDatabase.workSpecDao();
  }

  @Override
  public ResultFuture setForegroundAsync(final Context context, final UUID id,
      final ForegroundInfo foregroundInfo) {

    // Returned right away; the runnable completes it later, with null on success or with the
    // exception it caught.
    final SettableFuture future = SettableFuture.create();
    taskExecutor.execute(new Runnable() {
      @Override
      public void run() {
        try {
          // A cancelled future skips all foreground work, but set(null) below still runs; it has
          // no effect on a future that is already cancelled.
          if (!future.isCancelled()) {
            String workSpecId = id.toString();
            WorkState workSpec = workSpecDao.getState(workSpecId);
            // A missing row or a finished state means the worker has already returned its Result,
            // so promoting it now is rejected through the future.
            if (workSpec == null || workSpec.isFinished()) {
              throw new IllegalStateException(
                  "Calls to setForegroundAsync() must complete before a "
                      + "ListenableWorker signals completion of work by returning an "
                      + "instance of Result.");
            }

            // The tracker records the work id before the service intent is sent.
            foregroundTracker.startForeground(workSpecId, foregroundInfo);
            Intent intent = SystemForegroundDispatcher.a(context, workSpecId, foregroundInfo);
            context.startService(intent);
          }
          future.set(null);
        } catch (Throwable throwable) {
          future.setException(throwable);
        }
      }
    });
    return future;
  }
}
