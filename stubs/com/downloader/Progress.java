/*
 * Stand-in for the PRDownloader library (com.downloader), which no registry here serves: a small
 * working downloader written from the calls that DonwloadActivity makes.
 */
package com.downloader;

/**
 * Bytes written so far and the whole file's size; totalBytes is -1 when the server sends no length.
 */
public class Progress {
    public long currentBytes;
    public long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
