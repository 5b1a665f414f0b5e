/*
 * Names the database to open: getV1 returns "db_en", and deviceLanguage is read once when the
 * class loads.
 */
package com.mivemex.weight.fast.data.ContentV1;

import android.content.Context;

import java.util.Locale;

public class Version1 {
    public static String deviceLanguage = Locale.getDefault().getLanguage();

    public static String getV1(Context context) {
        if (deviceLanguage.equalsIgnoreCase("en")) {
        }
        return "db_en";
    }
}
