/*
 * Links one tag to one exercise by their ids; the constructor takes the tag id first and the
 * exercise id second.
 */
package com.mivemex.weight.fast.Objects.ContentObjects.Exercise;

public class ExerciseTagObject {
    private int exerciseUid;
    private int tagUid;

    public ExerciseTagObject(int tagUid, int exerciseUid) {
        this.tagUid = tagUid;
        this.exerciseUid = exerciseUid;
    }

    public int getExerciseUid() {
        return exerciseUid;
    }

    public int getTagUid() {
        return tagUid;
    }
}
