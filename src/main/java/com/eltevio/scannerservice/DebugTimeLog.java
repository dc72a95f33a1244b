/*
 * Measures four timestamps taken during one read, then appends the intervals between them as a
 * text line to a file in the app's external documents directory. StartCount resets the list and
 * records the first stamp, each Count adds one more, and FinishCount adds the last stamp, computes
 * the intervals, writes the line to the file and returns it.
 */
package com.eltevio.scannerservice;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

public class DebugTimeLog {

    ArrayList<Long> counter;
    String TAG = DebugTimeLog.class.getSimpleName();

    public DebugTimeLog(Context context) {
        final String filename = "ScannerService_TimeLog.txt";
        file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), filename);
    }

    File file;
    public void StartCount() {
        counter = new ArrayList<Long>();
        counter.add(System.currentTimeMillis());
        Log.d(TAG, "start");

    }

    public void Count() {
        counter.add(System.currentTimeMillis());
        Log.d(TAG, "count");
    }

    public String FinishCount(String readData) {
        Log.d(TAG, "finish");


        long j2c,c2c,c2j,total = 0;

        counter.add(System.currentTimeMillis());

        // Needs StartCount followed by at least two Count calls, or get fails. Example: stamps
        // 1000, 1012, 1050 and 1055 give j2c 12, c2c 38, c2j 5 and total 55.
        j2c = counter.get(1) - counter.get(0);
        c2c = counter.get(2) - counter.get(1);
        c2j = counter.get(3) - counter.get(2);

        total = counter.get(3) - counter.get(0);

        String saveString = "total:" + total + "ms,j2c:" + j2c + "ms,c2c:" + c2c + "ms,c2j:" + c2j + "ms,readData:" + readData + "\r\n";

        saveFile(saveString);
        Log.d(TAG,saveString);

        return saveString;
    }

    void saveFile(String outputString)
    {
        // Append mode adds one line per finished count; a write failure is only printed.
        try(FileWriter fw = new FileWriter(file , true)) {
            fw.write(outputString);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
