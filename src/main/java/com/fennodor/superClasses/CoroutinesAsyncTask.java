/*
 * Three flags drive the lifecycle. started lets execute run only once, cancelled chooses between
 * onCancelled and onPostExecute, and finished makes sure exactly one of them runs and stops later
 * progress delivery. execute starts doInBackground on the default dispatcher inside a
 * main-dispatcher scope and stores the result in a volatile field. It also registers a completion
 * handler that posts finish to the main thread whether the job completed or was cancelled.
 * publishProgress and finish both reach the main thread through runOnMain.
 */
package com.fennodor.superClasses;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

/**
 * A replacement for android.os.AsyncTask built on kotlinx-coroutines. execute runs onPreExecute on
 * the calling (main) thread, then doInBackground on a background dispatcher; values passed to
 * publishProgress reach onProgressUpdate on the main thread, and the result reaches onPostExecute
 * on the main thread, or onCancelled instead once cancel has been called. A task runs once.
 *
 * Written in Java so that, as with AsyncTask, Kotlin subclasses may declare the parameter and
 * result types of the overridden methods as nullable or not.
 */
public abstract class CoroutinesAsyncTask<Params, Progress, Result> {

    /**
     * MainScope uses the main dispatcher and a supervisor job. runOnMain launches into it
     * directly, while execute overrides the dispatcher for the background work.
     */
    private final CoroutineScope scope = CoroutineScopeKt.MainScope();
    private final AtomicBoolean started = new AtomicBoolean(false);
    private final AtomicBoolean cancelled = new AtomicBoolean(false);
    private final AtomicBoolean finished = new AtomicBoolean(false);
    /**
     * Volatile so that cancel, which may be called from any thread, sees the job stored by
     * execute.
     */
    private volatile Job job;
    /**
     * Written on a background thread and read by finish on the main thread, so volatile makes the
     * write visible there.
     */
    private volatile Result result;

    protected abstract Result doInBackground(Params... params);

    protected void onPreExecute() {
    }

    protected void onPostExecute(Result result) {
    }

    protected void onProgressUpdate(Progress... values) {
    }

    /**
     * Runs on the main thread instead of onPostExecute when the task was cancelled. The result is
     * whatever doInBackground returned, or null if it never ran.
     */
    protected void onCancelled(Result result) {
    }

    /**
     * Must be called on the main thread, and only once per task.
     */
    @SafeVarargs
    public final void execute(final Params... params) {
        // compareAndSet makes a second call throw even when two threads race to start the same
        // task.
        if (!started.compareAndSet(false, true)) {
            throw new IllegalStateException("Cannot execute task: a task can be executed only once");
        }
        // onPreExecute runs synchronously before the launch, so it always completes before
        // doInBackground begins.
        onPreExecute();
        Job backgroundJob = BuildersKt.launch(scope, Dispatchers.getDefault(), CoroutineStart.DEFAULT,
                (coroutineScope, continuation) -> {
                    result = doInBackground(params);
                    return Unit.INSTANCE;
                });
        job = backgroundJob;
        // Also runs when the job is cancelled before doInBackground started.
        backgroundJob.invokeOnCompletion(cause -> {
            // The completion handler may run on any thread, so finish is posted to the main thread
            // instead of being called here.
            runOnMain(this::finish);
            return Unit.INSTANCE;
        });
    }

    /**
     * Called from doInBackground; the values are delivered to onProgressUpdate on the main thread,
     * unless the task has been cancelled by then.
     */
    @SafeVarargs
    protected final void publishProgress(final Progress... values) {
        // This early check avoids posting work once the task is cancelled. The check is repeated
        // inside the posted block because cancel or finish may happen before that block runs.
        if (cancelled.get()) return;
        runOnMain(() -> {
            if (!cancelled.get() && !finished.get()) onProgressUpdate(values);
        });
    }

    public final boolean isCancelled() {
        return cancelled.get();
    }

    /**
     * Marks the task cancelled, so onCancelled runs instead of onPostExecute. A running
     * doInBackground is not stopped; it should check isCancelled and return early. With
     * mayInterruptIfRunning a task that has not started yet never runs doInBackground. Returns
     * false if the task had already finished or been cancelled.
     */
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // After finish has run, or on a second cancel, nothing changes and the method returns
        // false.
        if (finished.get() || !cancelled.compareAndSet(false, true)) return false;
        Job current = job;
        // Cancelling before execute only sets the flag: execute still runs doInBackground, and
        // finish then calls onCancelled with its result.
        if (mayInterruptIfRunning && current != null) current.cancel((java.util.concurrent.CancellationException) null);
        return true;
    }

    private void finish() {
        // This guard makes sure only one of the two end callbacks ever runs. It also marks the
        // task finished for publishProgress and cancel.
        if (!finished.compareAndSet(false, true)) return;
        // A cancel that arrives after doInBackground returned, but before this runs, still turns
        // the outcome into onCancelled.
        if (cancelled.get()) onCancelled(result);
        else onPostExecute(result);
    }

    private void runOnMain(final Runnable action) {
        // Each action is a new coroutine on the main dispatcher, so it runs after the current
        // main-thread work instead of immediately.
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (coroutineScope, continuation) -> {
                    action.run();
                    return Unit.INSTANCE;
                });
    }
}
