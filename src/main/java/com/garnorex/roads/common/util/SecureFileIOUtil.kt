/*
 * Stores byte arrays in files encrypted with a Jetpack Security master key, writing them as Base64
 * text and reversing that on read. The two must be paired: read assumes the decrypted bytes are
 * UTF-8 Base64 produced by write.
 */
package com.garnorex.roads.common.util

import android.content.Context
import android.util.Base64
import androidx.security.crypto.EncryptedFile
import androidx.security.crypto.MasterKey
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.nio.charset.StandardCharsets
import java.security.GeneralSecurityException

object SecureFileIOUtil {

    /**
     * Both paths use this key scheme, so the master key built in read matches the one that
     * encrypted the file in write.
     */
    private val KEY_GEN_PARAMETER_SPEC = MasterKey.KeyScheme.AES256_GCM

    @Throws(IOException::class, GeneralSecurityException::class)
    fun read(context: Context, fileName: String, dir: File): ByteArray {
        val masterKey = MasterKey.Builder(context).setKeyScheme(KEY_GEN_PARAMETER_SPEC).build()

        val encryptedFile = EncryptedFile.Builder(
            context,
            File(dir, fileName),
            masterKey,
            EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB
        ).build()

        val inputStream: InputStream = encryptedFile.openFileInput()
        val byteArrayOutputStream = ByteArrayOutputStream()
        inputStream.use {
            // Copies the decrypted stream byte by byte until read returns -1 at end of stream.
            var nextByte: Int = inputStream.read()
            while (nextByte != -1) {
                byteArrayOutputStream.write(nextByte)
                nextByte = inputStream.read()
            }
        }

        val plaintext: ByteArray = byteArrayOutputStream.toByteArray()

        return Base64.decode(String(plaintext, StandardCharsets.UTF_8), Base64.DEFAULT)
    }

    fun write(context: Context, fileName: String, dir: File, content: ByteArray) {
        val masterKey = MasterKey.Builder(context).setKeyScheme(KEY_GEN_PARAMETER_SPEC).build()

        val encryptedContent = Base64.encodeToString(content, Base64.DEFAULT)
        // EncryptedFile refuses to open output over an existing file, so any previous copy is
        // removed first.
        File(dir, fileName).delete()

        val encryptedFile = EncryptedFile.Builder(
            context,
            File(dir, fileName),
            masterKey,
            EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB
        ).build()
        val fileOutputStream = encryptedFile.openFileOutput()
        fileOutputStream.write(encryptedContent.toByteArray(StandardCharsets.UTF_8))
        fileOutputStream.flush()
        fileOutputStream.close()
    }
}
