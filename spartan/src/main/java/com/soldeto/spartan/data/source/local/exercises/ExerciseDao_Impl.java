/*
 * Runs every exercise query through Rows against the database given at construction. The filtering
 * methods pass Java lists, which Rows expands into IN lists. Tag filters join the tag_manager rows
 * whose type is 'exercise'. Writes go one row per call, each in its own transaction.
 */
package com.soldeto.spartan.data.source.local.exercises;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import com.soldeto.spartan.data.Exercise;
import com.soldeto.spartan.data.source.local.Rows;

import java.util.List;

/** Room's generated side of ExerciseDao (see AppDatabase_Impl). */
public final class ExerciseDao_Impl implements ExerciseDao {
    private final RoomDatabase __db;

    public ExerciseDao_Impl(@NonNull RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public List<Exercise> getExercises() {
        return Rows.list(__db, "SELECT * FROM exercises", Rows::exercise);
    }

    @Override
    public Exercise getExercise(long id) {
        return Rows.first(__db, "SELECT * FROM exercises WHERE exercises.id = ?", Rows::exercise, id);
    }

    @Override
    public List<Exercise> getExercisesHardness(List<Long> hardness) {
        return Rows.list(__db, "SELECT * FROM exercises WHERE exercises.label IN (?)", Rows::exercise, hardness);
    }

    @Override
    public List<Exercise> getExercisesTags(List<Long> tags) {
        // DISTINCT drops the repeated rows the join yields when an exercise carries several of the
        // requested tags.
        return Rows.list(__db, "SELECT DISTINCT exercises.* FROM exercises JOIN tag_manager ON tag_manager.entity = exercises.id AND tag_manager.type = 'exercise' WHERE tag_manager.tagId IN (?)", Rows::exercise, tags);
    }

    @Override
    public List<Exercise> getExercises(List<Long> hardness, List<Long> tags) {
        // The two collections expand in argument order: hardness fills the first IN list and tags
        // fills the second.
        return Rows.list(__db, "SELECT DISTINCT exercises.* FROM exercises JOIN tag_manager ON tag_manager.entity = exercises.id AND tag_manager.type = 'exercise' WHERE exercises.label IN (?) AND tag_manager.tagId IN (?)", Rows::exercise, hardness, tags);
    }

    @Override
    public void clearTags(long id) {
        Rows.exec(__db, "DELETE FROM tag_manager WHERE tag_manager.type = 'exercise' AND tag_manager.entity = ?", id);
    }

    @Override
    public void add(List<Exercise> exercises) {
        // Each insert is its own transaction, so a failure partway through leaves the exercises
        // before it stored.
        for (Exercise exercise : exercises) Rows.insert(__db, "exercises", Rows.values(exercise));
    }

    @Override
    public void delete(List<Exercise> exercises) {
        for (Exercise exercise : exercises) Rows.exec(__db, "DELETE FROM exercises WHERE id = ?", exercise.getId());
    }
}
