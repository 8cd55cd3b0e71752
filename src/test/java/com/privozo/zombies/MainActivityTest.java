/*
 * Checks what MainActivity hands to the channel SDK and to the Unity player by reading the
 * Robolectric log. CHPlatform logs every call under its own tag, and UnityPlayer logs every call
 * and every UnitySendMessage. MainActivity's SDK callbacks log under ContentValues.TAG. launch
 * builds a fresh, fully set-up activity before each test. logged filters one tag's messages by
 * prefix, sent parses in order the JSON delivered to GameManager.AndroidJsonData, and lastEvent
 * reads the event field of the newest one.
 */
package com.privozo.zombies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentCallbacks2;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.caohua.mwsdk.LoginResult;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String ROLE = "{\"ucid\":\"r1\",\"level\":\"7\",\"userName\":\"Ann\",\"serverId\":\"s1\",\"serverName\":\"One\","
            + "\"guildName\":\"0\",\"vip\":\"2\",\"createTime\":\"1700000000\",\"accountId\":\"a1\"}";
    private static final String JSON_TO_GAME = "UnitySendMessage GameManager.AndroidJsonData: ";

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /** The messages logged under a tag that start with a prefix, in order. */
    private static List<String> logged(String tag, String prefix) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // An empty prefix keeps every message under the tag.
            if (item.msg.startsWith(prefix)) {
                messages.add(item.msg);
            }
        }
        return messages;
    }

    /** The JSON that reached the game's AndroidJsonData, in order. */
    private static List<JSONObject> sent() throws Exception {
        List<JSONObject> sent = new ArrayList<>();
        for (String message : logged("UnityPlayer", JSON_TO_GAME)) {
            // Cutting the prefix leaves the raw JSON; a message that is not JSON throws and fails
            // the test.
            sent.add(new JSONObject(message.substring(JSON_TO_GAME.length())));
        }
        return sent;
    }

    private static int lastEvent() throws Exception {
        List<JSONObject> sent = sent();
        // Throws if nothing has been sent yet.
        return sent.get(sent.size() - 1).getInt("event");
    }

    @Test
    public void launchShowsThePlayerAndInitsTheSdk() {
        // The player must be the content view's first child and hold focus after launch.
        assertSame(activity.mUnityPlayer, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertTrue(activity.mUnityPlayer.isFocused());
        // init is logged before onCreate, so the SDK is initialised before its lifecycle calls
        // begin.
        assertEquals(List.of("init", "onCreate", "onStart", "onResume"), logged("CHPlatform", ""));
        assertEquals(List.of("MainActivity SdkListener_onInitResult:InitResult{success=true}",
                "ChannelInfo:ChannelInfo{channelId=1, channelName=stand-in}"), logged(ContentValues.TAG, ""));
    }

    @Test
    public void loginSendsTheAccountToTheGameAndAFailedOneNothing() throws Exception {
        // A failed login result must reach the game as nothing at all.
        activity.new SdkListener().onLoginResult(new LoginResult(false, "u", "t", "n", "{}"));
        assertTrue(sent().isEmpty());
        // CHPlatform answers login at once with a guest- id and a random UUID token of 36
        // characters with hyphens, which arrives as event 10000099.
        activity.login();
        JSONObject json = sent().get(0);
        assertEquals(10000099, json.getInt("event"));
        assertEquals(83, json.getInt(""));
        assertTrue(json.getString("userid").startsWith("guest-"));
        assertEquals(36, json.getString("token").length());
        assertEquals("guest", json.getString("display_name"));
        assertEquals("{}", json.getString("extension_json"));
        // Matches the channelId of 1 logged at launch.
        assertEquals("1", json.getString("platform_id"));
    }

    @Test
    public void payHandsThePriceToTheSdkAndLogsTheUnpaidResult() {
        activity.pay("{\"\":\"600\",\"productName\":\"Gems\",\"productDesc\":\"60 gems\",\"ucid\":\"r1\","
                + "\"userName\":\"Ann\",\"level\":\"7\",\"vip\":\"2\",\"serverId\":\"s1\",\"serverName\":\"One\"}");
        // The first pay: line under tag Unity is the PayParams as built, and the identical string
        // under CHPlatform proves those exact params reached the SDK. The amount 600 lands in both
        // extension and price.
        String params = logged("Unity", "pay: ").get(0);
        assertTrue(params, params.contains("productName=Gems, productDesc=60 gems, buyNum=1, balance=1, extension=600, price=600, ratio=10, "
                + "serverId=s1, serverName=One, roleId=r1, roleName=Ann, roleLevel=7, vip=2"));
        assertEquals(List.of(params), logged("CHPlatform", "pay: "));
        assertEquals(1, logged(ContentValues.TAG, "MainActivity SdkListener_onPayResult:PayResult{orderID=600, state=unpaid}").size());
    }

    @Test
    public void roleReportsGiveDataTypesOneTwoThree() {
        activity.createRole(ROLE);
        activity.enterServer(ROLE);
        activity.reportRoleData(ROLE);
        List<String> reports = logged("CHPlatform", "setRoleInfo: ");
        for (int type = 1; type <= 3; type++) {
            // guildName 0 arrives as partyName=0, and gameBalance is 0 though ROLE holds no
            // balance.
            assertTrue(reports.get(type - 1).startsWith("setRoleInfo: UserExtraData{dataType=" + type + ", serverID=s1, serverName=One, "
                    + "roleID=r1, roleName=Ann, roleLevel=7, gameBalance=0, vipLevel=2, partyName=0, roleCreateTime=1700000000"));
        }
    }

    @Test
    public void logoutAndSwitchLoginTellTheGame() throws Exception {
        // logout and a switch login with a null result each send event 20000010, one message
        // apiece.
        activity.logout();
        assertEquals(20000010, lastEvent());
        activity.new SdkListener().onSwitchLogin(null);
        assertEquals(2, sent().size());
        assertEquals(20000010, lastEvent());
    }

    @Test
    public void switchAccountLogsInAgainAfter300ms() throws Exception {
        // The logout event goes out at once and the re-login is posted 300 ms ahead, so at 299 ms
        // only one message exists; one more millisecond brings event 10000099.
        activity.switchAccountSuccess(true);
        assertEquals(20000010, lastEvent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(299));
        assertEquals(1, sent().size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(10000099, lastEvent());
    }

    @Test
    public void exitEndsTheProcessWithStatusZero() {
        int status = -1;
        // System.exit becomes Exited here; finally removes the manager so later tests run without
        // it.
        Launcher.trapExit();
        try {
            activity.exit();
        } catch (Launcher.Exited e) {
            status = e.status;
        } finally {
            System.setSecurityManager(null);
        }
        assertEquals(0, status);
        assertTrue(activity.isFinishing());
        // exit: true comes before exit: false; with true, CHPlatform calls back onExit.
        assertEquals(List.of("exit: true", "exit: false"), logged("CHPlatform", "exit"));
    }

    @Test
    public void paySuccessCallBackLogsTheAmountInHundreds() {
        // 650 logs a message starting with 6, the amount in hundreds by integer division.
        activity.paySuccessCallBack("{\"\":\"650\"}");
        assertEquals(1, logged("Unity", "6").size());
    }

    @Test
    public void eventsReachTheGame() throws Exception {
        activity.guestLogin();
        activity.PaySuccess();
        activity.exitPay();
        activity.showGameExit();
        activity.SendJsonToUnity("{\"event\":1}");
        activity.SendMessageToUnity("hello");
        // Events in call order: guestLogin, PaySuccess, exitPay, showGameExit, then the JSON given
        // to SendJsonToUnity unchanged.
        int[] events = {10000090, 20000003, 20000002, 20000008, 1};
        for (int i = 0; i < events.length; i++) {
            assertEquals(events[i], sent().get(i).getInt("event"));
        }
        // SendMessageToUnity goes to AndroidMessage as plain text, not to AndroidJsonData.
        assertEquals(1, logged("UnityPlayer", "UnitySendMessage GameManager.AndroidMessage: hello").size());
        activity.exitByUnity();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lifecycleReachesTheSdkAndThePlayer() {
        Configuration config = new Configuration(activity.getResources().getConfiguration());
        config.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // A configuration change recreates an activity unless it handles the change itself, so
        // assertSame shows this one does.
        controller.pause().stop().restart().resume().newIntent(new Intent("again")).configurationChange(config).windowFocusChanged(true);
        assertSame(activity, controller.get());
        activity.onActivityResult(1, 2, null);
        activity.onRequestPermissionsResult(3, new String[]{"p"}, new int[]{0});
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        activity.onLowMemory();
        controller.pause().stop().destroy();

        assertEquals("again", activity.getIntent().getAction());
        // The SDK sees lifecycle calls, the new intent, the configuration, and the activity and
        // permission results, but no memory or focus calls.
        assertEquals(List.of("init", "onCreate", "onStart", "onResume", "onPause", "onStop", "onRestart", "onStart", "onResume",
                "onNewIntent: Intent { act=again }", "onConfigurationChanged: " + activity.getResources().getConfiguration(),
                "onActivityResult: 1, 2, null", "onRequestPermissionsResult: 3, [p], [0]", "onPause", "onStop", "onDestroy"),
                logged("CHPlatform", ""));
        // The player sees no stop or start, three memory calls give only two lowMemory entries,
        // and destroy ends with pause then quit.
        assertEquals(List.of("resume", "pause", "resume", "configurationChanged: " + activity.getResources().getConfiguration(),
                "windowFocusChanged: true", "lowMemory", "lowMemory", "pause", "quit"), logged("UnityPlayer", ""));
    }

    @Test
    public void inputGoesToThePlayer() {
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A)));
        // A key event carrying a string of characters rather than one key code.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(0, "ab", 0, 0)));
        assertTrue(activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)));
        assertTrue(activity.dispatchGenericMotionEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_MOVE, 1, 1, 0)));
        // Each of the five events is injected into the player, and each dispatch returns true.
        assertEquals(5, logged("UnityPlayer", "injectEvent: ").size());
    }
}
