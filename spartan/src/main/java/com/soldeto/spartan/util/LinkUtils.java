/*
 * Starts an ACTION_VIEW intent for a url; if no app handles it, startActivity throws
 * ActivityNotFoundException.
 */
package com.soldeto.spartan.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class LinkUtils {

    /**
     * Opens the url in the app that handles it (browser, store).
     */
    public static void openLink(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
