// Stand-in for Lumberjack v6's com.michaelflisar.lumberjack.extensions.feedback.sendFeedback
// (io.github.mflisar.lumberjack:extension-feedback): starts an e-mail intent with the given files
// attached. The files are copied to the cache folder first, which the app's FileProvider
// (authority "<package>.fileprovider") serves.
package com.michaelflisar.lumberjack.extensions.feedback

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.michaelflisar.lumberjack.core.L
import java.io.File

fun L.sendFeedback(
    context: Context,
    receiver: String,
    subject: String,
    title: String,
    attachments: List<File>,
) {
    val folder = File(context.cacheDir, "feedback").apply { deleteRecursively(); mkdirs() }
    val uris = ArrayList<Uri>()
    attachments.filter { it.exists() }.forEach {
        val copy = it.copyTo(File(folder, it.name), overwrite = true)
        uris.add(FileProvider.getUriForFile(context, context.packageName + ".fileprovider", copy))
    }
    val intent = Intent(if (uris.size > 1) Intent.ACTION_SEND_MULTIPLE else Intent.ACTION_SEND).apply {
        type = "message/rfc822"
        putExtra(Intent.EXTRA_EMAIL, arrayOf(receiver))
        putExtra(Intent.EXTRA_SUBJECT, subject)
        if (uris.size > 1) {
            putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        } else if (uris.size == 1) {
            putExtra(Intent.EXTRA_STREAM, uris[0])
        }
        if (uris.isNotEmpty()) {
            clipData = ClipData.newRawUri(null, uris[0]).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
        }
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    context.startActivity(Intent.createChooser(intent, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
