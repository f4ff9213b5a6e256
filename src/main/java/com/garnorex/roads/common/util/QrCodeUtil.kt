/*
 * Encodes text as a square QR bitmap of size by size pixels using ZXing's BarcodeEncoder. If
 * encoding fails, the error is logged and null is returned, so callers must handle a missing
 * image.
 */
package com.garnorex.roads.common.util

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.michaelflisar.lumberjack.core.L

object QrCodeUtil {

    fun generateQR(content: String, size: Int): Bitmap? = try {
        val barcodeEncoder = BarcodeEncoder()
        barcodeEncoder.encodeBitmap(
            content,
            BarcodeFormat.QR_CODE,
            size,
            size
        )
    } catch (e: WriterException) {
        L.e { "generateQR() ${e.message}" }
        null
    }
}
