package com.pellezo.melon.util;

public class WallpaperUrls {

    /**
     * Base URL of the content server: the only place it is set. The system property
     * "melon.base" points it elsewhere (runs, tests).
     */
    public static String getBaseUrl() {
        return System.getProperty("melon.base", "https://files.example/app/master");
    }

    public static String getPreviewUrl(String categoryKey, String itemKey) {
        return String.format("%s/%s/%s.png", getBaseUrl(), categoryKey, itemKey);
    }

    /**
     * The pack zip, which ModUseHelper downloads and extracts.
     */
    public static String getThumbUrl(String categoryKey, String itemKey) {
        return String.format("%s/%s/%s.zip", getBaseUrl(), categoryKey, itemKey);
    }
}
