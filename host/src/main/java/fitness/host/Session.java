/*
 * Plays a user against the app inside Robolectric. A list of activity controllers stands for the
 * back stack, top last, and a map holds one service controller per class name; launch, finishes,
 * close and startService are what change them. Each command finds its target among the printable
 * views of the window roots (popup, open dialogs, then the top activity), acts on it, moves the
 * main clock on and draws. follow() then turns what the app asked for into lifecycle calls and log
 * lines. start() must run before exec(), and every reply is the flushed log followed by screen().
 */
package fitness.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.*;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.*;
import android.widget.*;
import com.android.internal.view.menu.MenuBuilder;
import java.io.*;
import java.time.Duration;
import java.util.*;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.*;

/**
 * Drives one app inside a running Robolectric test, as a user would: start() opens the launcher
 * activity, exec(command) runs one command (tap, type, back, menu, scroll, wait, shot, screen, quit)
 * and returns what happened followed by the screen. Started activities, results, services, alarms,
 * notifications and toasts are followed after every command.
 */
public class Session {
  /** Layout containers of window decors and alert dialogs: not printed unless they hold text. */
  private static final Set<String> DECOR = Set.of("content", "action_bar_root", "decor_content_parent",
      "action_bar_container", "action_context_bar", "parentPanel", "topPanel", "title_template",
      "contentPanel", "scrollView", "customPanel", "custom", "buttonPanel", "textSpacerNoButtons",
      "textSpacerNoTitle", "spacer", "select_dialog_listview", "titleDividerNoCustom");

  /**
   * One activity on the stack. It holds the controller, the intent it was started with (handed
   * back with its result) and the request code (-1 when no result was asked for). It also holds
   * the activity that asked and whether the controller is resumed, which keeps pause and resume
   * from being called twice.
   */
  private static class Entry {
    final ActivityController<? extends Activity> c;
    final Intent intent;
    final int requestCode;
    final Activity caller;
    boolean resumed;

    Entry(ActivityController<? extends Activity> c, Intent intent, int requestCode, Activity caller) {
      this.c = c;
      this.intent = intent;
      this.requestCode = requestCode;
      this.caller = caller;
    }
  }

  /**
   * The application Robolectric built for this test; the package manager, system services and
   * resources are all read through it.
   */
  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * Activities bottom first, top last; top() reads the last entry and fails on an empty list, so
   * callers test isEmpty first.
   */
  private final List<Entry> stack = new ArrayList<>();
  /**
   * Keyed by class name, so starting a service again reuses its controller and only calls
   * onStartCommand once more.
   */
  private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
  /**
   * Milliseconds moved on by wait commands in total; added to the real wall clock to judge RTC
   * alarms.
   */
  private long waited;
  /**
   * Compared by identity, so each notification and toast object is reported once, however often it
   * is seen later.
   */
  private final Set<Object> seen = Collections.newSetFromMap(new IdentityHashMap<>());
  /**
   * Messages of the current command; flush() empties it into each reply.
   */
  private final StringBuilder log = new StringBuilder();
  private Activity last; // any activity: its shadow reads the started-activity list, which is global
  /**
   * Counts up per service start, so successive onStartCommand calls get start ids 1, 2, 3 and so
   * on.
   */
  private int startId;
  /**
   * Set by the quit command; Drive stops reading input once it is true.
   */
  private boolean quit;

