// Stand-in for datatransport-runtime JobInfoSchedulerService.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class JobInfoSchedulerService extends JobService {
    public static int l;

    // No transport uploader here: the job has no work left to run.
    @Override
    public boolean onStartJob(JobParameters params) {
        // The library starts an upload and returns true; this ends the job at once.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
