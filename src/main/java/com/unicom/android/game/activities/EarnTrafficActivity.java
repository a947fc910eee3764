/*
 * Shows a prompt whose confirm button opens one of two next screens, chosen by the integer
 * "flowType" intent extra, while cancel only closes it. onCreate reads the optional "tip" and
 * "flowType" extras and sets the button and description texts to match the flow. onClick then uses
 * the same flowType to pick the intent from MainActivity and finishes this screen.
 */
package com.unicom.android.game.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.unicom.android.game.R;

public class EarnTrafficActivity extends Activity implements View.OnClickListener {

	private Button confirmButton;
	private TextView cancelButton;
	private TextView tipView;
	private TextView descriptionView;
	
	/**
	 * 0 selects the share texts and intent, and 1 the exchange ones. Any other value keeps the
	 * layout's own texts and makes the confirm button do nothing.
	 */
	private int flowType;
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.confirmButton:
			// These are two separate ifs, but flowType holds one value, so at most one of them
			// starts an activity and calls finish.
			if (flowType == 0) {
				startActivity(MainActivity.createShareIntent(this));
				finish();
			}
			if (flowType == 1) {
				startActivity(MainActivity.createExchangeIntent(this));
				finish();
			}
			break;
		case R.id.cancelButton:
			finish();
			break;
		default:
			break;
		}
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.earn_traffic_activity);
		confirmButton = (Button) findViewById(R.id.confirmButton);
		cancelButton = (TextView) findViewById(R.id.cancelButton);
		tipView = (TextView) findViewById(R.id.tip);
		descriptionView = (TextView) findViewById(R.id.description);
		// Without a "tip" extra, the tip view keeps whatever text the layout gives it.
		if (this.getIntent().hasExtra("tip")) {
			tipView.setText(this.getIntent().getStringExtra("tip"));
		}
		// Without the extra, flowType keeps its field default of 0, so the screen falls into the
		// share flow.
		if (this.getIntent().hasExtra("flowType")) {
			flowType = this.getIntent().getIntExtra("flowType", 0);
		}
		switch (flowType) {
		case 0:
			confirmButton.setText("去分享");
			descriptionView.setText("完成分享集齐50M流量即可兑换使用！");
			break;
		case 1:
			confirmButton.setText("去兑换");
			descriptionView.setText("去“我的”频道立即兑换使用吧！");
			break;
		default:
			break;
		}
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}
	
}
