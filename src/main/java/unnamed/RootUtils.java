/*
 * Root-access probes: one looks for an su binary in common directories, and the other runs a
 * command through an su shell and checks its output. Two private helpers start the su process and
 * stop it if it is still running.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class RootUtils {
  private static Process openSuShell() {
    Process su = null;
    try {
      // Returns null when su cannot be started.
      su = Runtime.getRuntime().exec("su");
    } catch (IOException e) {
      e.printStackTrace();
    }
    return su;
  }

  private static void destroyProcess(Process su) {
    if (su != null)
      try {
        // exitValue throws while the process is still running, and that exception is the cue to
        // destroy it.
        su.exitValue();
      } catch (IllegalThreadStateException exception) {
        su.destroy();
      }
  }

  public static boolean isRooted() {
    // Returns true as soon as any of the six listed directories holds a file named su.
    for (String path : new String[] { "/sbin/", "/system/bin/", "/system/xbin/", "/data/local/xbin/",
        "/data/local/bin/", "/system/sd/xbin/" })
      if (new File(path + "su").exists())
        return true;
    return false;
  }

  public static boolean canExecuteAsRoot(String command) {
    Process suProcess = null;
    OutputStream stdinStream = null;
    boolean canRoot = false;
    try {
      // If su fails to start, using the null process throws, the catch below handles it, and the
      // result stays false.
      suProcess = openSuShell();
      stdinStream = suProcess.getOutputStream();
      // The trailing exit makes the shell end after running the command.
      stdinStream.write((command + "\nexit\n").getBytes());
      stdinStream.flush();
      InputStream stdoutStream = suProcess.getInputStream();
      byte[] buff = new byte[160];
      // Only what this first read returns, up to 160 bytes, is checked. Output such as "Success"
      // gives true; anything else gives false.
      int read = stdoutStream.read(buff);
      if (read > 0) {
        String result = new String(buff, 0, read);
        if (result.toLowerCase().startsWith("success"))
          canRoot = true;
      }

    } catch (IOException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      try {
        if (suProcess != null) {
          suProcess.getInputStream().close();
          suProcess.getErrorStream().close();
        }
        if (stdinStream != null)
          stdinStream.close();
      } catch (Exception e) {
        e.printStackTrace();
      }
      destroyProcess(suProcess);
    }

    return canRoot;
  }
}
