/*
 * A process-wide executor with one thread: tasks run one at a time, in submission order, on a
 * daemon thread named background-executor.
 */
package com.qz.video.utils.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs start-up and storage work off the main thread, one task after another. */
public class BackgroundExecutor {
    private static final BackgroundExecutor INSTANCE = new BackgroundExecutor();
    /**
     * As a daemon, the thread never keeps the JVM alive. It is created on the first task and then
     * reused. A task that throws ends the thread, and the executor starts a new one for later
     * tasks.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "background-executor");
        thread.setDaemon(true);
        return thread;
    });

    public static BackgroundExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
