/*
 * Data Binding adapter that plays an exercise video on a loop. It prefers a bundled asset, falls
 * back to a file in the exercise video folder, and then prepares and starts playback. Nothing
 * happens unless an exercise is given and a player is already attached to the view.
 */
package com.soldeto.spartan.util

import android.graphics.Color
import android.net.Uri

import androidx.databinding.BindingAdapter

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.soldeto.spartan.R
import com.soldeto.spartan.data.Exercise

import java.io.File
import java.io.IOException

import kotlin.jvm.JvmStatic

object PlayerViewBinding {

    @BindingAdapter("app:video")
    @JvmStatic
    fun PlayerView.bindVideo(exercise: Exercise?) {
        if (exercise != null) {
            player?.let { player ->
                setShutterBackgroundColor(Color.WHITE)

                val assetManager = resources.assets
                val videoSource = "exercise/video/${exercise.rawName}.mp4"
                // Opening and closing the asset stream only tests that the asset exists; an
                // IOException from open selects the internal file instead.
                val videoUri = try {
                    // Check from assets
                    val assetManagerInputStream = assetManager.open(videoSource)
                    assetManagerInputStream.close()
                    Uri.parse("file:///android_asset/$videoSource")

                } catch (ex: IOException) {
                    // Check internal memory
                    val videoFile = File(FileUtils.getExerciseVideoFolder(context), exercise.rawName)
                    Uri.fromFile(videoFile)
                }

                val dataSourceFactory = DefaultDataSourceFactory(
                        context,
                        Util.getUserAgent(context, context.getString(R.string.appName)))
                val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(videoUri)

                // REPEAT_MODE_ONE loops the single video; the prepare call that follows needs the
                // ExoPlayer cast and throws ClassCastException if the attached player is another
                // Player type.
                player.repeatMode = Player.REPEAT_MODE_ONE

                (this.player as ExoPlayer).prepare(mediaSource)
                player.playWhenReady = true
            }
        }
    }

}
