/*
 * Converts between encoded image bytes and Bitmap: decodeBitmap returns null when BitmapFactory
 * cannot decode the bytes, and compressBitmap defaults to lossless PNG, where quality is ignored.
 */
package app.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream

fun ByteArray.decodeBitmap(): Bitmap? {
    return BitmapFactory.decodeByteArray(this, 0, this.size)
}

fun Bitmap.compressBitmap(
    compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG,
    quality: Int = 100
): ByteArray {
    val outputStream = ByteArrayOutputStream()
    compress(compressFormat, quality, outputStream)
    return outputStream.toByteArray()
}
