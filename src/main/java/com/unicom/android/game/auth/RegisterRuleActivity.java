/*
 * Shows the user agreement by loading user_agreement.txt from the app assets into a text view,
 * with a button that closes the screen.
 */
package com.unicom.android.game.auth;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class RegisterRuleActivity extends Activity implements View.OnClickListener {

    /**
     * Reads the asset as UTF-8. On any exception it returns what was read so far, which may be an
     * empty string.
     */
    private String readAssetText(String fileName) {
        StringBuilder builder = new StringBuilder();
        InputStream in = null;
        try {
            Resources resources = getResources();
            in = resources.getAssets().open(fileName);
            InputStreamReader inputReader = new InputStreamReader(in, "UTF-8");
            BufferedReader bufReader = new BufferedReader(inputReader);

            String line;
            // readLine strips line terminators, so the lines are joined with no line breaks
            // between them.
            while ((line = bufReader.readLine()) != null) {
                builder.append(line);
            }
        } catch (Exception e) {
            // Errors are only printed, so the screen still opens, showing partial or empty text.
            e.printStackTrace();

        } finally {
            // Closing the underlying stream in finally releases the asset even when reading fails
            // partway.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return builder.toString();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case 2131427390:
                finish();
                break;
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130968769);
        TextView registerRule = (TextView) findViewById(2131427360);
        registerRule.setText(readAssetText("user_agreement.txt"));
        ((Button) findViewById(2131427390)).setOnClickListener(this);
    }
}
