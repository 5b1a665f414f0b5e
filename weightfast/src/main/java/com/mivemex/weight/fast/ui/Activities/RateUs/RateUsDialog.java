/*
 * Shows a title-less dialog asking the user to rate the app, with a button that opens the app's
 * store URL and a button that closes the dialog. The moment the dialog is created, it writes
 * isRated = true to the "rateUs" preferences, before the user presses anything. The message text
 * is built by formatting the app name into the rateUs_message string.
 */
package com.mivemex.weight.fast.ui.Activities.RateUs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.mivemex.weight.fast.R;

public class RateUsDialog extends Dialog {

    private Button mButtonNow;

    private Button mButtonLater;

    private TextView mTextViewMessage;

    public RateUsDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, since window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.rate_us_dialog);

        // The flag is written on creation, so choosing "later" or dismissing still counts as
        // rated.
        setRated();

        mButtonNow = findViewById(R.id.button_now_rateUs);
        mButtonNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse(getContext().getString(R.string.app_url));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // The dialog stays open after the browser or store is launched.
                getContext().startActivity(intent);
            }
        });
        mButtonLater = findViewById(R.id.button_later_rateUs);
        mButtonLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mTextViewMessage = findViewById(R.id.textView_rateUs);
        // The rateUs_message string must contain a format placeholder for the app name.
        mTextViewMessage.setText(String.format(getContext().getString(R.string.rateUs_message),
                getContext().getString(R.string.app_name)));
    }

    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        // Only delegates to Dialog.
        super.setOnDismissListener(listener);
    }

    private void setRated() {
        SharedPreferences sharedPrefRateUs = getContext().getSharedPreferences("rateUs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefRateUs.edit();
        editor.putBoolean("isRated", true);
        // commit writes synchronously on the calling thread, so the flag is stored before the
        // dialog finishes setting up.
        editor.commit();
    }
}
