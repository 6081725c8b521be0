/*
 * Holds static settings read elsewhere in the app: ad position identifiers for the navigation,
 * video, interstitial, banner, native banner and splash slots, the analytics key and channel, the
 * game-center app id, key and secret, a test-ad switch, the remote config address and a list of
 * event names. MyApplication passes UM_ID and UM_CHANNEL to the analytics pre-init, and APP_ID and
 * APP_KEY to the game-center SDK. Only REMOTE_CFG_URL and UM_IDS are mutable.
 */
package org.cocos2dx.javascript;

public class Config {

    public static final String NAV_ID_COPY = "YOUR_NAV_POSITION_ID_COPY";

    public static final String NAV_ID = "YOUR_NAV_POSITION_ID";

    public static final String VIDEO_POSITION_ID = "YOUR_VIDEO_POSITION_ID";

    public static final String INTERSTITIAL_POSITION_ID = "YOUR_INTERSTITIAL_POSITION_ID";

    public static final String BANNER_POSITION_ID = "YOUR_BANNER_POSITION_ID";

    public static final String NATIVE_BANNER = "YOUR_NATIVE_BANNER_POSITION_ID";

    public static final String UM_ID = "YOUR_UMENG_APP_KEY";

    /**
     * Channel label passed with UM_ID to UMConfigure.preInit, so analytics data from this build is
     * reported under this channel.
     */
    public static final String UM_CHANNEL = "xiaomi";

    public static final String NATIVE_BANNER_BIG = "YOUR_NATIVE_BANNER_BIG_POSITION_ID";
    public static final String NATIVE_BANNER_BIG_COPY = "YOUR_NATIVE_BANNER_BIG_POSITION_ID_COPY";

    public static final String SPLASH = "YOUR_SPLASH_POSITION_ID";

    public static final String MEDIA_ID = "YOUR_MEDIA_ID";

    /** Address of the remote ad config that SDKWrapper.remotecfg reads; not final, so it can be repointed. */
    public static String REMOTE_CFG_URL = "https://cfg.example/config.json";


    public static final String APP_ID = "YOUR_XIAOMI_APP_ID";
    public static final String APP_KEY = "YOUR_XIAOMI_APP_KEY";
    public static final String APP_Secret = "YOUR_XIAOMI_APP_SECRET";



    /**
     * As a static final boolean constant, its value is inlined into the code that reads it, so
     * changing it means rebuilding those classes, not just Config.
     */
    public static final boolean isTestAd = false;

    /**
     * Event names kept in a public, non-final array: any class can replace the reference or change
     * an element at run time, so readers should not assume the contents are fixed.
     */
    public static String[] UM_IDS = new String[]{
        "v_get_login_reward",
        "v_unlocklevel",
        "v_free_coins",
        "v_free_tips",
        "v_unlock_difficult",
        "v_10timereward",
        "play_connectline",
        "play_connectlroad",
        "v_unlocklevel_road",
        "v_free_tips_road",
        "v_unlock_difficult_road",
        "play_connectdot",
        "v_unlocklevel_dot",
        "v_free_tips_dot",
        "v_unlock_difficult_dot",
        "daily_sign",
        "v_daily_sign_double_reward",
        "task_line",
        "task_road",
        "task_dot",
        "task_pipe",
        "task_unlockblock",
        "v_task_doublereward",
        "v_unlocklevel_pipe",
        "v_free_tips_pipe",
        "v_unlock_difficult_pipe",
        "v_unlocklevel_unlockblock",
        "v_free_tips_unlockblock",
        "v_unlock_difficult_unlockblock",
        "play_connect_pipe",
        "play_unlockblock",
        "task_ball",
            "task_block",
            "play_bll",
            "v_unlocklevel_ball",
            "v_unlock_difficult_ball",
            "v_free_tips_ball",
            "play_block",
            "v_unlocklevel_block",
            "v_unlock_difficult_block",
            "v_unlock_free_tips"
    };
}
