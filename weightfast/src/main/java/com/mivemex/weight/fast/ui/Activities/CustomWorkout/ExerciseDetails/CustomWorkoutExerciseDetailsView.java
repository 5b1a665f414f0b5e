/*
 * Drives the exercise details dialog, where one number picker edits either the exercise's duration
 * (as a time or as reps) or its rest time. mSettingDuration records which value the picker is
 * editing, and the other value is kept as a picker position in mDuration or mRest and shown in the
 * text above. The toolbar switches between the two modes and the type tags switch between time and
 * reps. Done saves both positions through the presenter, then asks the dialog to refresh the list.
 */
package com.mivemex.weight.fast.ui.Activities.CustomWorkout.ExerciseDetails;

import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.mivemex.weight.fast.Objects.ContentObjects.Exercise.ExerciseObject;
import com.mivemex.weight.fast.Objects.UiObjects.FilterTagObject;
import com.mivemex.weight.fast.R;
import com.mivemex.weight.fast.databinding.ExerciseFilterTagBinding;
import com.mivemex.weight.fast.ui.Animations.ColorAnimations;
import com.mivemex.weight.fast.ui.util.ClickHandler;

import java.util.concurrent.TimeUnit;

public class CustomWorkoutExerciseDetailsView implements CustomWorkoutExerciseDetailsContract.View {
  private CustomWorkoutExerciseDetails mDialog;
  private CustomWorkoutExerciseDetailsContract.Presenter mPresenter;
  private boolean mIsPositionFirst;

  // Views
  private LinearLayout mToolbar;
  private TextView mTextViewDuration;
  private TextView mTextViewDes;
  private LinearLayout mLinearLayoutTypeContainer;
  private FilterTagObject mDurationTag;
  private FilterTagObject mRepTag;
  private FilterTagObject mRestTag;
  private NumberPicker mNumberPicker;
  private Button mButtonDone;
  private Button mButtonDismiss;
  private ImageView mImageViewDelete;

  /**
   * Type code: 0 means time and 1 means reps, matching the ids compared in changeDurationType.
   */
  private int mDurationType;
  private String mExerciseName;
  /**
   * True while the picker edits the duration, false while it edits the rest.
   */
  private boolean mSettingDuration;
  private int mDuration;
  private int mRest;

