/*
 * Stand-in for the PRDownloader library (com.downloader), which no registry here serves: a small
 * working downloader written from the calls that DonwloadActivity makes.
 */
package com.downloader;

public interface OnPauseListener {

    void onPause();
}
