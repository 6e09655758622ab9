// Stand-in for the JPush Android client's CustomMessage (cn.jpush.android.api; not served by any
// registry here): a custom (in-app) message as JPushMessageReceiver.onMessage receives it.
package cn.jpush.android.api;

public class CustomMessage {

    public String messageId;
    public String title;
    public String message;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{messageId='" + messageId + "', title='" + title + "', message='" + message
                + "', extra='" + extra + "'}";
    }
}
