/*
 * Drives the progress-photo screens end to end inside a bare AppCompatActivity that hosts the
 * images navigation graph. The single test seeds an older JPEG in the app's external Pictures
 * folder and registers a camera activity so ACTION_IMAGE_CAPTURE resolves. It then clicks the
 * take-photo button, writes a JPEG where PhotoUtil's current photo path points and delivers
 * RESULT_OK. Next it lays the list out by hand to check the newest-first order and the dates,
 * picks front and side photos and reads them back through a new UserRepository. Last, it opens the
 * older photo and checks the title the viewer puts on the toolbar. The helper jpeg writes the
 * small image each of these steps needs.
 */
package com.soldeto.spartan.images;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.fragment.NavHostFragment;

import com.soldeto.spartan.R;
import com.soldeto.spartan.data.DataTestBase;
import com.soldeto.spartan.data.source.UserRepository;
import com.soldeto.spartan.util.PhotoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Progress photos (nothing in the program opens the images graph yet: hosted here directly). The
 * host has no camera: the test plays it, answering ACTION_IMAGE_CAPTURE with a small JPEG written
 * where the app's FileProvider URI points.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // the start command's screen
public class ImagesTest extends DataTestBase {

    @Test
    public void aPhotoTakenIsListedByDatePickedAndViewed() throws Exception {
        // The list later shows this photo as "05 Jan", the date in its name, while the captured
        // photo shows today's date, so this one must sort second.
        File pictures = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File older = new File(pictures, "JPEG_20200105_120000.jpg");
        jpeg(older);
        // The storage permission is granted before any click, so the capture path runs with it
        // already held.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With no activity registered for ACTION_IMAGE_CAPTURE the package manager would resolve
        // nothing; this ResolveInfo adds one under the package name "camera" so the app's capture
        // intent has a target.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.applicationInfo = new ApplicationInfo();
        camera.activityInfo.packageName = camera.activityInfo.applicationInfo.packageName = "camera";
        camera.activityInfo.name = "camera.Capture";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class);
        // AppCompatActivity needs an AppCompat theme before onCreate, so the theme is set on the
        // activity before setup creates it.
        c.get().setTheme(R.style.AppTheme);
        AppCompatActivity a = c.setup().get();
        // commitNow creates the fragment's views at once, so bt_takePhoto can be found on the next
        // line; setPrimaryNavigationFragment routes Back to the nav host.
        NavHostFragment host = NavHostFragment.create(R.xml.images);
        a.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, host)
                .setPrimaryNavigationFragment(host).commitNow();

        a.findViewById(R.id.bt_takePhoto).performClick();
        // Robolectric records the start instead of launching anything; the recorded intent is
        // checked for its action and for EXTRA_OUTPUT, the content URI the camera is told to write
        // to.
        IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, r.intent.getAction());
        // The file PhotoUtil made for this capture must carry the same name as the last segment of
        // the FileProvider URI.
        File photo = new File(PhotoUtil.INSTANCE.getCurrentPhotoPath());
        Uri out = r.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content://com.soldeto.spartan.fileprovider/pictures/" + photo.getName(), out.toString());
        // The JPEG is written before the result arrives because the result carries no data, so the
        // file at that path is the capture's only output.
        jpeg(photo);
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, null);
        // Idling the main looper runs the work the result posted, so the list holds both photos
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        // newest first
        View list = a.findViewById(R.id.list);
        // The list is measured and laid out by hand at 720x1280 px so its rows exist as children
        // before getChildAt reads them.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        View newest = ((android.view.ViewGroup) list).getChildAt(0);
        assertEquals(2, ((android.view.ViewGroup) list).getChildCount());
        assertEquals(DateFormat.format("dd MMM", new Date()).toString(), ((TextView) newest.findViewById(R.id.tv_date)).getText().toString());
        assertEquals("05 Jan", ((TextView) ((android.view.ViewGroup) list).getChildAt(1).findViewById(R.id.tv_date)).getText().toString());

        newest.findViewById(R.id.cb_front).performClick();
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280); // a pick reloads the list
        ((android.view.ViewGroup) list).getChildAt(1).findViewById(R.id.cb_side).performClick();
        // A new repository reads the picks back from storage: the front pick, the new photo, comes
        // first and the side pick, the older photo, second.
        UserRepository users = new UserRepository(app);
        assertEquals(photo, users.getSelectedImages().get(0));
        assertEquals(older, users.getSelectedImages().get(1));

        // Laid out once more after the second pick; clicking the second row opens the older photo,
        // and the toolbar title then shows its date.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        ((android.view.ViewGroup) list).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("05 Jan", ((Toolbar) a.findViewById(R.id.toolbar)).getTitle().toString());
    }

    /**
     * Writes a 4x4 ARGB bitmap as a JPEG at quality 90, a small but valid image;
     * try-with-resources closes the stream so the file is complete before anything reads it.
     */
    private static void jpeg(File f) throws Exception {
        try (OutputStream o = new FileOutputStream(f)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
    }
}
