/*
 * Lazily creates one ARCore Session and hands the same object to every caller until destroy clears
 * it. All methods lock on the instance, so the GL thread that creates the session cannot race a
 * pause or close from the UI thread. Before creation and after destroy the field is null, and
 * resume and pause then do nothing.
 */
package com.gp.arruler.session;

import android.content.Context;

import com.google.ar.core.Session;

/**
 * Holds the one ARCore session the measuring screens share: the surfaces create it on their GL
 * thread, the presenters resume, pause and close it with the screen.
 */
public class ArSessionManager {
    private Session session;

    private ArSessionManager() {
    }

    private static class SingletonHolder {
        /**
         * Holder idiom: the instance is built on the first getInstance call, and class
         * initialization makes that happen once.
         */
        private static final ArSessionManager INSTANCE = new ArSessionManager();
    }

    public static ArSessionManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Creates and resumes the session on first use and returns it; null when ARCore cannot run.
     */
    public synchronized Session createSession(Context context) {
        if (session == null) {
            try {
                Session created = new Session(context);
                created.resume();
                // Assigned only after resume succeeds, so a failing constructor or resume leaves
                // the field null and the next call tries again.
                session = created;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return session;
    }

    public synchronized void resume() {
        if (session != null) {
            try {
                // Resume failures are printed and swallowed; pause and close are called unguarded.
                session.resume();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public synchronized void pause() {
        if (session != null) {
            session.pause();
        }
    }

    /**
     * Closes the session; the next createSession builds a new one.
     */
    public synchronized void destroy() {
        if (session != null) {
            session.close();
            session = null;
        }
    }
}
