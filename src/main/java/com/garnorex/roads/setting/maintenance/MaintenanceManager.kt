package com.garnorex.roads.setting.maintenance

import android.content.Context
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.dd.plist.PropertyListParser
import com.michaelflisar.lumberjack.core.L
import com.garnorex.roads.backend.BackendConfig
import com.garnorex.roads.common.util.NetworkUtil
import java.io.File
import java.net.URL
import java.util.concurrent.TimeUnit
import kotlin.time.DurationUnit
import kotlin.time.TimeSource
import kotlin.time.toDuration

/**
 * Keeps the maintenance plist in filesDir current, replacing the stored copy only when a higher
 * version is loaded.
 */
object MaintenanceManager {
    private const val TAG = "com.garnorex.roads.maintenance"
    private val REMOTE_PLIST_URL = "${BackendConfig.FILES_URL}/common/maintenance/maintenance-ios-v4.plist"
    private const val LOCAL_PLIST_ASSET = "maintenance/maintenance-ios-v4.plist"
    private const val LOCAL_PLIST_FILE = "maintenance/maintenance-ios-v4.plist"
    private const val SYNC_INTERVAL = 15
    /**
     * Held in memory only, so the first sync after a process restart never skips. Monotonic time
     * is unaffected by wall-clock changes.
     */
    private var lastSuccessfulSync: TimeSource.Monotonic.ValueTimeMark? = null

    fun startSync(context: Context) {
        val scheduledWork =
            PeriodicWorkRequest.Builder(MaintenanceFileSyncWorker::class.java, SYNC_INTERVAL.toLong(), TimeUnit.MINUTES)
                .addTag(TAG)
                .build()
        // Cancelling by tag first leaves exactly one periodic request queued, however often this
        // is called.
        WorkManager.getInstance(context).cancelAllWorkByTag(TAG)
        WorkManager.getInstance(context).enqueue(scheduledWork)
    }

    fun stopSync(context: Context) {
        WorkManager.getInstance(context).cancelAllWorkByTag(TAG)
    }

    /** @return The latest version of the maintenance plist, either downloaded from the server, loaded from the assets or the local version; null if none could be loaded. */
    fun sync(context: Context): MaintenanceFile? {
        val localFile = loadLocalFile(context)

        // Determine elapsed time since last sync
        var elapsed = Int.MAX_VALUE.toDuration(DurationUnit.MINUTES)
        // With no mark yet, elapsed stays at Int.MAX_VALUE minutes, so the skip check below cannot
        // pass.
        if (lastSuccessfulSync != null) {
            elapsed = lastSuccessfulSync!!.elapsedNow()
        }

        // Skip the sync if we already synced within 15 mins
        if (elapsed <= SYNC_INTERVAL.toDuration(DurationUnit.MINUTES) && localFile != null) {
            L.i { "Skipping sync. Elapsed since last sync: $elapsed. Returning local file." }
            return localFile
        }

        // Try to load remote file
        var pair: Pair<ByteArray, MaintenanceFile>? = loadRemoteFile()
        // The bundled asset is used only when the download fails or no connection is reported.
        if (pair == null) {
            // Remote file couldn't be loaded -> Fall back to default file
            pair = loadFromAssets(context)
        }

        if (localFile != null) {
            // A local file exists -> compare its version with the loaded file
            L.i { "Locale maintenance file exists." }
            if (pair != null) {
                // Equal versions keep the local file. Only a strictly higher version is written.
                if (localFile.version < pair.second.version) {
                    // Remote file has a newer version than the local file -> SAVE IT
                    L.i { "New version found. Old version: ${localFile.version}. New Version: ${pair.second.version}. Updating ..." }
                    save(context, pair.first)
                    lastSuccessfulSync = TimeSource.Monotonic.markNow()
                    return pair.second
                } else {
                    // Remote file has same or older version than the local file -> DO NOTHING
                    L.i { "No new version found. Stopping sync." }
                    lastSuccessfulSync = TimeSource.Monotonic.markNow()
                    return localFile
                }
            } else {
                L.e { "Error syncing maintenance file. No data." }
                return localFile
            }
        } else { // If no local file exists
            // With no local file, even the bundled asset copy is saved, so later runs have a local
            // file to compare against.
            if (pair != null) {
                // If file could be downloaded OR asset file could be loaded -> SAVE IT
                L.i { "Locale maintenance file doesn't exist. Saving maintenance file. Version: ${pair.second.version}" }
                lastSuccessfulSync = TimeSource.Monotonic.markNow()
                save(context, pair.first)
            } else {
                L.e { "Error saving maintenance file. No data." }
            }
        }
        return pair?.second
    }

    private fun loadLocalFile(context: Context): MaintenanceFile? = File(context.filesDir, LOCAL_PLIST_FILE).let { maintenanceFile ->
        if (maintenanceFile.exists()) {
            PropertyListParser.parse(maintenanceFile).toJavaObject(MaintenanceFile::class.java)
        } else {
            null
        }
    }

    private fun loadRemoteFile(): Pair<ByteArray, MaintenanceFile>? {
        // Download file from server
        val url = REMOTE_PLIST_URL
        L.i { "Downloading maintenance file from $url." }
        if (NetworkUtil.isInternetAvailable()) {
            try {
                URL(url).openStream().use { stream ->
                    val bytes = stream.readBytes()
                    // The raw bytes are kept alongside the parsed object so save writes exactly
                    // what was parsed.
                    return Pair(bytes, PropertyListParser.parse(bytes).toJavaObject(MaintenanceFile::class.java))
                }
            } catch (e: Exception) {
                L.e(e) { "Error downloading maintenance file." }
            }
        } else {
            // No internet available
            L.i { "Couldn't download maintenance file. No internet connection." }
        }
        return null
    }

    private fun loadFromAssets(context: Context): Pair<ByteArray, MaintenanceFile>? {
        L.i { "Loading maintenance file from assets." }
        try {
            context.assets.open(LOCAL_PLIST_ASSET).use { stream ->
                val bytes = stream.readBytes()
                return Pair(bytes, PropertyListParser.parse(bytes).toJavaObject(MaintenanceFile::class.java))
            }
        } catch (e: Exception) {
            L.e(e) { "Error loading maintenance file from assets." }
        }
        return null
    }

    fun save(context: Context, bytes: ByteArray) {
        File(context.filesDir, LOCAL_PLIST_FILE).let {
            L.i { "Writing new maintenance file to: ${it.path}" }
            // The file sits in a subdirectory that may not exist before the first save.
            it.parentFile?.mkdirs()
            // Replaces any earlier copy in full.
            it.writeBytes(bytes)
        }
    }
}
