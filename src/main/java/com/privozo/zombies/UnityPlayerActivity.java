/*
 * Hosts the Unity player as the Activity's whole content view and forwards lifecycle, memory,
 * focus and input events to it. It also provides a small messaging layer: each helper builds a
 * JSON object with an "event" code and delivers it through UnitySendMessage to the GameManager
 * object. login is an empty hook that subclasses override, and switchAccountSuccess can post it to
 * the main looper after a delay.
 */
package com.privozo.zombies;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class UnityPlayerActivity extends Activity{
    protected UnityPlayer mUnityPlayer;

    @Override protected void onCreate(Bundle bundle) {
        // requestWindowFeature must run before any content is set, so it comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        getWindow().setFormat(PixelFormat.RGBX_8888);
        // mUnityPlayer is assigned only here, so every forwarding method below depends on onCreate
        // having run.
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();
    }

    @Override protected void onNewIntent(Intent intent) {
        // Keep the latest intent available through getIntent().
        setIntent(intent);
    }

    @Override protected void onDestroy() {
        // The player is quit before the Activity's own teardown.
        mUnityPlayer.quit();
        super.onDestroy();
    }

    @Override protected void onPause() {
        super.onPause();
        mUnityPlayer.pause();
    }

    @Override protected void onResume() {
        super.onResume();
        mUnityPlayer.resume();
    }

    @Override public void onLowMemory() {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    @Override public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the critical running level counts as low memory; other trim levels go to super
        // alone.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            mUnityPlayer.lowMemory();
        }
    }

    @Override public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    @Override public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    @Override public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_MULTIPLE events are injected here. Single down and up events take normal
        // dispatch and reach the player through onKeyDown and onKeyUp.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    /**
     * The boolean from injectEvent decides whether the event counts as handled.
     */
    @Override public boolean onKeyUp(int keyCode, KeyEvent event) { return mUnityPlayer.injectEvent(event); }
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) { return mUnityPlayer.injectEvent(event); }
    @Override public boolean onTouchEvent(MotionEvent event) { return mUnityPlayer.injectEvent(event); }
    /*API12*/ public boolean onGenericMotionEvent(MotionEvent event) { return mUnityPlayer.injectEvent(event); }


    // 发送消息到unity
    public void SendMessageToUnity(String body) {
        UnityPlayer.UnitySendMessage("GameManager", "AndroidMessage", body);
    }

    // 发送消息到unity
    public void SendJsonToUnity(String body) {
        // SendMessageToUnity passes a raw string to AndroidMessage, while every JSON helper below
        // goes through this AndroidJsonData path.
        UnityPlayer.UnitySendMessage("GameManager", "AndroidJsonData", body);
    }

    //登入成功事件通知
    public void sdkLoginSuccess(int event, String[] tag, String[] data) {
        // Puts a fixed event code first, then the event argument, then each tag[i] with data[i].
        // The loop follows tag.length, so a shorter data array throws
        // ArrayIndexOutOfBoundsException, and a repeated tag overwrites the earlier value.
        JSONObject json = new JSONObject();
        try {
            json.put("event", 10000099);
            json.put("", event);
            for (int i = 0; i < tag.length; i++) {
                json.put(tag[i], data[i]);
            }
            SendJsonToUnity(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void guestLogin() {
        JSONObject json = new JSONObject();
        try {
            Log.d("Unity", "guestLogin: ");
            json.put("event", 10000090);
            SendJsonToUnity(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //切换账号
    public void switchAccountSuccess(boolean needLogin) {
        // Unity is always notified first. When needLogin is true, login is posted to the main
        // looper 300 ms later. Both callers in MainActivity pass false.
        JSONObject json = new JSONObject();
        try {
            json.put("event", 20000010);
            SendJsonToUnity(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (needLogin) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    login();
                }
            }, 300);
        }
    }
    /**
     * Intentionally empty here; MainActivity overrides it to start the SDK login.
     */
    public void login() {

    }

    public void exitByUnity() {
        // Only finishes the Activity. Unlike MainActivity.doGameExit, it neither notifies the SDK
        // nor ends the process.
        finish();
    }

    public void PaySuccess() {
        // Like exitPay and showGameExit below, this sends a JSON object holding only its own event
        // code.
        JSONObject json = new JSONObject();
        try {
            json.put("event", 20000003);
            SendJsonToUnity(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //退出支付界面 通知游戏
    public void exitPay() {
        JSONObject json = new JSONObject();
        try {
            json.put("event", 20000002);
            SendJsonToUnity(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //通知游戏弹出退出界面
    public void showGameExit() {
        JSONObject json = new JSONObject();
        try {
            json.put("event", 20000008);
            SendJsonToUnity(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
