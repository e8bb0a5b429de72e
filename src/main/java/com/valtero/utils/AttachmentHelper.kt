/*
 * Turns an image content URI into a bitmap or a JPEG in the app's private files directory, and
 * deletes image files from a directory. Glide loads each image on the IO dispatcher and blocks
 * that worker until the bitmap arrives. Any failure gives null instead of throwing.
 */
package com.valtero.utils

import android.content.Context
import android.graphics.Bitmap

import com.bumptech.glide.Glide

import java.io.File
import java.io.FileFilter
import java.time.OffsetDateTime
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun provideAttachmentOutputFile(appContext: Context): File =
        File(
            appContext.filesDir,
            OffsetDateTime.now().toLocalDateTime().toString() + ".jpg"
        )

suspend fun retrieveLocalFile(appContext: Context, imageContentUri: String): File? =
        withContext(Dispatchers.IO) {
            try {
                val bitmap = Glide.with(appContext).asBitmap()
                    .load(imageContentUri).submit().get()
                val file = provideAttachmentOutputFile(appContext)
                file.outputStream().use {
                    // Quality 100 is the highest JPEG quality. The use block closes the stream
                    // even if compress throws, and the file is returned only after it is closed.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                }
                file
            } catch (e: Exception) {
                null
            }
        }

fun clearCacheDir(outputDirectory: File) {
    outputDirectory.listFiles(
        FileFilter {
            // The match uses the text after the last dot, upper-cased, so photo.Jpg is removed; a
            // name with no dot is compared whole. listFiles returns null for a non-directory, and
            // then nothing is deleted.
            arrayOf("JPG", "JPEG", "PNG").contains(
                it.name
                    .substringAfterLast(".")
                    .uppercase(Locale.ROOT)
            )
        }
    )?.forEach {
        if (it.exists()) {
            it.delete()
        }
    }
}

suspend fun uriToBitmap(appContext: Context, imageContentUri: String): Bitmap? =
        withContext(Dispatchers.IO) {
            try {
                Glide.with(appContext).asBitmap()
                    .load(imageContentUri).submit().get()
            } catch (e: Exception) {
                null
            }
        }
