/*
 * Feeds a Session one command line at a time from a script file or standard input, skipping blank
 * and # lines and echoing each command before its result, until input runs out or the session has
 * quit.
 */
package fitness.host;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The session Start runs: opens the app, prints its screen, then runs the commands read from the
 * file named by the system property fitness.host.file, or from standard input.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Drive {
  @Test
  public void drive() throws IOException {
    String file = System.getProperty("fitness.host.file");
    BufferedReader in = new BufferedReader(file == null ? new InputStreamReader(System.in) : new FileReader(file));
    Session s = new Session();
    show(s.start());
    // The quit flag is tested before the next read, so lines after a quit command are never read.
    for (String line; !s.isQuit() && (line = in.readLine()) != null; ) {
      line = line.trim();
      if (line.isEmpty() || line.startsWith("#")) continue;
      show("> " + line + "\n"); // before the command runs, so lines the app prints meanwhile follow it
      show(s.exec(line));
    }
  }

  private static void show(String s) {
    System.out.print(s);
    // Flushed at once so replies stay in order with whatever the app itself writes to standard
    // out.
    System.out.flush();
  }
}
