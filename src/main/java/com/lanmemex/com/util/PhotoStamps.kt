package com.lanmemex.com.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import androidx.exifinterface.media.ExifInterface
import java.io.File

/** Longest side, in pixels, that a camera photo keeps before it is uploaded. */
private const val MAX_PHOTO_SIDE = 1920

/**
 * Scales a camera photo down so its longest side is at most 1920 px and turns it upright by the
 * EXIF orientation stored in the file the camera wrote. A file without EXIF data is only scaled.
 */
fun handleBitmapDownsamplingAndRotation(bitmap: Bitmap, file: File): Bitmap {
    val longest = maxOf(bitmap.width, bitmap.height)
    val scale = if (longest > MAX_PHOTO_SIDE) MAX_PHOTO_SIDE.toFloat() / longest else 1f
    val degrees = try {
        when (ExifInterface(file.absolutePath).getAttributeInt(
            ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
        )) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> 0f
        }
    } catch (e: Exception) {
        0f
    }
    if (scale == 1f && degrees == 0f) return bitmap
    val matrix = Matrix()
    matrix.postScale(scale, scale)
    matrix.postRotate(degrees)
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
}

/**
 * Returns a copy of the photo with the text (the capture time) drawn in white on a dark band in
 * the bottom-right corner. A null or empty text gives an unmarked copy.
 */
fun Bitmap.addWatermark(text: String?): Bitmap {
    val result = copy(Bitmap.Config.ARGB_8888, true)
    if (text.isNullOrEmpty()) return result
    val canvas = Canvas(result)
    val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = maxOf(24f, result.width / 30f)
    }
    val margin = textPaint.textSize / 2
    val textWidth = textPaint.measureText(text)
    val baseline = result.height - margin * 2
    val band = Paint().apply { color = Color.argb(140, 0, 0, 0) }
    canvas.drawRect(
        result.width - textWidth - margin * 3, baseline + textPaint.ascent() - margin,
        result.width.toFloat(), result.height.toFloat(), band
    )
    canvas.drawText(text, result.width - textWidth - margin * 2, baseline, textPaint)
    return result
}
