// Stand-in for the Chartboost ad SDK (com.chartboost.sdk): the activity the SDK shows its ads in.
package com.chartboost.sdk;

import android.app.Activity;

/**
 * Empty here, while the Chartboost activity shows the ad itself.
 */
public class CBImpressionActivity extends Activity {
}
