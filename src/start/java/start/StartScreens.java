/*
 * Drives the app as a user would, inside one Robolectric test. start brings up the backend
 * replacement and the launcher, then reads commands, and each command goes through run, then
 * settle, then follow. follow does a device's bookkeeping: it creates started services, destroys
 * stopped ones, builds started activities on top of stack, tears down finished ones, returns their
 * results and calls show for each new screen. The static stack, stopped, services and startedBy
 * fields keep that state between calls, and windows and find look only at the top activity's
 * window and the windows over it. The qualifiers give a 360 by 640 dp screen at density 2, so 720
 * by 1280 pixels.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.service.media.MediaBrowserService;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import backend.BackendServer;
import com.melveren.muzik.cast.MuudMusicService;
import com.melveren.muzik.login.activity.NormalLoginActivity;
import com.melveren.muzik.main.SplashActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

/**
 * Runs the launcher under Robolectric and follows the screens it opens (see {@link StartApp}), then takes a
 * user's commands from -Dstart.taps ("cmd; cmd") and standard input, one a line, showing the screen after each.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartScreens {

    /**
     * Holds one controller per live activity, oldest first; top() is the last entry, the screen in
     * front.
     */
    static final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Activities already paused and stopped because another went over them; add and remove on this
     * set make each stop and restart happen only once.
     */
    static final Set<Activity> stopped = new HashSet<>();
    /**
     * One instance per service class, created when the service is first started and removed when
     * it is stopped.
     */
    static final Map<Class<? extends Service>, Service> services = new HashMap<>();
    /**
     * Counts the PNGs written; show pre-increments it, so the first file is numbered 1.
     */
    static int screen;

    @Test
    public void start() throws Exception {
        BackendServer backend = BackendServer.start(0);
        // The property is set before any activity or service is built, so it is in place for
        // everything built after it.
        System.setProperty("muzik.api.baseUrl", backend.url());
        System.out.println("Backend replacement at " + backend.url());
        // free space on the device, or the offline-download check shows "no space" on every screen
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 100000, 100000);
        // start.args holds a phone and a password separated by spaces or commas; any other word
        // count, the empty default included, skips signing in.
        String[] account = System.getProperty("start.args", "").trim().split("[\\s,]+");
        if (account.length == 2) signIn(account[0], account[1]);
        // the app's media browser service, which the player's service binds to as the device would let it
        Intent browse = new Intent(MediaBrowserService.SERVICE_INTERFACE).setComponent(new ComponentName(RuntimeEnvironment.getApplication(), MuudMusicService.class));
        // The service is created here and its binder is registered for the browse intent, so a
        // bindService with that intent connects to this instance.
        services.put(MuudMusicService.class, Robolectric.buildService(MuudMusicService.class, browse).create().get());
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(browse, browse.getComponent(), services.get(MuudMusicService.class).onBind(browse));
        stack.add(Robolectric.buildActivity(SplashActivity.class).setup());
        // follow(false) builds and shows what the launcher starts, but does not write the launcher
        // itself when it starts nothing.
        follow(false);
        // Commands from start.taps come first, split on ';'. Once they run out, standard input is
        // read a line at a time, and the loop ends at end of input, on quit, or when no activity
        // is left.
        List<String> commands = new ArrayList<>(Arrays.asList(System.getProperty("start.taps", "").split(";")));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; !stack.isEmpty() && (line = commands.isEmpty() ? in.readLine() : commands.remove(0)) != null; ) {
            if (line.trim().isEmpty()) continue;
            System.out.println("> " + line.trim());
            if (line.trim().equals("quit")) break;
            try {
                // The first word is the command and the trimmed rest is its argument: "tap Play@2"
                // runs tap with "Play@2".
                run(line.trim().split(" ", 2)[0], line.trim().contains(" ") ? line.trim().split(" ", 2)[1].trim() : "");
                // settle(10) gives the app 500 ms of looper time and 200 ms of real sleep before
                // follow looks at what it started.
                settle(10);
                follow(true);
            } catch (Exception | Error e) {
                // Exceptions and errors from one command are printed and the loop goes on, so one
                // bad command does not end the session.
                System.out.println("! " + e);
                e.printStackTrace();
            }
        }
        backend.stop();
    }

    /** One user command: tap, swipe, type (into the field named, else key by key into the focused or first empty one), key, enter, back, wait, notification. */
    static void run(String command, String rest) throws Exception {
        List<View> windows = windows();
        View root = windows.get(windows.size() - 1);
        if (command.equals("tap")) {
            View view = find(rest, false);
            if (view == null) { System.out.println("! nothing to tap named " + rest); return; }
            Rect at = new Rect();
            view.getGlobalVisibleRect(at);
            long now = SystemClock.uptimeMillis();
            // A down and an up at the same point and time make a tap at the centre of the view's
            // visible part, sent to the root of the window that holds the view.
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.exactCenterX(), at.exactCenterY(), 0));
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, at.exactCenterX(), at.exactCenterY(), 0));
        } else if (command.equals("swipe")) {
            // a finger's drag from the view's middle: down, a move every 16 ms, up, as the system sends them
            String[] words = rest.split(" ");
            // A trailing number counts as a distance in dp only when there are at least three
            // words: "list up 120" gives name list, direction up and 120 dp, while "list up" uses
            // 300 dp.
            int last = words.length > 2 && words[words.length - 1].matches("\\d+") ? words.length - 2 : words.length - 1;
            View view = last < 1 ? null : find(String.join(" ", Arrays.copyOf(words, last)), false);
            if (last < 1 || !words[last].matches("up|down|left|right")) { System.out.println("! swipe <text or id> up|down|left|right [dp]"); return; }
            if (view == null) { System.out.println("! nothing to swipe named " + String.join(" ", Arrays.copyOf(words, last))); return; }
            // dp become pixels through the density: on this screen, 300 dp is 600 px.
            float distance = (last < words.length - 1 ? Float.parseFloat(words[words.length - 1]) : 300) * view.getResources().getDisplayMetrics().density;
            float dx = words[last].equals("left") ? -distance : words[last].equals("right") ? distance : 0, dy = words[last].equals("up") ? -distance : words[last].equals("down") ? distance : 0;
            Rect at = new Rect();
            view.getGlobalVisibleRect(at);
            long down = SystemClock.uptimeMillis();
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at.exactCenterX(), at.exactCenterY(), 0));
            // Ten steps of 16 ms each, 160 ms in all; step i moves i/10 of the way, and the tenth
            // step is the up at the full distance.
            for (int i = 1; i <= 10; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), i < 10 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP,
                        at.exactCenterX() + dx * i / 10, at.exactCenterY() + dy * i / 10, 0));
            }
        } else if (command.equals("key")) {
            // a keyboard key on the field in focus, by its KeyEvent name (DEL, ENTER, ...)
            int code = KeyEvent.keyCodeFromString("KEYCODE_" + rest.toUpperCase());
            if (code == KeyEvent.KEYCODE_UNKNOWN) { System.out.println("! no key named " + rest); return; }
            // KEYCODE_ is prefixed to the upper-cased name, so "key del" finds KEYCODE_DEL; the
            // key goes to the focused view, or else to the window root.
            key(root.findFocus() != null ? root.findFocus() : root, code);
        } else if (command.equals("type")) {
            String[] words = rest.split(" ");
            // Tries ever longer runs of leading words as a field name: in "type email a b",
            // "email" names the field and "a b" becomes its text. When all the words name a field,
            // the field is cleared.
            for (int n = 1; n <= words.length; n++) {
                EditText field = (EditText) find(String.join(" ", Arrays.copyOf(words, n)), true);
                if (field == null) continue;
                field.requestFocus();
                field.setText(String.join(" ", Arrays.copyOfRange(words, n, words.length)));
                return;
            }
            // When no leading words name a field, the whole argument is typed into the focused
            // field, or else into the first empty one, topmost window first.
            View field = root.findFocus() instanceof EditText ? root.findFocus() : find(view -> view instanceof EditText && ((EditText) view).length() == 0);
            if (field == null) { System.out.println("! no field named " + rest + ", in focus or empty"); return; }
            field.requestFocus();
            // Appending one character at a time makes each a separate change to the text, as when
            // keys are typed one by one.
            for (char c : rest.toCharArray()) ((EditText) field.getRootView().findFocus()).append(String.valueOf(c));
        } else if (command.equals("enter")) {
            EditText field = (EditText) find(rest, true);
            if (field == null) { System.out.println("! no field named " + rest); return; }
            int action = field.getImeOptions() & EditorInfo.IME_MASK_ACTION;
            // as a keyboard's action key: a single-line field without its own action gets NEXT or DONE
            if (action == EditorInfo.IME_ACTION_UNSPECIFIED) action = field.focusSearch(View.FOCUS_FORWARD) != null ? EditorInfo.IME_ACTION_NEXT : EditorInfo.IME_ACTION_DONE;
            // onEditorAction runs the field's editor action listener, or the default behaviour for
            // the action when the field has no listener.
            field.onEditorAction(action);
        } else if (command.equals("back")) {
            key(root, KeyEvent.KEYCODE_BACK);
        } else if (command.equals("wait")) {
            // Each step is 50 ms of looper time, so the seconds are multiplied by 20: "wait 1.5"
            // gives 30 steps.
            settle((int) (Double.parseDouble(rest) * 20));
        } else if (command.equals("notification")) {
            NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
            // Opens the notification with the latest when through its content intent; follow then
            // builds the activity that the intent starts.
            Notification newest = shadowOf(manager).getAllNotifications().stream().max(Comparator.comparingLong(n -> n.when)).orElse(null);
            if (newest == null || newest.contentIntent == null) { System.out.println("! no notification to open"); return; }
            newest.contentIntent.send();
        } else {
            System.out.println("! commands: tap <text or id>[@N], swipe <text or id> up|down|left|right [dp], type <id or hint> <text>, key <name>, enter <id>, back, wait <seconds>, notification, quit");
        }
    }

    /** Runs the services the app starts, builds each activity it starts over the stack, drops the finished ones and shows the screens. */
    static void follow(boolean showTop) throws Exception {
        Activity shown = null;
        // Each call runs at most ten rounds, and each round handles one activity start or the
        // finishing of activities, so a chain of screens opening one another still ends.
        for (int i = 0; i < 10; i++) {
            // Runs everything already due on the main looper before looking at starts and stops.
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent start; (start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
                Class<? extends Service> type = Class.forName(start.getComponent().getClassName()).asSubclass(Service.class);
                // A started service is created only once per class; later starts reach the same
                // instance through onStartCommand, with the number of live services as the start
                // id.
                services.computeIfAbsent(type, t -> Robolectric.buildService(type).create().get()).onStartCommand(start, 0, services.size());
            }
            // a service stopped by the app, or by itself, is destroyed, as on a device
            for (Intent stop; (stop = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService()) != null; ) {
                Service ended = services.remove(Class.forName(stop.getComponent().getClassName()));
                if (ended != null) ended.onDestroy();
            }
            // Each live service that stopped itself is taken out of services and destroyed exactly
            // once.
            for (Service self : new ArrayList<>(services.values()))
                if (shadowOf(self).isStoppedBySelf() && services.values().remove(self)) self.onDestroy();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // A start made by the application is taken first, and otherwise one made by the top
            // activity.
            if (next == null && !stack.isEmpty()) next = shadowOf(top().get()).getNextStartedActivity();
            ComponentName component = next == null ? null : next.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager());
            if (next != null && component == null) {
                // An intent that resolves to no activity in this app is only printed; the round is
                // used up and the loop looks again.
                System.out.println("   (opens outside the app) " + next);
                continue;
            }
            if (next != null) {
                Activity caller = stack.isEmpty() ? null : top().get();
                // started for a result when its request code is one (not -1)
                int request = -1;
                // A start counts as one for a result only when the caller's recorded for-result
                // intent is the very same object as next.
                for (ShadowActivity.IntentForResult r; caller != null && (r = shadowOf(caller).getNextStartedActivityForResult()) != null; )
                    if (r.intent == next) { request = r.requestCode; break; }
                if (request < 0) caller = null;
                // The covered activity is paused and stopped only once; stopped.add returns false
                // when it already was.
                if (!stack.isEmpty() && stopped.add(top().get())) top().pause().stop();
                Class<? extends Activity> type = Class.forName(component.getClassName()).asSubclass(Activity.class);
                stack.add(Robolectric.buildActivity(type, next).setup());
                startedBy.put(top().get(), new Object[] {caller, next});
                shadowOf(Looper.getMainLooper()).idle();
                show(shown = top().get());
                continue;
            }
            for (ActivityController<? extends Activity> finished : new ArrayList<>(stack)) {
                if (!finished.get().isFinishing()) continue;
                // An activity that was already stopped when it was covered is only taken out of
                // stopped, so it is not stopped a second time.
                if (!stopped.remove(finished.get())) finished.pause().stop();
                stack.remove(finished.destroy());
                // the result goes back to the activity that started this one for it, before that one resumes
                Object[] by = startedBy.remove(finished.get());
                if (by != null && by[0] != null && stack.stream().anyMatch(c -> c.get() == by[0]))
                    shadowOf((Activity) by[0]).receiveResult((Intent) by[1], shadowOf(finished.get()).getResultCode(), shadowOf(finished.get()).getResultIntent());
            }
            // When nothing that finished uncovered a stopped activity, the loop ends here.
            // Otherwise the uncovered top restarts and resumes, and the next round picks up
            // whatever it starts.
            if (stack.isEmpty() || !stopped.remove(top().get())) break;
            top().restart().resume();
        }
        // With showTop, the top screen is written after a command only if this call has not
        // already shown it.
        if (stack.isEmpty()) System.out.println("== the app has closed");
        else if (showTop && top().get() != shown) show(top().get());
        // each showing, also of a Toast shown again
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        // Only toasts added since the last call are printed; Math.min keeps subList in range
        // should the list hold fewer entries than toastsPrinted.
        for (Toast toast : toasts.subList(Math.min(toastsPrinted, toasts.size()), toasts.size()))
            System.out.println("   (toast) " + ReflectionHelpers.getField(Shadow.extract(toast), "text"));
        toastsPrinted = toasts.size();
    }

    /**
     * How many entries of the shown-toast list have been printed so far.
     */
    static int toastsPrinted;
    /** Each activity the start built: the one that started it for a result (or null) and the intent it was started with. */
    static final Map<Activity, Object[]> startedBy = new HashMap<>();

    static ActivityController<? extends Activity> top() {
        return stack.get(stack.size() - 1);
    }

    /** Lets the app and the backend work: the main looper runs on in steps of 50 ms with real sleeps. */
    static void settle(int steps) throws Exception {
        for (int i = 0; i < steps; i++) {
            // idleFor moves the looper's clock by 50 ms and runs whatever becomes due; the real 20
            // ms sleep gives the backend and other threads wall-clock time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** The top activity's window and the windows shown over it (dialogs, sheets, popups), bottom first. */
    static List<View> windows() {
        List<View> all = WindowManagerGlobal.getInstance().getWindowViews();
        View decor = top().get().getWindow().getDecorView();
        // Window views are listed in the order they were added, so the ones after the top decor
        // are those over it; if the decor is not listed, indexOf gives -1 and all windows are
        // taken.
        List<View> windows = new ArrayList<>(all.subList(all.indexOf(decor) + 1, all.size()));
        // Hidden and detached windows are dropped, so a dismissed dialog no longer hides what lies
        // under it.
        windows.removeIf(v -> v.getVisibility() != View.VISIBLE || !v.isAttachedToWindow());
        windows.add(0, decor);
        return windows;
    }

    /** The first (or with "@N" the N-th) shown view, topmost window first, named by its id, text, hint or description (exactly, else in part). */
    static View find(String name, boolean fieldsOnly) {
        boolean nth = name.matches(".*@\\d+");
        // "Play@2" skips one match and returns the second; a one-element array lets the lambda
        // count down the matches.
        int[] skip = {nth ? Integer.parseInt(name.substring(name.lastIndexOf('@') + 1)) - 1 : 0};
        String label = nth ? name.substring(0, name.lastIndexOf('@')) : name;
        for (boolean exact : new boolean[] {true, false}) {
            int n = skip[0];
            // skip[0]-- == 0 holds on the match where the count reaches zero, and only named views
            // decrement it; the count is restored between the exact pass and the partial pass.
            View found = find(view -> named(view, label, fieldsOnly, exact) && skip[0]-- == 0);
            if (found != null) return found;
            skip[0] = n;
        }
        return null;
    }

    static boolean named(View view, String name, boolean fieldsOnly, boolean exact) {
        // With fieldsOnly, a field's own text is left out, so a field is named by its id, hint or
        // description and not by what was typed into it. Labels are trimmed and lower-cased, and
        // empty labels never match.
        return (!fieldsOnly || view instanceof EditText) && Stream.of(idName(view), view instanceof TextView && !fieldsOnly ? ((TextView) view).getText() : null,
                view instanceof TextView ? ((TextView) view).getHint() : null, view.getContentDescription()).map(label -> label == null ? "" : label.toString().trim().toLowerCase())
                .anyMatch(label -> !label.isEmpty() && (exact ? label.equals(name.toLowerCase()) : label.contains(name.toLowerCase())));
    }

    static View find(Predicate<View> test) {
        List<View> windows = windows();
        Collections.reverse(windows);
        for (View root : windows) {
            View found = find(root, test);
            // The search stops going down at the first window that sets neither
            // FLAG_NOT_TOUCH_MODAL nor FLAG_NOT_FOCUSABLE.
            if (found != null) return found;
            // a dialog's window takes every touch: what lies under it can't be reached
            if ((((WindowManager.LayoutParams) root.getLayoutParams()).flags & (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)) == 0) break;
        }
        return null;
    }

    static View find(View view, Predicate<View> test) {
        // A view that is not shown, or that has no part on screen, is skipped along with all its
        // children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return null;
        // The search is depth first, parent before children, in child index order, so the first
        // match in that order wins.
        if (test.test(view)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), test);
            if (found != null) return found;
        }
        return null;
    }

    static String idName(View view) {
        try {
            // Ids generated at run time have no resource entry; getResourceEntryName throws for
            // them, and the view counts as unnamed.
            return view.getId() == View.NO_ID ? null : view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    static void key(View view, int code) {
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
    }

    /** Signs in as a user would on the login screen, so that the launcher finds a session. */
    static void signIn(String phone, String password) throws Exception {
        // The login activity is built on its own and is never put on stack.
        NormalLoginActivity login = Robolectric.buildActivity(NormalLoginActivity.class).setup().get();
        login.phoneField.setText(phone);
        login.passwordField.setText(password);
        login.attemptLogin();
        // Waits for the login activity to finish, for at most 250 steps: 12.5 s of looper time and
        // 5 s of real sleep.
        for (int i = 0; i < 250 && !login.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        System.out.println(login.isFinishing() ? "Signed in as " + phone : "Sign-in failed for " + phone);
        // Both start queues are drained so that follow does not build what the login started; the
        // launcher built afterwards decides the first screen.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        while (shadowOf(login).getNextStartedActivity() != null) { }
    }

    /** Writes the screen, with the windows shown over it, to target/start/N-Name.png and prints its texts. */
    static void show(Activity activity) throws Exception {
        List<View> windows = windows();
        View root = windows.get(0);
        // The bitmap has the decor's size, 720 by 1280 pixels on this screen, and the windows over
        // the decor are drawn into it at the places their gravity gives.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // a device draws frame after frame: the first settles what only a draw moves on (a pager's page that
        // slid in showed blank), the second is the picture
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        root.draw(canvas);
        for (View window : windows.subList(1, windows.size())) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            // A dialog's dim is painted as black at dimAmount of full alpha: a dimAmount of 0.6
            // gives alpha 153.
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) canvas.drawColor(Color.argb((int) (params.dimAmount * 255), 0, 0, 0));
            Rect at = new Rect();
            // Gravity.apply places the window inside the decor's bounds with its x and y offsets,
            // and the canvas is moved there for the window's draw.
            Gravity.apply(params.gravity, window.getWidth(), window.getHeight(), new Rect(0, 0, root.getWidth(), root.getHeight()), params.x, params.y, at);
            canvas.save();
            canvas.translate(at.left, at.top);
            window.draw(canvas);
            canvas.restore();
        }
        // The counter is pre-incremented, so the first file is numbered 1, and a later screen of
        // the same class gets a new number.
        File png = new File("target/start/" + ++screen + "-" + activity.getClass().getSimpleName() + ".png");
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + activity.getClass().getName() + " (" + png + ")");
        for (View window : windows) {
            // Each window over the screen is labelled with the class of the shown dialog whose
            // decor it is, or else with the window view's own class.
            if (window != root) System.out.println("   -- over it: " + ShadowDialog.getShownDialogs().stream().filter(d -> d.getWindow().getDecorView() == window)
                    .map(d -> d.getClass().getName()).findFirst().orElse(window.getClass().getName()));
            printTexts(window);
        }
    }

    /** Prints the shown texts, a field's hint when it is empty, and the id names of fields and of wordless things to tap. */
    static void printTexts(View view) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        String id = idName(view) == null ? "" : " #" + idName(view);
        if (view instanceof EditText) {
            EditText field = (EditText) view;
            // An empty field prints its hint in brackets followed by its id, so a user sees what
            // name to give type or enter.
            System.out.println("   " + (field.length() > 0 ? field.getText() : "[" + (field.getHint() == null ? "" : field.getHint()) + "]") + id);
        } else if (view instanceof TextView && ((TextView) view).getText() != null && ((TextView) view).getText().toString().trim().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        } else if (view.isClickable() && !id.isEmpty()) {
            // A view without text is printed by its id only when it can be clicked, which gives
            // tap a name to use.
            System.out.println("  " + id);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
