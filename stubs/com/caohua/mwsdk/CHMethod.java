// Stand-in for the channel SDK's optional methods (see CHPlatform).
package com.caohua.mwsdk;

public enum CHMethod {
    Exit
}
