// Stand-in for the channel's sign-in and billing SDK, which is not rebuilt here: it logs
// each call, answers at once, signs a new guest in and leaves every payment unpaid.
package com.caohua.mwsdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import java.util.Arrays;
import java.util.UUID;

public class CHPlatform {
    private static final String TAG = "CHPlatform";
    private static final CHPlatform instance = new CHPlatform();
    private final ChannelInfo channelInfo = new ChannelInfo(1, "stand-in");
    private ISdkEventListener listener;

    public static CHPlatform getInstance() {
        return instance;
    }

    public void setSDKListener(ISdkEventListener listener) {
        this.listener = listener;
    }

    public ChannelInfo getChannelInfo() {
        return channelInfo;
    }

    public boolean isSupportMethod(CHMethod method) {
        return method == CHMethod.Exit;
    }

    public void init(Activity activity) {
        Log.d(TAG, "init");
        listener.onInitResult(new InitResult(true));
    }

    public void login(Activity activity) {
        Log.d(TAG, "login");
        listener.onLoginResult(new LoginResult(true, "guest-" + UUID.randomUUID(), UUID.randomUUID().toString(), "guest", "{}"));
    }

    public void pay(PayParams payParams) {
        Log.d(TAG, "pay: " + payParams);
        listener.onPayResult(new PayResult(payParams.orderID));
    }

    public void setRoleInfo(UserExtraData data) {
        Log.d(TAG, "setRoleInfo: " + data);
    }

    public void logout() {
        Log.d(TAG, "logout");
        listener.onLogout();
    }

    /** With the dialog, as if the player confirmed the channel's exit dialog. */
    public void exit(boolean showDialog) {
        Log.d(TAG, "exit: " + showDialog);
        if (showDialog) {
            listener.onExit();
        }
    }

    public void onCreate(Activity activity) { Log.d(TAG, "onCreate"); }
    public void onStart(Activity activity) { Log.d(TAG, "onStart"); }
    public void onRestart(Activity activity) { Log.d(TAG, "onRestart"); }
    public void onResume(Activity activity) { Log.d(TAG, "onResume"); }
    public void onPause(Activity activity) { Log.d(TAG, "onPause"); }
    public void onStop(Activity activity) { Log.d(TAG, "onStop"); }
    public void onDestroy(Activity activity) { Log.d(TAG, "onDestroy"); }
    public void onNewIntent(Intent intent) { Log.d(TAG, "onNewIntent: " + intent); }
    public void onConfigurationChanged(Configuration newConfig) { Log.d(TAG, "onConfigurationChanged: " + newConfig); }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult: " + requestCode + ", " + resultCode + ", " + data);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d(TAG, "onRequestPermissionsResult: " + requestCode + ", " + Arrays.toString(permissions) + ", " + Arrays.toString(grantResults));
    }
}
