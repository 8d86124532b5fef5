/*
 * Passes each runnable to one shared pool and returns at once.
 */
package com.common.config;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs work off the main thread on a shared pool. All members are static; INSTANCE, Companion and
 * instance let callers reach them through an instance too.
 */
public class TaskRunner {

    public static final TaskRunner INSTANCE = new TaskRunner();
    public static final TaskRunner Companion = INSTANCE;
    public static final TaskRunner instance = INSTANCE;

    /**
     * A cached pool starts a new thread whenever none is idle, with no upper bound, so tasks run
     * concurrently in no set order.
     */
    public static final Executor executor = Executors.newCachedThreadPool();

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
