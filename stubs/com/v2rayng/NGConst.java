// Stand-in for the v2ray service's constants, which no registry here serves: the broadcast that
// tells the v2ray service what to do, and the stop message.
package com.v2rayng;

public final class NGConst {
    public static final String BROADCAST_ACTION_SERVICE = "com.v2rayng.action.service";
    public static final String BC_ACTION = "key";
    public static final int MSG_STATE_STOP = 4;
}
