/*
 * Holds app-wide constants and switches, and picks the base URL for PHP write calls from two
 * mutable flags.
 */
package com.ixsano.b2b;

public class AppSettings {
    public static final boolean EnableLogging = false;
    public static String ShareTitle = "Download brightpath App";
    public static String AppLink = "https://play.google.com/store/apps/details?id=com.example.brightpath";
    /**
     * EnableTest and EnableStage are not final, so getWritePHPApiUrl reads whatever values they
     * hold at call time.
     */
    public static boolean EnableTest = false;
    public static boolean EnableStage = false;
    private static String StageJavaHost = "stage.learnhub.example";
    private static String TestHost = "test.learnhub.example";
    private static String AnalyticsHost = "analytics-m1.learnhub.example";
    public static final String COACHING_ID = "readersclasses";
    public static final String COACHING_NAME = "Brightpath Academy";
    public static final String COACHING_URL = "http://brightpath.learnhub.example";

    //Host Urls
    private static String MainHost = "www.learnhub.example";
    public static String MainHostWithoutWww = "learnhub.example";
    private static String MainReadJavaHost = "rapi.learnhub.example";
    private static String MainWriteJavaHost = "wapi.learnhub.example";
    private static String MainReadPhpHost = "secure-sync.learnhub.example";
    private static String MainWritePhpHost = "secure-data.learnhub.example";

    private static String StageWritePhpHost = "secure-data.learnhub.example";
    private static String StageReadPhpHost = "secure-sync.learnhub.example";

    /**
     * Stage wins over test: with both flags true the stage host is returned. Stage and test get
     * plain http, the main host https, and the result has no trailing slash, so callers append
     * their own path.
     */
    public static String getWritePHPApiUrl() {
        if (EnableStage) {
            return "http://" + StageWritePhpHost;
        }
        else if (EnableTest) {
            return "http://" + TestHost;
        } else {
            return "https://" + MainWritePhpHost;
        }

    }

}
