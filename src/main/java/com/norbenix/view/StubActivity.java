/*
 * An Activity subclass that adds nothing to Activity.
 */
package com.norbenix.view;

import android.app.Activity;

public class StubActivity extends Activity {
}
