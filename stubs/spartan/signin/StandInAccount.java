// The made-up account that the Google, Facebook and Twitter sign-in stand-ins answer with (the three
// sign-in services are not rebuilt). None is set by default, so sign-in is unavailable; a test sets one
// with set(), a run by writing "FIRST LAST EMAIL" to the file spartan-signin in java.io.tmpdir.
package signin;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class StandInAccount {
    public final String firstName;
    public final String lastName;
    public final String email;

    private static StandInAccount sAccount;

    private StandInAccount(String firstName, String lastName, String email) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
    }

    public static void set(String firstName, String lastName, String email) {
        sAccount = firstName == null ? null : new StandInAccount(firstName, lastName, email);
    }

    /** The account the user picks in the service's sign-in, or null when none is offered. */
    public static StandInAccount get() {
        if (sAccount != null) return sAccount;
        Path file = Paths.get(System.getProperty("java.io.tmpdir"), "spartan-signin");
        try {
            String[] words = new String(Files.readAllBytes(file), StandardCharsets.UTF_8).trim().split("\\s+");
            return words.length < 3 ? null : new StandInAccount(words[0], words[1], words[2]);
        } catch (IOException e) {
            return null;
        }
    }

    /** The service's id for this account: the same account gives the same id on each sign-in. */
    public String id(String service) {
        return service + "-" + Integer.toHexString(email.hashCode());
    }
}
