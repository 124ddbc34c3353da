/*
 * Starts the ad SDK once per process: when the application is created it sets up logging with the
 * package name, then initialises the SDK with the app key and logs whether that worked.
 */
package meta_233;

import android.app.Application;

import com.meta.android.mpg.cm.MetaAdApi;
import com.meta.android.mpg.cm.api.InitCallback;

import meta_233.utils.LogUtil;

public class MyApplication extends Application {
    private static final String TAG = "MetaAdApi";


    @Override
    public void onCreate() {
        super.onCreate();

        LogUtil.init(getPackageName(), true);
        initSDK();
    }

    private void initSDK() {

        // The callback only logs the outcome; nothing here retries after a failure or waits for
        // success.
        MetaAdApi.get().init(this, Constants.APP_KEY, new InitCallback() {
            @Override
            public void onInitSuccess() {
                LogUtil.d(TAG, "onInitSuccess SDK初始化成功");
            }

            @Override
            public void onInitFailed(int code, String msg) {
                LogUtil.d(TAG, String.format("onInitFailed: code: %1d,  msg: %2s", code, msg));
            }
        });
    }
}
