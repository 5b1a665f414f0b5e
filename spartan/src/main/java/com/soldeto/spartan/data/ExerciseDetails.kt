/*
 * Holds one exercise's round, type, duration, rest and behavior and carries it across a Parcel.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order: round,
 * type, duration, rest, behavior, with each nullable number preceded by an Int flag of 1 or 0. The
 * @Ignore fields are never written, so a copy read back from a Parcel has them at their defaults.
 */
package com.soldeto.spartan.data

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Ignore

data class ExerciseDetails(var round: Int? = 0, var type: String? = "", var duration: Long? = 0,
                           var rest: Long? = 0, var behavior: String? = "") : Parcelable
{
    // These fields sit outside the constructor, so equals, hashCode, copy and the parcel all leave
    // them out.
    @Ignore var position: Int = 0
    @Ignore var circuitActive : Boolean = false
    @Ignore var circuitActivePosition : Boolean = false
    
    companion object
    {
        const val TYPE_REPS = "reps"
        const val TYPE_TIME = "time"
        const val TYPE_CIRCUIT = "circuit"
        
        const val BEHAVIOUR_WARM_UP = "warm_up"
        const val BEHAVIOUR_STRETCHING = "stretching"
        
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExerciseDetails>
        {
            override fun createFromParcel(source: Parcel): ExerciseDetails
            {
                // Kotlin evaluates these arguments left to right, so each flag is read just before
                // its value; a 0 flag gives null and skips the value read, as writeToParcel wrote
                // nothing there.
                return ExerciseDetails(
                        if (source.readInt() != 0) source.readInt() else null,
                        source.readString(),
                        if (source.readInt() != 0) source.readLong() else null,
                        if (source.readInt() != 0) source.readLong() else null,
                        source.readString()
                      )
            }
            
            override fun newArray(size: Int): Array<ExerciseDetails?>
            {
                return arrayOfNulls(size)
            }
        }
    }
    
    override fun describeContents(): Int
    {
        return 0
    }
    
    override fun writeToParcel(dest: Parcel, flags: Int)
    {
        // Nullable values are prefixed with a presence flag
        if (round != null)
        {
            dest.writeInt(1)
            dest.writeInt(round!!)
        }
        else
        {
            dest.writeInt(0)
        }
        
        dest.writeString(type)
        
        if (duration != null)
        {
            dest.writeInt(1)
            dest.writeLong(duration!!)
        }
        else
        {
            dest.writeInt(0)
        }
        
        if (rest != null)
        {
            dest.writeInt(1)
            dest.writeLong(rest!!)
        }
        else
        {
            dest.writeInt(0)
        }
        
        dest.writeString(behavior)
    }
}
