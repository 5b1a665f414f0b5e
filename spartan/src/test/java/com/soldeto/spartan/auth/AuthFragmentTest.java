/*
 * Robolectric tests of AuthFragment hosted in a bare AppCompatActivity, against the server from
 * ServerTestBase. StandInAccount decides what a sign-in returns, and settle drains the disk
 * executor twice and then the main looper. tap also answers any activity started for a result with
 * RESULT_OK. Storing POLICY_DATE under hawk_policyDate before open keeps the policy dialog away;
 * without it, the dialog must be agreed to. mainOpened drains the started-activity queue as it
 * reads it.
 */
package com.soldeto.spartan.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.orhanobut.hawk.Hawk;
import com.soldeto.spartan.R;
import com.soldeto.spartan.data.ServerTestBase;
import com.soldeto.spartan.data.source.UserRepository;
import com.soldeto.spartan.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import signin.StandInAccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in through each service's stand-in, or skip; the policy is asked for until it is agreed. */
@RunWith(RobolectricTestRunner.class)
public class AuthFragmentTest extends ServerTestBase {

    private AppCompatActivity activity;

    @After
    public void noAccount() {
        // Resets the static account after every test so one test's account cannot reach the next.
        StandInAccount.set(null, null, null);
    }

    private AuthFragment open() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AuthFragment fragment = new AuthFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle();
        return fragment;
    }

    /** Lets the background work (sign-in, then the sync queued behind it) finish and its results reach the screen. */
    private void settle() {
        try {
            // Each onDisk waits for the work already queued. The second round catches work that
            // the first round's tasks queued in turn.
            onDisk(() -> null);
            onDisk(() -> null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Idling the main looper then delivers the posted results to the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        settle();
        // a sign-in screen (the stand-in's) closes at once with its result
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // A button that starts nothing for a result, such as Skip, leaves nothing to answer.
        if (started != null) {
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
            settle();
        }
    }

    private DialogFragment policyDialog() {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // The dialog sits in a fragment's child manager under the tag policy, so each
            // top-level fragment is searched.
            DialogFragment d = (DialogFragment) f.getChildFragmentManager().findFragmentByTag("policy");
            if (d != null) return d;
        }
        return null;
    }

    private void agree() {
        ((AlertDialog) policyDialog().getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** Whether the main screen was started since the last look. */
    private boolean mainOpened() {
        boolean opened = false;
        // Each call removes the intent it returns, so a later check sees only later starts.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            opened |= MainActivity.class.getName().equals(next.getComponent().getClassName());
        }
        return opened;
    }

    @Test
    public void signInThroughEachServiceStoresTheTokenAndProfile() throws Exception {
        StandInAccount.set("Ann", "Lee", "ann@example.com");
        int[] buttons = {R.id.btGoogle, R.id.btFacebook, R.id.btTwitter};
        String[] types = {"GOOGLE", "FACEBOOK", "TWITTER"};
        for (int i = 0; i < buttons.length; i++) {
            // Stored before each open, so no policy dialog comes up in this pass.
            Hawk.put("hawk_policyDate", UserRepository.POLICY_DATE);
            open();
            tap(buttons[i]);
            assertTrue(mainOpened());
            assertTrue(Hawk.contains(app.getString(R.string.hawk_token)));
            String type = types[i];
            // the profile is the server's answer (its id is the server's account key)
            assertTrue(new UserRepository(app).getProfile().getId().startsWith(type + ":"));
            assertEquals("Ann", new UserRepository(app).getProfile().getName());
            // The server keys each account by its type prefix, so after the first pass a key
            // starting with that type exists.
            assertTrue(type, server.accounts.keySet().stream().anyMatch(k -> k.startsWith(type + ":")));
            // the agreement given before sign-in was sent for the account
            assertTrue(server.accounts.values().stream().allMatch(a -> a.profile.has("policy_update")));
            // Signs out on the disk executor before the next pass builds a fresh activity.
            onDisk(() -> { new UserRepository(app).signOut(); return null; });
        }
    }

    @Test
    public void withoutAnAccountSignInFailsAndSkipGoesOn() {
        Hawk.put("hawk_policyDate", UserRepository.POLICY_DATE);
        open();
        tap(R.id.btGoogle);
        // No account is set, so the sign-in fails: no main screen and no token.
        assertFalse(mainOpened());
        assertFalse(Hawk.contains(app.getString(R.string.hawk_token)));
        tap(R.id.btSkip);
        assertTrue(mainOpened());
        // Skip stores hawk_authSkip as true.
        assertTrue(Hawk.get(app.getString(R.string.hawk_authSkip), false));
    }

    @Test
    public void thePolicyShowsUntilItIsAgreed() {
        StandInAccount.set("Ann", "Lee", "ann@example.com");
        AuthFragment fragment = open();
        // No policy date is stored, so the dialog shows on open.
        assertNotNull(policyDialog());
        // a new account has not agreed either: still one dialog, and agreeing goes on
        tap(R.id.btGoogle);
        // Signing in adds no second dialog; the child manager still holds one fragment.
        assertEquals(1, fragment.getChildFragmentManager().getFragments().size());
        assertFalse(mainOpened());
        agree();
        assertTrue(mainOpened());
        // Agreeing stores POLICY_DATE, the value the reopened screen reads.
        assertEquals(UserRepository.POLICY_DATE, Hawk.get("hawk_policyDate", ""));
        activity.finish();
        // This is a new activity and fragment, so only the stored date can keep the dialog away.
        open();
        assertNull(policyDialog());
    }
}
