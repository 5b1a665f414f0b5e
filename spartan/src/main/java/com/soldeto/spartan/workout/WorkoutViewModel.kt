/*
 * start loads the workout on the disk executor and flattens warm-up, rounds and stretching into
 * items, with a parallel sections list. setCurrentNextExercise then publishes the item at position
 * together with the upcoming list. next, back, skipWarmUp, circuitFinished and
 * timerExerciseFinished only move position or clear the timer, then republish through it. Passing
 * the end calls complete, which logs once and fires workoutCompletedEvent.
 */
package com.soldeto.spartan.workout

import android.app.Application
import android.os.SystemClock
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import android.util.Log
import com.orhanobut.hawk.Hawk
import com.soldeto.spartan.Injection
import com.soldeto.spartan.R
import com.soldeto.spartan.SingleLiveEvent
import com.soldeto.spartan.data.ExerciseDetails
import com.soldeto.spartan.data.Workout
import com.soldeto.spartan.data.WorkoutExercise
import com.soldeto.spartan.data.source.UserRepository
import com.soldeto.spartan.data.source.WorkoutRepository
import com.soldeto.spartan.data.source.local.logs.LogLocalDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The running workout: one flat list of items (a WorkoutExercise, or a Long rest in ms) walked by
 * position, the timer state the fragment keeps here (timerType 1 countdown, 2 get-ready, 3 timed
 * exercise, 4 circuit, 5 rest) and the sound mode (1 voice, 2 beeps, 3 mute).
 */
class WorkoutViewModel(application: Application, private val repository: WorkoutRepository) : AndroidViewModel(application) {

    val workout = MutableLiveData<Workout>()
    val isPause = MutableLiveData(false)
    val currentExercise = MutableLiveData<Any?>()
    val roundPosition = MutableLiveData(0)
    val circuitCycles = MutableLiveData(0)
    val circuitDescription = MutableLiveData(false)
    val timerType = MutableLiveData<Int?>()
    val timerDuration = MutableLiveData<Long?>()
    val soundMode = MutableLiveData(repository.getSoundMode())
    /** What comes after the current item: section headers (a String, or an Int round), items, then END. */
    val nextItems = MutableLiveData<List<Any>>()
    /** The variant of the current exercise picked in the alternative dialog: 0 easier, 1 default, 2 harder. */
    val alternative = SingleLiveEvent<Int>()
    val circuitBackEvent = SingleLiveEvent<Void>()
    val nextEvent = SingleLiveEvent<Void>()
    val workoutCompletedEvent = SingleLiveEvent<Void>()
    val showAlternativeEvent = SingleLiveEvent<Void>()
    val refreshNameEvent = SingleLiveEvent<Void>()
    val clearAnimationEvent = SingleLiveEvent<Void>()
    val setupProgressBarEvent = SingleLiveEvent<Void>()

    /** How long the finished workout took, in ms. */
    var duration = 0L
        private set

    private var items = listOf<Any>()
    /** The section of each item: warm-up, round number, or stretching. */
    private var sections = listOf<Any>()
    /**
     * Indexes both items and sections. It may equal items.size after the last item, which
     * setCurrentNextExercise treats as completion.
     */
    private var position = 0
    private var isPlan = false
    private var startTime = 0L
    private var started = false
    private var completed = false

    /**
     * True while only rests, or nothing, come before position, so position 0 always gives true.
     */
    val isFirstExercise: Boolean
        get() = items.take(position).none { it is WorkoutExercise }

    /** Loads the workout once; the fragment's first timer is the start countdown. */
    fun start(id: Int, isPlan: Boolean) {
        // A second call is ignored, so startTime and the countdown keep their first values.
        if (started) return
        started = true
        this.isPlan = isPlan
        startTime = SystemClock.elapsedRealtime()
        timerType.value = 1
        Injection.provideAppExecutors().diskIO().execute {
            val loaded = repository.get(id)
            // setWorkout runs on the main thread because it sets LiveData values. A missing
            // workout leaves items empty.
            Injection.provideAppExecutors().mainThread().execute { if (loaded != null) setWorkout(loaded) }
        }
    }

    private fun setWorkout(loaded: Workout) {
        val list = mutableListOf<Any>()
        val secs = mutableListOf<Any>()
        loaded.warmUp.orEmpty().forEach { list.add(it); secs.add(ExerciseDetails.BEHAVIOUR_WARM_UP) }
        // Round i is recorded as section i + 1, so sections read like [warm-up, warm-up, 1, 1, 2,
        // stretching]. Equal neighbours belong to one section.
        loaded.rounds.orEmpty().forEachIndexed { i, round -> round.forEach { list.add(it); secs.add(i + 1) } }
        loaded.stretching.orEmpty().forEach { list.add(it); secs.add(ExerciseDetails.BEHAVIOUR_STRETCHING) }
        // No rest after the last exercise.
        if (list.lastOrNull() is Long) { list.removeAt(list.size - 1); secs.removeAt(secs.size - 1) }
        items = list
        sections = secs
        nextItems.value = upcoming(position)
        workout.value = loaded
    }

    private fun upcoming(from: Int): List<Any> {
        val list = mutableListOf<Any>()
        for (i in from until items.size) {
            // A header goes before the first item and wherever the section changes. For example,
            // sections [1, 1, 2] from index 0 give [1, a, b, 2, c, END].
            if (i == from || sections[i] != sections[i - 1]) list.add(sections[i])
            list.add(items[i])
        }
        list.add(WorkoutAdapter.END)
        return list
    }

