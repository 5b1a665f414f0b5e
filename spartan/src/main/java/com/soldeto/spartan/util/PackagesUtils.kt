/*
 * Reports whether a package is installed by asking PackageManager for its info;
 * NameNotFoundException means it is not installed, and any other exception propagates.
 */
package com.soldeto.spartan.util

import android.content.Context
import android.content.pm.PackageManager

object PackagesUtils {

    fun isInstalled(context: Context, packageName: String): Boolean {
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

}
