// Stand-in for Chartboost's ChartboostActivity: the activity that shows an ad, here a plain Activity.
package com.chartboost.sdk;

import android.app.Activity;

public class ChartboostActivity extends Activity {
}
