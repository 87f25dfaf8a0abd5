/*
 * Checks a typed key against a licence server before the rest of the app opens. A click trims the
 * key and rejects an empty one with a toast. Otherwise it starts a LicenceCheck thread, which does
 * the HTTP request and parses the JSON. The result returns to the main thread through
 * runOnUiThread, either as an AcceptedRunnable or as a MessageRunnable that shows the refusal
 * reason or the error as a toast.
 */
package io.tortavia.plugin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import io.tortavia.plugin.fragmentActivity.HomeActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The launcher: checks the entered key with the licence server at R.string.licence_url. Only an
 * accepted answer sets USERKEY, HomeActivity.TimeExpired and urls and opens HomeActivity.
 */
public class LoginActivity extends Activity {
    /**
     * Static, so every screen reads the same value, and it keeps that value for the life of the
     * process.
     */
    public static String USERKEY;
    /** The owner link first, the channel link second. */
    public static String[] urls;

    EditText key;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        key = findViewById(R.id.key);
        findViewById(R.id.login).setOnClickListener(new LoginClickListener());
    }

    class LoginClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Trimmed first, so a key made only of spaces counts as empty and is never sent.
            String userKey = key.getText().toString().trim();
            if (userKey.isEmpty()) {
                Toast.makeText(LoginActivity.this, "Enter your key", Toast.LENGTH_LONG).show();
                return;
            }
            // The request runs on its own thread because Android throws
            // NetworkOnMainThreadException for network work on the main thread.
            new Thread(new LicenceCheck(userKey, getString(R.string.licence_url))).start();
        }
    }

    /**
     * Runs off the main thread. The server answers JSON: {"accepted": true, "expired":
     * "yyyy-MM-dd HH:mm:ss", "owner": link, "channel": link}, or {"accepted": false, "reason": text}.
     */
    class LicenceCheck implements Runnable {
        private final String userKey;
        private final String licenceUrl;

        LicenceCheck(String userKey, String licenceUrl) {
            this.userKey = userKey;
            this.licenceUrl = licenceUrl;
        }

        @Override
        public void run() {
            try {
                // The key is URL-encoded so that characters such as spaces or & stay inside the
                // query value.
                URL url = new URL(licenceUrl + "?key=" + URLEncoder.encode(userKey, "UTF-8"));
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                String body;
                try {
                    InputStream in = connection.getInputStream();
                    // The \A delimiter matches only at the start of the input, so next() returns
                    // the whole body as a single token.
                    body = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
                } finally {
                    // Disconnect runs even when the read fails, and the IOException still reaches
                    // the outer catch.
                    connection.disconnect();
                }
                JSONObject answer = new JSONObject(body);
                // getBoolean and getString throw JSONException when a key is missing or has the
                // wrong type. A malformed answer therefore becomes a toast message, not a login.
                if (answer.getBoolean("accepted")) {
                    String[] links = {answer.getString("owner"), answer.getString("channel")};
                    // The static field writes and the activity switch run on the main thread, not
                    // on this worker thread.
                    runOnUiThread(new AcceptedRunnable(userKey, answer.getString("expired"), links));
                } else {
                    runOnUiThread(new MessageRunnable(answer.getString("reason")));
                }
            } catch (IOException | JSONException e) {
                // The exception's toString gives its class and message. For example, with nothing
                // listening on the port the toast reads "Licence server:
                // java.net.ConnectException: ...".
                runOnUiThread(new MessageRunnable("Licence server: " + e));
            }
        }
    }

    class AcceptedRunnable implements Runnable {
        private final String userKey;
        private final String expired;
        private final String[] links;

        AcceptedRunnable(String userKey, String expired, String[] links) {
            this.userKey = userKey;
            this.expired = expired;
            this.links = links;
        }

        @Override
        public void run() {
            // The fields are set before startActivity so that HomeActivity's screens find them
            // when they are created.
            USERKEY = userKey;
            HomeActivity.TimeExpired = expired;
            urls = links;
            startActivity(new Intent(LoginActivity.this, HomeActivity.class));
            // finish removes the login screen, so pressing back in HomeActivity does not return to
            // it.
            finish();
        }
    }

    class MessageRunnable implements Runnable {
        private final String message;

        MessageRunnable(String message) {
            this.message = message;
        }

        @Override
        public void run() {
            Toast.makeText(LoginActivity.this, message, Toast.LENGTH_LONG).show();
        }
    }
}
