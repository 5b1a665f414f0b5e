/*
 * Runs a workout screen driven by a view model that holds the current item (an exercise, or a rest
 * given in milliseconds), a timer type and the remaining time. Changes to currentExercise decide
 * which timer to start, and each tick writes the remaining time back into timerDuration. The
 * timerDuration observer turns those writes into spoken countdowns, beeps and time-left
 * announcements. When a timer finishes, its type picks the next view model step, which changes
 * currentExercise again. Pausing cancels the timer but keeps timerType and timerDuration so resume
 * can restart from them, while an ExoPlayer shows the exercise video with audio disabled.
 */
package com.soldeto.spartan.workout

import android.animation.ObjectAnimator
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.util.Util
import com.google.android.material.appbar.AppBarLayout
import com.soldeto.spartan.R
import com.soldeto.spartan.base.BaseActivity
import com.soldeto.spartan.base.BaseFragment
import com.soldeto.spartan.data.WorkoutExercise
import com.soldeto.spartan.databinding.WorkoutFragBinding
import com.soldeto.spartan.tutorial.TutorialUtil
import com.soldeto.spartan.util.DialogUtil
import com.soldeto.spartan.workout.alternative.WorkoutAlternativeDialog
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Timer types are known only by what the code does with them. Type 1 clears itself and advances on
 * finish. Type 2 runs 5 s and then starts type 3 with the exercise duration. Types 3 and 5 report
 * the exercise finished, and type 4 reports the circuit finished. Type 5 also drives the rest
 * progress bar.
 */
class WorkoutFragment : BaseFragment(), WorkoutListener {

    companion object {
        /**
         * Beep kinds for beep(): short beeps play only in beep mode, long beeps in voice and beep
         * modes.
         */
        const val BEEP_SHORT = 1
        const val BEEP_LONG = 2
    }

    internal lateinit var binding: WorkoutFragBinding
    private var mediaPlayer: MediaPlayer? = null
    private var cdTimer: CountDownTimer? = null
    private var cdAnimation: ObjectAnimator? = null
    /**
     * Grows for each reps exercise shown and each finished type 2 timer, and is passed to
     * TutorialUtil.showWorkoutNext every time.
     */
    private var tutorialNextCounter = 0

    /**
     * Registered in onCreateView with this fragment as owner, so while it is active the back
     * button opens the quit dialog instead of leaving.
     */
    private var onBackPressed = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            quitClick()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = WorkoutFragBinding.inflate(inflater, container, false)
        binding.viewModel = obtainViewModel(WorkoutViewModel::class.java)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.listener = this

