/*
 * Stand-in for the PRDownloader library (com.downloader), which no registry here serves: a small
 * working downloader written from the calls that DonwloadActivity makes.
 */
package com.downloader;

/**
 * Handed to OnDownloadListener.onError when a download fails: a bad URL, an HTTP error status
 * or an I/O error. Its callers do not inspect it.
 */
public class Error {
}
