/*
 * Display contract for toggling a prompt, with optional text, and for showing results.
 */
package com.garvemex.arruler.c;

public interface PromptView {
    void showPrompt(boolean show);

    void showPrompt(boolean show, String txt);

    void showResult(String p0);

    void showResult(String p0, String p1);
}
