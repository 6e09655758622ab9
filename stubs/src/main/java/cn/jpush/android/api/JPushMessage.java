// Stand-in for the JPush Android client's JPushMessage (cn.jpush.android.api; not served by any
// registry here): the result of a tag, tag check, alias or mobile number operation.
package cn.jpush.android.api;

import java.util.Set;

public class JPushMessage {

    private final String alias;
    private final Set<String> tags;
    private final String checkTag;
    private final boolean tagCheckStateResult;
    private final String mobileNumber;
    private final int errorCode;
    private final int sequence;

    public JPushMessage(String alias, Set<String> tags, String checkTag, boolean tagCheckStateResult,
                        String mobileNumber, int errorCode, int sequence) {
        this.alias = alias;
        this.tags = tags;
        this.checkTag = checkTag;
        this.tagCheckStateResult = tagCheckStateResult;
        this.mobileNumber = mobileNumber;
        this.errorCode = errorCode;
        this.sequence = sequence;
    }

    public String getAlias() {
        return alias;
    }

    public Set<String> getTags() {
        return tags;
    }

    public String getCheckTag() {
        return checkTag;
    }

    public boolean getTagCheckStateResult() {
        return tagCheckStateResult;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getSequence() {
        return sequence;
    }

    @Override
    public String toString() {
        return "JPushMessage{alias='" + alias + "', tags=" + tags + ", checkTag='" + checkTag
                + "', tagCheckStateResult=" + tagCheckStateResult + ", mobileNumber='" + mobileNumber
                + "', errorCode=" + errorCode + ", sequence=" + sequence + "}";
    }
}
