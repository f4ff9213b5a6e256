package com.garnorex.roads.backend.net

/**
 * Reports upload progress; totalBytes is the body's contentLength(), or -1 when that length is
 * unknown.
 */
interface ProgressCallback {
    /**
     * @param bytesUploaded the amount of bytes uploaded
     * @param totalBytes the total number of bytes
     */
    fun onProgress(bytesUploaded: Long, totalBytes: Long)
}
