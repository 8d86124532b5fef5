/*
 * Lets code that needs an Activity work from any Context. asActivity returns a real Activity
 * unchanged, or wraps the Context in an AdLoadActivity that is created with new and never
 * launched. Its window manager, system services and startActivity(Intent) therefore all go to the
 * base Context.
 */
package com.norbenix.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

//为广告视图提供Activity上下文，系统服务和启动Activity都交给基础Context处理
public class AdLoadActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public WindowManager getWindowManager() {
        return (WindowManager) getBaseContext().getSystemService(Context.WINDOW_SERVICE);
    }

    //重写该方法，调用外层Context的
    @Override
    public Object getSystemService(String name) {
        Context context = getBaseContext();
        return context.getSystemService(name);
    }

    //重写该方法，调用外层Context的
    @Override
    public void startActivity(Intent intent) {
        // When the base Context is not an Activity, Android generally requires
        // FLAG_ACTIVITY_NEW_TASK on the intent.
        getBaseContext().startActivity(intent);
    }

    //context本身是Activity时直接返回，否则返回一个包装了context的Activity
    public static Activity asActivity(Context context) {
        if(context instanceof Activity) {
            return (Activity) context;
        } else {
            AdLoadActivity activity = new AdLoadActivity();
            activity.attachBaseContext(context);
            return activity;
        }
    }
}
