// Stand-in for the ironSource mediation SDK (com.ironsource): the activity the SDK shows its ads
// in.
package com.ironsource.sdk.controller;

import android.app.Activity;

public class ControllerActivity extends Activity {
}
