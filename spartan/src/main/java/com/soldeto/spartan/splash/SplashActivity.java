/*
 * Acts as the launch screen. It first runs two one-time migrations, each guarded by a Hawk flag,
 * then waits for the old-version check before moving on. The first migration resets the stored
 * content version and flags premium access for an update. The second decides whether the user is
 * new by checking for logs. Once the check completes, it initializes ads, starts onboarding or the
 * main screen depending on whether a language is set, forwards any notification extras, and
 * finishes itself.
 */
package com.soldeto.spartan.splash;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.orhanobut.hawk.Hawk;
import com.soldeto.spartan.Injection;
import com.soldeto.spartan.R;
import com.soldeto.spartan.data.LogDetails;
import com.soldeto.spartan.data.source.LangRepository;
import com.soldeto.spartan.data.source.LogRepository;
import com.soldeto.spartan.main.MainActivity;
import com.soldeto.spartan.onboarding.OnboardingActivity;
import com.soldeto.spartan.util.ActivityUtils;
import com.soldeto.spartan.util.old_db.OldVersion;

import java.util.List;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /*
        --------------------------------------------------------
        ** Set Content version **
        1. reset content version to 0
        2. flag premium access for update
        --------------------------------------------------------
        */
        ActivityUtils.disableRotationOnPhones(this);

        // The flag is set only after the edit, so this block runs at most once per install.
        if (!Hawk.get("newContentVersion_0", false)) {
            Log.e("Suzuki", "Muki");
            SharedPreferences preferences = getSharedPreferences("content", MODE_PRIVATE);
            Log.e("Suzuki", preferences.getLong("version", -1) + "  :  ");

            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong("version", 0);
            editor.putBoolean("update_premium", true);
            // commit writes synchronously, so the reset is saved before the flag marks it done.
            editor.commit();
            Log.e("Suzuki", preferences.getLong("version", -1) + "  :  ");
            Hawk.put("newContentVersion_0", true); // done
        }
        /*
        --------------------------------------------------------
         */

        /*
        --------------------------------------------------------
        ** user is exist ? **
        1. a user without any log is treated as new
        --------------------------------------------------------
        */
        if (!Hawk.get("isNewCheck", false)) {
            // isNewUser is written only when a callback runs, while isNewCheck is set straight
            // after the request is made.
            Injection.provideLogLocalDataSource(this).getLogs(new LogRepository.GetLogsCallback() {
                @Override
                public void onSuccess(List<LogDetails> logDetails) {
                    Log.e("cobi", logDetails.size() + "  ..");
                    Hawk.put("isNewUser", logDetails.size() == 0);
                }

                @Override
                public void onError() {
                    Hawk.put("isNewUser", true);
                }
            });
            Injection.providePackageLocalDataSource(this).setupKind();
            Hawk.put("isNewCheck", true); // done
        }
        /*
        --------------------------------------------------------
         */

        OldVersion.startCheck(this, () -> {
            // This and the navigation below run only once OldVersion reports that its check has
            // finished.
            MobileAds.initialize(SplashActivity.this, getString(R.string.adMob_appId));

            // without a chosen language the onboarding comes first
            Intent intent = new Intent(SplashActivity.this, LangRepository.getLanguage(this).isEmpty()
                    ? OnboardingActivity.class : MainActivity.class);
            Bundle bundle = getIntent().getExtras();
            // Only launches from a notification carry a "type" extra; a normal launch skips this
            // block.
            if (bundle != null && bundle.get("type") != null) {
                intent.putExtra("isFromNotification", true);
                intent.putExtra("type", bundle.getString("type", "null"));
                // PROMO, PACKAGE, G6 and SUBSCRIPTION each forward one extra key. Any other type
                // passes on only the type and the notification flag.
                if (bundle.get("type").equals("PROMO")) {
                    intent.putExtra("link", bundle.getString("link", ""));
                } else if (bundle.get("type").equals("PACKAGE")) {
                    intent.putExtra("package_id", bundle.getString("package_id", ""));
                } else if (bundle.get("type").equals("G6")) {
                    intent.putExtra("product_id", bundle.getString("product_id", "null"));
                } else if (bundle.get("type").equals("SUBSCRIPTION")) {
                    intent.putExtra("suggest", bundle.getString("suggest", "null"));
                }
            }
            startActivity(intent);
            // Finishing removes the splash screen from the back stack, so Back does not return to
            // it.
            finish();
        });
    }
}
