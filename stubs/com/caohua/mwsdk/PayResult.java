// Stand-in for the channel SDK's pay result (see CHPlatform): the stand-in never takes a payment.
package com.caohua.mwsdk;

public class PayResult {
    private final String orderID;

    public PayResult(String orderID) {
        this.orderID = orderID;
    }

    @Override
    public String toString() {
        return "PayResult{orderID=" + orderID + ", state=unpaid}";
    }
}
