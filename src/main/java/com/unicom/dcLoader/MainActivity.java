/*
 * A portrait activity that prints the native SIM type code to standard output when created and
 * attaches a ButtonClickListener to its only button.
 */
package com.unicom.dcLoader;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;

import com.unicom.android.game.R;

public class MainActivity extends Activity {
	private SubUtils subUtils;
	private Button button;
	private Handler handler = new MainHandler(this);

	public void SetLoadInfomation(Context context,String key,String path) {
		// Writes path to the sdk_loadpath entry of the sdk_load_info preferences, the same store
		// Utils reads, and commits before returning.
		SharedPreferences sp = context.getSharedPreferences("sdk_load_info", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("sdk_loadpath",path);
		editor.commit();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dcloader_activity_main);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		subUtils = new SubUtils();
		// simtype is native, so its library must already be loaded in this process, or the call
		// throws UnsatisfiedLinkError.
		System.out.println("simtype:" + subUtils.simtype(this));//获取运营商类型
		button = (Button) findViewById(R.id.button1);
		button.setOnClickListener(new ButtonClickListener(this));
	}

}
