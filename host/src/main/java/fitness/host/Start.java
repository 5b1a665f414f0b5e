/*
 * Runs the Drive session through JUnitCore, first storing an optional script path in the
 * fitness.host.file property, then prints each failure's stack trace and exits with 0 only on a
 * successful run.
 */
package fitness.host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command: java fitness.host.Start [FILE] runs the Drive session in Robolectric on the
 * program whose test class path (robolectric.properties, test_config.properties) is given.
 * Exit code 0 when the session ended normally, 1 when the app crashed at start.
 */
public class Start {
  public static void main(String[] args) {
    if (args.length > 0) System.setProperty("fitness.host.file", args[0]);
    Result r = new JUnitCore().run(Drive.class);
    for (Failure f : r.getFailures()) f.getException().printStackTrace();
    System.exit(r.wasSuccessful() ? 0 : 1);
  }
}
