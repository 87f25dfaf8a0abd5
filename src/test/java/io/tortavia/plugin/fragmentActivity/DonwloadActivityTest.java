/*
 * Tests the download screen against a loopback HttpServer. The server sends a fixed 300,000-byte
 * random body at /file and records each request's Range header. setUp fills the static login
 * fields, builds HomeActivity, finds the download fragment by tag and points its URL field at the
 * server. The status and hold fields let a test make the server answer with an error code, or
 * stall halfway through a whole-file answer. That makes it possible to check pause, resume, cancel
 * and recreation while bytes are still due. tearDown releases any stall, stops the server and
 * deletes the target file.
 */
package io.tortavia.plugin.fragmentActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.tortavia.plugin.Await;
import io.tortavia.plugin.LoginActivity;
import io.tortavia.plugin.R;
import io.tortavia.plugin.image.Utils;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The Global 64-bit APK card, its URL pointed at a file that a loopback server sends. */
@RunWith(RobolectricTestRunner.class)
public class DonwloadActivityTest {

    /**
     * The path the fragment writes to. Tests compare its bytes with body, and tearDown deletes it.
     */
    private static final File TARGET = new File("/storage/emulated/0/XONTWOL GLOBAL 64BIT.apk");

    /**
     * 300,000 bytes is about 0.29 MB: 300,000 / 1,048,576 ≈ 0.286.
     */
    private final byte[] body = new byte[300_000];
    /**
     * Copy-on-write because server pool threads add to it while the test thread reads it.
     */
    private final List<String> ranges = new CopyOnWriteArrayList<>();
    /** While set, the server sends the first half of a whole-file answer and waits for it. */
    private volatile CountDownLatch hold;
    /**
     * Volatile because tests set it on the main thread and server threads read it.
     */
    private volatile int status = 200;
    private HttpServer server;
    private ActivityController<HomeActivity> controller;
    private DonwloadActivity fragment;

    @Before
    public void setUp() throws IOException {
        // Seeded, so the body is the same in every run.
        new Random(1).nextBytes(body);
        // Port 0 lets the system pick a free port, which is read back below through getAddress().
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // A thread pool rather than a single thread, so a handler waiting on hold does not block a
        // later resume request.
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/file", this::serve);
        server.start();

        // The home screens read these static fields when they are created, so they are set before
        // the activity is built.
        LoginActivity.USERKEY = "KEY-1";
        LoginActivity.urls = new String[] {"https://example.org/owner", "https://example.org/channel"};
        HomeActivity.TimeExpired = "2099-01-01 00:00:00";
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        fragment = downloadScreen();
        // Set before any card is opened, so every download in these tests goes to the local
        // server.
        fragment.urlAGL64 = "http://127.0.0.1:" + server.getAddress().getPort() + "/file";
    }

    @After
    public void tearDown() {
        // Releases a handler still waiting on the latch, so that no server thread stays blocked
        // after the test.
        if (hold != null) {
            hold.countDown();
        }
        server.stop(0);
        TARGET.delete();
    }

