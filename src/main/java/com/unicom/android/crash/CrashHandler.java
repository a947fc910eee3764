/*
 * Records an uncaught exception and then ends the app process. uncaughtException adds the device
 * model, OS release and build fingerprint to the exception's stack trace, prints the trace to
 * logcat and, when external storage is mounted, hands it to saveCrashLog for a timestamped file
 * under wogame/exception.
 */
package com.unicom.android.crash;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.format.DateFormat;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static CrashHandler instance ;
    private Context context;

    private CrashHandler() {
    }

    /**
     * Synchronized so that two first calls at the same moment cannot create two handlers.
     */
    public static synchronized CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    /**
     * The file name is the prefix plus "_", the time as yyyyMMdd_kkmmss and ".log". A second crash
     * in the same second overwrites the first file.
     */
    private void saveCrashLog(String contents, String path){
        CharSequence time = DateFormat.format("yyyyMMdd_kkmmss", System.currentTimeMillis());
        path = path+"_"+time+".log";


        FileOutputStream fos = null;
        BufferedWriter bw = null;
        OutputStreamWriter out = null;
        try{
            File file =  new File(path);
            File pf = file.getParentFile();
            // Missing folders are made first, or opening the stream would fail.
            if (!pf.exists()) {
                pf.mkdirs();
            }
            fos = new FileOutputStream(path);
            out = new OutputStreamWriter(fos);
            bw = new BufferedWriter(out);
            bw.write(contents);
            bw.newLine();
            bw.close();
            out.close();
        }catch (IOException e){
            // Failures are only printed, so the process is still killed afterwards.
            e.printStackTrace();
        }

    }


    /*
     * 设置上下文
     */
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable exception) {
        System.out.println("程序挂掉了 ");
        // 获取手机信息
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);

        StackTraceElement[] stackArray = exception.getStackTrace();
        // Three extra frames follow the real ones, so 12 frames become 15. Each holds a device
        // value in the file-name slot with line -1, so the printed lines read like "at
        // Android.MODEL(value)".
        StackTraceElement[] newStackArray = new StackTraceElement[stackArray.length + 3];
        System.arraycopy(stackArray, 0, newStackArray, 0, stackArray.length);
        newStackArray[stackArray.length + 0] = new StackTraceElement("Android", "MODEL", Build.MODEL, -1);
        newStackArray[stackArray.length + 1] = new StackTraceElement("Android", "VERSION", Build.VERSION.RELEASE, -1);
        newStackArray[stackArray.length + 2] = new StackTraceElement("Android", "FINGERPRINT", Build.FINGERPRINT, -1);
        exception.setStackTrace(newStackArray);

        exception.printStackTrace(pw);
        String log = sw.toString();
        pw.close();
        Log.e("CrashHandler---->", log);

        //存储奔溃日志
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String dir = Environment.getExternalStorageDirectory().getPath();
            String path = dir + "/wogame/exception/e";
            saveCrashLog(log, path);
        }
        
        // Ends the process right after logging. The exception is not passed on to any other
        // handler.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
