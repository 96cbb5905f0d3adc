// Stand-in for JPush's JPushMessage: the result of a tag operation, as JPushInterface.setTags reports it.
package cn.jpush.android.api;

import java.io.Serializable;

public class JPushMessage implements Serializable {
    public static final String EXTRA_TAG_RESULT = "cn.jpush.tag_result";
    private final int sequence;
    private final int errorCode;

    public JPushMessage(int sequence, int errorCode) {
        this.sequence = sequence;
        this.errorCode = errorCode;
    }

    public int getSequence() {
        return sequence;
    }

    /** 0 on success. */
    public int getErrorCode() {
        return errorCode;
    }
}
