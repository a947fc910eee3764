package com.unicom.android.game.cropimage;

import android.app.Activity;

/**
 * The activity that background crop jobs run for.
 */
public class MonitoredActivity extends Activity {
}