    private void serve(HttpExchange exchange) throws IOException {
        String range = exchange.getRequestHeaders().getFirst("Range");
        ranges.add(String.valueOf(range));
        // A length of -1 sends headers with no body, so the client sees only the error code.
        if (status != 200) {
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
            return;
        }
        // A Range of the form bytes=N- is parsed by cutting off the prefix and the trailing dash,
        // so bytes=150000- gives from = 150000. With no Range header the whole file is sent.
        int from = range == null ? 0 : Integer.parseInt(range.substring("bytes=".length(), range.length() - 1));
        // 200 for the whole file, 206 for part of it. The length is the number of bytes still to
        // send, for example 150,000 when from is 150,000.
        exchange.sendResponseHeaders(from == 0 ? 200 : 206, body.length - from);
        OutputStream out = exchange.getResponseBody();
        int sent = from;
        // Only a whole-file answer stalls, so a resumed request that carries a Range is served at
        // once.
        if (from == 0 && hold != null) {
            out.write(body, 0, body.length / 2);
            out.flush();
            // After the wait, sending continues from this offset, so the first half is not sent
            // twice.
            sent = body.length / 2;
            try {
                hold.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        out.write(body, sent, body.length - sent);
        out.close();
    }

    private DonwloadActivity downloadScreen() {
        return (DonwloadActivity) controller.get().getSupportFragmentManager().findFragmentByTag(HomeActivity.DOWNLOAD);
    }

    private void openCard() {
        fragment.getView().findViewById(R.id.cardapkgl64).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pressStart() {
        fragment.btnsagl64.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void everyCardOpensItsDialogAndTheDownloadCompletes() throws Exception {
        // Each card in turn must show a dialog, and a new one each time rather than the previous
        // one reused.
        int[] cards = {R.id.cardapkkr64, R.id.cardobbkr64, R.id.cardapkkr32, R.id.cardobbkr32,
                R.id.cardapkvn64, R.id.cardobbvn64, R.id.cardapkvn32, R.id.cardobbvn32,
                R.id.cardapktw64, R.id.cardobbtw64, R.id.cardapktw32, R.id.cardobbtw32,
                R.id.cardapkgl64, R.id.cardobbgl64, R.id.cardapkgl32, R.id.cardobbgl32};
        AlertDialog previous = null;
        for (int card : cards) {
            fragment.getView().findViewById(card).performClick();
            assertTrue(fragment.alert.isShowing());
            assertNotSame(previous, fragment.alert);
            previous = fragment.alert;
        }

        openCard();
        pressStart();
        Await.until(() -> !fragment.btnsagl64.isEnabled());
        // After the full download, both the start and the cancel buttons are disabled.
        assertFalse(fragment.btncagl64.isEnabled());
        assertEquals("100%", fragment.pnagl64.getText().toString());
        assertEquals(Utils.getProgressDisplayLine(body.length, body.length), fragment.mbagl64.getText().toString());
        // Pins the number: 300,000 / 1,048,576 ≈ 0.286, which formats with two decimal places as
        // 0.29 on both sides.
        assertEquals("0.29mb / 0.29mb", fragment.mbagl64.getText().toString());
        assertArrayEquals(body, Files.readAllBytes(TARGET.toPath()));
    }

    @Test
    public void pauseReopenAndResume() throws Exception {
        hold = new CountDownLatch(1);
        openCard();
        pressStart();
        // Waits until loadagl64, whose currentBytes is read below, has been set.
        Await.until(() -> fragment.loadagl64 != null);
        assertEquals("pause", fragment.btnsagl64.getText().toString());
        // The same button pauses a running download, and its text changes from pause to resume.
        pressStart();
        assertEquals("resume", fragment.btnsagl64.getText().toString());

        // A dialog opened again redraws the paused download from its last progress.
        openCard();
        // The expected percent comes from the bytes received so far, using integer division:
        // 150,000 of 300,000 would give 50.
        long percent = fragment.loadagl64.currentBytes * 100 / body.length;
        // The reopened dialog shows the capitalised text Resume, while presses set lower-case
        // texts.
        assertEquals("Resume", fragment.btnsagl64.getText().toString());
        assertTrue(fragment.btncagl64.isEnabled());
        assertEquals(percent + "%", fragment.pnagl64.getText().toString());
        assertEquals(percent, fragment.pbagl64.getProgress());

        // Releases the stalled first answer before resuming.
        hold.countDown();
        pressStart();
        Await.until(() -> !fragment.btnsagl64.isEnabled());
        // The second request must carry a Range that starts past zero, which shows that the resume
        // continued from the kept bytes instead of starting over.
        assertTrue(ranges.get(1).matches("bytes=[1-9][0-9]*-"));
        assertArrayEquals(body, Files.readAllBytes(TARGET.toPath()));
    }

    @Test
    public void pauseBeforeAnyProgressThenReopenAndResume() throws Exception {
        hold = new CountDownLatch(1);
        openCard();
        // The second press pauses before any progress has come.
        fragment.btnsagl64.performClick();
        // The looper is idled only after this second press, so no progress message has been
        // handled yet.
        pressStart();
        assertEquals("resume", fragment.btnsagl64.getText().toString());
        openCard();
        assertEquals("Resume", fragment.btnsagl64.getText().toString());
        // With nothing received, the reopened dialog shows 0%.
        assertEquals("0%", fragment.pnagl64.getText().toString());
        hold.countDown();
        pressStart();
        Await.until(() -> !fragment.btnsagl64.isEnabled());
        assertArrayEquals(body, Files.readAllBytes(TARGET.toPath()));
    }

    @Test
    public void aRunningDownloadOutlivesRecreation() throws Exception {
        hold = new CountDownLatch(1);
        openCard();
        pressStart();
        // Recreation rebuilds the activity, so the download fragment is looked up again; the old
        // reference belongs to the destroyed activity.
        controller.recreate();
        fragment = downloadScreen();
        openCard();
        // The download started before recreation is still running, so the new dialog offers Pause.
        assertEquals("Pause", fragment.btnsagl64.getText().toString());
        pressStart();
        assertEquals("resume", fragment.btnsagl64.getText().toString());
    }

    @Test
    public void cancelResetsTheDialogAndDropsTheFile() throws Exception {
        hold = new CountDownLatch(1);
        openCard();
        pressStart();
        Await.until(() -> fragment.loadagl64 != null);
        // Past the stand-in's progress interval, the read under way reports once its bytes come.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        fragment.btncagl64.performClick();
        // Waits until agl64 reads 0, and then checks the reset dialog.
        Await.until(() -> fragment.agl64 == 0);
        assertEquals("start", fragment.btnsagl64.getText().toString());
        assertFalse(fragment.btncagl64.isEnabled());
        assertEquals("0%", fragment.pnagl64.getText().toString());
        assertEquals("0mb", fragment.mbagl64.getText().toString());
        // Releasing the held answer lets the old read finish. The file must still be removed and
        // the texts must stay at zero, so a late read does not redraw any progress.
        hold.countDown();
        Await.until(() -> !TARGET.exists());
        assertEquals("0%", fragment.pnagl64.getText().toString());
        assertEquals("0mb", fragment.mbagl64.getText().toString());
    }

    @Test
    public void errorStatusResetsTheDialog() throws Exception {
        // Every request now gets 404 with no body.
        status = 404;
        openCard();
        pressStart();
        // Right after the press the button reads pause, because the failure has not yet come back
        // from the background.
        assertEquals("pause", fragment.btnsagl64.getText().toString());
        Await.until(() -> fragment.agl64 == 0);
        assertEquals("start", fragment.btnsagl64.getText().toString());
        assertTrue(fragment.btnsagl64.isEnabled());
        assertFalse(fragment.btncagl64.isEnabled());
        // After an error the size line reads 0mb / 0mb, whereas after a cancel it reads 0mb.
        assertEquals("0mb / 0mb", fragment.mbagl64.getText().toString());
    }
}
