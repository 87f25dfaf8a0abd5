/*
 * Drives the login screen under Robolectric. login() builds the activity, types a key and clicks,
 * and each test then checks the toast and confirms that no activity was started. The refused case
 * runs LicenceServer on the port taken from R.string.licence_url. The unreachable case runs with
 * no server there, so the connection is refused.
 */
package io.tortavia.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;

import licence.LicenceServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LoginActivity login(String key) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.key)).setText(key);
        activity.findViewById(R.id.login).performClick();
        return activity;
    }

    @Test
    public void emptyKeyIsAskedFor() {
        // Spaces only: after trimming the key is empty, so the toast shows at once and no thread
        // starts.
        LoginActivity activity = login("  ");
        assertEquals("Enter your key", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void refusedKeyShowsTheReasonAndStays() throws Exception {
        // Reset first because the field is static, and an earlier test in the same process may
        // have set it.
        LoginActivity.USERKEY = null;
        int port = Uri.parse(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.licence_url)).getPort();
        HttpServer server = LicenceServer.start(port);
        try {
            LoginActivity activity = login("ABC-123");
            // The answer arrives on a background thread and is then posted to the main thread, so
            // the main looper is run until the toast appears.
            Await.until(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("Key refused", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertNull(LoginActivity.USERKEY);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void unreachableServerShowsWhy() throws Exception {
        LoginActivity activity = login("ABC-123");
        Await.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Licence server: java.net.ConnectException"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
