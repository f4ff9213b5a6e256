/*
 * Turns group, profile and story identifiers into web links and hands them to other apps, either
 * as plain text through a system chooser or as a QR-code JPEG exposed through a FileProvider URI.
 * Every public entry point builds its URL with contentUrl, then calls shareLink or shareQr. The
 * group entry points take a nullable GroupData and log an error instead of sharing when the group
 * or its slug is null.
 */
package com.garnorex.roads.common.util

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.michaelflisar.lumberjack.core.L
import com.garnorex.roads.backend.BackendConfig
import com.garnorex.roads.groups.model.GroupData
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

object ShareUtil {

    fun shareGroupViaLink(context: Context, subject: String, group: GroupData?) {
        group?.let {
            it.slug?.let { slug ->
                shareLink(context, subject, contentUrl("groups", slug))
            } ?: L.e { "Invalid GroupData slug when sharing a link." }
        } ?: L.e { "Invalid GroupData when sharing a link." }
    }

    /** Shares the web link of the profile with [handle], the form DeepLinkUtil opens. */
    fun shareProfileViaLink(context: Context, subject: String, handle: String) =
        shareLink(context, subject, contentUrl("users", handle))

    /** Shares the QR code of the profile with [handle]'s web link. */
    fun shareProfileViaQr(context: Context, handle: String) {
        shareQr(context, contentUrl("users", handle))
    }

    /**
     * The country comes from the default locale, so the same slug yields different links per
     * device region; for handle "abc" with a German locale the result is SHARE_URL +
     * "/content/de/users/abc", and a locale without a country gives "/content//users/abc".
     */
    private fun contentUrl(type: String, slug: String): String {
        val country = Locale.getDefault().country.lowercase(Locale.ROOT)
        return BackendConfig.SHARE_URL + "/content/" + country + "/" + type + "/" + slug
    }

    private fun shareLink(context: Context, subject: String, url: String) {
        val intent = Intent().also { i ->
            i.action = Intent.ACTION_SEND
            i.type = "text/plain"
            i.putExtra(Intent.EXTRA_SUBJECT, subject)
            i.putExtra(Intent.EXTRA_TEXT, url)
        }
        // Wrapping in a chooser makes the system show the app picker on every share instead of
        // reusing a default app.
        val shareIntent = Intent.createChooser(intent, "ShareWith")
        ContextCompat.startActivity(context, shareIntent, null)
    }

    /**
     * shareQr returns null only when QrCodeUtil yields no bitmap; file or intent failures are
     * logged inside shareQr and still return non-null.
     */
    fun shareGroupViaQr(context: Context, group: GroupData?) {
        group?.let {
            it.slug?.let { slug ->
                // A missing QR bitmap is logged here rather than as a slug error
                shareQr(context, contentUrl("groups", slug))
                    ?: L.e { "Could not generate QR code when sharing group via QR code." }
            } ?: L.e { "Invalid GroupData slug when sharing group via QR code." }
        } ?: L.e { "Invalid GroupData when sharing group via QR code." }
    }

    /** Null when no QR bitmap could be made. */
    private fun shareQr(context: Context, url: String) =
        QrCodeUtil.generateQR(url, 512)?.let { it ->
            val bos = ByteArrayOutputStream()
            // The JPEG is compressed into memory at full quality first and written to disk only
            // after the share directory exists.
            it.compress(Bitmap.CompressFormat.JPEG, 100, bos)

            val cachePath = File(context.cacheDir, "share")
            cachePath.mkdirs()

            try {
                // Each call creates a new, uniquely named file under cacheDir/share rather than
                // overwriting a previous QR image.
                val file = File.createTempFile("porsche_roads_qr", ".jpg", cachePath)
                FileOutputStream(file).use { stream -> stream.write(bos.toByteArray()) }

                // getUriForFile throws IllegalArgumentException if no provider with this authority
                // covers the share cache directory.
                val imageUri = FileProvider.getUriForFile(
                    context,
                    "${context.packageName}.fileprovider",
                    file
                )

                val intent = Intent(Intent.ACTION_SEND, imageUri).apply {
                    // Putting the URI in clipData as well as EXTRA_STREAM lets
                    // FLAG_GRANT_READ_URI_PERMISSION reach the receiving app.
                    clipData = ClipData.newRawUri("", imageUri)
                    type = "image/jpeg"
                    putExtra(Intent.EXTRA_STREAM, imageUri)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }

                // Without this check startActivity would throw when no installed app accepts an
                // image/jpeg send.
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                } else {
                    L.e { "No app installed to handle request." }
                }
            } catch (e: IOException) {
                // Reached when the temp file cannot be created or written; nothing is shared and
                // the caller sees a non-null result.
                L.e { "Invalid file when sharing via QR code." }
                e.printStackTrace()
            }
        }

    fun shareStoryViaLink(context: Context, title: String, slug: String) =
        shareLink(context, title, contentUrl("stories", slug))
}