  /** Opens the launcher activity as a user would and returns the first screen. */
  public String start() {
    // The launch intent comes from the manifest's launcher activity; an app without one cannot be
    // driven at all.
    Intent i = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    if (i == null) throw new IllegalStateException("no launcher activity in " + app.getPackageName());
    // animations off, as for UI tests on a device: Robolectric's choreographer would otherwise
    // move the clock on while an animation runs, so a step would take longer than STEP_MS
    try {
      // setDurationScale is not public API, so it is reached by reflection; a scale of 0 gives
      // animators no duration, and if the call fails the session cannot start.
      android.animation.ValueAnimator.class.getMethod("setDurationScale", float.class).invoke(null, 0f);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    // -1 and a null caller: the launcher asks for no result.
    launch(i, -1, null);
    // Following before the reply lets activities or services started in onCreate show up in the
    // first output.
    follow();
    return flush() + screen();
  }

  public boolean isQuit() { return quit; }

  /**
   * Null on an empty stack; screen(), menu and shot test for that rather than failing.
   */
  public Activity activity() { return stack.isEmpty() ? null : top().c.get(); }

  /** Runs one command line and returns its messages and the screen after it. */
  /** How long the clock moves on after a tap, type, back, menu or scroll. */
  static final long STEP_MS = 500;

  /**
   * The first word picks the command and the rest, trimmed, is its argument: "type name  Ana Lee"
   * splits into type and "name  Ana Lee" with inner spaces kept. Any Throwable, from this code or
   * from the app, is caught and written to the log, so one crash does not end the session.
   */
  public String exec(String line) {
    line = line.trim();
    // Repeats Drive's filter so callers other than Drive get an empty reply, not a screen, for
    // blank and # lines.
    if (line.isEmpty() || line.startsWith("#")) return "";
    String[] w = line.split("\\s+", 2);
    String arg = w.length > 1 ? w[1].trim() : "";
    try {
      switch (w[0]) {
        case "tap": tap(arg); break;
        case "type": type(arg); break;
        case "back": back(); break;
        case "menu": menu(arg); break;
        case "scroll": scroll(arg); break;
        case "wait": waitFor(arg); break;
        case "shot": shot(arg); break;
        case "screen": break;
        // Returns nothing, not even a screen, and moves no clock.
        case "quit": quit = true; return "";
        // Launches the launcher intent again on top of the current stack, as its flags allow, and
        // replies with start()'s own output.
        case "start": return start(); // opens the app again, as from the launcher
        // An unknown word still falls through to the step below, so the clock moves on as for a
        // real command.
        default: say("! unknown command " + w[0] + " (tap, type, back, menu, scroll, wait, shot, screen, start, quit)");
      }
      // a user's step takes a moment: animations (pager scrolls, FAB scales) finish meanwhile
      if (!w[0].equals("wait") && !w[0].equals("screen")) {
        // Runs the main-looper tasks that fall due within the next STEP_MS of the shadow clock, so
        // short delayed posts happen within this step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
        // Drawing after the idle lets draw-driven scrollers move and lets the work they post run.
        draw();
      }
      // Runs after wait too, though wait already follows each second, so nothing started at the
      // very end escapes the reply.
      follow();
    } catch (Throwable t) {
      StringWriter s = new StringWriter();
      t.printStackTrace(new PrintWriter(s));
      // Stack lines that start with whitespace then "at org.junit", "at org.robolectric.internal"
      // or "at java.base/" are dropped; the message and all other frames stay.
      log.append(s.toString().replaceAll("(?m)^\\s+at (org\\.junit|org\\.robolectric\\.internal|java\\.base/).*\n", ""));
    }
    // The screen is still printed after a caught exception, showing the state the app was left in.
    return flush() + screen();
  }

  // ---- commands

  private void tap(String x) {
    // Nothing found: find() has already logged why, and nothing is clicked.
    View v = find(x, false);
    if (v == null) return;
    PopupWindow popup = popup(); // a tap outside a popup closes it
    // The tapped view lies in another window than the popup, so the tap counts as outside it.
    if (popup != null && v.getRootView() != popup.getContentView().getRootView()) popup.dismiss();
    // Climbs from the found view through its ancestors; the first one that is a list item, is
    // clickable, or has a clickable view drawn under it takes the tap. Tapping a label inside a
    // list row gives the row to its AdapterView as an item click at the row's position.
    for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
      if (p.getParent() instanceof AdapterView) {
        AdapterView<?> av = (AdapterView<?>) p.getParent();
        int pos = av.getPositionForView(p);
        av.performItemClick(p, pos, av.getItemIdAtPosition(pos));
        return;
      }
      if (p.isClickable() || p.hasOnClickListeners()) {
        // A disabled target swallows the tap with a message and does not pass it further up.
        if (!p.isEnabled()) { say("! " + x + " is disabled"); return; }
        p.performClick();
        return;
      }
      View under = under(p); // a touch falls through a view that takes no clicks to one drawn below it
      if (under != null) { under.performClick(); return; }
    }
    // No ancestor took it: the found view is clicked anyway, which runs any listener it has.
    v.performClick();
  }

