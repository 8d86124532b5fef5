package com.garvemex.arruler.d;

import android.content.Context;

import com.huawei.hiar.ARConfigBase;
import com.huawei.hiar.ARSession;
import com.huawei.hiar.ARWorldTrackingConfig;
import com.logging.util.LogUtil;

/*
 * 管理AR会话的单例：创建并配置世界跟踪会话，并负责恢复、暂停和关闭会话。
 */
public class ArSessionManager {
    /**
     * Prefix used in this class's log messages.
     */
    private static String TAG="b";
    private ARSession session;
    private ARWorldTrackingConfig config;
    private ArSessionManager(){
    }

    /**
     * Holder idiom: INSTANCE is created lazily and thread-safely on first getInstance().
     */
    private static class SingletonHolder{
        private static final ArSessionManager INSTANCE=new ArSessionManager();
    }

    public static ArSessionManager getInstance(){
        return SingletonHolder.INSTANCE;
    }

    public void start(Context context){
        // Holds the failure caught below, if any, so the log prints it.
        Throwable e = null;
        // Any failure in creation, configuration or resume is logged and the partial session is
        // released, so session is then null.
        try {
            session = new ARSession(context);
            config = new ARWorldTrackingConfig(session);
            config.setFocusMode(ARConfigBase.FocusMode.AUTO_FOCUS);
            config.setSemanticMode(3);
            config.setLightingMode(6);
            config.setPlaneFindingMode(ARConfigBase.PlaneFindingMode.ENABLE);
            session.configure(config);
            session.resume();
        } catch (Throwable ex) {
            e = ex;
            if (session != null) {
                try {
                    session.stop();
                } catch (Throwable stopEx) {
                    LogUtil.e(TAG + ":stop after failed start " + stopEx);
                }
            }
            session = null;
        }
        // Runs whether or not start succeeded.
        LogUtil.e(e + ":");
    }
    public ARSession getSession(Context mContext){
        // Only a null session triggers start; a failed start leaves it null, so the next call
        // tries again.
        if (session==null){
            start(mContext);
        }
        return session;
    }
    /**
     * Resume failures are logged.
     */
    public void resumeSession(){
        try {
            if (session != null) {
                session.resume();
                LogUtil.e(TAG + ":resumeSession");
            }
        } catch (Throwable e) {
            LogUtil.e(TAG + ":resumeSession failed " + e);
        }

    }
    /**
     * Unlike resume, exceptions from pause propagate to the caller.
     */
    public void pauseSession(){
        if (session != null) {
            session.pause();
            LogUtil.e(TAG + ":pauseSession");
        }
    }
    /**
     * After stop the field is cleared so the next getSession builds a fresh session.
     */
    public void closeSession(){
        if (session==null){
            return;
        }
        session.stop();
        session=null;
        LogUtil.e(TAG+":closeSession");
    }

}
