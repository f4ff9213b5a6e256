/*
 * Image helpers that turn a content URI into a multipart upload part, save a Compose bitmap as a
 * temporary PNG in the cache, read an image's size and type without decoding its pixels, pick a
 * power-of-two downsampling factor, and build the backend URL for a picture id. The object keeps
 * no state, so its methods can be called in any order.
 */
package com.garnorex.roads.common.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import com.garnorex.roads.backend.BackendConfig
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

object ImageUtil{

    /**
     * Reads the whole stream into memory and returns null when the resolver cannot open the URI.
     */
    fun toFormData(context: Context, uri: Uri, name: String, filename: String): MultipartBody.Part?{
        val byteArray = context.contentResolver.openInputStream(uri)?.use {
            val bis = it as? BufferedInputStream ?: BufferedInputStream(it, 8192)
            bis.readBytes()
        }

        // When the resolver reports no type, the body is sent as PNG and the file extension is
        // chosen for PNG.
        val mimeType = context.contentResolver.getType(uri) ?: "image/png"

        val mime = MimeTypeMap.getSingleton()
        val extension = mime.getExtensionFromMimeType(mimeType)
        val requestBody = byteArray?.toRequestBody(mimeType.toMediaType())
        var part: MultipartBody.Part? = null

        if(requestBody != null){
            part = MultipartBody.Part.createFormData(name, "$filename.$extension", requestBody)
        }

        return part
    }

    /**
     * save a bitmap to a temporary file in the cache directory and return the file as uri
     *
     * @param context the current context
     * @param bitmap the bitmap to store
     */
    suspend fun toFile(context: Context, bitmap: ImageBitmap): Uri? {
        return withContext(Dispatchers.IO) {
            // createTempFile adds a generated middle part to the name, so repeated calls never
            // overwrite one another; nothing here deletes the file.
            val file = File.createTempFile("image", ".png", context.cacheDir)
            FileOutputStream(file).use { out ->
                bitmap.asAndroidBitmap().compress(Bitmap.CompressFormat.PNG, 85, out)
            }
            // The URI is returned only if the file is still on disk after compressing.
            if (file.exists()) {
                Uri.fromFile(file)
            } else {
                null
            }
        }
    }

    /**
     * Reads the dimensions and mime-type of a given image
     */
    fun readDimensionsAndType(context: Context, uri: Uri): Triple<Int, Int, String?> {
        val options = BitmapFactory.Options()
        // With bounds-only decoding, decodeStream allocates no pixels and only fills the out
        // fields read below.
        options.inJustDecodeBounds = true
        val inputStream = context.contentResolver.openInputStream(uri)
        inputStream.use { stream ->
            BitmapFactory.decodeStream(stream, null, options)
        }
        return Triple(options.outWidth, options.outHeight, options.outMimeType)
    }

    fun calculateInSampleSize(
        width: Int,
        height: Int,
        reqWidth: Int,
        reqHeight: Int,
    ): Int {

        var inSampleSize = 1

        // Images that already fit the request are never downsampled and keep a factor of 1.
        if (width > reqWidth || height > reqHeight) {

            val halfWidth = width / 2
            val halfHeight = height / 2

            // Doubles while both halved sides still reach the request; for 4000x3000 against
            // 1000x1000 the halves are 2000 and 1500, so 1 becomes 2, then 1000 and 750 stop the
            // loop, giving 2.
            while ((halfWidth / inSampleSize) >= reqWidth && (halfHeight / inSampleSize) >= reqHeight) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    /**
     * Creates the resource url to display an image from the backend
     */
    fun toResourceUrl(pictureId: String): String {
        // The picture id is appended as given, without encoding.
        return BackendConfig.BASE_URL + "/api/v4/pictures/" + pictureId
    }
}
