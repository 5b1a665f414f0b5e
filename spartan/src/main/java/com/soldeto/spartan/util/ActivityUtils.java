/*
 * Window and fragment helpers that activities call while setting themselves up.
 */
package com.soldeto.spartan.util;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class ActivityUtils {

    /**
     * Phones stay in portrait; tablets (smallest width 600dp and up) may rotate.
     */
    public static void disableRotationOnPhones(Activity activity) {
        // smallestScreenWidthDp doesn't change with orientation, so a phone held sideways is still
        // locked.
        if (activity.getResources().getConfiguration().smallestScreenWidthDp < 600) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Lets the content draw behind a transparent status bar.
     */
    public static void setTransparentStatusBar(Activity activity) {
        // LAYOUT_FULLSCREEN puts the content under the status bar, so the content must leave room
        // for the bar itself.
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    public static void replaceFragmentInActivity(@NonNull FragmentManager fragmentManager,
                                                 @NonNull Fragment fragment, int frameId) {
        // Not added to the back stack, so Back doesn't bring the replaced fragment back.
        fragmentManager.beginTransaction().replace(frameId, fragment).commit();
    }
}
