/*
 * Turns bitmaps into cached JPEG files, crops images from URIs into centered squares, and formats
 * cost or weight text from string resources through the given application context. Both crop paths
 * decode with uriToBitmap and return null when decoding fails. The photo path sizes its square
 * from a fixed on-screen circle, while the gallery path uses the shorter edge.
 */
package com.valtero.domain

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import androidx.annotation.StringRes
import com.valtero.R
import com.valtero.utils.provideAttachmentOutputFile
import com.valtero.utils.uriToBitmap
import java.io.FileOutputStream
import kotlin.math.max
import kotlin.math.min

class UiDataRepository(val appContext: Application) {

    /**
     * Writes the bitmap at JPEG quality 100 to the file from provideAttachmentOutputFile and
     * returns its file Uri; any exception is logged and yields null.
     */
    fun cacheBitmapToUri(imageBitmap: Bitmap): Uri? {
        return try {
            val file = provideAttachmentOutputFile(appContext)
            FileOutputStream(file).use { stream ->
                imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            }
            // Recycled only after a successful write, so callers must not use the bitmap after a
            // non-null result.
            imageBitmap.recycle()
            Uri.fromFile(file)
        } catch (e: Exception) { e.toString().logE(); null }
    }

    suspend fun photoUriToCroppedBitmap(uri: String): Bitmap? {
        val source = uriToBitmap(appContext, uri) ?: return null

        return run {

            val circleDiameterDp = 300f
            val xmlMargin = 16f
            val minF = 0f
            val maxF = 100f

            fun dpToPx(dp: Float): Float {
                val dm = appContext.resources.displayMetrics
                return dp * dm.density
            }

            val referenceWPx = dpToPx(circleDiameterDp)
            val screenWPx = appContext.resources.displayMetrics.widthPixels

            // Circle diameter as a percentage of the screen width, in the range [minF..maxF]
            val virtualCirclePx = (referenceWPx / screenWPx) * maxF
            val cropSizePercent = (virtualCirclePx - xmlMargin)

            // Clamped to 0..100, so a circle wider than the screen crops the full width, and a
            // result of 0 makes createBitmap throw, which is not caught here.
            val reference = max(minF, min(maxF, cropSizePercent))

            val w = source.width
            val h = source.height

            // Square side as the same percentage of the bitmap width, no taller than the bitmap
            val cropSize = min(((reference / 100f) * w).toInt(), h)

            // Example: a 4000x3000 bitmap at 60.4 gives side 2416, left 792, top 292.
            val left = (w - cropSize) / 2
            val top = (h - cropSize) / 2

            Bitmap.createBitmap(
                source,
                if (left < 0) 0 else left,
                top,
                cropSize,
                cropSize
            ).also {
                it.width.toString().logD()
                it.height.toString().logD()
            }
        }
    }

    suspend fun galleryUriToCroppedBitmap(uri: String): Bitmap? {
        val source = uriToBitmap(appContext, uri) ?: return null

        return run {

            // Centered square crop with the side of the shorter edge
            val size = min(source.width, source.height)
            val width = source.width
            val height = source.height

            // Both sizes equal the shorter edge, so 4000x3000 crops 3000x3000 at left 500, top 0.
            val widthSize = min(width, size)
            val heightSize = min(height, size)

            val left = (width - widthSize) / 2
            val top = (height - heightSize) / 2

            Bitmap.createBitmap(
                source,
                if (left < 0) 0 else left,
                if (top < 0) 0 else top,
                widthSize,
                heightSize
            )
        }
    }

    /**
     * Cost wins over weight, and only the max values choose the branch, so a null min prints as
     * "null" inside the range.
     */
    fun getCostString(minCost: String?, maxCost: String?, minWeight: String?, maxWeight: String?): String {
        return when {
            maxCost != null -> getString(R.string.s_ct, "$minCost - $maxCost")
            maxWeight != null -> getString(R.string.s_lb, "$minWeight - $maxWeight")
            else -> ""
        }
    }

    /**
     * Same precedence as getCostString: cost first, then weight, and an empty string when both are
     * null.
     */
    fun getUpToCostString(maxCost: String?, maxWeight: String?): String {
        return when {
            maxCost != null -> getString(R.string.up_to_s_ct, maxCost)
            maxWeight != null -> getString(R.string.up_to_s_lb, maxWeight)
            else -> ""
        }
    }

    fun getString(@StringRes resId: Int): String {
        return appContext.getString(resId)
    }

    /**
     * The spread operator hands the varargs to the resource's format placeholders as separate
     * arguments.
     */
    fun getString(@StringRes resId: Int, vararg formatArgs: Any): String {
        return appContext.getString(resId, *formatArgs)
    }
}
