/*
 * Checks how the content update reacts to new, equal, broken and refused content. Each test runs
 * against a local HTTP server whose URL goes into the contentServer system property, and reads the
 * stored content version from shared preferences. setUp clears the DatabaseController singleton so
 * each test opens its database afresh, and tearDown stops the server and clears the property.
 */
package com.mivemex.weight.fast.data;

import android.app.Service;
import android.content.Context;
import android.os.Looper;

import com.mivemex.weight.fast.R;
import com.mivemex.weight.fast.data.remote.Content.AddContent;
import com.mivemex.weight.fast.ui.Activities.UpdateVersion.UpdateContentService;
import com.sun.net.httpserver.HttpServer;

import contentserver.ContentServer;
import fitness.host.Session;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** UpdateContentService against the content server stand-in (stubs/content-server) on a free port. */
@RunWith(RobolectricTestRunner.class)
public class ContentUpdateTest {
    private static final Path CONTENT = Paths.get("../stubs/content-server");
    private Context context;
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // INSTANCE is private, so it is reset through reflection; without this the instance from
        // an earlier test would be reused.
        Field instance = DatabaseController.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void tearDown() {
        if (server != null) server.stop(0);
        System.clearProperty("contentServer");
    }

    private void serve(HttpServer httpServer) {
        server = httpServer;
        // Port 0 at start lets the system pick a free port; the real one is read back from the
        // bound address.
        System.setProperty("contentServer", "http://127.0.0.1:" + httpServer.getAddress().getPort());
    }

    private int contentVersion() {
        return context.getSharedPreferences(context.getString(R.string.preferenceVersion), Context.MODE_PRIVATE)
                .getInt(context.getString(R.string.preferenceVersion_versionNumber), 0);
    }

    private static boolean stops(Service service) throws InterruptedException {
        // Polls up to 200 times, 50 ms apart, so a service gets about 10 seconds to call stopSelf;
        // each round runs the main looper's queued work.
        for (int i = 0; i < 200 && !shadowOf(service).isStoppedBySelf(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return shadowOf(service).isStoppedBySelf();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // the start command's screen: three workout rows show
    public void updatedContentShowsAtTheNextStart() throws Exception {
        serve(ContentServer.start(0, CONTENT));
        Session s = new Session();
        s.start();
        // Waits up to about 10 s for the stored version to become 51; the assert below fails if it
        // never does.
        for (int i = 0; i < 200 && contentVersion() != 51; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(51, contentVersion());
        // A second start reads the updated content; the rows asked for must now include the new
        // workout and plan.
        s.exec("back");
        s.exec("start");
        assertTrue(s.exec("tap Workouts").contains("Cardio Blast"));
        assertTrue(s.exec("tap Plans").contains("Cardio Week"));
        List<ShadowLog.LogItem> asked = ShadowLog.getLogsForTag("s");
        // Only the newest entry under tag s is checked, so an earlier log with another version
        // does not count.
        assertTrue(asked.get(asked.size() - 1).msg.contains("version=51"));
    }

    /** Content that is not newer than the stored version is not stored. */
    @Test
    public void contentOfTheStoredVersionChangesNothing() throws Exception {
        DatabaseController db = DatabaseController.getInstance(context);
        JSONObject response = new JSONObject("{\"version\": 50, \"tags\": [{\"u_id\": 7, \"name\": \"Cardio\"}]}");
        // The response's version equals the stored 50, so add returns 50 and the tag with u_id 7
        // is not added: the count stays at 9.
        assertEquals(50, new AddContent(db).add(50, response));
        assertEquals(9, db.getTagMethods().getCount("tag"));
    }

    @Test
    public void failedGifDownloadLeavesTheOldContent() throws Exception {
        Path folder = Files.createTempDirectory("content");
        Files.copy(CONTENT.resolve("content.txt"), folder.resolve("content.txt")); // no media: GIFs are not found
        serve(ContentServer.start(0, folder));
        DatabaseController.getInstance(context); // as the splash does: the bundled content, version 50
        // The service must stop itself even though the media requests fail.
        assertTrue(stops(Robolectric.buildService(UpdateContentService.class).create().get()));
        assertEquals(50, contentVersion());
        // Both the version and the exercise count stay at the bundled values, 50 and 8.
        assertEquals(8, DatabaseController.getInstance(context).getExerciseMethods().getCount("exercise"));
    }

    /** A refused content request ends the update instead of being retried without end. */
    @Test
    public void refusedContentRequestEndsTheUpdate() throws Exception {
        HttpServer refusing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        refusing.createContext("/", exchange -> {
            // The length 2 matches the body "no", so the client gets a complete 403 reply.
            exchange.sendResponseHeaders(403, 2);
            exchange.getResponseBody().write("no".getBytes());
            exchange.close();
        });
        refusing.start();
        serve(refusing);
        DatabaseController.getInstance(context);
        // Stopping within the polling window shows the refusal is not retried; the version stays
        // 50.
        assertTrue(stops(Robolectric.buildService(UpdateContentService.class).create().get()));
        assertEquals(50, contentVersion());
    }

    /** An exercise that lacks a field is skipped alone: the ones after it are still stored. */
    @Test
    public void anIncompleteExerciseSkipsOnlyItself() throws Exception {
        DatabaseController db = DatabaseController.getInstance(context);
        JSONObject response = new JSONObject("{\"version\": 51, \"exercises\": ["
                + "{\"u_id\": 9, \"raw_name\": \"a\", \"name\": \"A\", \"image_url\": \"\", \"gif_url\": \"\", \"level\": 1},"
                + "{\"u_id\": 10, \"raw_name\": \"b\", \"name\": \"B\", \"image_url\": \"\", \"gif_url\": \"\", \"level\": 1, \"tags\": [3]}]}");
        // Exercise u_id 9 has no tags field and is skipped; u_id 10 is stored, so 8 bundled
        // exercises become 9, and add still returns the response's 51.
        assertEquals(51, new AddContent(db).add(50, response));
        assertEquals(9, db.getExerciseMethods().getCount("exercise"));
    }
}
