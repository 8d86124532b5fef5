/*
 * Callbacks for showing or hiding a prompt and for posting result text in one or two parts.
 */
package com.gp.arruler.callback;

public interface ArCallback {
    void showPrompt(boolean isVisible);
    void showPrompt(boolean isVisible, String msg);
    void showResult(String msg);
    void showResult(String msg1,String msg2);
}
