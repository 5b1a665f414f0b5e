/*
 * Runs against the test server, whose content is newer than the bundled version 1. The start
 * fetches that content, so the list shows the added workout, the stored version becomes 2 and only
 * the exercise video that is not bundled is downloaded. A later start that gets nothing newer must
 * leave the database as it is, and saveFile must delete a partly written file when its stream
 * fails.
 */
package com.soldeto.spartan.data;

import com.orhanobut.hawk.Hawk;
import com.soldeto.spartan.R;
import com.soldeto.spartan.data.source.local.content.ContentLocalDataSource;
import com.soldeto.spartan.util.FileUtils;

import fitness.host.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import okio.Okio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/** The start syncs the content: what the server added after the bundled version comes in with its video. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ContentSyncTest extends ServerTestBase {

    @Test
    public void startShowsTheWorkoutAddedOnTheServer() {
        Session s = startMain();
        // The dump taken after scrolling the list must contain the new workout's title.
        String screen = s.exec("scroll list");
        assertTrue(screen, screen.contains("\"Burpee blast\""));
    }

    @Test
    public void syncStoresTheNewContentItsVideoAndVersionAndNothingNewerChangesNothing() throws Exception {
        assertEquals(2L, (long) Hawk.get(app.getString(R.string.hawk_contentVersion), 0L));
        // The three bundled workouts plus the one from the server make four.
        assertEquals(4, (int) onDisk(() -> db().workoutDao().getWorkouts().size()));
        // burpee's video is not bundled: it is downloaded; the bundled ones are not
        assertTrue(new File(FileUtils.getExerciseVideoFolder(app), "burpee").exists());
        // Exactly one file in the video folder shows that the bundled videos were not copied
        // there.
        assertEquals(1, FileUtils.getExerciseVideoFolder(app).list().length);

        // the next start asks for version 2 and gets 204: what is stored stays as it is
        onDisk(() -> { db().exerciseDao().delete(Collections.singletonList(new Exercise(7, null, "", ""))); return null; });
        app.onCreate();
        // This extra drain lets the sync that onCreate queued finish before anything is read.
        onDisk(() -> null);
        assertEquals(2L, (long) Hawk.get(app.getString(R.string.hawk_contentVersion), 0L));
        assertEquals(6, (int) onDisk(() -> db().exerciseDao().getExercises().size()));
    }

    @Test
    public void aDownloadThatBreaksOffFailsAndLeavesNoFile() {
        File video = new File(FileUtils.getExerciseVideoFolder(app), "squat");
        // The body yields ten 'x' bytes and then throws on the next read, like a connection
        // dropped partway through a download; a contentLength of -1 means the length is unknown.
        ResponseBody broken = new ResponseBody() {
            @Override public MediaType contentType() { return null; }
            @Override public long contentLength() { return -1; }
            @Override public BufferedSource source() {
                return Okio.buffer(Okio.source(new InputStream() {
                    int sent;
                    @Override public int read() throws IOException {
                        if (sent++ < 10) return 'x';
                        throw new IOException("connection reset");
                    }
                }));
            }
        };
        assertThrows(IOException.class, () -> new ContentLocalDataSource(app).saveFile(broken, video));
        // saveFile must leave no partly written file behind.
        assertFalse(video.exists());
    }
}
