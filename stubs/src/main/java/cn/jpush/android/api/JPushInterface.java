// Stand-in for the JPush Android client's JPushInterface (cn.jpush.android.api; not served by any
// registry here). The push cloud is a host that is not rebuilt: setAlias and setTags answer their
// callback at once with code 0. Pushes reach the app as broadcasts with the actions and extras
// below, which service.JPushMessageReceiver turns into its callbacks (and MyReceiver reads
// ACTION_MESSAGE_RECEIVED with EXTRA_TITLE and EXTRA_MESSAGE).
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public class JPushInterface {

    /** A custom message: EXTRA_MSG_ID, EXTRA_TITLE, EXTRA_MESSAGE, EXTRA_EXTRA (JSON text). */
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    /** A notification shown / opened / dismissed: EXTRA_MSG_ID, EXTRA_NOTIFICATION_ID (int),
     * EXTRA_NOTIFICATION_TITLE, EXTRA_ALERT, EXTRA_EXTRA (JSON text). */
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_NOTIFICATION_DISMISSED = "cn.jpush.android.intent.NOTIFICATION_DISMISSED";
    /** A button of a notification tapped: EXTRA_NOTIFICATION_ACTION_EXTRA. */
    public static final String ACTION_NOTIFICATION_CLICK_ACTION = "cn.jpush.android.intent.NOTIFICATION_CLICK_ACTION";
    /** Registered: EXTRA_REGISTRATION_ID. */
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    /** Connection changed: EXTRA_CONNECTION_CHANGE (boolean). */
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";
    /** A command's result: EXTRA_CMD (int), EXTRA_ERROR_CODE (int), EXTRA_CMD_MSG. */
    public static final String ACTION_COMMAND_RESULT = "cn.jpush.android.intent.COMMAND_RESULT";
    /** A tag, tag check, alias or mobile number operation's result: EXTRA_OPERATOR (one of the
     * OPERATOR_ values), EXTRA_SEQUENCE (int), EXTRA_ERROR_CODE (int), EXTRA_ALIAS, EXTRA_TAGS
     * (String[]). */
    public static final String ACTION_OPERATOR_RESULT = "cn.jpush.android.intent.OPERATOR_RESULT";

    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_NOTIFICATION_ACTION_EXTRA = "cn.jpush.android.NOTIFIACATION_ACTION_EXTRA";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";
    public static final String EXTRA_CMD = "cn.jpush.android.CMD";
    public static final String EXTRA_ERROR_CODE = "cn.jpush.android.ERROR_CODE";
    public static final String EXTRA_CMD_MSG = "cn.jpush.android.CMD_MSG";
    public static final String EXTRA_OPERATOR = "cn.jpush.android.OPERATOR";
    public static final String EXTRA_SEQUENCE = "cn.jpush.android.SEQUENCE";
    public static final String EXTRA_ALIAS = "cn.jpush.android.ALIAS";
    public static final String EXTRA_TAGS = "cn.jpush.android.TAGS";

    public static final String OPERATOR_TAG = "tag";
    public static final String OPERATOR_CHECK_TAG = "check_tag";
    public static final String OPERATOR_ALIAS = "alias";
    public static final String OPERATOR_MOBILE_NUMBER = "mobile_number";

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        callback.gotResult(0, alias, null);
    }

    public static void setTags(Context context, Set<String> tags, TagAliasCallback callback) {
        callback.gotResult(0, null, tags);
    }
}
