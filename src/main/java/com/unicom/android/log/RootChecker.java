/*
 * Checks for a superuser binary and runs shell commands through a su process. hasSuBinary only
 * looks for a file named su in fixed directories; runAsRoot pipes a command plus exit into su and
 * returns true only when the first output read starts with success, in any case.
 */
package com.unicom.android.log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class RootChecker {
    //detect root by check file "su"
    public static boolean hasSuBinary() {
        String[] su_paths = { "/sbin/", "/system/bin/", "/system/xbin/",
                "/data/local/xbin/", "/data/local/bin/", "/system/sd/xbin/", };
        for (String element : su_paths) {
            // Existence alone counts, so the first hit among the six directories returns true.
            if(new File(element + "su").exists()) {
                return true;
            }
        }
        return false;
    }
    public static boolean runAsRoot(String cmd) {
        OutputStream os = null;
        InputStream in = null;
        Process p = null;
        boolean ret = false;
        try {
            // If su cannot start, openSuShell returns null and the next call throws, which the
            // catch turns into false.
            p = openSuShell();
            os = p.getOutputStream();
            // The appended exit ends the shell after the command instead of leaving it waiting for
            // input.
            os.write((cmd + "\nexit\n").getBytes());
            os.flush();

            in = p.getInputStream();
            byte[] bs = new byte[160];
            // A single read of at most 160 bytes; output that starts with success only in a later
            // chunk still returns false.
            int length = in.read(bs);
            if (length > 0) {
                String rcode = new String(bs, 0, length);
                if (rcode != null
                        && rcode.toLowerCase().startsWith("success")) {
                    ret = true;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            try {
                if (os != null) {
                    os.flush();
                    os.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (p != null) {
                    p.getInputStream().close();
                    p.getErrorStream().close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ret;
    }
    private static Process openSuShell() {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("su");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return process;
    }
}
