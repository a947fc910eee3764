package com.unicom.android.game.receivers;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SMS login screen takes the six-digit code from the service number's message. */
@RunWith(RobolectricTestRunner.class)
public class SmsReceiverTest {

    /** An SMS-DELIVER PDU in UCS2 from a ten-digit sender. */
    private static byte[] pdu(String sender, String body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x00);
        out.write(0x04);
        out.write(sender.length());
        out.write(0x81);
        for (int i = 0; i < sender.length(); i += 2) {
            out.write(((sender.charAt(i + 1) - '0') << 4) | (sender.charAt(i) - '0'));
        }
        out.write(0x00);
        out.write(0x08);
        out.write(new byte[] {0x21, 0x10, 0x01, 0x00, 0x00, 0x00, 0x00}, 0, 7);
        byte[] text = body.getBytes(Charset.forName("UTF-16BE"));
        out.write(text.length);
        out.write(text, 0, text.length);
        return out.toByteArray();
    }

    private static String receive(String sender, String body) {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        Intent intent = new Intent("android.provider.Telephony.SMS_RECEIVED");
        intent.putExtra("pdus", new Object[] {pdu(sender, body)});
        new SmsReceiver(field).onReceive(RuntimeEnvironment.getApplication(), intent);
        return field.getText().toString();
    }

    @Test
    public void fillsTheCodeOnlyFromTheServiceNumbers() {
        assertEquals("123456", receive("5550100199", "code:123456."));
        assertEquals("", receive("5550100199", "code:1234567"));
        assertEquals("654321", receive("5550100123", "code:654321"));
        assertEquals("", receive("1390000000", "code:123456."));
    }
}
