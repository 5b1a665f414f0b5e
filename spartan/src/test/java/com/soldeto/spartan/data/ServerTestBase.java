/*
 * Adds to the fresh install a test server that starts once per class on a free port, and passes
 * its URL to the app through the spartanServer system property. suspend lets Java tests call the
 * app's Kotlin suspend functions by running them with runBlocking on the disk thread, so each call
 * finishes before the test goes on. account reads what the server has stored for a signed-in
 * account.
 */
package com.soldeto.spartan.data;

import com.soldeto.spartan.data.source.UserRepository;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import java.nio.file.Paths;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import spartanserver.SpartanServer;

/** A fresh install each test, against the backend stand-in (stubs/spartan-server) on a free port. */
public abstract class ServerTestBase extends DataTestBase {
    protected static SpartanServer server;

    /**
     * This is the shape of a Kotlin suspend function seen from Java: it takes a Continuation as
     * its last argument and returns either the result or the suspension marker.
     */
    public interface Call<T> {
        Object run(Continuation<? super T> continuation);
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = new SpartanServer(Paths.get("../stubs/spartan-server")).start(0);
        System.setProperty("spartanServer", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // After the class ends, the property is moved away from the stopped server.
        System.setProperty("spartanServer", "http://127.0.0.1:9/");
    }

    /** Runs one of the app's suspend calls on the disk thread. */
    @SuppressWarnings("unchecked")
    protected static <T> T suspend(Call<T> call) throws Exception {
        return onDisk(() -> (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> call.run((Continuation<? super T>) c)));
    }

    protected UserRepository users() {
        return new UserRepository(app);
    }

    protected void signIn(String socialId) throws Exception {
        suspend(c -> users().auth("GOOGLE", socialId, "Ann", "Lee", "", "ann@example.com", c));
    }

    protected SpartanServer.Account account(String socialId) {
        // Accounts are keyed by provider and social id, and signIn always uses the GOOGLE
        // provider.
        return server.accounts.get("GOOGLE:" + socialId);
    }
}
