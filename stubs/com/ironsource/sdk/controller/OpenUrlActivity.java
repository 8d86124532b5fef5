// Stand-in for the ironSource mediation SDK (com.ironsource): the activity the SDK opens ad links
// in.
package com.ironsource.sdk.controller;

import android.app.Activity;

public class OpenUrlActivity extends Activity {
}
