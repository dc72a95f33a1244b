/*
 * Appends memory snapshots to a timestamped CSV file in the app's external Documents folder. The
 * constructor chooses the file name and writes the header row. Each writeMemoryInfo call then
 * samples system-wide memory and this process's memory through ActivityManager and appends one row
 * whose columns follow that header.
 */
package com.eltevio.scannerservice;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DebugMemoryLog {
    File file;
    Context context;
    final String TAG = "DebugMemoryLog";

    public DebugMemoryLog(Context context) {
        this.context = context;

        DateFormat df = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
        final Date date = new Date(System.currentTimeMillis());
        String sDate = df.format(date);
        sDate = "MemoryLog_" + sDate + ".txt";
        // The name is precise only to the second, so two instances created within the same second
        // share one file and both append to it, header included.
        file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), sDate);
        Log.e(TAG, "make file," + file.getAbsolutePath());
        saveFile("date,availMem,threshold,lowMemory,TotalPrivate,TotalPss,TotalShared\n");
    }

    public void writeMemoryInfo() {
        String info = LogMemoryInfo();
        saveFile(info);
    }

    /**
     * availMem and threshold come from ActivityManager.MemoryInfo in bytes, and the three process
     * totals come from Debug.MemoryInfo in kB. The units are written into each cell, so cells read
     * like "1024B" rather than bare numbers.
     */
    String LogMemoryInfo() {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        DateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        final Date date = new Date(System.currentTimeMillis());
        String sDate = df.format(date);
        am.getMemoryInfo(mi);
        Log.i("MemoryInfo", "availMem:" + mi.availMem);
        long availMem = mi.availMem;
        Log.i("MemoryInfo", "threshold:" + mi.threshold);
        long threshold = mi.threshold;
        Log.i("MemoryInfo", "lowMemory:" + mi.lowMemory);
        boolean lowMemory = mi.lowMemory;
        int[] pids = new int[] {android.os.Process.myPid() };
        // Only this process's pid is passed, so the result array has a single element, read as
        // dmi[0].
        Debug.MemoryInfo[] dmi = am.getProcessMemoryInfo(pids);
        Log.i("ProcessMemoryInfo", "TotalPrivate:" + dmi[0].getTotalPrivateDirty());
        int TotalPrivate = dmi[0].getTotalPrivateDirty();
        Log.i("ProcessMemoryInfo", "TotalPss:" + dmi[0].getTotalPss());
        int TotalPss = dmi[0].getTotalPss();
        Log.i("ProcessMemoryInfo", "TotalShared:" + dmi[0].getTotalSharedDirty());
        return sDate + "," + availMem + "B," + threshold + "B," + lowMemory + "," + TotalPrivate + "kB,"
                        + TotalPss + "kB," + dmi[0].getTotalSharedDirty() + "kB\n";
    }

    /**
     * Opens the file in append mode on every write and closes it through try-with-resources. An
     * IOException is printed and swallowed, so a failed write loses that line without the caller
     * knowing.
     */
    public void saveFile(String str) {

        try (FileWriter fileWriter = new FileWriter(file, true)) {
            fileWriter.write(str);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
