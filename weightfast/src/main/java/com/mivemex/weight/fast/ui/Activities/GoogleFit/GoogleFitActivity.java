/*
 * Shows the Google Fit connection state and toggles it with one button. Every path ends in
 * showStatus, which sets the status text passed in and labels the button from
 * GoogleFitConnection.isConnected() at that moment, so the label follows the connection rather
 * than the text shown.
 */
package com.mivemex.weight.fast.ui.Activities.GoogleFit;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.fitness.GoogleFitConnection;
import com.mivemex.weight.fast.R;
import com.mivemex.weight.fast.ui.util.UIToolbar;

/**
 * Opened from Main's menu: shows whether the app is connected to Google Fit and connects or
 * disconnects it.
 */
public class GoogleFitActivity extends AppCompatActivity {
    private TextView mTextViewStatus;
    private Button mButtonConnect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.google_fit);

        // Phones are held in portrait; on tablets, per the isTablet resource, the screen may
        // rotate.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        UIToolbar uiToolbar = new UIToolbar(this, R.id.toolbar_googleFit);
        uiToolbar.setTitle(getString(R.string.googleFit_title));
        uiToolbar.setBackButton();

        mTextViewStatus = findViewById(R.id.textView_status_googleFit);
        mButtonConnect = findViewById(R.id.button_connect_googleFit);
        mButtonConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action is chosen at tap time from the live state, not from the button's
                // label.
                if (GoogleFitConnection.isConnected()) {
                    GoogleFitConnection.disconnect();
                    showStatus(R.string.googleFit_notConnected);
                } else {
                    // The status is updated only from these callbacks; between the tap and a
                    // callback the old text and label stay.
                    GoogleFitConnection.connect(new GoogleFitConnection.Callback() {
                        @Override
                        public void onConnected() {
                            showStatus(R.string.googleFit_connected);
                        }

                        @Override
                        public void onConnectionFailed() {
                            // The label is read from isConnected again here, so it reflects
                            // whatever state the failure left.
                            showStatus(R.string.googleFit_unavailable);
                        }
                    });
                }
            }
        });
        showStatus(GoogleFitConnection.isConnected() ? R.string.googleFit_connected : R.string.googleFit_notConnected);
    }

    private void showStatus(int statusResId) {
        mTextViewStatus.setText(statusResId);
        mButtonConnect.setText(GoogleFitConnection.isConnected() ? R.string.googleFit_disconnect : R.string.googleFit_connect);
    }
}
