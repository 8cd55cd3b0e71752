/*
 * Parses the role JSON sent by the game into public string fields, which
 * MainActivity.createExtraData copies into UserExtraData.
 */
package com.privozo.zombies;

import org.json.JSONException;
import org.json.JSONObject;

public class SelfRoleInfo {
    public String role_id;
    public String level;
    public String role_name;
    public String serverId;
    public String serverName;
    public String guildName;
    public String vip;
    public String create_time;
    public String account_id;


    /**
     * All nine keys are required. Any missing key makes getString throw, and the exception is
     * rethrown as IllegalArgumentException. So unlike SelfPayInfo, a malformed string fails the
     * whole report instead of leaving null fields.
     */
    public void init(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            role_id = jsonObject.getString("ucid");
            level = jsonObject.getString("level");
            role_name = jsonObject.getString("userName");
            serverId = jsonObject.getString("serverId");
            serverName = jsonObject.getString("serverName");
            guildName = jsonObject.getString("guildName");
            vip = jsonObject.getString("vip");
            create_time = jsonObject.getString("createTime");
            account_id = jsonObject.getString("accountId");
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
