/*
 * Shows images in an ImageView with Picasso, either from the APK assets or from a local file. When
 * the file is not on disk yet, it is first downloaded from its link into that file and then
 * loaded, with a solid colour placeholder shown meanwhile.
 */
package com.mivemex.weight.fast.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.mivemex.weight.fast.R;
import com.mivemex.weight.fast.data.remote.downloadFile.DownloadFile;
import com.mivemex.weight.fast.data.remote.downloadFile.DownloadFileInterface;
import com.mivemex.weight.fast.data.remote.downloadFile.DownloadFileObject;
import com.squareup.picasso.Picasso;

import java.io.File;

public class LoadImage {

  public static void loadLocalImage(Context context, final ImageView imageView, String path) {
    Picasso.with(context)
        .load("file:///android_asset/" + path)
        .placeholder(R.color.textLightPrimary)
        .into(imageView);
  }

  public static void loadFromFile(Context context, final ImageView imageView, File file, String fileLink) {
    if (file.exists()) {
      // RGB_565 stores two bytes per pixel with no alpha, half the memory of ARGB_8888.
      Picasso.with(context)
          .load(Uri.fromFile(file))
          .placeholder(R.color.textLightPrimary)
          .config(Bitmap.Config.RGB_565)
          .into(imageView);
    } else {
      getImage(context, imageView, file, fileLink);
    }
  }

  private static void getImage(final Context context, final ImageView imageView, final File file, final String fileLink) {
    // The placeholder colour is set at once, so the view shows it for the whole download.
    imageView.setImageResource(R.color.textLightPrimary);
    DownloadFile downloadFile = new DownloadFile(context, new DownloadFileInterface() {
      @Override
      public void downloadSuccess() {
        if (imageView != null) {
          Picasso.with(context)
              .load(Uri.fromFile(file))
              .placeholder(R.color.textLightPrimary)
              .config(Bitmap.Config.RGB_565)
              .into(imageView);
        }
      }

      @Override
      public void downloadError() {

      }
    });

    // The success callback loads from this same file, so the link and target paired here must
    // match the file passed to loadFromFile.
    DownloadFileObject downloadFileObject = new DownloadFileObject(fileLink, file);
    downloadFile.getFile(downloadFileObject);
  }

}
