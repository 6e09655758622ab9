// Stand-in for the JPush Android client's JCommonService (cn.jpush.android.service; not served by
// any registry here): the service the app extends as its push service; with no push cloud to keep a
// connection to, it is a plain Service that binds nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
