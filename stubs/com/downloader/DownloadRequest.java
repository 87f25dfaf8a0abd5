/*
 * Stand-in for the PRDownloader library (com.downloader), which no registry here serves: a small
 * working downloader written from the calls that DonwloadActivity makes.
 */
package com.downloader;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One download over HTTP into dirPath + fileName. Its work runs on a thread of its own, one task
 * after another, so a resume never writes beside a paused task that is still stopping; every
 * callback is delivered on the main thread.
 */
public class DownloadRequest {
    private static final long PROGRESS_INTERVAL_MS = 100;

    private final String url;
    private final File file;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnPauseListener onPauseListener;
    private OnCancelListener onCancelListener;
    private OnProgressListener onProgressListener;
    private OnDownloadListener onDownloadListener;
    private int downloadId;
    volatile Status status = Status.UNKNOWN;
    /**
     * The running task's own token; pausing or cancelling clears it, that task stops and its
     * progress callbacks still on their way do nothing.
     */
    private volatile Object token;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.file = new File(dirPath, fileName);
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        onPauseListener = listener;
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        onCancelListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    /** Starts from the first byte, over any file already at the path, and returns the new id. */
    public int start(OnDownloadListener listener) {
        onDownloadListener = listener;
        // The id comes from a counter in this stub, so each start gets a new one, unlike
        // PRDownloader, which derives it from the url, folder and file name.
        downloadId = PRDownloader.register(this);
        launch(false);
        return downloadId;
    }

    synchronized void pause() {
        if (status == Status.RUNNING) {
            status = Status.PAUSED;
            token = null;
            mainHandler.post(new PauseCallback());
        }
    }

    void resume() {
        if (status == Status.PAUSED) {
            launch(true);
        }
    }

    /** Reports the cancel at once; the partial file is deleted once the task has stopped. */
    synchronized void cancel() {
        status = Status.UNKNOWN;
        token = null;
        mainHandler.post(new CancelCallback());
        executor.execute(new DeleteTask());
        executor.shutdown();
    }

    private synchronized void launch(boolean resuming) {
        status = Status.RUNNING;
        Object runToken = new Object();
        token = runToken;
        mainHandler.post(new StartOrResumeCallback());
        executor.execute(new DownloadTask(runToken, resuming));
    }

    /** Ends the request for good unless a pause or cancel has already taken it over. */
    private synchronized boolean finish(Object runToken) {
        if (token != runToken) {
            return false;
        }
        status = Status.UNKNOWN;
        PRDownloader.REQUESTS.remove(downloadId);
        executor.shutdown();
        return true;
    }

    class DownloadTask implements Runnable {
        private final Object runToken;
        private final boolean resuming;

        DownloadTask(Object runToken, boolean resuming) {
            this.runToken = runToken;
            this.resuming = resuming;
        }

        @Override
        public void run() {
            HttpURLConnection connection = null;
            try {
                long offset = resuming ? file.length() : 0;
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(PRDownloader.config.connectTimeout);
                connection.setReadTimeout(PRDownloader.config.readTimeout);
                if (offset > 0) {
                    connection.setRequestProperty("Range", "bytes=" + offset + "-");
                }
                int code = connection.getResponseCode();
                if (code >= 400) {
                    throw new IOException("HTTP " + code + " for " + url);
                }
                if (code != HttpURLConnection.HTTP_PARTIAL) {
                    // The server sent the whole file, so it is written again from the start.
                    offset = 0;
                }
                long length = connection.getContentLengthLong();
                long total = length < 0 ? -1 : offset + length;
                file.getParentFile().mkdirs();
                InputStream in = connection.getInputStream();
                // Bytes go straight into the named file, so a paused or failed download leaves a
                // partial file at that path, unlike PRDownloader, which writes a .temp file and
                // renames it when done.
                OutputStream out = new FileOutputStream(file, offset > 0);
                try {
                    byte[] buffer = new byte[8192];
                    long current = offset;
                    long reported = -PROGRESS_INTERVAL_MS;
                    int read;
                    while (token == runToken && (read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        current += read;
                        long now = SystemClock.uptimeMillis();
                        if (now - reported >= PROGRESS_INTERVAL_MS) {
                            reported = now;
                            mainHandler.post(new ProgressCallback(runToken, new Progress(current, total)));
                        }
                    }
                    out.flush();
                    if (token == runToken) {
                        mainHandler.post(new ProgressCallback(runToken, new Progress(current, total)));
                    }
                } finally {
                    out.close();
                    in.close();
                }
                if (finish(runToken)) {
                    mainHandler.post(new CompleteCallback());
                }
            } catch (IOException e) {
                if (finish(runToken)) {
                    mainHandler.post(new ErrorCallback());
                }
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }

    class DeleteTask implements Runnable {
        @Override
        public void run() {
            file.delete();
        }
    }

    class StartOrResumeCallback implements Runnable {
        @Override
        public void run() {
            onStartOrResumeListener.onStartOrResume();
        }
    }

    class PauseCallback implements Runnable {
        @Override
        public void run() {
            onPauseListener.onPause();
        }
    }

    class CancelCallback implements Runnable {
        @Override
        public void run() {
            onCancelListener.onCancel();
        }
    }

    class ProgressCallback implements Runnable {
        private final Object runToken;
        private final Progress progress;

        ProgressCallback(Object runToken, Progress progress) {
            this.runToken = runToken;
            this.progress = progress;
        }

        @Override
        public void run() {
            if (token == runToken) {
                onProgressListener.onProgress(progress);
            }
        }
    }

    class CompleteCallback implements Runnable {
        @Override
        public void run() {
            onDownloadListener.onDownloadComplete();
        }
    }

    class ErrorCallback implements Runnable {
        @Override
        public void run() {
            // The Error passed on is empty, so it reports neither a server nor a connection error,
            // unlike PRDownloader's, which sets these flags.
            onDownloadListener.onError(new Error());
        }
    }
}
