/*
 * Holds one task, its override flag and the Syncer, so run can call runSync for that task on
 * another thread.
 */
package com.f.core.background.syncer;

final class SyncRunnable implements Runnable {
    final Syncer syncer;
    final SyncTask task;
    final boolean force;

    SyncRunnable(Syncer self, SyncTask self1, boolean immediate) {
        syncer = self;
        task = self1;
        force = immediate;
    }

    /**
     * Executes the syncer on a different thread.
     */
    @Override
    public void run() {
        syncer.runSync(this.task, this.force);
    }
}
