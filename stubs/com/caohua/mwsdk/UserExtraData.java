// Stand-in for the channel SDK's role report (see CHPlatform).
package com.caohua.mwsdk;

public class UserExtraData {
    private int dataType;
    private String serverID, serverName, roleID, roleName, roleLevel, gameBalance, vipLevel, partyName, roleCreateTime,
            partyId, gameRoleGender, gameRolePower, partyRoleId, partyRoleName, professionId, profession, friendlist;

    public void setDataType(int dataType) { this.dataType = dataType; }
    public void setServerID(String serverID) { this.serverID = serverID; }
    public void setServerName(String serverName) { this.serverName = serverName; }
    public void setRoleID(String roleID) { this.roleID = roleID; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
    public void setGameBalance(String gameBalance) { this.gameBalance = gameBalance; }
    public void setVipLevel(String vipLevel) { this.vipLevel = vipLevel; }
    public void setPartyName(String partyName) { this.partyName = partyName; }
    public void setRoleCreateTime(String roleCreateTime) { this.roleCreateTime = roleCreateTime; }
    public void setPartyId(String partyId) { this.partyId = partyId; }
    public void setGameRoleGender(String gameRoleGender) { this.gameRoleGender = gameRoleGender; }
    public void setGameRolePower(String gameRolePower) { this.gameRolePower = gameRolePower; }
    public void setPartyRoleId(String partyRoleId) { this.partyRoleId = partyRoleId; }
    public void setPartyRoleName(String partyRoleName) { this.partyRoleName = partyRoleName; }
    public void setProfessionId(String professionId) { this.professionId = professionId; }
    public void setProfession(String profession) { this.profession = profession; }
    public void setFriendlist(String friendlist) { this.friendlist = friendlist; }

    @Override
    public String toString() {
        return "UserExtraData{dataType=" + dataType + ", serverID=" + serverID + ", serverName=" + serverName
                + ", roleID=" + roleID + ", roleName=" + roleName + ", roleLevel=" + roleLevel + ", gameBalance=" + gameBalance
                + ", vipLevel=" + vipLevel + ", partyName=" + partyName + ", roleCreateTime=" + roleCreateTime
                + ", partyId=" + partyId + ", gameRoleGender=" + gameRoleGender + ", gameRolePower=" + gameRolePower
                + ", partyRoleId=" + partyRoleId + ", partyRoleName=" + partyRoleName + ", professionId=" + professionId
                + ", profession=" + profession + ", friendlist=" + friendlist + "}";
    }
}
