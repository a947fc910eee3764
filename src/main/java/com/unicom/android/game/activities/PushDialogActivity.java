/*
 * Shows a push message from the "unipush" extra as a small dialog screen. Its one button forwards
 * the same action and push info to MainActivity through createPushIntent, then closes the screen.
 */
package com.unicom.android.game.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.msg.unipush.UnipushInfo;

public class PushDialogActivity extends Activity implements View.OnClickListener {

    /**
     * Action of the launching intent, passed unchanged to createPushIntent.
     */
    private String action;

    private UnipushInfo pushInfo;
 
    private Button positiveButton;
    
    private TextView title ;
    
    private TextView message ;
    
    @Override
    public void onClick(View view) {
        // Push types 1 to 5 all open the same intent; any other type only closes the dialog.
        switch (pushInfo.pushType) {
            case 1:
                startActivity(MainActivity.createPushIntent(this, action, pushInfo));
                break;
            case 2:
            case 3:
            case 4:
            case 5:
                startActivity(MainActivity.createPushIntent(this, action, pushInfo));
                break;
            default:
                break;
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);        
        setContentView(R.layout.push_dialog_layout);
        action = getIntent().getAction();
        pushInfo = (UnipushInfo)getIntent().getSerializableExtra("unipush");
        positiveButton = (Button) findViewById(R.id.positiveButton);
        title= (TextView) findViewById(R.id.title);
        message= (TextView) findViewById(R.id.message);
        // Without push info, the views keep their layout text and the button gets no listener, so
        // onClick never runs.
        if (pushInfo != null)
        {
        	 title.setText(pushInfo.getTitle());
        	 message.setText(pushInfo.getDesc());
        	 // Label by push type: 1 download, 2 show activity, 3 show detail, 5 open URL, and 4
        	 // or any other type gets the confirm label.
        	 positiveButton.setText(pushInfo.pushType == 1 ? getString(R.string.download)
                    : pushInfo.pushType == 2 ? getString(R.string.show_activity)
                            : pushInfo.pushType == 3 ? getString(R.string.show_detail)
                                    : pushInfo.pushType == 5 ? getString(R.string.open_url)
                                            : getString(R.string.confirm));
        	 positiveButton.setOnClickListener(this);		
		}
       
    }
}
