// Stand-in for the channel SDK's callbacks to the game (see CHPlatform).
package com.caohua.mwsdk;

public interface ISdkEventListener {
    void onResult(int functionCode, int resultCode, String result);

    void onInitResult(InitResult state);

    void onLoginResult(LoginResult state);

    void onSwitchLogin(LoginResult result);

    void onLogout();

    void onPayResult(PayResult result);

    void onExit();
}
