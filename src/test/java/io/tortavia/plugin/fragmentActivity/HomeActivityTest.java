/*
 * Checks HomeActivity's screen switching, the user screen's fields and countdown, and the link
 * cards, using Robolectric. setUp fills the static fields as an accepted login would, with an
 * expiry computed from the current time, and then builds the activity. Screen changes commit
 * asynchronously, so each click is followed by idling the main looper before visibility is
 * checked. The countdown test instead advances the looper's clock one second at a time to fire its
 * ticks.
 */
package io.tortavia.plugin.fragmentActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import io.tortavia.plugin.LoginActivity;
import io.tortavia.plugin.R;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Begins behind the login, with the fields set as an accepted answer sets them. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private HomeActivity home;

    @Before
    public void setUp() {
        LoginActivity.USERKEY = "KEY-1";
        LoginActivity.urls = new String[] {"https://example.org/owner", "https://example.org/channel"};
        // 90,090,000 ms is 86,400,000 + 3,600,000 + 60,000 + 30,000, which is 25 h 1 min 30 s.
        HomeActivity.TimeExpired = expiresIn(90090000);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private static String expiresIn(long millis) {
        // Formatted in the default time zone without milliseconds, in the same pattern that
        // HomeActivity.TimeExpired is documented to hold.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + millis));
    }

    private Fragment screen(String tag) {
        return home.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void buttonsSwitchScreens() {
        // At start only the download screen is visible, because onCreate called
        // showScreen(DOWNLOAD).
        assertTrue(screen(HomeActivity.DOWNLOAD).isVisible());
        assertFalse(screen(HomeActivity.TOOL).isVisible());
        home.findViewById(R.id.tool).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen(HomeActivity.TOOL).isVisible());
        assertFalse(screen(HomeActivity.DOWNLOAD).isVisible());
        home.findViewById(R.id.user).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen(HomeActivity.USER).isVisible());
        assertFalse(screen(HomeActivity.TOOL).isVisible());
        home.findViewById(R.id.download).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen(HomeActivity.DOWNLOAD).isVisible());
    }

    @Test
    public void userScreenShowsKeyCountdownAndDevice() {
        home.findViewById(R.id.user).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("KEY-1", ((TextView) home.findViewById(R.id.userkey)).getText().toString());
        // The device line shows the Android release string.
        assertEquals(Build.VERSION.RELEASE, ((TextView) home.findViewById(R.id.androidversion)).getText().toString());
        TextView countdown = home.findViewById(R.id.datetime);
        // Each check sets the expiry just before the next tick. The expiry string drops the
        // milliseconds, so the seconds may be one short.
        HomeActivity.TimeExpired = expiresIn(90090000); // 1 day, 1 hour, 1 minute and 30 seconds
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The fields are days/hours/minutes/seconds, two digits each, separated by slashes.
        assertTrue(countdown.getText().toString().matches("01/01/01/(29|30)"));
        // Within the last day the days are 0, and the countdown still goes on, every second.
        HomeActivity.TimeExpired = expiresIn(3690000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(countdown.getText().toString().matches("00/01/01/(29|30)"));
        // Once the screen's view is gone, its countdown stops.
        home.getSupportFragmentManager().beginTransaction().remove(screen(HomeActivity.USER)).commitNow();
        // A day-long expiry is set again. If the countdown were still running, the text would
        // return to 01/... after the next tick.
        HomeActivity.TimeExpired = expiresIn(90090000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The unchanged text shows that no tick ran after the removal.
        assertTrue(countdown.getText().toString().matches("00/01/01/(29|30)"));
    }

    @Test
    public void linkCardsOpenOwnerAndChannel() {
        // Robolectric records the started intent instead of opening anything. The owner card uses
        // urls[0] and the channel card uses urls[1].
        home.findViewById(R.id.ownertele).performClick();
        Intent owner = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, owner.getAction());
        assertEquals("https://example.org/owner", owner.getDataString());
        home.findViewById(R.id.chaneltele).performClick();
        assertEquals("https://example.org/channel", shadowOf(home).getNextStartedActivity().getDataString());
    }
}
