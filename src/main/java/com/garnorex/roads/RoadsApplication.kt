/*
 * Sets up process-wide services when the app starts: logging to the console and to a file, the
 * ObjectBox store and network monitoring. It then ties two services to foreground state through
 * activity lifecycle callbacks. It also supplies WorkManager with a Hilt worker factory so workers
 * can receive injected dependencies.
 */
package com.garnorex.roads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import com.michaelflisar.lumberjack.core.L
import com.michaelflisar.lumberjack.implementation.timber.TimberLogger
import com.michaelflisar.lumberjack.loggers.timber.file.FileLoggingTree
import com.garnorex.roads.common.logging.LogManager
import com.garnorex.roads.common.util.NetworkUtil
import com.garnorex.roads.setting.maintenance.MaintenanceManager
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import timber.log.ConsoleTree
import timber.log.Timber

@HiltAndroidApp
class RoadsApplication : Hilt_RoadsApplication(), Configuration.Provider {
        @Inject
        lateinit var workerFactory: HiltWorkerFactory

        @Inject
        lateinit var logManager: LogManager

        override fun onCreate() {
            super.onCreate()
            L.init(TimberLogger)
            Timber.plant(ConsoleTree())
            // L.init runs first so L calls go to Timber.
            Timber.plant(FileLoggingTree(logManager.setup))

            // Initialized here because Application.onCreate runs before any activity is created,
            // and the lifecycle callbacks below call NetworkUtil.
            ObjectBox.init(this)
            NetworkUtil.init(this)
            // The callbacks fire for every activity, so moving from one activity to another pauses
            // the first and resumes the second: sync starts and is then stopped again right away.
            registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
                override fun onActivityResumed(activity: Activity) {
                    NetworkUtil.start()
                    MaintenanceManager.stopSync(applicationContext)
                }

                override fun onActivityPaused(activity: Activity) {
                    NetworkUtil.stop()
                    MaintenanceManager.startSync(applicationContext)
                }

                override fun onActivityStopped(activity: Activity) {}
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
                override fun onActivityDestroyed(activity: Activity) {}
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
                override fun onActivityStarted(activity: Activity) {}
            })
        }

        /**
         * WorkManager reads this when it initializes on demand; the Hilt factory lets annotated
         * workers receive constructor injection.
         */
        override val workManagerConfiguration: Configuration
            get() = Configuration.Builder()
                .setWorkerFactory(workerFactory)
                .build()
    }
