/*
 * Stand-in for the PRDownloader library (com.downloader), which no registry here serves: a small
 * working downloader written from the calls that DonwloadActivity makes.
 */
package com.downloader;

/**
 * A request that never started, or that completed, failed or was cancelled, is UNKNOWN.
 */
public enum Status {
    RUNNING,
    PAUSED,
    UNKNOWN
}
