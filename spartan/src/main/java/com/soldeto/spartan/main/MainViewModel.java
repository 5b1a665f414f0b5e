/*
 * Base view model holding an observable item list and an error flag for bound views, plus the
 * application context for subclasses. Subclasses load data in start and supply the error title,
 * description, icon and button text shown while mError is set; handleActivityResult does nothing
 * unless overridden.
 */
package com.soldeto.spartan.main;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;
import androidx.lifecycle.AndroidViewModel;

public abstract class MainViewModel<T> extends AndroidViewModel {

    public final ObservableList<T> mItems = new ObservableArrayList<>();
    public final ObservableBoolean mError = new ObservableBoolean(false);

    protected Context mContext;

    public MainViewModel(@NonNull Application application) {
        super(application);
        // The application context is kept instead of an activity, so the view model can outlive
        // screen recreation without holding a destroyed activity.
        mContext = application.getApplicationContext();
    }

    public abstract void start();

    public abstract String getErrorTitle();

    public abstract String getErrorDes();

    public abstract int getErrorIcon();

    public abstract String getErrorButton();

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
    }

}
