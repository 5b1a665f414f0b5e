package com.mivemex.weight.fast.ui.Activities.ViewExercise;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivemex.weight.fast.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Fragment that shows the name, focus text and gif of the exercise held by its host activity.
 */
public class ShowExercise extends Fragment {

    private TextView mTextViewName;
    private TextView mTextViewDes;
    private GifImageView mGifImageView;

    /**
     * Called to have the fragment instantiate its user interface view.
     * This is optional, and non-graphical fragments can return null (which
     * is the default implementation).  This will be called between
     * {@link #onCreate(Bundle)} and {@link #onActivityCreated(Bundle)}.
     * <p>
     * <p>If you return a View from here, you will later be called in
     * {@link #onDestroyView} when the view is being released.
     *
     * @param inflater           The LayoutInflater object that can be used to inflate
     *                           any views in the fragment,
     * @param container          If non-null, this is the parent view that the fragment's
     *                           UI should be attached to.  The fragment should not add the view itself,
     *                           but this can be used to generate the LayoutParams of the view.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     * @return Return the View for the fragment's UI, or null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.view_exercise_show_exercise, container, false);


        mTextViewName=view.findViewById(R.id.textView_name_viewExercise);
        mTextViewDes=view.findViewById(R.id.textView_des_viewExercise);
        mGifImageView=view.findViewById(R.id.gifImageView_viewExercise);

        // The host must be a ViewExercise, or these casts fail. The second text view is filled
        // with the exercise's focus.
        mTextViewName.setText(((ViewExercise)getContext()).getExerciseObject().getName());
        mTextViewDes.setText(((ViewExercise)getContext()).getExerciseObject().getFocus());
        // The activity adds this fragment only from setExercise, after it has stored both the
        // exercise and the drawable, so neither getter returns an unset value here.
        mGifImageView.setImageDrawable(((ViewExercise)getContext()).getGifDrawable());
        return view;
    }
}
