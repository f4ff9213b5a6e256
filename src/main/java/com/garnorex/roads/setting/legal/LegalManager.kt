/*
 * Finds the legal PDF that fits the device's first locale and a requested variant, and opens it in
 * an external viewer. Lookup takes the document list from the maintenance sync and narrows it by
 * region, language and variant. It picks the newest match by timestamp, falling back to English
 * and then to a fallback region. Showing a document caches it under the legal folder in filesDir,
 * named by its checksum. A cached copy is opened directly. Otherwise the bytes are downloaded, or
 * read from bundled assets when offline or when the download fails, then written to the cache and
 * opened.
 */
package com.garnorex.roads.setting.legal

import android.content.ClipData
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import com.michaelflisar.lumberjack.core.L
import com.garnorex.roads.backend.BackendConfig
import com.garnorex.roads.common.localization.Language
import com.garnorex.roads.common.localization.RegionCode
import com.garnorex.roads.common.util.NetworkUtil
import com.garnorex.roads.setting.maintenance.MaintenanceManager
import java.io.File
import java.io.IOException
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Suppress("MagicNumber")
object LegalManager {

    private val LEGAL_URL = BackendConfig.LEGAL_URL
    /**
     * Subfolder of filesDir that holds cached PDFs. The existence check, the write and the
     * FileProvider file all build their path from it, so they always agree.
     */
    private const val LEGAL_DIR = "/legal"
    /**
     * Root of the asset tree that is searched recursively for bundled PDFs.
     */
    private const val MAINTENANCE_LEGAL_DIR = "maintenance/legal"

    fun find(context: Context, variant: LegalDocumentVariant): LegalDocument? {
        // Only the first, highest-priority locale of the configuration decides both language and
        // region.
        val locale = context.resources.configuration.locales[0]
        val language = Language.fromLocale(locale)
        val regionCode = RegionCode.fromLocale(locale)
        return find(context, regionCode, language, variant)
    }

    private fun find(
        context: Context,
        regionCode: RegionCode,
        language: Language,
        variant: LegalDocumentVariant?
    ): LegalDocument? {
        // Document metadata comes only from the maintenance sync. When the sync yields null, the
        // lookup returns null without trying any other source.
        val maintenanceFile = MaintenanceManager.sync(context)
        return maintenanceFile?.let { find(it.legalDocuments, regionCode, language, variant) }
    }

    // Tries the exact match first, then the fallback language, then the fallback region with the fallback language.
    private fun find(
        legalDocuments: Array<LegalDocument>,
        regionCode: RegionCode,
        language: Language?,
        variant: LegalDocumentVariant?
    ): LegalDocument? = filter(
        legalDocuments = legalDocuments,
        regionCode = regionCode,
        language = language,
        variant = variant
    )?.first()
        ?: filter(
            legalDocuments = legalDocuments,
            regionCode = regionCode,
            language = getFallbackLanguage(language),
            variant = variant
        )?.first()
        ?: filter(
            legalDocuments = legalDocuments,
            regionCode = getFallbackRegionCode(regionCode),
            language = getFallbackLanguage(language),
            variant = variant
        )?.first()

    /**
     * Criteria passed as null are skipped, so a null variant matches every variant. The result is
     * ordered newest timestamp first, which is why callers take first(). An empty result becomes
     * null so the callers' elvis chain moves on to the next fallback.
     */
    private fun filter(
        legalDocuments: Array<LegalDocument>,
        regionCode: RegionCode?,
        language: Language?,
        variant: LegalDocumentVariant?
    ): List<LegalDocument>? {
        var filtered = legalDocuments.toList()
        regionCode?.let {
            filtered = filtered.filter { entry ->
                entry.regionCodes.contains(regionCode.code)
            }
        }
        language?.let {
            filtered = filtered.filter { entry ->
                entry.languages.contains(language.code)
            }
        }
        variant?.let {
            filtered = filtered.filter { entry ->
                entry.variant == variant.value
            }
        }
        filtered = filtered.sortedByDescending { it.timestamp }
        return filtered.ifEmpty { null }
    }

    /**
     * Runs the lookup, network download and file I/O of show on the IO dispatcher, inside the
     * caller's scope.
     */
    fun show(scope: CoroutineScope, context: Context, variant: LegalDocumentVariant) {
        scope.launch {
            withContext(Dispatchers.IO) {
                show(context, variant)
            }
        }
    }

    fun show(context: Context, variant: LegalDocumentVariant) {
        val locale = context.resources.configuration.locales[0]
        val language = Language.fromLocale(locale)
        val regionCode = RegionCode.fromLocale(locale)
        show(context, regionCode, language, variant)
    }

    private fun show(
        context: Context,
        regionCode: RegionCode,
        language: Language,
        variant: LegalDocumentVariant
    ) {
        // A missing document is only logged, and the caller gets no result or error back.
        val legalDocument = find(context, regionCode, language, variant)
        if (legalDocument != null) {
            show(context, legalDocument)
        } else {
            L.e { "Couldn't find legal document for regionCode: $regionCode, language: $language, variant: $variant" }
        }
    }

