/*
 * Draws one reminder row: its time as HH:mm and a strip of seven weekday labels, with the selected
 * days underlined, bold and in the accent color. Tapping the time opens a 24-hour picker, tapping
 * a day toggles it, and tapping the delete icon removes the reminder. Each edit updates the
 * in-memory ReminderObject and the label, then persists through the presenter, which it reaches by
 * casting the item's context to ReminderActivity. The holder shares the adapter's list, so day
 * toggles read the reminder at the current adapter position.
 */
package com.mivemex.weight.fast.ui.Activities.Reminder;

import android.app.TimePickerDialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.mivemex.weight.fast.Objects.User.ReminderObject;
import com.mivemex.weight.fast.R;
import com.mivemex.weight.fast.data.ContentV1.Version1;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ReminderViewHolder extends RecyclerView.ViewHolder {
    private TextView mTextViewTime;
    private ImageView mImageViewDelete;
    private LinearLayout mLinearLayoutDays;
    /**
     * The adapter's backing list, passed in at creation; day toggles index it with
     * getAdapterPosition.
     */
    private ArrayList<ReminderObject> mArrayList;
    /**
     * "EEE" gives the short weekday name used as the label text.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("EEE", new Locale(getLanguage()));

    public ReminderViewHolder(View itemView, ArrayList<ReminderObject> arrayList) {
        super(itemView);
        mArrayList = arrayList;
        mTextViewTime = itemView.findViewById(R.id.textView_time_reminderRow);
        mLinearLayoutDays = itemView.findViewById(R.id.linearLayout_reminderRow);
        mImageViewDelete = itemView.findViewById(R.id.imageView_reminderRow);
    }

    /**
     * Rebinds every listener and rebuilds the day strip on each bind, so a recycled holder never
     * keeps a previous reminder's state. The stored time is milliseconds since midnight; for
     * example, 27,000,000 ms gives 7 hours and 450 total minutes, and 450 - 7 * 60 = 30 minutes,
     * which shows as "07:30".
     */
    public void setRow(ReminderObject reminderObject) {
        // set the time
        mTextViewTime.setText(String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(reminderObject.getTime()),
                TimeUnit.MILLISECONDS.toMinutes(reminderObject.getTime()) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(
                                reminderObject.getTime()))));
        // set a click listener for changing the time
        mTextViewTime.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                // The picker opens at the stored hours and minutes, split the same way as the
                // label, and the final true selects 24-hour mode.
                TimePickerDialog timePickerDialog = new TimePickerDialog(itemView.getContext(),
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker timePicker, int hours, int minutes) {
                                mTextViewTime.setText(String.format("%02d:%02d", hours, minutes));
                                // Stores the time back as milliseconds since midnight; for
                                // example, 7:30 becomes 7 * 3,600,000 + 30 * 60,000 = 27,000,000.
                                reminderObject.setTime(TimeUnit.HOURS.toMillis(hours) + TimeUnit.MINUTES.toMillis(minutes));
                                ((ReminderActivity) itemView.getContext()).getPresenter().
                                        updateTime(reminderObject.getId(), hours, minutes);
                            }
                        },
                        (int)TimeUnit.MILLISECONDS.toHours(reminderObject.getTime()),
                        (int)(TimeUnit.MILLISECONDS.toMinutes(reminderObject.getTime()) -
                                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(
                                        reminderObject.getTime()))), true);
                timePickerDialog.show();
            }
        });

        // if the delete button pressed
        mImageViewDelete.setOnClickListener(new android.view.View.OnClickListener() {
            // getAdapterPosition tells the adapter which row to remove, while the reminder id
            // captured at bind time picks the database record.
            @Override
            public void onClick(View view) {
                ((ReminderActivity) itemView.getContext()).getPresenter().
                        deleteReminder(reminderObject.getId(), getAdapterPosition());
            }
        });

        // set the week days
        mLinearLayoutDays.removeAllViews();
        // Builds one label per weekday, in the locale's week order.
        for (int i = 0; i < 7; i++) {
            final Calendar day = Calendar.getInstance();
            // Moves to the first weekday of the current week, which depends on the locale: Sunday
            // (1) in some locales, Monday (2) in others.
            day.set(Calendar.DAY_OF_WEEK, day.getFirstDayOfWeek());
            // Stepping i days forward gives each weekday once; for example, with a Monday start, i
            // = 6 gives Sunday (1). Only the weekday is used, never the date.
            day.add(Calendar.DAY_OF_WEEK, i);
            android.view.View view = LayoutInflater.from(itemView.getContext()).
                    inflate(R.layout.reminder_row_day, mLinearLayoutDays, false);
            final TextView textViewDay = view.findViewById(R.id.textView_reminderDay);
            selectOrNot(textViewDay, dateFormat.format(day.getTime()),
                    reminderObject.getDay(day.get(Calendar.DAY_OF_WEEK)));
            textViewDay.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    // Flips the day's current state on the list entry at this row's position, so
                    // repeated taps alternate between selected and not selected.
                    boolean isSelected = !mArrayList.get(getAdapterPosition()).getDay(
                            day.get(Calendar.DAY_OF_WEEK));
                    mArrayList.get(getAdapterPosition()).setDay(day.get(Calendar.DAY_OF_WEEK),
                            isSelected);
                    selectOrNot(textViewDay,
                            dateFormat.format(day.getTime()), isSelected);
                    ((ReminderActivity) itemView.getContext()).getPresenter().
                            updateDay(reminderObject.getId(), day.get(Calendar.DAY_OF_WEEK),
                                    isSelected);
                }
            });
            // Removing all views before this loop keeps the strip at exactly seven labels when the
            // holder is rebound.
            mLinearLayoutDays.addView(view);
        }
    }

    /**
     * Selected days get underline, accent color and bold across the whole label; unselected days
     * show plain text.
     */
    private void selectOrNot(TextView textView, String dayString, boolean isSelected) {
        if (isSelected) {
            SpannableString spannableString = new SpannableString(dayString);
            spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(
                    itemView.getContext(), R.color.colorAccent)), 0, spannableString.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0,
                    spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        } else {
            textView.setText(dayString);
        }
    }

    /**
     * Supplies the language code for the locale of the weekday formatter.
     */
    private String getLanguage() {
        String lang = "en";
        if (Version1.deviceLanguage.equalsIgnoreCase("en"))
            lang = "en";
        return lang;
    }
}
