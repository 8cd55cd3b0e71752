// Stand-in for the channel SDK's pay parameters (see CHPlatform).
package com.caohua.mwsdk;

public class PayParams {
    String productId, productName, productDesc, extension, serverId, serverName, roleId, roleName, vip, payNotifyUrl, orderID;
    int buyNum, balance, price, ratio, roleLevel;

    public void setProductId(String productId) { this.productId = productId; }
    public void setProductName(String productName) { this.productName = productName; }
    public void setProductDesc(String productDesc) { this.productDesc = productDesc; }
    public void setBuyNum(int buyNum) { this.buyNum = buyNum; }
    public void setBalance(int balance) { this.balance = balance; }
    public void setExtension(String extension) { this.extension = extension; }
    public void setPrice(int price) { this.price = price; }
    public void setRatio(int ratio) { this.ratio = ratio; }
    public void setServerId(String serverId) { this.serverId = serverId; }
    public void setServerName(String serverName) { this.serverName = serverName; }
    public void setRoleId(String roleId) { this.roleId = roleId; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public void setRoleLevel(int roleLevel) { this.roleLevel = roleLevel; }
    public void setVip(String vip) { this.vip = vip; }
    public void setPayNotifyUrl(String payNotifyUrl) { this.payNotifyUrl = payNotifyUrl; }
    public void setOrderID(String orderID) { this.orderID = orderID; }

    @Override
    public String toString() {
        return "PayParams{productId=" + productId + ", productName=" + productName + ", productDesc=" + productDesc
                + ", buyNum=" + buyNum + ", balance=" + balance + ", extension=" + extension + ", price=" + price
                + ", ratio=" + ratio + ", serverId=" + serverId + ", serverName=" + serverName + ", roleId=" + roleId
                + ", roleName=" + roleName + ", roleLevel=" + roleLevel + ", vip=" + vip
                + ", payNotifyUrl=" + payNotifyUrl + ", orderID=" + orderID + "}";
    }
}
