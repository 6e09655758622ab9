// Stand-in for the JPush Android client's CmdMessage (cn.jpush.android.api; not served by any
// registry here): a command's result as JPushMessageReceiver.onCommandResult receives it.
package cn.jpush.android.api;

public class CmdMessage {

    public int cmd;
    public int errorCode;
    public String msg;

    @Override
    public String toString() {
        return "CmdMessage{cmd=" + cmd + ", errorCode=" + errorCode + ", msg='" + msg + "'}";
    }
}
