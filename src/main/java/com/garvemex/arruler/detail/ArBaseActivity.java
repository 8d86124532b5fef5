/*
 * Lets the layout draw under the status bar and makes the bar transparent, so the AR screens built
 * on it get an edge-to-edge camera view. Subclasses must call super.onCreate before they set their
 * own content.
 */
package com.garvemex.arruler.detail;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

public class ArBaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, once the window exists.
        setTransparentStatusBar();
    }

    /**
     * The layout flags let content extend under the status bar, which is then made transparent.
     * Any failure is swallowed and leaves the default bar.
     */
    private void setTransparentStatusBar() {
        try {
            Window window = getWindow();
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            window.setStatusBarColor(Color.TRANSPARENT);
        } catch (Exception e) {
        }
    }
}