  CustomWorkoutExerciseDetailsView(CustomWorkoutExerciseDetails dialog, boolean isPositionFirst) {
    mDialog = dialog;
    mIsPositionFirst = isPositionFirst;
    mToolbar = mDialog.findViewById(R.id.framelayout_customWorkoutExerciseDetails);
    mToolbar.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The picker value is stored in the field being left before the mode switches, so the edit
        // survives the toggle; leaving duration mode, for example, saves the picker position into
        // mDuration and opens the rest editor at mRest.
        if (mSettingDuration) {
          mDuration = mNumberPicker.getValue();
          setRest(mRest);
        } else {
          mRest = mNumberPicker.getValue();
          setDuration(mDurationType, mDuration);
        }
        setDetails();
      }
    });
    // With the toolbar gone, the exercise at position 0 can only edit its duration and type,
    // because this click is the only way into rest mode.
    if(mIsPositionFirst){
      mToolbar.setVisibility(View.GONE);
    }
    mTextViewDuration = mDialog.findViewById(R.id.textView_duration_customWorkoutExerciseDetails);
    mTextViewDes = mDialog.findViewById(R.id.textView_des_customWorkoutExerciseDetails);
    mLinearLayoutTypeContainer = mDialog.findViewById(R.id.linearLayout_types_customWorkoutExerciseDetails);
    // Reps uses 1 and duration 0, the same codes as mDurationType; rest uses 3, which addType
    // leaves unclickable.
    mRepTag = new FilterTagObject(1, "Reps", 1);
    mDurationTag = new FilterTagObject(0, "Duration", 0);
    mRestTag = new FilterTagObject(3, "Rest", 3);
    mNumberPicker = mDialog.findViewById(R.id.numberPicker_customWorkoutExerciseDetails);
    mButtonDone = mDialog.findViewById(R.id.button_done_customWorkoutExerciseDetails);
    mButtonDone.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The value being edited comes from the picker and the other from its stored position; in
        // rest mode, for example, the rest comes from the picker and the duration from mDuration.
        if (mSettingDuration) {
          mPresenter.save(mDurationType, mNumberPicker.getValue(), mRest);
        } else {
          mPresenter.save(mDurationType, mDuration, mNumberPicker.getValue());
        }
        mDialog.updateExercise();
        mDialog.dismiss();
      }
    });
    mButtonDismiss = mDialog.findViewById(R.id.button_dismiss_customWorkoutExerciseDetails);
    mButtonDismiss.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mDialog.dismiss();
      }
    });
    mImageViewDelete = mDialog.findViewById(R.id.imageView_delete_customWorkoutExerciseDetails);
    mImageViewDelete.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The list view removes the item using the round and position the dialog was created with.
        mDialog.deleteExercise();
        mDialog.dismiss();
      }
    });
  }

  @Override
  public void setPresenter(CustomWorkoutExerciseDetailsContract.Presenter presenter) {
    mPresenter = presenter;
  }


  @Override
  public void setExercise(ExerciseObject exerciseObject) {
    mExerciseName = exerciseObject.getName();
    mDurationType = exerciseObject.getType();
    // Converts the stored value into a picker position according to its type; for example, 120000
    // ms becomes position 6 and 30 reps becomes position 2.
    mDuration = exerciseObject.getType() == 0 ? mPresenter.getTimeValue(exerciseObject.getDuration()) : mPresenter.getRepValue(exerciseObject.getDuration());
    mRest = mPresenter.getTimeValue(exerciseObject.getRest());
    // The dialog opens in duration mode, so setDetails then shows the rest value in the text.
    setDuration(mDurationType, mDuration);
    setDetails();
  }

  @Override
  public String getString(int r) {
    return mDialog.getContext().getString(r);
  }

  private void addType(final FilterTagObject filterTagObject) {
    ExerciseFilterTagBinding binding = DataBindingUtil
      .inflate(LayoutInflater.from(mDialog.getContext()), R.layout.exercise_filter_tag, mLinearLayoutTypeContainer, false);
    binding.setTagObject(filterTagObject);
    // The rest tag is not selectable
    if (filterTagObject.getType() != 3)
      binding.setHandlers(new ClickHandler<FilterTagObject>() {
        @Override
        public void onClick(View view, FilterTagObject item) {
          // Switching type resets the picker to position 2, which is 30 s or 30 reps; the previous
          // position is not carried over.
          mDurationType = item.getType();
          changeDurationType(item.getType(), 2);
        }
      });
    binding.executePendingBindings();
    // Each re-inflation replaces the tag's image view, so tinting has to happen after addType, as
    // setDuration and setRest do.
    filterTagObject.setImageView(binding.imageViewTag);
    mLinearLayoutTypeContainer.addView(binding.getRoot());
  }

  private void selectDeselectTag(View view, boolean isSelected) {
    // Animates the tint from the light accent to the accent colour when selecting, and the reverse
    // when deselecting.
    ColorAnimations.tintColorChange((ImageView) view,
      ContextCompat.getColor(mDialog.getContext(), isSelected ? R.color.colorAccentLight : R.color.colorAccent),
      ContextCompat.getColor(mDialog.getContext(), (!isSelected) ? R.color.colorAccentLight : R.color.colorAccent));
  }

  private void setNumberPicker(String[] numberPickerValues, int value) {
    // The minimum stays at NumberPicker's default of 0, so positions run from 0 to the array's
    // last index.
    mNumberPicker.setMaxValue(numberPickerValues.length - 1);
    mNumberPicker.setWrapSelectorWheel(false);
    mNumberPicker.setDisplayedValues(numberPickerValues);
    mNumberPicker.setValue(value);
  }

  private void setDuration(int type, int numberPickerPosition) {
    mSettingDuration = true;
    mLinearLayoutTypeContainer.removeAllViews();
    addType(mRepTag);
    addType(mDurationTag);
    changeDurationType(type, numberPickerPosition);
  }


  private void changeDurationType(int type, int numberPickerPosition) {
    selectDeselectTag(mRepTag.getImageView(), (mRepTag.getuId() == type));
    selectDeselectTag(mDurationTag.getImageView(), (mDurationTag.getuId() == type));
    // Type 0 shows time labels and any other type shows rep labels; both sets have ten entries, so
    // the positions stay within 0-9.
    setNumberPicker((type == 0) ? mPresenter.getNumberPickerTime() : mPresenter.getNumberPickerReps(), numberPickerPosition);
  }

  private void setRest(int numberPickerPosition) {
    mSettingDuration = false;
    mLinearLayoutTypeContainer.removeAllViews();
    addType(mRestTag);
    selectDeselectTag(mRestTag.getImageView(), true);
    setNumberPicker(mPresenter.getNumberPickerTime(), numberPickerPosition);
  }

  private void setDetails() {
    String durationText;
    if (mSettingDuration) {
      // In duration mode the text shows the stored rest: positions below 5 show seconds (2 gives
      // "30s") and the others show minutes (6 gives " 2 min").
      if (mRest < 5)
        durationText = String.format("%02ds", TimeUnit.MILLISECONDS.toSeconds(mPresenter.getTimeValue(mRest)));
      else
        durationText = String.format("%2d min", TimeUnit.MILLISECONDS.toMinutes(mPresenter.getTimeValue(mRest)));
      mTextViewDuration.setText(durationText);
      mTextViewDes.setText(getString(R.string.customWorkout_getReadyTime));
    } else {
      // In rest mode the text shows the stored duration, formatted as a time for type 0 and as
      // reps otherwise.
      if (mDurationType == 0) {
        if (mDuration < 5)
          durationText = String.format("%02ds", TimeUnit.MILLISECONDS.toSeconds(mPresenter.getTimeValue(mDuration)));
        else
          durationText = String.format("%2d min", TimeUnit.MILLISECONDS.toMinutes(mPresenter.getTimeValue(mDuration)));
      } else {
        durationText = String.format(getString(R.string.reps), "" + mPresenter.getRepValue(mDuration));
      }
      mTextViewDuration.setText(durationText);
      mTextViewDes.setText(String.format(getString(R.string.customWorkout_exercise), mExerciseName));
    }
  }
}
