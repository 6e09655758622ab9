// Stand-in for the JPush Android client's TagAliasCallback (cn.jpush.android.api; not served by any
// registry here): the answer to setAlias/setTags, code 0 for success.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    void gotResult(int code, String alias, Set<String> tags);
}