  /** The clickable sibling drawn below p that holds p's centre, or null. */
  private static View under(View p) {
    // A root has no ViewGroup parent, so nothing can lie under it.
    if (!(p.getParent() instanceof ViewGroup)) return null;
    ViewGroup g = (ViewGroup) p.getParent();
    // Centre in the parent's coordinates, which siblings share: a view at left 0, right 100, top
    // 0, bottom 40 has centre (50, 20).
    int x = (p.getLeft() + p.getRight()) / 2, y = (p.getTop() + p.getBottom()) / 2;
    // Lower indices are drawn earlier, so the search runs from just below p downward and the
    // nearest sibling below wins; edges are half-open, right and bottom excluded.
    for (int i = g.indexOfChild(p) - 1; i >= 0; i--) {
      View s = g.getChildAt(i);
      if (s.getVisibility() == View.VISIBLE && (s.isClickable() || s.hasOnClickListeners())
          && x >= s.getLeft() && x < s.getRight() && y >= s.getTop() && y < s.getBottom()) return s;
    }
    return null;
  }

  /**
   * Either a quoted field name then the text, or one bare word then the text: type "Your name" Ana
   * Lee gives field Your name and text Ana Lee, and type weight 80 gives field weight and text 80.
   * The text may be empty, which clears the field; an empty argument fails the match.
   */
  private void type(String arg) {
    java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"([^\"]*)\"\\s*(.*)|(\\S+)\\s*(.*)").matcher(arg);
    if (!m.matches()) { say("! type X TEXT"); return; }
    // editable true keeps find() to EditText views, so the cast cannot fail.
    EditText e = (EditText) find(m.group(1) != null ? m.group(1) : m.group(3), true);
    if (e == null) return;
    // Focus comes first, as a user's tap on the field would give it.
    e.requestFocus();
    e.setText(m.group(1) != null ? m.group(2) : m.group(4));
    // Puts the cursor after the new text, where typing would leave it.
    e.setSelection(e.length());
  }

  /**
   * Closes the topmost thing only: a popup, else the top dialog, else the top activity's
   * onBackPressed. An activity that finishes is popped later by follow(), and with nothing open
   * this does nothing.
   */
  private void back() {
    PopupWindow p = popup();
    Dialog d = dialogs().isEmpty() ? null : dialogs().get(0);
    if (p != null) p.dismiss();
    else if (d != null) d.onBackPressed();
    else if (!stack.isEmpty()) top().c.get().onBackPressed();
  }

  /**
   * Builds a fresh menu and runs the activity's create and prepare callbacks on it, as the options
   * panel does, so the items reflect the activity's current state; selection goes through
   * onMenuItemSelected with the real item.
   */
  private void menu(String x) {
    Activity a = activity();
    if (a == null) { say("! no activity"); return; }
    MenuBuilder m = new MenuBuilder(a);
    a.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, m);
    a.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, m);
    List<MenuItem> items = new ArrayList<>();
    addItems(m, items);
    // With no argument the visible items are listed. "[menu]" is 6 characters, so the first item
    // gets a space and later ones " | ", as in [menu] Save (save) | Delete.
    if (x.isEmpty()) {
      StringBuilder s = new StringBuilder("[menu]");
      for (MenuItem i : items) s.append(s.length() > 6 ? " | " : " ").append(i.getTitle())
          .append(idName(i.getItemId()) == null ? "" : " (" + idName(i.getItemId()) + ")");
      say(items.isEmpty() ? "[menu] (empty)" : s.toString());
      return;
    }
    // Pass 0 wants the exact id name, pass 1 the exact title, pass 2 a title containing x ignoring
    // case; an earlier pass always wins, and within a pass the first item in menu order wins.
    for (int pass = 0; pass < 3; pass++) {
      for (MenuItem i : items) {
        if (pass == 0 ? x.equals(idName(i.getItemId())) : matches(x, i.getTitle(), pass)) {
          if (!i.isEnabled()) { say("! " + x + " is disabled"); return; }
          // Starts the item's intent only when the activity does not report the selection handled.
          if (!a.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, i) && i.getIntent() != null) a.startActivity(i.getIntent());
          return;
        }
      }
    }
    say("! no menu item " + x);
  }

  /**
   * Depth first: a submenu's items follow their parent item, and a hidden item's submenu is
   * skipped with it.
   */
  private void addItems(Menu m, List<MenuItem> out) {
    for (int i = 0; i < m.size(); i++) {
      MenuItem item = m.getItem(i);
      if (!item.isVisible()) continue;
      out.add(item);
      if (item.hasSubMenu()) addItems(item.getSubMenu(), out);
    }
  }

  /**
   * The last word sets the direction, with up or left meaning backward; a first word that is no
   * direction names the view by id. "scroll list up" scrolls the view with id list backward,
   * "scroll left" the first scrollable view backward, and a bare "scroll" the first scrollable
   * view forward.
   */
  private void scroll(String arg) {
    String[] p = arg.isEmpty() ? new String[0] : arg.split("\\s+");
    boolean up = p.length > 0 && (p[p.length - 1].equals("up") || p[p.length - 1].equals("left"));
    String x = p.length > 0 && !p[0].matches("up|down|left|right") ? p[0] : null;
    View v = null;
    // Only views that visible() collects, those with an id name or text, are candidates; a
    // scroller with neither is never found.
    for (View c : visible(roots())) {
      if (x != null ? x.equals(idName(c.getId())) : c.canScrollVertically(1) || c.canScrollVertically(-1)
          || c.canScrollHorizontally(1) || c.canScrollHorizontally(-1)) { v = c; break; }
    }
    // A view named by id that cannot scroll either way gets the same message as finding none.
    if (v == null || !v.canScrollVertically(1) && !v.canScrollVertically(-1) && !v.canScrollHorizontally(1)
        && !v.canScrollHorizontally(-1)) { say("! nothing to scroll" + (x == null ? "" : " in " + x)); return; }
    int dir = up ? -1 : 1;
    // A view that scrolls only sideways is taken for a pager: any class with getCurrentItem and
    // setCurrentItem moves one page, any other scrolls one width.
    if (!v.canScrollVertically(1) && !v.canScrollVertically(-1)) {
      try { // a pager: next or previous page
        int cur = (Integer) v.getClass().getMethod("getCurrentItem").invoke(v);
        v.getClass().getMethod("setCurrentItem", int.class).invoke(v, cur + dir);
      } catch (ReflectiveOperationException e) {
        v.scrollBy(dir * v.getWidth(), 0);
      }
    } else if (v instanceof AbsListView) {
      ((AbsListView) v).scrollListBy(dir * v.getHeight());
    } else {
      // One full view height per command, forward or back.
      v.scrollBy(0, dir * v.getHeight());
    }
  }

  /**
   * Takes whole or decimal seconds: "2.5" becomes 2500 ms and runs as steps of 1000, 1000 and 500.
   * Each step is followed by alarms, a draw and follow(), so work the app does every second is
   * seen in order.
   */
  private void waitFor(String arg) {
    if (!arg.matches("\\d+(\\.\\d+)?")) { say("! wait takes a number of seconds"); return; }
    // The cast truncates, so anything under a millisecond, such as 0.0004, becomes 0 and the loop
    // never runs.
    long ms = (long) (Double.parseDouble(arg) * 1000);
    while (ms > 0) {
      long step = Math.min(ms, 1000);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
      ms -= step;
      waited += step; // RTC alarms: System.currentTimeMillis() is the real clock here, which wait does not move
      // With waited at 3000, an RTC alarm whose trigger time is the real time now plus 2000 counts
      // as due.
      long rtc = System.currentTimeMillis() + waited;
      ShadowAlarmManager am = shadowOf(app.getSystemService(AlarmManager.class));
      for (ShadowAlarmManager.ScheduledAlarm a : am.getScheduledAlarms()) {
        boolean isRtc = a.type == AlarmManager.RTC || a.type == AlarmManager.RTC_WAKEUP;
        // Elapsed-realtime alarms compare against SystemClock, which idleFor moves, so they need
        // no offset.
        if ((isRtc ? rtc : SystemClock.elapsedRealtime()) >= a.triggerAtTime) am.fireAlarm(a);
      }
      draw();
      follow();
    }
  }

  /** Draws each window once, as a screen would: scrollers and other draw-driven animations move on. */
  private void draw() {
    // Two passes: whatever the first draw posts is run by the idle and then drawn again.
    for (int i = 0; i < 2; i++) {
      for (View r : roots()) {
        // A window not yet laid out has no size to record.
        if (r.getWidth() == 0) continue;
        // The Picture is only a target for the draw calls; the recording itself is thrown away.
        Picture p = new Picture();
        r.draw(p.beginRecording(r.getWidth(), r.getHeight()));
        p.endRecording();
      }
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  /**
   * Draws the top activity's window into a bitmap of its size, then the popup and dialogs over it,
   * and saves a PNG at the given path, relative paths taken from the working directory. An
   * activity not laid out yet gives a message, not a file.
   */
  private void shot(String file) throws Exception {
    View decor = activity() == null ? null : activity().getWindow().getDecorView();
    if (decor == null || decor.getWidth() == 0) { say("! nothing to draw"); return; }
    Bitmap b = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas c = new Canvas(b);
    decor.draw(c);
    List<View> over = new ArrayList<>(roots());
    over.remove(decor);
    // roots() lists top first, so reversing draws the bottom dialog first and the popup last, each
    // over the ones below.
    Collections.reverse(over);
    for (View r : over) {
      int gravity = Gravity.CENTER, x = 0, y = 0;
      if (r.getLayoutParams() instanceof WindowManager.LayoutParams) {
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) r.getLayoutParams();
        // The dim goes on before the dimming window, darkening only what is under it: a dimAmount
        // of 0.6 gives alpha 153 (0.6 × 255, truncated).
        if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) c.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
        gravity = lp.gravity;
        x = lp.x;
        y = lp.y;
      }
      Rect out = new Rect();
      // Places the window in the bitmap by its gravity and offsets; views whose params are not
      // window params are centred with no offset.
      Gravity.apply(gravity, r.getWidth(), r.getHeight(), new Rect(0, 0, b.getWidth(), b.getHeight()), x, y, out);
      c.save();
      c.translate(out.left, out.top);
      r.draw(c);
      c.restore();
    }
    // Quality 100 has no effect on PNG, which is lossless.
    try (OutputStream o = new FileOutputStream(file)) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
    say("-> wrote " + file + " (" + b.getWidth() + "x" + b.getHeight() + ")");
  }

  // ---- following what the app did

  private void follow() {
    // Repeats until a round changes nothing, since what one activity starts or finishes can start
    // or finish others; 50 rounds bound a chain that never settles.
    for (int round = 0; round < 50; round++) {
      settle();
      List<IntentForResult> started = new ArrayList<>();
      // Each result is put at the front, so the list ends up in the reverse of the order the
      // shadow returns them.
      for (IntentForResult r; last != null && (r = shadowOf(last).getNextStartedActivityForResult()) != null; ) started.add(0, r);
      // The caller is whatever is on top when each one is launched.
      for (IntentForResult r : started) launch(r.intent, r.requestCode, activity());
      // A single | so finishes() runs even when activities were started.
      boolean changed = finishes() | !started.isEmpty();
      // changed is set after each service start, so any start earns another round.
      for (Intent s; (s = shadowOf(app).getNextStartedService()) != null; changed = true) startService(s);
      if (!changed) break;
    }
    for (Notification n : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
      // Title and text come from the notification's extras; a missing one prints as null.
      if (seen.add(n)) say("[notification] " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + ": " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
    }
    // Only the latest toast is looked at, so of two toasts shown in one step only the second is
    // reported.
    Toast t = ShadowToast.getLatestToast();
    if (t != null && seen.add(t)) say("[toast] " + ShadowToast.getTextOfLatestToast());
  }

  /** Runs what is due on the main looper and the background loopers, and lets other threads post their results. */
  private void settle() {
    // Three rounds of the main looper, then every live background looper; the 20 ms sleeps after
    // the first two give other threads time to post results that the next round can run.
    for (int i = 0; i < 3; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      for (Looper l : ShadowLooper.getAllLoopers()) {
        try {
          // The main looper was idled just above, and a dead thread's looper cannot run.
          if (l != Looper.getMainLooper() && l.getThread().isAlive()) shadowOf(l).idle();
        } catch (RuntimeException e) { // a looper that quit meanwhile
        }
      }
      try { Thread.sleep(i < 2 ? 20 : 0); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
    }
  }

  /**
   * Turns a started intent into a pushed activity. An intent without a component is resolved
   * through the package manager, and one whose class cannot be loaded, a null component included,
   * is reported as going outside the app. CLEAR_TASK empties the stack; CLEAR_TOP closes
   * everything above the nearest activity of the same class and, with SINGLE_TOP, hands that one
   * the intent instead of creating another.
   */
  @SuppressWarnings("unchecked")
  private void launch(Intent intent, int requestCode, Activity caller) {
    ComponentName cn = intent.getComponent();
    if (cn == null) {
      ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
      if (ri != null && ri.activityInfo != null) cn = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
    }
    Class<? extends Activity> cls;
    try {
      // initialize false loads the class without running its static initialisers; Robolectric
      // creates the instance.
      cls = (Class<? extends Activity>) Class.forName(cn.getClassName(), false, Session.class.getClassLoader());
    } catch (Exception e) {
      say("-> started outside the app: " + intent.getAction() + " " + intent.getDataString() + extras(intent.getExtras()));
      return;
    }
    // An activity class Foo started with an int extra id of 3 for request 7 is logged as "->
    // started Foo extras {id=3} for result 7".
    say("-> started " + cls.getSimpleName() + extras(intent.getExtras()) + (requestCode >= 0 ? " for result " + requestCode : ""));
    int f = intent.getFlags();
    if ((f & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
      while (!stack.isEmpty()) close(stack.remove(stack.size() - 1));
    } else if ((f & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
      // Searches from the top for the nearest activity of exactly the class being started; a
      // subclass does not count.
      int i = stack.size() - 1;
      while (i >= 0 && stack.get(i).c.get().getClass() != cls) i--;
      if (i >= 0) {
        while (stack.size() > i + 1) close(stack.remove(stack.size() - 1));
        if ((f & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
          Entry e = top();
          // An entry that is not resumed is restarted first, so newIntent and resume arrive in the
          // order a real activity would see them.
          if (!e.resumed) e.c.restart();
          e.c.newIntent(intent).resume();
          e.resumed = true;
          return;
        }
        // Without SINGLE_TOP the found instance is closed as well, and a fresh one is pushed in
        // its place.
        close(stack.remove(i));
      }
    }
    Entry below = stack.isEmpty() ? null : top();
    // The old top is paused before the new one is created and stopped only after the new one is
    // set up, the platform's order.
    if (below != null && below.resumed) { below.c.pause(); below.resumed = false; }
    Entry e = new Entry(Robolectric.buildActivity(cls, intent), intent, requestCode, caller);
    stack.add(e);
    // last is the newest activity ever launched, not necessarily the top.
    last = e.c.get();
    // setup runs create, start, post-create and resume, and makes the window visible.
    e.c.setup();
    e.resumed = true;
    // Stops the old top only if it is still stacked.
    if (below != null && stack.contains(below)) below.c.stop();
  }

  /** Pops the activities that finished, handing results back to the ones that asked. */
  private boolean finishes() {
    // Scans top-down so removing an entry leaves the indices still to be visited unchanged. For
    // each finishing activity it logs the result, brings back the one below, hands over the result
    // and destroys the finished one.
    boolean any = false;
    for (int i = stack.size() - 1; i >= 0; i--) {
      Entry e = stack.get(i);
      Activity a = e.c.get();
      if (!a.isFinishing()) continue;
      any = true;
      // Taken before the removal; only when the top finishes does the entry below come back to the
      // front.
      boolean wasTop = i == stack.size() - 1;
      stack.remove(i);
      int code = shadowOf(a).getResultCode();
      Intent data = shadowOf(a).getResultIntent();
      say("-> finished " + a.getClass().getSimpleName() + (e.requestCode >= 0 ? " result " + code
          + extras(data == null ? null : data.getExtras()) : ""));
      if (e.resumed) { e.c.pause(); e.resumed = false; }
      Entry below = wasTop && !stack.isEmpty() ? top() : null;
      // Restart, then deliver the result, then resume: the caller's onActivityResult comes before
      // its onResume, as on a device.
      if (below != null && !below.resumed) below.c.restart();
      // The result is delivered only when one was asked for and the caller is still on the stack.
      if (e.requestCode >= 0 && e.caller != null && stack.stream().anyMatch(x -> x.c.get() == e.caller)) {
        shadowOf(e.caller).receiveResult(e.intent, code, data);
      }
      if (below != null && !below.resumed) { below.c.resume(); below.resumed = true; }
      // Closed last, after the caller has seen the result.
      close(e);
    }
    return any;
  }

  /**
   * Pauses only a resumed entry, then stops and destroys it.
   */
  private void close(Entry e) {
    (e.resumed ? e.c.pause() : e.c).stop().destroy();
  }

  /**
   * Resolves the service and reuses its controller, unless the service stopped itself, in which
   * case it is destroyed and built anew. It creates the service once and calls onStartCommand with
   * this intent and the next start id.
   */
  @SuppressWarnings("unchecked")
  private void startService(Intent intent) {
    ComponentName cn = intent.getComponent();
    if (cn == null) {
      ResolveInfo ri = app.getPackageManager().resolveService(intent, 0);
      // An intent that no service in the app answers is only logged.
      if (ri == null) { say("-> service outside the app: " + intent.getAction()); return; }
      cn = new ComponentName(ri.serviceInfo.packageName, ri.serviceInfo.name);
    }
    ServiceController<? extends Service> c = services.get(cn.getClassName());
    // A service that called stopSelf is destroyed, so this start creates it again as the platform
    // would.
    if (c != null && shadowOf(c.get()).isStoppedBySelf()) { c.destroy(); c = null; }
    try {
      if (c == null) {
        c = Robolectric.buildService((Class<? extends Service>) Class.forName(cn.getClassName(), false, Session.class.getClassLoader()), intent).create();
        services.put(cn.getClassName(), c);
      }
    } catch (ClassNotFoundException e) {
      say("! no service class " + cn.getClassName());
      return;
    }
    say("-> service " + cn.getShortClassName() + extras(intent.getExtras()));
    c.withIntent(intent).startCommand(0, ++startId);
  }

  // ---- screen

  /** Open dialogs, top first. */
  private List<Dialog> dialogs() {
    // Each shown dialog is put at the front, so the last one shown comes first; closed ones and
    // duplicates are left out.
    List<Dialog> out = new ArrayList<>();
    for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && !out.contains(d)) out.add(0, d);
    return out;
  }

  private PopupWindow popup() {
    // Only the latest popup is checked; an older one still showing is not seen.
    PopupWindow p = shadowOf(app).getLatestPopupWindow();
    return p != null && p.isShowing() && p.getContentView() != null ? p : null;
  }

  /** Window roots, top first: popup, dialogs, then the foreground activity. */
  private List<View> roots() {
    List<View> r = new ArrayList<>();
    if (popup() != null) r.add(popup().getContentView().getRootView());
    for (Dialog d : dialogs()) r.add(d.getWindow().getDecorView());
    if (activity() != null) r.add(activity().getWindow().getDecorView());
    return r;
  }

  /**
   * Prints a header with the top activity's simple name, then each window's tree. Window labels
   * appear only when more than one window is open: the last root is labelled [activity], the first
   * is [popup] when a popup shows, and the rest are [dialog].
   */
  public String screen() {
    StringBuilder s = new StringBuilder("== " + (activity() == null ? "(no activity)" : activity().getClass().getSimpleName()) + "\n");
    List<View> roots = roots();
    for (View r : roots) {
      if (roots.size() > 1) s.append(r == roots.get(roots.size() - 1) ? "[activity]\n" : popup() != null && r == roots.get(0) ? "[popup]\n" : "[dialog]\n");
      // Depth 1 indents the first level by two spaces. Windows not yet laid out skip the on-screen
      // test, which would otherwise hide all their views.
      walk(r, 1, s, null, r.getWidth() > 0);
    }
    return s.toString();
  }

  /** Prints to s, or collects in out, the views on screen that have an id or a text. */
  private void walk(View v, int depth, StringBuilder s, List<View> out, boolean laidOut) {
    // A view hidden by itself or by an ancestor, or, in a laid-out window, one with no part on
    // screen, is left out with its whole subtree.
    if (v.getVisibility() != View.VISIBLE || !v.isShown() || laidOut && !v.getGlobalVisibleRect(new Rect())) return;
    // Collecting mode: printable views are gathered and the walk goes on without printing.
    if (printable(v) && out != null) {
      out.add(v);
    } else if (printable(v)) {
      s.append("  ".repeat(depth));
      String id = idName(v.getId());
      if (id != null) s.append(id).append(' ');
      String type = v.getClass().getSimpleName();
      // Anonymous classes have an empty simple name, so their superclass names them.
      s.append(type.isEmpty() ? v.getClass().getSuperclass().getSimpleName() : type);
      CharSequence t = text(v);
      if (t != null && t.length() > 0) {
        String q = t.toString().replace("\n", "\\n");
        // Line breaks print as \n, and text over 80 characters is cut to 77 plus "...", 80 in all;
        // "hint " marks a TextView whose own text is empty.
        s.append(' ').append(v instanceof TextView && ((TextView) v).getText().length() == 0 ? "hint " : "")
            .append('"').append(q.length() > 80 ? q.substring(0, 77) + "..." : q).append('"');
      }
      if (v instanceof Checkable && ((Checkable) v).isChecked()) s.append(" [checked]");
      if (!v.isEnabled()) s.append(" [disabled]");
      s.append('\n');
      // Children of a printed view indent one level deeper; an unprinted view's children keep its
      // level, so the printed tree skips layout-only containers.
      depth++;
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) walk(g.getChildAt(i), depth, s, out, laidOut);
    }
  }

  /**
   * A view with text always prints. Without text it needs an id name, and then it prints if it is
   * clickable, or if its name is not in DECOR and it is not a ViewGroup whose id comes from the
   * android package. A non-clickable container named content therefore stays hidden while its
   * children are still walked.
   */
  private boolean printable(View v) {
    CharSequence t = text(v);
    if (t != null && t.length() > 0) return true;
    String id = idName(v.getId());
    if (id == null) return false;
    return v.isClickable() || !DECOR.contains(id) && !(v instanceof ViewGroup
        && "android".equals(app.getResources().getResourcePackageName(v.getId())));
  }

  /** Text, else hint, else content description. */
  private static CharSequence text(View v) {
    if (v instanceof TextView) {
      TextView t = (TextView) v;
      if (t.getText().length() > 0) return t.getText();
      if (t.getHint() != null && t.getHint().length() > 0) return t.getHint();
    }
    return v.getContentDescription();
  }

  private String idName(int id) {
    // NO_ID is -1; 0 is treated as no id as well.
    if (id == View.NO_ID || id == 0) return null;
    try {
      // Only the entry name, with no package or type, so an android id and an app id of the same
      // name print alike.
      return app.getResources().getResourceEntryName(id);
    } catch (Resources.NotFoundException e) {
      // Ids with no resource entry, such as ones generated at run time, have no name.
      return null;
    }
  }

  /** The printable views that are on screen, top window first. */
  private List<View> visible(List<View> roots) {
    List<View> out = new ArrayList<>();
    // Depth 0 and no builder: walk only collects.
    for (View r : roots) walk(r, 0, null, out, r.getWidth() > 0);
    return out;
  }

  /** A view by id name, then exact text (or hint or description), then text containing x, ignoring case. */
  private View find(String x, boolean editable) {
    List<View> all = visible(roots());
    // Pass 0 matches an id name exactly, pass 1 a text, hint or description exactly, pass 2 one
    // containing x ignoring case. Earlier passes win, then the top window, then tree order. With
    // no id save, find("save") misses a button reading Save in pass 1, since case counts, and in
    // pass 2 takes Save or Save changes, whichever comes first.
    for (int pass = 0; pass < 3; pass++) {
      for (View v : all) {
        // Text-field searches skip every other kind of view in all passes.
        if (editable && !(v instanceof EditText)) continue;
        TextView t = v instanceof TextView ? (TextView) v : null;
        if (pass == 0 ? x.equals(idName(v.getId())) : matches(x, v.getContentDescription(), pass)
            || t != null && (matches(x, t.getText(), pass) || matches(x, t.getHint(), pass))) return v;
      }
    }
    say("! no " + (editable ? "text field " : "view ") + x + " on screen");
    return null;
  }

  private static boolean matches(String x, CharSequence t, int pass) {
    // Pass 1 compares exactly, case included; pass 2 looks for x anywhere in the text, ignoring
    // case in the default locale. A null text never matches.
    return t != null && (pass == 1 ? t.toString().equals(x) : t.toString().toLowerCase().contains(x.toLowerCase()));
  }

  // ---- output

  private static String extras(Bundle b) {
    // Empty for no extras. " extras {" is 9 characters, so the first key gets no comma, as in
    // {id=3, name=Ana}; keys come in the Bundle's own order.
    if (b == null || b.isEmpty()) return "";
    StringBuilder s = new StringBuilder(" extras {");
    for (String k : b.keySet()) s.append(s.length() > 9 ? ", " : "").append(k).append('=').append(b.get(k));
    return s.append('}').toString();
  }

  private void say(String line) { log.append(line).append('\n'); }

  private String flush() {
    // The finally clears the log after its text is taken, so each reply holds only the messages
    // since the last one.
    try { return log.toString(); } finally { log.setLength(0); }
  }

  /**
   * Throws on an empty stack; callers test isEmpty first.
   */
  private Entry top() { return stack.get(stack.size() - 1); }
}
