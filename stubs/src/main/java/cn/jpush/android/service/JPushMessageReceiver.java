// Stand-in for the JPush Android client's JPushMessageReceiver (cn.jpush.android.service; not served
// by any registry here). The push cloud is a host that is not rebuilt: a push reaches the app as a
// broadcast with one of JPushInterface's ACTION_ values, and onReceive turns it, with its extras,
// into the callback below that subclasses override.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Arrays;
import java.util.LinkedHashSet;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

/**
 * Each broadcast action maps to exactly one callback. Actions that are not listed, and operator
 * results whose EXTRA_OPERATOR is missing or unknown, reach no callback. Missing int extras read
 * as 0 and a missing connection flag as false. EXTRA_TAGS is copied into an insertion-ordered set,
 * or gives null when absent. Every callback has an empty body, so a subclass overrides only the
 * ones it needs.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) {
            CustomMessage message = new CustomMessage();
            message.messageId = intent.getStringExtra(JPushInterface.EXTRA_MSG_ID);
            message.title = intent.getStringExtra(JPushInterface.EXTRA_TITLE);
            message.message = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
            message.extra = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
            onMessage(context, message);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(action)) {
            onNotifyMessageArrived(context, notification(intent));
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {
            onNotifyMessageOpened(context, notification(intent));
        } else if (JPushInterface.ACTION_NOTIFICATION_DISMISSED.equals(action)) {
            onNotifyMessageDismiss(context, notification(intent));
        } else if (JPushInterface.ACTION_NOTIFICATION_CLICK_ACTION.equals(action)) {
            onMultiActionClicked(context, intent);
        } else if (JPushInterface.ACTION_REGISTRATION_ID.equals(action)) {
            onRegister(context, intent.getStringExtra(JPushInterface.EXTRA_REGISTRATION_ID));
        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(action)) {
            onConnected(context, intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false));
        } else if (JPushInterface.ACTION_COMMAND_RESULT.equals(action)) {
            CmdMessage message = new CmdMessage();
            message.cmd = intent.getIntExtra(JPushInterface.EXTRA_CMD, 0);
            message.errorCode = intent.getIntExtra(JPushInterface.EXTRA_ERROR_CODE, 0);
            message.msg = intent.getStringExtra(JPushInterface.EXTRA_CMD_MSG);
            onCommandResult(context, message);
        } else if (JPushInterface.ACTION_OPERATOR_RESULT.equals(action)) {
            String[] tags = intent.getStringArrayExtra(JPushInterface.EXTRA_TAGS);
            JPushMessage message = new JPushMessage(
                    intent.getStringExtra(JPushInterface.EXTRA_ALIAS),
                    tags == null ? null : new LinkedHashSet<>(Arrays.asList(tags)),
                    intent.getIntExtra(JPushInterface.EXTRA_ERROR_CODE, 0),
                    intent.getIntExtra(JPushInterface.EXTRA_SEQUENCE, 0));
            String operator = intent.getStringExtra(JPushInterface.EXTRA_OPERATOR);
            if (JPushInterface.OPERATOR_TAG.equals(operator)) {
                onTagOperatorResult(context, message);
            } else if (JPushInterface.OPERATOR_CHECK_TAG.equals(operator)) {
                onCheckTagOperatorResult(context, message);
            } else if (JPushInterface.OPERATOR_ALIAS.equals(operator)) {
                onAliasOperatorResult(context, message);
            } else if (JPushInterface.OPERATOR_MOBILE_NUMBER.equals(operator)) {
                onMobileNumberOperatorResult(context, message);
            }
        }
    }

    private static NotificationMessage notification(Intent intent) {
        NotificationMessage message = new NotificationMessage();
        message.msgId = intent.getStringExtra(JPushInterface.EXTRA_MSG_ID);
        message.notificationId = intent.getIntExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 0);
        message.notificationTitle = intent.getStringExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        message.notificationContent = intent.getStringExtra(JPushInterface.EXTRA_ALERT);
        message.notificationExtras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
        return message;
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
