/*
 * Bridges the Unity game and the CHPlatform SDK. Unity calls public methods such as login, pay,
 * createRole, enterServer, reportRoleData, logout and exit, passing JSON strings. These are parsed
 * into SelfPayInfo or SelfRoleInfo, copied into SDK parameter objects and handed to the CHPlatform
 * singleton. SDK results come back through the inner SdkListener, which passes login success and
 * account switches to Unity through the inherited sdkLoginSuccess and switchAccountSuccess
 * helpers. Each lifecycle callback first runs the UnityPlayerActivity behaviour and then relays
 * the same event to the SDK.
 */
package com.privozo.zombies;

import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.caohua.mwsdk.CHMethod;
import com.caohua.mwsdk.CHPlatform;
import com.caohua.mwsdk.ISdkEventListener;
import com.caohua.mwsdk.InitResult;
import com.caohua.mwsdk.LoginResult;
import com.caohua.mwsdk.PayParams;
import com.caohua.mwsdk.PayResult;
import com.caohua.mwsdk.UserExtraData;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends UnityPlayerActivity {
    @Override protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, so the UnityPlayer view already exists and is shown when the
        // SDK is initialised with this Activity.
        initSdk();
    }

    /**
     * The listener is registered before init is called, and the SDK's own onCreate is forwarded
     * only after init.
     */
    private void initSdk() {
        CHPlatform.getInstance().setSDKListener(new SdkListener());
        CHPlatform.getInstance().init(MainActivity.this);
        CHPlatform.getInstance().onCreate(MainActivity.this);
    }

    @Override
    public void login() {
        super.login();
        // The SDK login is posted to the UI thread, so it runs there whichever thread called
        // login. This override is also what switchAccountSuccess(true) reaches after its delay.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CHPlatform.getInstance().login(MainActivity.this);
            }
        });
    }

    // 支付 调用方法
    public void pay(String payData) {
        // If parsing fails, SelfPayInfo only prints the error and leaves the unread fields null,
        // so the Integer.parseInt calls below would then throw NumberFormatException.
        SelfPayInfo selfPayInfo = new SelfPayInfo();
        selfPayInfo.init(payData);
        PayParams payParams = new PayParams();
        payParams.setProductId(selfPayInfo.product_id);
        payParams.setProductName(selfPayInfo.productName); // 商品名称。
        payParams.setProductDesc(selfPayInfo.productDesc); // 商品说明。
        payParams.setBuyNum(1); // 购买数量。
        payParams.setBalance(1);
        payParams.setExtension(selfPayInfo.ext);
        // amt and level arrive as strings and are converted here. A non-numeric value such as
        // "12.5" or "a1" throws NumberFormatException out of pay before any SDK call.
        payParams.setPrice(Integer.parseInt(selfPayInfo.amt));
        payParams.setRatio(10);
        payParams.setServerId(selfPayInfo.serverId);
        payParams.setServerName(selfPayInfo.serverName);
        payParams.setRoleId(selfPayInfo.role_id); // 角色ID。
        payParams.setRoleName(selfPayInfo.role_name);
        payParams.setRoleLevel(Integer.parseInt(selfPayInfo.level)); // 等级。
        payParams.setVip(selfPayInfo.vip); // vip等级。
        // 设置自己的回调通知的地址。
        payParams.setPayNotifyUrl(selfPayInfo.notice_url);
        // 设置自己的订单号
        payParams.setOrderID(selfPayInfo.order_id);
        Log.d("Unity", "pay: " + payParams.toString());
        CHPlatform.getInstance().pay(payParams);
    }

    // 上报角色 && 玩家信息 调用方法
    public void reportRoleData(String roleData) {
        SelfRoleInfo selfRoleInfo = new SelfRoleInfo();
        selfRoleInfo.init(roleData);
        // Data type 3 is the level-up report, while createRole passes 1 and enterServer passes 2.
        // All three share the same parse-and-build path.
        UserExtraData userExtraData = createExtraData(selfRoleInfo, 3);
        CHPlatform.getInstance().setRoleInfo(userExtraData);
    }

    /**
     * If roleData is malformed, SelfRoleInfo.init throws IllegalArgumentException, which reaches
     * the caller before setRoleInfo is called.
     */
    public void createRole(String roleData) {
        SelfRoleInfo selfRoleInfo = new SelfRoleInfo();
        selfRoleInfo.init(roleData);
        UserExtraData userExtraData = createExtraData(selfRoleInfo, 1);
        CHPlatform.getInstance().setRoleInfo(userExtraData);
    }

    public void enterServer(String roleData) {
        SelfRoleInfo selfRoleInfo = new SelfRoleInfo();
        selfRoleInfo.init(roleData);
        UserExtraData userExtraData = createExtraData(selfRoleInfo, 2);
        CHPlatform.getInstance().setRoleInfo(userExtraData);
    }

    /**
     * Builds the record from the parsed role fields and fills every field the game does not send
     * with a fixed "0" or an empty string. The role id and role name are reused as the party role
     * id and name.
     */
    private UserExtraData createExtraData(SelfRoleInfo selfRoleInfo, int type) {
        UserExtraData userExtraData = new UserExtraData();
        //必传 数据类型 1:角色创建；2：进入游戏；3：等级提升
        userExtraData.setDataType(type);
        //当前游戏服务器ID
        userExtraData.setServerID(selfRoleInfo.serverId);
        //当前游戏服务器名称，如无则填0
        userExtraData.setServerName(selfRoleInfo.serverName);
        //当前登录的玩家角色ID,如无无填0
        userExtraData.setRoleID(selfRoleInfo.role_id);
        //当前登录的玩家角色名，如无则填0
        userExtraData.setRoleName(selfRoleInfo.role_name);
        //当前登录的玩家角色等级,如无则填0,必须为Int类型，不能传如”a1”文字内容
        userExtraData.setRoleLevel(selfRoleInfo.level);
        //当前角色游戏内的游戏币数量,如无填0。
        userExtraData.setGameBalance("0");
        //当前登录的玩家VIP等级,如无则填0
        userExtraData.setVipLevel(selfRoleInfo.vip);
        //当前角色所在帮会的名称,如无则填0
        userExtraData.setPartyName(selfRoleInfo.guildName);
        //角色创建时间
        userExtraData.setRoleCreateTime(selfRoleInfo.create_time);
        //玩家角色的帮会ID,如无则填0，可与partyName统一成1个字段
        userExtraData.setPartyId("0");
        //当前角色的性别
        userExtraData.setGameRoleGender("");
        //当前角色的战力,如无则填0，必须为Int类型，不能传如”a1”文字内容
        userExtraData.setGameRolePower("0");
        //帮派中的角色ID
        userExtraData.setPartyRoleId(selfRoleInfo.role_id);
        //帮派中的角色名
        userExtraData.setPartyRoleName(selfRoleInfo.role_name);
        //玩家角色职业ID,如无则填0，必须为Int类型，不能传如”a1”文字内容
        userExtraData.setProfessionId("0");
        //玩家角色职业名称
        userExtraData.setProfession("");
        //玩家的好友关系列表,如无则默认为空,JSONArray
        userExtraData.setFriendlist("");
        return userExtraData;
    }

    // 注销 调用方法
    public void logout() {
        // Unity is told about the logout only when the SDK calls back SdkListener.onLogout.
        CHPlatform.getInstance().logout();
    }

    /**
     * Only logs: nothing is sent to the SDK or to Unity. A JSONException is caught, but a
     * NumberFormatException from parseInt is not. The division is integer division, so 199 logs as
     * 1.
     */
    public void paySuccessCallBack(String data) {
        Log.d("Unity", "paySuccessCallBack: " + data);
        try {
            JSONObject jsonObject = new JSONObject(data);
            int amt = Integer.parseInt(jsonObject.getString(""));
            Log.d("Unity", "" + amt / 100);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    // 退出 调用方法
    public void exit() {
        // When the SDK has its own exit flow, exit(true) hands control to it, and the process ends
        // only if the SDK later calls onExit. Otherwise the game shuts down at once.
        if (CHPlatform.getInstance().isSupportMethod(CHMethod.Exit)) {
            CHPlatform.getInstance().exit(true);
        } else {
            doGameExit();
        }
    }

    // 结束游戏进程
    private void doGameExit() {
        // Notifies the SDK with exit(false) and then finishes the Activity. finish only schedules
        // teardown, so System.exit(0) right after it can end the process before onDestroy is
        // delivered.
        Log.d(ContentValues.TAG, "MainActivity doGameExit");
        //退出
        CHPlatform.getInstance().exit(false);
        finish();
        System.exit(0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CHPlatform.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        CHPlatform.getInstance().onConfigurationChanged(newConfig);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The superclass stores the new intent with setIntent before the SDK receives it.
        super.onNewIntent(intent);
        CHPlatform.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        CHPlatform.getInstance().onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        CHPlatform.getInstance().onRestart(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        CHPlatform.getInstance().onResume(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        CHPlatform.getInstance().onStop(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        CHPlatform.getInstance().onPause(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // super.onDestroy quits the UnityPlayer first, so the SDK is told about destruction after
        // the player is gone.
        CHPlatform.getInstance().onDestroy(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CHPlatform.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * Only login, switch-login, logout and exit callbacks lead to actions; init, generic and pay
     * results are only logged.
     */
    class SdkListener implements ISdkEventListener {
        @Override
        public void onResult(int functionCode, int resultCode, String result) {
            Log.d(ContentValues.TAG, "MainActivity SdkListener_onResult: code_" + resultCode + ", msg_" + result);
        }

        @Override
        public void onInitResult(InitResult state) {
            Log.d(ContentValues.TAG, "MainActivity SdkListener_onInitResult:" + state);
            Log.d(ContentValues.TAG, "ChannelInfo:" + CHPlatform.getInstance().getChannelInfo());
        }

        @Override
        public void onLoginResult(LoginResult state) {
            Log.d(ContentValues.TAG, "MainActivity SdkListener_onLoginResult:" + state);
            // A failed login sends no event to Unity, so the game waits for another login attempt.
            if (!state.isSuccess()) {
                return;
            }
            // Keys and values are paired by index in sdkLoginSuccess, so both arrays must keep the
            // same order and length. The channel id is turned into text by string concatenation.
            String[] keys = new String[]{"userid", "token", "display_name", "extension_json", "platform_id",};
            String[] values = new String[]{state.sdkUserId, state.sdkToken, state.sdkUserName, state.extensionJson, CHPlatform.getInstance().getChannelInfo().getChannelId() +""};
            // 登录成功
            sdkLoginSuccess(83, keys, values);
        }

        @Override
        public void onSwitchLogin(LoginResult result) {
            // Passes false, so no automatic re-login is scheduled, and the new LoginResult is not
            // forwarded.
            switchAccountSuccess(false);
        }

        @Override
        public void onLogout() {
            Log.d(ContentValues.TAG, "MainActivity SdkListener_onLogout");
            // 登出
            switchAccountSuccess(false);
        }

        @Override
        public void onPayResult(PayResult result) {
            Log.d(ContentValues.TAG, "MainActivity SdkListener_onPayResult:" + result);
        }

        @Override
        public void onExit() {
            Log.d(ContentValues.TAG, "MainActivity SdkListener_onExit");
            // Reached after exit(true) once the SDK confirms, and it ends the process the same way
            // as the direct exit path.
            doGameExit();
        }
    }

}
