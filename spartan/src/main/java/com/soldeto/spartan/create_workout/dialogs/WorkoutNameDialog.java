/*
 * Shows a bottom sheet where the user types a workout name, prefilled from the fragment arguments,
 * and hands an accepted name to the host activity. Names of two or more characters are sent to the
 * shared EditWorkoutViewModel's isNameExisting check, from both the done button and the keyboard
 * action. The result comes back asynchronously through the getWorkoutNameError observer, which
 * either reports the name through Callback and dismisses the sheet, or shows an error on the input
 * layout.
 */
package com.soldeto.spartan.create_workout.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.soldeto.spartan.R;
import com.soldeto.spartan.ViewModelFactory;
import com.soldeto.spartan.create_workout.CreateWorkoutActivity;
import com.soldeto.spartan.create_workout.workout.EditWorkoutViewModel;
import com.soldeto.spartan.databinding.CreateWorkoutNameDialogBinding;

public class WorkoutNameDialog extends BottomSheetDialogFragment {

    private Callback mCallback;
    private EditWorkoutViewModel mViewModel;

    private CreateWorkoutNameDialogBinding mBinding;


    /**
     * Stores the current text under "name" in the arguments, which onCreateDialog reads back to
     * prefill the field; arguments are kept when the system re-creates the fragment.
     */
    public static WorkoutNameDialog getInstance(String currentText) {
        WorkoutNameDialog dialog = new WorkoutNameDialog();
        Bundle bundle = new Bundle();
        bundle.putString("name", currentText);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.KeyboardDialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.create_workout_name_dialog, null, false);
        mViewModel = ViewModelFactory.obtainViewModel(getActivity(), EditWorkoutViewModel.class);

        mBinding.setName(getArguments().getString("name"));

        mBinding.etName.requestFocus();

        mBinding.btDone.setOnClickListener(view -> {
            // Only starts the duplicate check; acceptance and dismissal happen later in the
            // workout name error observer, not in this listener.
            if(mBinding.etName.getText().toString().length() >= 2) {
                mViewModel.isNameExisting(mBinding.etName.getText().toString());

            } else {
                mBinding.tilName.setError("Minimum 2 characters");
            }
        });

        mBinding.btDismiss.setOnClickListener(view -> dismiss());
        setupListener();

        // The dialog built by the superclass gets the bound layout as content, and on show its
        // sheet is set to expanded so it opens fully instead of at its peek height.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setContentView(mBinding.getRoot());
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
            FrameLayout bottomSheet = (FrameLayout) d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });
        return dialog;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            mCallback = (Callback) (Activity) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnHeadlineSelectedListener");
        }

    }

    private void setupListener() {
        // Returning false for a valid name lets the editor's default action handling go on, while
        // returning true for a short name consumes the action so the keyboard stays.
        mBinding.etName.setOnEditorActionListener((view, actionId, event) -> {

            if(mBinding.etName.getText().toString().length() >= 2) {
                mViewModel.isNameExisting(mBinding.etName.getText().toString());
                return false;
            } else {
                mBinding.tilName.setError("Minimum 2 character required.");
                return true;
            }
        });

        mBinding.etName.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // Any edit clears the shown error, so a stale message never outlives the text that
                // caused it.
                mBinding.tilName.setError("");
            }
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
            @Override
            public void afterTextChanged(Editable editable) {}
        });

        // The && binds before ||, so a name is accepted when the view model reports no clash, or
        // when the activity type is "EDIT" and the text equals the current workout's own name,
        // which would otherwise clash with itself.
        mViewModel.getWorkoutNameError().observe(this, aBoolean -> {
            if(!aBoolean || ((CreateWorkoutActivity) getActivity()).getType().equals("EDIT") && mBinding.etName.getText().toString().equals(mViewModel.mWorkout.get().getName()) ) {
                mCallback.onWorkoutCreated(mBinding.etName.getText().toString());
                dismiss();
            }
            else
                mBinding.tilName.setError("This name already exists.");
        });
    }

    public interface Callback {
        void onWorkoutCreated(String workoutName);
    }

}