    @Suppress("NestedBlockDepth")
    private fun show(context: Context, legalDocument: LegalDocument) {
        // The checksum names the cached file, the remote file and the asset file. A changed
        // document therefore gets a new name, and an older cached copy is not reused for it.
        val fileName = "${legalDocument.checksum}.pdf"
        // openFile returns false only when no cached copy exists, and only then are bytes fetched.
        if (!openFile(context, fileName)) {
            val data = if (NetworkUtil.isInternetAvailable()) {
                // A failed download returns null, which falls through to the bundled asset copy.
                download(fileName) ?: loadFromAssets(context, fileName)
            } else {
                loadFromAssets(context, fileName)
            }
            // When neither source has the file, nothing is written or opened.
            data?.let {
                copyToInternalDir(context, data, fileName)
                openFile(context, fileName)
            }
        }
    }

    private fun openFile(context: Context, fileName: String): Boolean {
        if (hasFileInInternal(context, fileName)) {
            val internalDir = File(context.filesDir, LEGAL_DIR)
            val file = File(internalDir, fileName)
            // The authority must match the FileProvider declared under this package name.
            val authority = "${context.packageName}.fileprovider"
            val uri = FileProvider.getUriForFile(context, authority, file)
            // ClipData together with the read-grant flag gives the receiving viewer permission to
            // read the content URI.
            val clipData = ClipData.newRawUri("", uri)
            Intent(Intent.ACTION_VIEW, uri).apply {
                setClipData(clipData)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                if (resolveActivity(context.packageManager) != null) {
                    context.startActivity(this)
                } else {
                    L.e { "No app installed to handle request." }
                }
            }
            // Returns true whenever the cached file exists, whether or not a viewer was found, so
            // the caller does not fetch the file again.
            return true
        }
        return false
    }

    private fun download(fileName: String): ByteArray? {
        val url = "$LEGAL_URL/$fileName"
        L.i { "Downloading legal file from $url." }
        return try {
            // Reads the whole response into memory, and use closes the stream on success or
            // failure. Only IOException is caught here.
            URL(url).openStream().use { it.readBytes() }
        } catch (e: IOException) {
            L.e { "Couldn't download legal file from $url." }
            null
        }
    }

    private fun loadFromAssets(context: Context, fileName: String): ByteArray? {
        findInAssets(context, MAINTENANCE_LEGAL_DIR, fileName)?.let {
            // Opens the path of the first match found by the depth-first search.
            return context.assets.open(it).use { stream -> stream.readBytes() }
        }
        L.e { "Can't find $fileName in assets." }
        return null
    }

    // Recursively walks the asset folders below the given path looking for the file.
    private fun findInAssets(context: Context, path: String, fileName: String): String? {
        // A non-empty listing means the path is a folder to descend into. A file or an empty
        // folder gives null and is then tested as a match. Example: maintenance/legal lists de,
        // maintenance/legal/de lists x.pdf, and maintenance/legal/de/x.pdf has no listing and ends
        // with the name, so that path is returned.
        val content = getAssetFolderContent(context, path)
        L.i { "Searching in assets for $fileName. Current path: $path." }
        when {
            content != null -> {
                content.forEach { entry ->
                    findInAssets(context, "$path/$entry", fileName)?.let {
                        return it
                    }
                }
            }

            // Matching is by path suffix, and the first hit in listing order wins.
            path.endsWith(fileName) -> {
                return path
            }
        }
        return null
    }

    private fun getAssetFolderContent(context: Context, folder: String): Array<String>? {
        return try {
            val content = context.assets.list(folder)
            // Empty listings become null, so findInAssets treats files and empty folders alike.
            if (content != null && content.isNotEmpty()) {
                content
            } else {
                null
            }
        } catch (e: IOException) {
            null
        }
    }

    private fun hasFileInInternal(context: Context, fileName: String): Boolean {
        val internalDir = File(context.filesDir, LEGAL_DIR)
        val file = File(internalDir, fileName)
        return file.exists()
    }

    private fun copyToInternalDir(context: Context, data: ByteArray, fileName: String) {
        val internalDir = File(context.filesDir, LEGAL_DIR)
        // The folder may not exist before the first write. writeBytes replaces any existing file
        // of the same name.
        internalDir.mkdirs()
        val file = File(internalDir, fileName)
        file.writeBytes(data)
    }

    /**
     * Returns English whatever language is passed, so both fallback steps of find use English.
     */
    private fun getFallbackLanguage(currentLanguage: Language?): Language {
        return Language.ENGLISH
    }

    private fun getFallbackRegionCode(currentRegionCode: RegionCode): RegionCode {
        // For example, CA maps to US, US stays US, and every other region maps to EN.
        return when (currentRegionCode) {
            RegionCode.US -> RegionCode.US
            RegionCode.CA -> RegionCode.US
            else -> RegionCode.EN
        }
    }
}
