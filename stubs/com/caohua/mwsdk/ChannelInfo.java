// Stand-in for the channel SDK's channel info (see CHPlatform).
package com.caohua.mwsdk;

public class ChannelInfo {
    private final int channelId;
    private final String channelName;

    public ChannelInfo(int channelId, String channelName) {
        this.channelId = channelId;
        this.channelName = channelName;
    }

    public int getChannelId() {
        return channelId;
    }

    @Override
    public String toString() {
        return "ChannelInfo{channelId=" + channelId + ", channelName=" + channelName + "}";
    }
}
