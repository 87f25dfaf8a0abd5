package io.tortavia.plugin;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Runs the main looper until work from a background thread has shown, for at most 10 s. */
public final class Await {
    private Await() {
    }

    public static void until(BooleanSupplier condition) throws InterruptedException {
        // Deadline 10 s ahead; nanoTime only moves forward, whatever the wall clock does.
        long end = System.nanoTime() + 10_000_000_000L;
        while (true) {
            // Runs queued main-thread work, such as runOnUiThread posts, before each check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.nanoTime() > end) {
                fail("timed out");
            }
            // Gives the background thread time to post.
            Thread.sleep(10);
        }
    }
}
