/*
 * Wraps a request body so that the bytes written during an upload are counted and reported to a
 * ProgressCallback. The content type and length come from the wrapped body. writeTo sends the
 * wrapped body's output through a counting sink, which forwards each write to the real sink and
 * posts the running total to the main thread.
 */
package com.garnorex.roads.backend.net

import android.os.Handler
import android.os.Looper
import java.io.IOException
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Sink
import okio.buffer

class ProgressRequestBody(
        private val delegate: RequestBody,
        private val callback: ProgressCallback)
    : RequestBody() {

    override fun contentType(): MediaType? {
        return delegate.contentType()
    }

    override fun contentLength(): Long {
        return delegate.contentLength()
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        val countingSink = CountingSink(sink)
        val bufferedSink = countingSink.buffer()
        delegate.writeTo(bufferedSink)
        // Flushing pushes any bytes still held in the buffer through the counting sink, so the
        // last report reaches the full count.
        bufferedSink.flush()
    }

    private inner class CountingSink(delegate: Sink) : ForwardingSink(delegate) {
        private var uploaded: Long = 0
        private val handler: Handler = Handler(Looper.getMainLooper())
        private val total: Long = contentLength()

        @Throws(IOException::class)
        override fun write(source: Buffer, byteCount: Long) {
            super.write(source, byteCount)
            uploaded += byteCount
            // The count is copied so that each posted report keeps the value from its own write.
            val current = uploaded
            // Progress is reported on the main thread
            handler.post {
                callback.onProgress(current, total)
            }
        }
    }
}
