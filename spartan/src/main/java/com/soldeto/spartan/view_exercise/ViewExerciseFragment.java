/*
 * Shows one exercise in a video player. The view binding supplies the player view to
 * PlayerFragment, and a property callback on the ViewModel's mExercise field passes each loaded
 * exercise to setVideo. The callback is attached before the load starts and detached when the view
 * is destroyed.
 */
package com.soldeto.spartan.view_exercise;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;

import com.soldeto.spartan.ViewModelFactory;
import com.soldeto.spartan.databinding.ViewExerciseFragBinding;
import com.soldeto.spartan.util.PlayerFragment;

public class ViewExerciseFragment extends PlayerFragment {

    private ViewExerciseFragBinding mBinding;
    private ViewExerciseViewModel mViewModel;
    private Observable.OnPropertyChangedCallback mExerciseCallback;

    /**
     * The id travels in the arguments Bundle so it is still there when the system recreates the
     * fragment.
     */
    public static ViewExerciseFragment newInstance(long id) {
        ViewExerciseFragment fragment = new ViewExerciseFragment();
        Bundle args = new Bundle();
        args.putLong("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mBinding = ViewExerciseFragBinding.inflate(inflater, container, false);
        mPlayerView = mBinding.playerView;
        mViewModel = ViewModelFactory.obtainViewModel(getActivity(), ViewExerciseViewModel.class);

        mViewModel.mExercise.addOnPropertyChangedCallback(mExerciseCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Skips the update when the fragment is no longer attached, since a load can
                // finish after it has left its context.
                if (getContext() != null){
                    setVideo(mViewModel.mExercise.get());
                }
            }
        });

        // The callback is registered before this call, so even a result delivered during start
        // reaches setVideo. start reloads on every view creation.
        mViewModel.start(getArguments().getLong("id"));
        mBinding.setViewmodel(mViewModel);

        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The ViewModel is obtained through the activity and outlives this view, so the callback
        // must be removed or it would keep calling into a fragment whose view is gone.
        mViewModel.mExercise.removeOnPropertyChangedCallback(mExerciseCallback);
    }

}
