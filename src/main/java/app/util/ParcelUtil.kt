/*
 * Round-trips a Parcelable through bytes via a pooled Parcel; parcelFromBytes rewinds to position
 * 0 after unmarshall so the constructor reads from the start.
 */
package app.util

import android.os.Parcel
import android.os.Parcelable

fun <T : Parcelable> T.parcelToBytes(): ByteArray {
    val parcel: Parcel = Parcel.obtain()
    this.writeToParcel(parcel, 0)
    val bytes: ByteArray = parcel.marshall()
    parcel.recycle()
    return bytes
}

fun <T : Any> ByteArray.parcelFromBytes(constructor: (Parcel) -> T?): T? {
    val parcel: Parcel = Parcel.obtain()
    parcel.unmarshall(this, 0, this.size)
    parcel.setDataPosition(0)
    val result = constructor(parcel)
    parcel.recycle()
    return result
}
