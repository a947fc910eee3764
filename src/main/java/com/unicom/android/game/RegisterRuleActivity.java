/*
 * Shows the user agreement in two ways: the plain-text asset user_agreement.txt in a TextView and
 * the asset user_agreement.html in a WoWebView. The OK button finishes the activity.
 */
package com.unicom.android.game;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.unicom.android.webview.WoWebView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class RegisterRuleActivity extends Activity implements View.OnClickListener{
	private WoWebView webView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_rule_dialog);
		initViews();
	}

	private void initViews() {
		TextView tv = (TextView) findViewById(R.id.content);
		tv.setText(readAssetFile("user_agreement.txt"));
		((Button)findViewById(R.id.ok)).setOnClickListener(this);
		webView = (WoWebView) findViewById(R.id.wowebview);
		webView.bind();
		webView.loadAssests("user_agreement.html");
	}


	 /**
	  * Reads the asset as UTF-8 line by line and joins the lines with no separator, so "a\nb"
	  * becomes "ab". On any failure the exception is printed and the text read so far is returned,
	  * which may be an empty string.
	  */
	 public String readAssetFile(String fileName) {
		 StringBuilder str = new StringBuilder();
		 str.append("");
		 BufferedReader br = null;
		   try {
		         InputStreamReader isr = new InputStreamReader(getResources().getAssets().open(fileName), "UTF-8");
		         br = new BufferedReader(isr); 
		         String mimeTypeLine = null ;
		         while ((mimeTypeLine = br.readLine()) != null) {
		            str.append(mimeTypeLine);
		        }
		    } catch (Exception e) {
		    	e.printStackTrace();
		    } finally {
		    	// br is null when opening the asset failed, and then there is nothing to close.
		    	if (br != null) {
		    		try {
		    			br.close();
		    		} catch (IOException e) {
		    			e.printStackTrace();
		    		}
		    	}
		    }
			return str.toString();
	}


	@Override
	public void onClick(View v) {
		switch(v.getId()){
		// The OK button is the only view handled here.
		case R.id.ok:
			finish();
			break;
		}
	}
}
