/*
 * Stand-in for the JPush Android SDK (cn.jpush.android), a push service not served here:
 * the result of a tag, alias or mobile-number operation.
 */
package cn.jpush.android.api;

import java.util.Set;

/**
 * Every field is set once, by the constructor, and afterwards only read back by the getters and
 * toString; nothing changes a message once it is built.
 */
public class JPushMessage {
    private int sequence;
    private int errorCode;
    private String alias;
    private Set<String> tags;
    private String checkTag;
    private boolean tagCheckStateResult;
    private String mobileNumber;

    public JPushMessage(int sequence, int errorCode, String alias, Set<String> tags, String checkTag, boolean tagCheckStateResult, String mobileNumber) {
        this.sequence = sequence;
        this.errorCode = errorCode;
        this.alias = alias;
        this.tags = tags;
        this.checkTag = checkTag;
        this.tagCheckStateResult = tagCheckStateResult;
        this.mobileNumber = mobileNumber;
    }

    public int getSequence() {
        return sequence;
    }

    public int getErrorCode() {
        return errorCode;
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

    @Override
    public String toString() {
        return "JPushMessage{sequence=" + sequence + ", errorCode=" + errorCode + ", alias=" + alias
                + ", tags=" + tags + ", checkTag=" + checkTag + ", mobileNumber=" + mobileNumber + "}";
    }
}
