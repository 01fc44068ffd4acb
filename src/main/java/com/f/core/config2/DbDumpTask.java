/*
 * Background task that asks AndroidUtils.dumpDatabase to copy the database of the package named in
 * params[0], and drops requests that arrive while a dump is running.
 */
package com.f.core.config2;

import android.os.AsyncTask;

import java.util.concurrent.atomic.AtomicBoolean;

final class DbDumpTask extends AsyncTask<String, String, String> {

    /**
     * Set while a dump runs; onPostExecute clears it.
     */
    AtomicBoolean inProgress = new AtomicBoolean(false);

    @Override
    protected String doInBackground(String... params) {
        com.f.core.diagnostics.FileLogger.verbose("DB_DUMP", "Requested DB dump");

        // compareAndSet makes only one caller win the claim, so overlapping requests log a refusal
        // instead of copying at the same time.
        if (inProgress.compareAndSet(false, true)) {
            com.f.core.diagnostics.FileLogger.verbose("DB_DUMP", "DB dump initiated");
            AndroidUtils.dumpDatabase(params[0]);
        } else {
            com.f.core.diagnostics.FileLogger.verbose("DB_DUMP", "DB dump request denied - in progress already");
        }

        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        com.f.core.diagnostics.FileLogger.verbose("DB_DUMP", "DB dump completed");
        // Cleared after the background work returns, including refused requests, since those also
        // reach onPostExecute.
        inProgress.set(false);
        super.onPostExecute(result);
    }
}
