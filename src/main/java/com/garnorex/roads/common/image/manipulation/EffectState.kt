/*
 * Holds a cutout position, a scale and a velocity as mutable floats and makes them Parcelable, so
 * the write path and the read path must keep the same field order.
 */
package com.garnorex.roads.common.image.manipulation

import android.os.Parcel
import android.os.Parcelable

data class EffectState(var cutoutX: Float, var cutoutY: Float, var scale: Float, var velocity: Float) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(cutoutX)
        parcel.writeFloat(cutoutY)
        parcel.writeFloat(scale)
        parcel.writeFloat(velocity)
    }

    class Creator : Parcelable.Creator<EffectState> {
        override fun createFromParcel(parcel: Parcel): EffectState {
            // Kotlin evaluates arguments left to right, so these reads follow the order in which
            // the fields were written.
            return EffectState(parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat())
        }

        override fun newArray(size: Int): Array<EffectState?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android's Parcelable lookup needs a static field named CREATOR.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EffectState> = Creator()
    }
}
