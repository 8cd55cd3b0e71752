/*
 * Holds one payment request parsed from JSON by init, which MainActivity.pay copies into the SDK's
 * PayParams.
 */
package com.privozo.zombies;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class SelfPayInfo {
    public String product_id;
    public String amt;
    public String productName;
    public String productDesc;
    public String order_id;
    public String role_id;
    public String role_name;
    public String ext;
    public String notice_url;
    public String level;
    public String vip;
    public String serverId;
    public String serverName;


    /**
     * getString throws on a missing key. The exception is caught and printed, so fields read
     * before the failing key are set and later ones keep their old value, which is null on a new
     * object. Keys checked with has are optional. The role fields use the same "ucid" and
     * "userName" keys as SelfRoleInfo.
     */
    public void init(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            product_id = jsonObject.getString("");
            if (jsonObject.has("")) {
                order_id = jsonObject.getString("");
            }
            productName = jsonObject.getString("productName");
            productDesc = jsonObject.getString("productDesc");
            role_id = jsonObject.getString("ucid");
            role_name = jsonObject.getString("userName");
            level = jsonObject.getString("level");
            vip = jsonObject.getString("vip");
            amt = jsonObject.getString("");
            serverId = jsonObject.getString("serverId");
            serverName = jsonObject.getString("serverName");
            if (jsonObject.has("")) {
                ext = jsonObject.getString("");
            }
            if (jsonObject.has("")) {
                notice_url = jsonObject.getString("");
            }
            Log.d("Unity", "payData:" + data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