    fun setCurrentNextExercise() {
        if (position >= items.size) {
            complete()
            return
        }
        val item = items[position]
        // Counts the earlier exercises of the same section, leaving out rests, so the third
        // exercise of round 2 gets 2.
        roundPosition.value = (0 until position).count { sections[it] == sections[position] && items[it] is WorkoutExercise }
        nextItems.value = upcoming(position + 1)
        currentExercise.value = item
        // The dialog is asked for every time a modified exercise becomes current, including when
        // coming back to it.
        if (item is WorkoutExercise && item.hasModifications()) showAlternativeEvent.call()
        refreshNameEvent.call()
    }

    /** Next item; in a running circuit the round starts over after its last exercise. */
    fun next() {
        // During the start countdown, next only ends the timer and shows the item at position,
        // which does not move.
        if (timerType.value == 1) {
            timerCanceled()
        } else if (timerType.value == 4 && sections.getOrNull(position + 1) != sections[position]) {
            position = sections.indexOf(sections[position])
            circuitCycles.value = circuitCycles.value!! + 1
        } else {
            position++
        }
        setCurrentNextExercise()
    }

    /** The exercise before the current item, skipping rests. */
    fun back() {
        if ((currentExercise.value as? WorkoutExercise)?.exerciseDetails?.type == ExerciseDetails.TYPE_CIRCUIT) circuitBackEvent.call()
        // The circuit event has already fired even when no earlier exercise exists. In that case
        // position and the screen stay as they are.
        position = (position - 1 downTo 0).firstOrNull { items[it] is WorkoutExercise } ?: return
        setCurrentNextExercise()
    }

    fun timerExerciseFinished() {
        timerCanceled()
        position++
        setCurrentNextExercise()
    }

    fun timerCanceled() {
        timerType.value = null
        timerDuration.value = null
    }

    fun circuitFinished() {
        timerCanceled()
        circuitCycles.value = 0
        // Moves past the section's last item and resets the cycle count. For example, sections [w,
        // 1, 1, 2] at position 1 move to 3.
        position = sections.lastIndexOf(sections[position]) + 1
        setCurrentNextExercise()
    }

    fun skipWarmUp() {
        timerCanceled()
        // indexOfFirst gives -1 when every item is warm-up. That maps to items.size, so
        // setCurrentNextExercise completes the workout.
        position = sections.indexOfFirst { it != ExerciseDetails.BEHAVIOUR_WARM_UP }.let { if (it < 0) items.size else it }
        setCurrentNextExercise()
    }

    /** The exercises of the current circuit round, after its length (ms); empty outside a circuit. */
    fun circuitRound(): List<Any> {
        val current = currentExercise.value as? WorkoutExercise
        if (current?.exerciseDetails?.type != ExerciseDetails.TYPE_CIRCUIT) return emptyList()
        // The length from behavior goes first as a Long so that WorkoutAdapterCircuit types it
        // CIRCUIT. Rests of the section are filtered out.
        return listOf<Any>(current.exerciseDetails.behavior!!.toLong()) +
                items.filterIndexed { i, item -> sections[i] == sections[position] && item is WorkoutExercise }
    }

    fun setSoundMode(mode: Int) {
        // Stored first, so a new ViewModel reads the same mode when soundMode is created.
        repository.setSoundMode(mode)
        soundMode.value = mode
    }

    fun setAlternative(variant: Int) {
        val current = currentExercise.value as WorkoutExercise
        // Variant 1, or a missing easier or harder, falls back to default. With 0 and easier null
        // the default plays, yet alternative still reports 0.
        current.exercise = when (variant) {
            0 -> current.easier
            2 -> current.harder
            else -> null
        } ?: current.default
        alternative.value = variant
    }

    /** Logs the workout, for a plan's day moves the plan on to its next day, and syncs a signed-in user's data. */
    private fun complete() {
        // Runs once, even if position passes the end again.
        if (completed) return
        completed = true
        timerCanceled()
        // Measured from start(), so it includes the countdown and every pause.
        duration = SystemClock.elapsedRealtime() - startTime
        val app = getApplication<Application>()
        val workoutId = workout.value!!.id!!
        val date = System.currentTimeMillis()
        // workoutId, date and duration are captured now for the disk task.
        val logDuration = duration
        Injection.provideAppExecutors().diskIO().execute {
            val logs = LogLocalDataSource(app)
            logs.add(workoutId, logDuration, date, "")
            if (isPlan) {
                val prefs = Injection.provideSharedPrefManager(app)
                // The plan moves on inside the same task, after the log has been added.
                prefs.nextDayInPlan(logs.totalPlanDays(prefs.activePlanId))
            }
            // a signed-in user's log, plan day and custom workouts go to the server, off the disk thread so the
            // plan screen's reload does not wait for the network; offline they wait for the next start
            if (Hawk.contains(app.getString(R.string.hawk_token))) GlobalScope.launch(Dispatchers.IO) {
                // Failures are only logged, and nothing on screen waits for the sync.
                try {
                    UserRepository(app).sync()
                } catch (e: Exception) {
                    Log.e("Sync", e.toString())
                }
            }
        }
        // Fired on the calling thread right away, before the disk task has necessarily run.
        workoutCompletedEvent.call()
    }
}
