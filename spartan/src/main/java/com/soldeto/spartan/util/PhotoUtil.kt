/*
 * Takes photos through the camera app and turns photo file names back into display dates.
 * dispatchTakePictureIntent asks for storage permission first, and onRequestPermissionsResult
 * calls it again once permission is granted. It then creates a target file, records its path in
 * currentPhotoPath and starts the camera for a result. onActivityResult reads that path back to
 * register the photo with the media store, and the fileToDate adapters parse the capture time
 * encoded in the file name.
 */
package com.soldeto.spartan.util

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.format.DateFormat
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.BindingAdapter

import com.soldeto.spartan.R
import com.soldeto.spartan.base.BaseFragment

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

import kotlin.jvm.JvmStatic

object PhotoUtil {

    /**
     * Both codes are 555, but they do not collide because activity results and permission results
     * arrive through separate callbacks.
     */
    const val REQUEST_TAKE_PHOTO = 555
    const val PERMISSION_TAKE_PHOTO = 555

    /**
     * Written by createImageFile and read by onActivityResult; as a field of an object, it holds
     * only the latest file and is empty again after the process restarts.
     */
    var currentPhotoPath: String = kotlin.String()

    fun onActivityResult(context: Context, requestCode: Int, resultCode: Int): Boolean {
        // True only for this request code with a successful capture, so a cancelled capture or
        // another request's result returns false and the caller can handle it elsewhere.
        val isProcessed = requestCode == REQUEST_TAKE_PHOTO && resultCode == Activity.RESULT_OK

        if (isProcessed) {
            val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)

            val values = ContentValues()
            val dateTaken = System.currentTimeMillis()
            values.put(MediaStore.Images.Media.DATE_TAKEN, dateTaken)
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            values.put(MediaStore.MediaColumns.DATA, currentPhotoPath)
            // from Android 10 the media store refuses a _data path (and leaves out app files)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

            Analytics(context).makeEvent("add_image")
        }

        return isProcessed
    }

    fun dispatchTakePictureIntent(fragment: BaseFragment) {
        // Without the permission, this only requests it and returns; the capture resumes from
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(
                fragment.requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            fragment.requestPermissions(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                PERMISSION_TAKE_PHOTO
            )
            return
        }

        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
            // Ensure that there's a camera activity to handle the intent
            takePictureIntent.resolveActivity(fragment.requireActivity().packageManager)?.also {
                // Create the File where the photo should go
                val photoFile: File? = try {
                    createImageFile(fragment.requireContext())
                } catch (ex: IOException) {
                    null
                }
                // Continue only if the File was successfully created
                photoFile?.also {
                    // The authority must match a FileProvider declared as <package
                    // name>.fileprovider, or getUriForFile throws IllegalArgumentException.
                    val photoURI: Uri = FileProvider.getUriForFile(
                        fragment.requireContext(),
                        "${fragment.requireContext().applicationContext.packageName}.fileprovider",
                        it
                    )
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    fragment.startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO)
                }
            }
        }
    }

    @Throws(IOException::class)
    private fun createImageFile(context: Context): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        // The photo goes into the app's own external pictures directory; File only builds the
        // path, so nothing exists on disk until the camera app writes to it.
        val storageDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File(storageDir, "JPEG_$timeStamp.jpg").apply {
            currentPhotoPath = absolutePath
        }
    }

    fun onRequestPermissionsResult(
        fragment: BaseFragment,
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            PERMISSION_TAKE_PHOTO -> {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    dispatchTakePictureIntent(fragment)

                } else {
                    // A denial only shows a message; the request is not repeated.
                    Toast.makeText(
                        fragment.requireContext(),
                        R.string.message_permissionDenied,
                        Toast.LENGTH_SHORT
                    ).show()
                }
                return
            }
        }
    }

    @BindingAdapter("app:fileToDate")
    @JvmStatic
    fun TextView.bindFileToDate(file: File?) {
        if (file != null) {
            val currentDateFormat = SimpleDateFormat("yyyyMMdd_HHmmss")
            // Reverses the naming in createImageFile: the JPEG_ prefix is removed and the rest is
            // parsed with the same pattern, so a file named any other way makes parse throw
            // ParseException.
            val currentDate = currentDateFormat.parse(file.nameWithoutExtension.removePrefix("JPEG_"))

            // "dd MMM" shows the day and the abbreviated month name in the default locale.
            text = DateFormat.format("dd MMM", currentDate)
        }
    }

    /**
     * Uses the same attribute as the TextView adapter; Data Binding picks this one for Toolbars
     * and puts the date into the title.
     */
    @BindingAdapter("app:fileToDate")
    @JvmStatic
    fun Toolbar.bindFileToDate(file: File?) {
        if (file != null) {
            val currentDateFormat = SimpleDateFormat("yyyyMMdd_HHmmss")
            val currentDate = currentDateFormat.parse(file.nameWithoutExtension.removePrefix("JPEG_"))

            title = DateFormat.format("dd MMM", currentDate)
        }
    }

}
