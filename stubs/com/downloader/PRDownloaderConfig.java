/*
 * Stand-in for the PRDownloader library (com.downloader), which no registry here serves: a small
 * working downloader written from the calls that DonwloadActivity makes.
 */
package com.downloader;

public class PRDownloaderConfig {
    final int readTimeout;
    final int connectTimeout;

    private PRDownloaderConfig(Builder builder) {
        readTimeout = builder.readTimeout;
        connectTimeout = builder.connectTimeout;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * Unset timeouts stay 0, meaning no limit; the library defaults to 20 seconds.
         */
        int readTimeout;
        int connectTimeout;

        /**
         * The partial file itself holds a paused download's progress, so there is no database to
         * switch on or off.
         */
        public Builder setDatabaseEnabled(boolean databaseEnabled) {
            return this;
        }

        /** In milliseconds. */
        public Builder setReadTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        /** In milliseconds. */
        public Builder setConnectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public PRDownloaderConfig build() {
            return new PRDownloaderConfig(this);
        }
    }
}
