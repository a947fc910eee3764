/*
 * Pulls a six-digit code out of incoming SMS messages and writes it into the EditText given at
 * construction. onReceive rebuilds SmsMessage objects from the broadcast's pdus and checks each
 * sender against two prefixes, picking the pattern by which prefix matched. Any exception ends
 * processing of that broadcast silently.
 */
package com.unicom.android.game.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmsReceiver extends BroadcastReceiver {

	private EditText codeField;

	/**
	 * With no no-argument constructor, this receiver can only be registered from code, not
	 * declared in the manifest.
	 */
	public SmsReceiver(EditText codeField) {
		this.codeField = codeField;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		try {
			if ("android.provider.Telephony.SMS_RECEIVED".equals(action)) {
				Bundle bundle = intent.getExtras();
				if (bundle != null) {
					Object[] pdus = (Object[]) bundle.get("pdus");
					SmsMessage[] msgs = new SmsMessage[pdus.length];

					for (int i = 0; i < msgs.length; i++) {
						msgs[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);

					}

					for (SmsMessage msg : msgs) {
						String smsBody = msg.getMessageBody();
						String address = msg.getOriginatingAddress();

						if (address != null) {
							// The longer prefix is tested first because it also starts with the
							// shorter one; in the other order it would get the looser pattern.
							if (address.startsWith("5550100199")) {
								if (smsBody != null) {

									// A non-digit is needed on both sides: "code 123456." yields
									// 123456, but "code 1234567" does not match at all.
									Pattern p = Pattern
											.compile("[^0-9](\\d{6})[^0-9]");
									Matcher m = p.matcher(smsBody);

									if (m.find()) {
										String authCode = m.group(1);
										if (authCode != null) {
											codeField.setText(authCode);
										}
									}

								}

							} else if (address.startsWith("55501001")) {
								if (smsBody != null) {

									// Only a preceding non-digit is required, so "x1234567" yields
									// 123456 here.
									Pattern p = Pattern
											.compile("[^0-9](\\d{6})");
									Matcher m = p.matcher(smsBody);

									if (m.find()) {
										String authCode = m.group(1);
										if (authCode != null) {
											codeField.setText(authCode);
										}
									}

								}

							}

						}

					}

				}
			}
		} catch (Exception e) {
			//异常不处理
		}
	}

}
