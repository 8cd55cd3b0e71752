// Stand-in for the channel SDK's login result (see CHPlatform).
package com.caohua.mwsdk;

public class LoginResult {
    private final boolean success;
    public final String sdkUserId;
    public final String sdkToken;
    public final String sdkUserName;
    public final String extensionJson;

    public LoginResult(boolean success, String sdkUserId, String sdkToken, String sdkUserName, String extensionJson) {
        this.success = success;
        this.sdkUserId = sdkUserId;
        this.sdkToken = sdkToken;
        this.sdkUserName = sdkUserName;
        this.extensionJson = extensionJson;
    }

    public boolean isSuccess() {
        return success;
    }

    @Override
    public String toString() {
        return "LoginResult{success=" + success + ", sdkUserId=" + sdkUserId + ", sdkUserName=" + sdkUserName + "}";
    }
}
