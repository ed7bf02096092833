/*
 * Stand-in for the maker's look SDK, which no registry here serves. It stands for the device:
 * a feature is enabled when the device declares it through the PackageManager, so a host can
 * declare an edge screen. The one type it knows is 7, the edge screen, declared as
 * "com.samsung.android.sdk.look.edge"; any other type is not enabled.
 */
package com.samsung.android.sdk.look;

import android.content.Context;

public class Slook {

    private static final int EDGE_SCREEN = 7;
    private static final String EDGE_SCREEN_FEATURE = "com.samsung.android.sdk.look.edge";

    private Context mContext;

    /**
     * Never throws here; the SDK's initialize throws SsdkUnsupportedException on unsupported
     * devices.
     */
    public void initialize(Context context) {
        mContext = context;
    }

    public boolean isFeatureEnabled(int type) {
        return type == EDGE_SCREEN && mContext.getPackageManager().hasSystemFeature(EDGE_SCREEN_FEATURE);
    }
}
