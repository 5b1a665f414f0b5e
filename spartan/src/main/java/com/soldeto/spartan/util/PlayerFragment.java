/*
 * Base of fragments that show an exercise video: setVideo builds one ExoPlayer on first use and
 * attaches it to mPlayerView. onDestroyView releases that player.
 */
package com.soldeto.spartan.util;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.soldeto.spartan.data.Exercise;

/**
 * A fragment that plays an exercise's video in mPlayerView (set by the subclass from its layout);
 * the player lives while the view does.
 */
public abstract class PlayerFragment extends Fragment {

    protected PlayerView mPlayerView;

    private SimpleExoPlayer mPlayer;

    protected void setVideo(Exercise exercise) {
        // mPlayerView must be set before the first call; later calls reuse the player and only
        // swap the video.
        if (mPlayer == null) {
            mPlayer = new SimpleExoPlayer.Builder(requireContext()).build();
            mPlayerView.setPlayer(mPlayer);
        }
        PlayerViewBinding.bindVideo(mPlayerView, exercise);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }
}