        setupEvents()
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressed)

        // With the default type, startTimer returns at once unless the view model already holds a
        // timer type; otherwise the first timer comes from the currentExercise observer.
        binding.viewModel!!.isPause.value = false
        startTimer(duration = 6000L)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupAdapter()
        setupAppBar()
        setupSwipe()
    }

    override fun onStart() {
        super.onStart()
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Player lifetime depends on API level: above 23 it lives from onStart to onStop, at 23
        // and below from onResume to onPause.
        if (Util.SDK_INT > 23) {
            initializePlayer()
        }
    }

    override fun onResume() {
        super.onResume()

        if (Util.SDK_INT > 23 && binding.playerView.player != null) {
            // do not need to init
        } else {
            initializePlayer()
        }
    }

    override fun onPause() {
        super.onPause()
        if (Util.SDK_INT <= 23) {
            releasePlayer()
        }
        // Every fragment pause also pauses the workout; onResume does not resume it, the toolbar
        // icon or resumeClick does.
        pause()
    }

    override fun onStop() {
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onStop()
        if (Util.SDK_INT > 23) {
            releasePlayer()
        }
    }

    /**
     * Sets the paused flag (which swaps the toolbar icon), silences speech and any beep and
     * cancels the timer, leaving timerType and timerDuration for resumeTimer.
     */
    fun pause() {
        binding.viewModel!!.isPause.value = true
        (requireActivity() as BaseActivity).stopTTS()
        cancelTimer()
        clearMediaPlayer()
    }

    fun resume() {
        binding.viewModel!!.isPause.value = false
        resumeTimer()
    }

    private fun setupEvents() {
        // Clears the player overlay, then branches on the item: timed, first circuit round, reps
        // or later circuit exercise, or rest as a Long.
        binding.viewModel!!.currentExercise.observe(this, Observer {
            // hide player overlay
            binding.playerOverlay.alpha = 0f

            if (it is WorkoutExercise) {
                // timed exercise - get-ready countdown before the exercise timer
                if (it.exerciseDetails.type == "time") {
                    cancelTimer()

                    val text = StringBuilder()
                        .append(getString(R.string.workout_speak_getReady))
                        .append(", ")
                        .append(
                            String.format(
                                getString(R.string.workout_speak_nextExerciseTimer),
                                it.exercise.name!!,
                                speakTime(TimeUnit.MILLISECONDS.toSeconds(it.exerciseDetails.duration!!))
                            )
                        )
                        .toString()

                    // Speaks the get-ready text, then runs a 5000 ms type 2 timer; its onFinish
                    // starts type 3 with the exercise duration.
                    speak(text)
                    startTimer(2, 5000L)
                    showAlternativeTutorial()
                } else {
                    // first round of a circuit - show the circuit description
                    if (it.exerciseDetails.type == "circuit"
                        && binding.viewModel!!.roundPosition.value == 0
                        && binding.viewModel!!.circuitCycles.value == 0
                    ) {
                        // Runs only when roundPosition and circuitCycles are both 0; setting
                        // circuitCycles to 1 stops it repeating. timerType is cleared so no timer
                        // runs until startCircuitClick starts type 4 with the behavior value
                        // stored here.
                        cancelTimer()

                        binding.viewModel!!.circuitDescription.value = true
                        binding.viewModel!!.circuitCycles.value = 1
                        binding.viewModel!!.timerType.value = null
                        binding.viewModel!!.timerDuration.value =
                            (binding.viewModel!!.currentExercise.value!! as WorkoutExercise).exerciseDetails.behavior!!.toLong()

                        speak(getString(R.string.workout_speak_circuitRound))
                    } else {
                        // reps exercise or circuit exercise
                        if ((it.exerciseDetails.type == "reps") || (it.exerciseDetails.type == "circuit")) {
                            if (it.exerciseDetails.type == "reps") {
                                cancelTimer()

                                // Reset progress bar
                                setupProgressBar()

                                tutorialNextCounter++
                                TutorialUtil.showWorkoutNext(binding.vpSwipe, tutorialNextCounter)

                                showAlternativeTutorial()
                            }

                            speak(
                                String.format(
                                    getString(R.string.workout_speak_nextExerciseReps),
                                    it.exercise.name!!,
                                    String.format(getString(R.string.workout_speak_reps), it.exerciseDetails.duration!!)
                                )
                            )
                        }
                    }
                }
            } else {
                // rest
                if (it is Long) {
                    // A Long item is a rest of that many milliseconds and starts a type 5 timer,
                    // which also fills the rest progress bar.
                    speak(
                        String.format(
                            getString(R.string.workout_speak_rest),
                            speakTime(TimeUnit.MILLISECONDS.toSeconds(it))
                        )
                    )
                    startTimer(5, it)
                }
            }
        })
        // Fires on each write to timerDuration: once when startTimer stores the start value, then
        // about once a second from onTick. Seconds are rounded down, and type 2 or a null type
        // gives no cues.
        binding.viewModel!!.timerDuration.observe(this, Observer {
            if (it != null) {
                val seconds = TimeUnit.MILLISECONDS.toSeconds(it)
                when (binding.viewModel!!.timerType.value) {
                    // Countdown
                    1 -> {
                        // For example, 4999 ms gives 4, so "4" is spoken with a short beep; 0
                        // speaks the go text with a long beep.
                        if (seconds in 1..5) {
                            beep(BEEP_SHORT)
                            speak(seconds.toString())
                        } else {
                            if (seconds == 0L) {
                                speak(getString(R.string.workout_speak_go))
                                beep(BEEP_LONG)
                            }
                        }
                    }
                    // Announce time left every 30 sec above one minute, every 15 sec up to one minute
                    5, 3, 4 -> {
                        if (seconds == 0L) {
                            beep(BEEP_LONG)
                        } else if (seconds in 1..5) {
                            beep(BEEP_SHORT)
                            speak(seconds.toString())
                        } else {
                            // For example, 90 s is above 60 and a multiple of 30, so it is
                            // announced as 1 minute 30 seconds. 45 s is announced, 50 s and 75 s
                            // are not.
                            if ((seconds > 0 && seconds <= 60 && seconds.toInt() % 15 == 0) ||
                                (seconds > 60 && seconds.toInt() % 30 == 0)
                            ) {
                                // Skip the announcement when the time left equals the full duration of the current item
                                val current = binding.viewModel!!.currentExercise.value
                                // Skips the announcement equal to the item's full length, and says
                                // nothing when the item is neither an exercise nor a Long.
                                when (current) {
                                    is WorkoutExercise -> if (TimeUnit.MILLISECONDS.toSeconds(current.exerciseDetails.duration!!) == seconds) return@Observer
                                    is Long -> if (TimeUnit.MILLISECONDS.toSeconds(current) == seconds) return@Observer
                                    else -> return@Observer
                                }

                                speak(
                                    String.format(
                                        getString(R.string.workout_speak_left),
                                        speakTime(seconds)
                                    )
                                )
                            }
                        }
                    }
                }
            }
        })
        binding.viewModel!!.circuitBackEvent.observe(this, Observer {
            cancelTimer()
        })
        binding.viewModel!!.isPause.observe(this, Observer {
            if (it) {
                binding.toolbar.setNavigationIcon(R.drawable.ic_play_arrow)
            } else {
                binding.toolbar.setNavigationIcon(R.drawable.ic_pause)
            }
        })
        binding.viewModel!!.nextEvent.observe(this, Observer {
            nextClick()
        })
        binding.viewModel!!.soundMode.observe(this, Observer {
            // Icon per sound mode: 1 voice, 2 unmuted volume, anything else muted.
            binding.toolbar.menu.findItem(R.id.sound).icon = when (it) {
                1 -> ContextCompat.getDrawable(requireContext(), R.drawable.ic_voice)
                2 -> ContextCompat.getDrawable(requireContext(), R.drawable.ic_vol_unmute)
                else -> ContextCompat.getDrawable(requireContext(), R.drawable.ic_vol_mute)
            }
        })
        binding.viewModel!!.workoutCompletedEvent.observe(this, Observer {
            findNavController().navigate(R.id.action_completed)
        })
        binding.viewModel!!.alternative.observe(this, PlayerOverlayObserver(this))
        binding.viewModel!!.showAlternativeEvent.observe(this, Observer {
            binding.clAlternative.apply {
                alpha = 0f
                isVisible = true

                // Fades the alternative panel in from transparent over 200 ms.
                animate().alpha(1f)
                    .setDuration(200)
                    .setInterpolator(DecelerateInterpolator())
                    .start()
            }
        })
    }

    private fun setupAdapter() {
        binding.list.adapter = WorkoutAdapter(requireContext())

        binding.circuitList.adapter = WorkoutAdapterCircuit(requireContext())
    }

    private fun setupSwipe() {
        binding.vpSwipe.adapter = WorkoutAdapterSwipe(this)
        // The pager has pages 0 to 2 and sits on the middle page; a settled swipe to either side
        // triggers back or next and is reset to page 1.
        binding.vpSwipe.setCurrentItem(1, false)
        binding.vpSwipe.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Dragging from page 1 toward 2 reports position 1 with a positive offset;
                // dragging toward 0 reports position 0 with a positive offset. That picks the next
                // or back styling.
                if (position == 1 && positionOffsetPixels > 0) {
                    binding.flSwipeBackground.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorAccent))
                    binding.llSwipeNext.visibility = View.VISIBLE
                    binding.llSwipeBack.visibility = View.GONE
                } else {
                    if (position == 0 && positionOffsetPixels > 0) {
                        binding.flSwipeBackground.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.rest))
                        binding.llSwipeBack.visibility = View.VISIBLE
                        binding.llSwipeNext.visibility = View.GONE
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Acts only once scrolling has settled off the middle page. It hides the pager,
                // runs back or next, fades the pager in over 250 ms and jumps to page 1 without
                // animation.
                if (binding.vpSwipe.currentItem != 1 && state == ViewPager2.SCROLL_STATE_IDLE) {
                    binding.vpSwipe.alpha = 0f
                    if (binding.vpSwipe.currentItem == 0) {
                        TutorialUtil.setWorkoutNext()
                        backClick()
                    } else {
                        if (binding.vpSwipe.currentItem == 2) {
                            TutorialUtil.setWorkoutNext()
                            nextClick()
                        }
                    }
                    ObjectAnimator.ofFloat(binding.vpSwipe, "alpha", 0f, 1f).apply {
                        duration = 250
                        interpolator = DecelerateInterpolator()
                        start()
                    }
                    binding.vpSwipe.setCurrentItem(1, false)
                }

            }
        })
    }

    private fun setupAppBar() {
        binding.toolbar.inflateMenu(R.menu.workout_menu)
        binding.toolbar.setOnMenuItemClickListener {
            // Cycles mode 1 to 2 to 3 to 1, stopping TTS when leaving voice and releasing the beep
            // player when leaving beep mode; soundMode must not be null here.
            if (it.itemId == R.id.sound) {
                // sound modes: 1 voice, 2 beep, 3 mute
                when (binding.viewModel!!.soundMode.value!!) {
                    1 -> {
                        (requireActivity() as BaseActivity).stopTTS()
                        binding.viewModel!!.setSoundMode(2)
                    }
                    2 -> {
                        clearMediaPlayer()
                        binding.viewModel!!.setSoundMode(3)
                    }
                    3 -> binding.viewModel!!.setSoundMode(1)
                }
            }
            true
        }
        binding.toolbar.setNavigationOnClickListener {
            if (binding.viewModel!!.isPause.value!!) {
                resume()
            } else {
                pause()
            }
        }
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (abs(verticalOffset) - appBarLayout.totalScrollRange == 0) {
                binding.tvNextExercise.alpha = 0f
                binding.ivNextExercise.alpha = 0f
                binding.ivNextRest.alpha = 0f
                binding.tvNextUp.alpha = 1f
                binding.ivListArrow.rotation = 180f
            } else {
                val alpha = abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange
                binding.tvNextExercise.alpha = 1f - alpha
                binding.ivNextExercise.alpha = 1f - alpha
                binding.ivNextRest.alpha = 1f - alpha
                binding.tvNextUp.alpha = alpha
                binding.ivListArrow.rotation = 180f * alpha
            }
        })
    }

    private fun initializePlayer(): Boolean {
        // Builds a player only when none is attached, so calls from both onStart and onResume
        // create just one.
        if (binding.playerView.player == null) {
            val trackSelector = DefaultTrackSelector(requireContext())
            val player = SimpleExoPlayer.Builder(requireContext()).setTrackSelector(trackSelector).build()
            binding.playerView.player = player
            binding.playerView.useController = false

            // disable the audio renderer
            var audioPosition = -1
            player.let {
                for (i in 0 until it.rendererCount) {
                    if (player.getRendererType(i) == C.TRACK_TYPE_AUDIO) {
                        audioPosition = i
                        break
                    }
                }
            }
            trackSelector.setParameters(trackSelector.buildUponParameters().setRendererDisabled(audioPosition, true))

            // Binds the current exercise's video, so a newly built player shows the same exercise.
            WorkoutBinding.bindWorkoutVideo(binding.playerView, binding.viewModel!!.currentExercise.value)
            return true
        }
        return false
    }

    private fun releasePlayer() {
        if (binding.playerView.player != null) {
            // Releasing and then clearing the reference lets the next initializePlayer build a new
            // player.
            binding.playerView.player!!.release()
            binding.playerView.player = null
        }
    }

    // timer for time exercises with countdown before exercise, for switching to next exercise and for rest
    private fun startTimer(type: Int = -1, duration: Long) {
        // && binds tighter than ||: returns when the type is default and none is stored, or the
        // duration is -1 and none is stored.
        if (type == -1 && binding.viewModel!!.timerType.value == null || duration == -1L && binding.viewModel!!.timerDuration.value == null) {
            return
        }

        cancelTimer()

        if (type != -1) {
            binding.viewModel!!.timerType.value = type
        }
        // A new duration is stored with 1000 ms added while the timer counts the duration itself.
        // startTimer(5, 30000) stores 31000 (31 s, silent in the observer) and counts 30000; the
        // first tick, about 29999 (29 s), differs and is written. A duration equal to the stored
        // value, as resumeTimer passes, is kept and the timer counts it minus 1000.
        if (binding.viewModel!!.timerDuration.value == null || binding.viewModel!!.timerDuration.value != duration) {
            binding.viewModel!!.timerDuration.value = duration + 1000
        }

        // Type 1 leaves the progress and swipe layout untouched; every other type resets it.
        if (binding.viewModel!!.timerType.value == null || binding.viewModel!!.timerType.value != 1) {
            setupProgressBar()
        }

        cdTimer = object : CountDownTimer(binding.viewModel!!.timerDuration.value!! - 1000, 500) {
            override fun onFinish() {
                // Dispatch on finish by timer type; a null type does nothing.
                when (binding.viewModel!!.timerType.value) {
                    1 -> {
                        binding.viewModel!!.timerType.value = null
                        binding.viewModel!!.timerDuration.value = null
                        binding.viewModel!!.setCurrentNextExercise()
                    }
                    5 -> {
                        binding.viewModel!!.timerExerciseFinished()
                        setupProgressBar()
                    }
                    2 -> {
                        // Needs the current item to be a WorkoutExercise with a duration.
                        startTimer(
                            3,
                            (binding.viewModel!!.currentExercise.value!! as WorkoutExercise).exerciseDetails.duration!!
                        )
                        tutorialNextCounter++
                        TutorialUtil.showWorkoutNext(binding.vpSwipe, tutorialNextCounter)
                    }
                    3 -> binding.viewModel!!.timerExerciseFinished()
                    4 -> binding.viewModel!!.circuitFinished()
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                // Writes only when the whole-second part changes. With 500 ms ticks, 4999 is
                // written, 4499 skipped (still 4) and 3999 written, so observers see about one
                // value per second.
                if (binding.viewModel!!.timerDuration.value == null
                    || (millisUntilFinished / 1000) != (binding.viewModel!!.timerDuration.value!! / 1000)
                ) {
                    binding.viewModel!!.timerDuration.value = millisUntilFinished
                }
            }
        }
        cdTimer?.start()
    }

    private fun resumeTimer() {
        // Requires timerDuration to be non-null whenever timerType is set.
        if (binding.viewModel!!.timerType.value != null) {
            startTimer(binding.viewModel!!.timerType.value!!, binding.viewModel!!.timerDuration.value!!)
        }
    }

    /**
     * Stops the countdown and rest animation and fires clearAnimationEvent, but keeps timerType
     * and timerDuration for a later resume.
     */
    private fun cancelTimer() {
        cdTimer?.cancel()
        cdTimer = null
        cdAnimation?.cancel()
        cdAnimation = null

        binding.viewModel!!.clearAnimationEvent.call()
    }

    private fun clearMediaPlayer() {
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    private fun setupProgressBar() {
        when (binding.viewModel!!.timerType.value) {
            3, 4 -> {
                binding.flSwipeBackground.visibility = View.VISIBLE
                binding.clRest.visibility = View.GONE
                binding.vpSwipe.isUserInputEnabled = true
            }
            5 -> {
                // Works in units of 10 ms: a 30000 ms rest gives max 3000, and with 12000 ms left
                // progress starts at 1800 and moves linearly to 3000 over 12000 ms. Type 5
                // requires the current item to be a Long.
                binding.progressBarRest.max = (binding.viewModel!!.currentExercise.value!! as Long / 10).toInt()
                binding.progressBarRest.progress =
                    binding.progressBarRest.max - (binding.viewModel!!.timerDuration.value!! / 10).toInt()
                cdAnimation = ObjectAnimator.ofInt(
                    binding.progressBarRest,
                    "progress",
                    binding.progressBarRest.progress,
                    binding.progressBarRest.max
                ).apply {
                    duration = binding.viewModel!!.timerDuration.value!!
                    interpolator = LinearInterpolator()
                    start()
                }

                binding.clRest.visibility = View.VISIBLE
                binding.flSwipeBackground.visibility = View.GONE
                // During rest, swiping is off; rest ends by the timer, restSkipClick or
                // remove15Click.
                binding.vpSwipe.isUserInputEnabled = false
            }
            else -> {
                binding.flSwipeBackground.visibility = View.VISIBLE
                binding.clRest.visibility = View.GONE
                binding.vpSwipe.isUserInputEnabled = true
            }
        }

        binding.viewModel!!.setupProgressBarEvent.call()
    }

    override fun expandCollapseListClick() {
        // A 180 degree arrow means the header is fully collapsed, so the tap expands it; otherwise
        // it collapses it. Either way the list scrolls to the top.
        if (binding.ivListArrow.rotation == 180f) {
            binding.list.scrollToPosition(0)
            binding.appBar.setExpanded(true)
        } else {
            binding.list.scrollToPosition(0)
            binding.appBar.setExpanded(false)
        }
    }

    override fun nextClick() {
        (requireActivity() as BaseActivity).stopTTS()

        when (binding.viewModel!!.timerType.value) {
            // Only types 5, 3 and 2 are reported as cancelled; a type 4 or type 1 timer is left to
            // the view model's next().
            5, 3, 2 -> binding.viewModel!!.timerCanceled()
        }

        binding.viewModel!!.next()
    }

    override fun backClick() {
        // Does nothing on the first exercise.
        if (!binding.viewModel!!.isFirstExercise) {
            (requireActivity() as BaseActivity).stopTTS()

            when (binding.viewModel!!.timerType.value) {
                5, 3, 2 -> binding.viewModel!!.timerCanceled()
            }

            binding.viewModel!!.back()
            binding.list.smoothScrollToPosition(0)
        }
    }

    override fun startCircuitClick() {
        // Acts only while the circuit description shows. It hides it, speaks the first exercise
        // and starts type 4 with the stored value. Since that equals timerDuration, startTimer
        // keeps it and counts it minus 1000 ms.
        if (binding.viewModel!!.circuitDescription.value!!) {
            binding.viewModel!!.circuitDescription.value = false

            speak(
                String.format(
                    getString(R.string.workout_speak_nextExerciseReps),
                    (binding.viewModel!!.currentExercise.value!! as WorkoutExercise).exercise.name!!,
                    String.format(
                        getString(R.string.workout_speak_reps),
                        (binding.viewModel!!.currentExercise.value!! as WorkoutExercise).exerciseDetails.duration!!
                    )
                )
            )

            startTimer(4, binding.viewModel!!.timerDuration.value!!)
        }
    }

    override fun restSkipClick() {
        (requireActivity() as BaseActivity).stopTTS()
        // Stops speech and ends the rest through the view model; the timer itself is not cancelled
        // here.
        binding.viewModel!!.timerExerciseFinished()
    }

    override fun add15Click() {
        // For example, 20000 ms left passes 35000, which is stored as 36000 and counted as 35000.
        startTimer(
            binding.viewModel!!.timerType.value!!,
            binding.viewModel!!.timerDuration.value!! + 15000L
        )
    }

    override fun remove15Click() {
        // At 20000 ms or more, 15000 is taken off (20000 leaves 5000 counted). Below that, rest or
        // a circuit ends at once and other types are unchanged.
        if (binding.viewModel!!.timerDuration.value!! >= 20000L) {
            startTimer(
                binding.viewModel!!.timerType.value!!,
                binding.viewModel!!.timerDuration.value!! - 15000L
            )
        } else {
            when (binding.viewModel!!.timerType.value) {
                5 -> {
                    (requireActivity() as BaseActivity).stopTTS()
                    binding.viewModel!!.timerExerciseFinished()
                }
                4 -> {
                    (requireActivity() as BaseActivity).stopTTS()
                    binding.viewModel!!.circuitFinished()
                }
            }
        }
    }

    override fun skipWarmUp() {
        (requireActivity() as BaseActivity).stopTTS()
        binding.viewModel!!.skipWarmUp()
    }

    override fun resumeClick() {
        resume()
    }

    override fun quitClick() {
        DialogUtil.areYouSure(requireContext(), R.string.workout_quit, R.string.workout_quitDescription,
            object : DialogUtil.Callback {
                override fun onPositive() {
                    // Disabling the callback first lets the activity's back press go to default
                    // handling instead of reopening this dialog.
                    onBackPressed.isEnabled = false
                    requireActivity().onBackPressed()
                }
            }
        )
    }

    /**
     * Up to 60 s it speaks seconds only; above that, minutes plus any leftover seconds. So 150
     * gives 2 minutes 30 seconds, 120 gives 2 minutes, and 61 gives the one-minute text plus 1
     * second.
     */
    private fun speakTime(time: Long): String {
        var result: String
        val minutes = TimeUnit.SECONDS.toMinutes(time)
        // TimeUnit.SECONDS.toSeconds(time) is time itself, so this is time minus its whole
        // minutes.
        val seconds = TimeUnit.SECONDS.toSeconds(time) - TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(time))
        if (time <= 60) {
            result = String.format(getString(R.string.workout_speak_seconds), time.toString())
        } else {
            if (minutes == 1L) {
                result = "" + getString(R.string.workout_speak_minute)
            } else {
                result = "" + String.format(getString(R.string.workout_speak_minutes), minutes)
            }
            if (seconds != 0L) {
                result += " " + String.format(getString(R.string.workout_speak_seconds), seconds)
            }
        }
        return result
    }

    private fun speak(text: String) {
        // Speech runs only in mode 1, voice.
        if (binding.viewModel!!.soundMode.value != null &&
            binding.viewModel!!.soundMode.value == 1) {
            (requireActivity() as BaseActivity).speakTTS(text)
        }
    }

    private fun beep(type: Int) {
        // Mode 3 is silent. A null mode fails every check below, so nothing plays.
        if (binding.viewModel!!.soundMode.value != null && binding.viewModel!!.soundMode.value == 3) return

        when (type) {
            BEEP_SHORT -> {
                if (binding.viewModel!!.soundMode.value != null && binding.viewModel!!.soundMode.value == 2) {
                    makeBeep(R.raw.beep_short)
                }
            }
            BEEP_LONG -> {
                if (binding.viewModel!!.soundMode.value != null && binding.viewModel!!.soundMode.value == 2
                    || binding.viewModel!!.soundMode.value != null && binding.viewModel!!.soundMode.value == 1
                ) {
                    makeBeep(R.raw.beep_long)
                }
            }
        }
    }

    private fun makeBeep(res: Int) {
        // Releases any earlier beep first, so at most one MediaPlayer is held.
        clearMediaPlayer()
        mediaPlayer = MediaPlayer.create(requireContext(), res)
        mediaPlayer?.start()
    }

    override fun alternativeClick() {
        // Cancels the timer without setting isPause; dismissing the dialog calls resume(), which
        // restarts from the stored type and duration.
        cancelTimer()

        if (isAdded) {
            WorkoutAlternativeDialog().apply {
                setDismissListener(Runnable { resume() })
            }.show(childFragmentManager, "alternative")
        }
    }

    private fun showAlternativeTutorial() {
        val exercise = binding.viewModel!!.currentExercise.value

        // The tutorial shows only for an exercise that has modifications.
        if (exercise is WorkoutExercise && exercise.hasModifications()) {
            TutorialUtil.showWorkoutAlternative(requireActivity(), binding.ivAlternative)
        }
    }
}
