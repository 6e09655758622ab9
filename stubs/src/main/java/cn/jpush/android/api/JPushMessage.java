// Stand-in for the JPush Android client's JPushMessage (cn.jpush.android.api; not served by any
// registry here): the result of a tag, tag check, alias or mobile number operation.
package cn.jpush.android.api;

import java.util.Set;

public class JPushMessage {

    private final String alias;
    private final Set<String> tags;
    private final int errorCode;
    private final int sequence;

    public JPushMessage(String alias, Set<String> tags, int errorCode, int sequence) {
        this.alias = alias;
        this.tags = tags;
        this.errorCode = errorCode;
        this.sequence = sequence;
    }

    public String getAlias() {
        return alias;
    }

    public Set<String> getTags() {
        return tags;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getSequence() {
        return sequence;
    }
}
