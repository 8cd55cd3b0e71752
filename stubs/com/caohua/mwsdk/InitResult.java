// Stand-in for the channel SDK's init result (see CHPlatform).
package com.caohua.mwsdk;

public class InitResult {
    private final boolean success;

    public InitResult(boolean success) {
        this.success = success;
    }

    @Override
    public String toString() {
        return "InitResult{success=" + success + "}";
    }
}
