// Stand-in for the ad SDK's entry point: the SDK is closed outside code that can't be had here. It
// serves no ads; init only answers through the callback, failing when the app key is empty.
package com.meta.android.mpg.cm;

import android.app.Application;

import com.meta.android.mpg.cm.api.InitCallback;

public class MetaAdApi {
    private static final MetaAdApi INSTANCE = new MetaAdApi();

    public static MetaAdApi get() {
        return INSTANCE;
    }

    public void init(Application app, String appKey, InitCallback callback) {
        if (appKey == null || appKey.isEmpty()) {
            callback.onInitFailed(-1, "appKey is empty");
        } else {
            callback.onInitSuccess();
        }
    }
}
