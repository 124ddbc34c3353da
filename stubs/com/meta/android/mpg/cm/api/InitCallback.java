// Stand-in for the ad SDK's init callback: the SDK is closed outside code that can't be had here.
package com.meta.android.mpg.cm.api;

public interface InitCallback {
    void onInitSuccess();

    void onInitFailed(int code, String msg);
}
