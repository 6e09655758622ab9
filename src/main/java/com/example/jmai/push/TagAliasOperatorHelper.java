package com.example.jmai.push;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushMessage;

/**
 * Receives the tag and alias results that PushMessageReceiver passes on. The app sets its alias
 * and tags through JPushInterface with a callback of its own (MineFragment), so these results are
 * only logged here.
 */
public class TagAliasOperatorHelper {
    private static final String TAG = "TagAliasOperatorHelper";

    private static final TagAliasOperatorHelper INSTANCE = new TagAliasOperatorHelper();

    private TagAliasOperatorHelper() {
    }

    public static TagAliasOperatorHelper getInstance() {
        return INSTANCE;
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.i(TAG, "onTagOperatorResult sequence=" + jPushMessage.getSequence()
                + " tags=" + jPushMessage.getTags() + " errorCode=" + jPushMessage.getErrorCode());
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.i(TAG, "onCheckTagOperatorResult sequence=" + jPushMessage.getSequence()
                + " errorCode=" + jPushMessage.getErrorCode());
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.i(TAG, "onAliasOperatorResult sequence=" + jPushMessage.getSequence()
                + " alias=" + jPushMessage.getAlias() + " errorCode=" + jPushMessage.getErrorCode());
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.i(TAG, "onMobileNumberOperatorResult sequence=" + jPushMessage.getSequence()
                + " errorCode=" + jPushMessage.getErrorCode());
    }
}
