/*
 * Runs MaintenanceManager.sync as a WorkManager job, reporting success when a file comes back.
 */
package com.garnorex.roads.setting.maintenance

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

class MaintenanceFileSyncWorker(val context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
  override fun doWork(): Result {
    val maintenanceFile = MaintenanceManager.sync(context)
    if (maintenanceFile != null) {
      return Result.success()
    } else {
      // A null result counts as failure, not retry, so WorkManager does not reschedule this run.
      return Result.failure()
    }
  }
}
