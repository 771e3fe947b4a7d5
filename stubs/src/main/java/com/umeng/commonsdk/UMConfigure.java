// Stand-in for the UMeng analytics SDK (com.umeng.commonsdk), which no registry serves: analytics is an outside
// service, so init only logs that it happened.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        Log.i("UMConfigure", "init " + context.getPackageName() + " deviceType=" + deviceType);
    }
}
