/*
 * Runs a full app start. The house server starts at the houseAds address, the splash screen is set
 * up, and the loop waits up to 8 seconds for each screen to start the next one. It prints the
 * screen's visible texts and builds the next activity from the started intent, stopping when none
 * comes. until and nextStarted advance Robolectric's main looper in real time, so network replies
 * and delayed posts get to run; the other tests use until as well.
 */
package com.dranedor.livetv.greece.app.activity;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranedor.livetv.greece.app.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.HouseServer;

/**
 * The app's start under Robolectric: serves stubs/server/, then builds each screen that the last
 * one starts, printing its class and texts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Stopped in finally so the port is freed even when a screen fails.
        HttpServer server = HouseServer.start(RuntimeEnvironment.getApplication().getString(R.string.houseAds));
        try {
            Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Intent next;
            do {
                System.out.println("== " + screen.getClass().getSimpleName());
                // Waiting before printing lets the printed texts show the screen after its delayed
                // work has run.
                next = nextStarted(screen, 8000);
                print(screen.getWindow().getDecorView());
                // An intent without a component, such as an implicit view intent, ends the walk,
                // because there is no class to build.
                if (next != null && next.getComponent() != null) {
                    screen = Robolectric.buildActivity(
                            Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class),
                            next).setup().get();
                }
            } while (next != null && next.getComponent() != null);
        } finally {
            server.stop(0);
        }
    }

    /** Runs the main looper until done or millis pass; tells whether done came. */
    static boolean until(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // Each round runs the tasks due within 50 ms of looper time, then sleeps 20 ms of real
        // time so background threads can answer. The deadline is measured in real time.
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        return true;
    }

    /** The next intent that the activity starts within millis, or null. */
    static Intent nextStarted(Activity activity, long millis) throws InterruptedException {
        // peek leaves the intent queued for getNextStartedActivity; after a timeout both give
        // null.
        until(() -> shadowOf(activity).peekNextStartedActivity() != null, millis);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void print(View view) {
        // Invisible and gone views are skipped along with their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A TextView with text is printed; only groups are descended into.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
