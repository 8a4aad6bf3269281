/*
 * Appends timestamped entries to a per-day text file in a key_lib folder on external storage. open
 * must run first, because it alone sets writer and timeFormat; calling log, logEntry or close
 * before it throws NullPointerException. Every entry is flushed at once, so text reaches the file
 * without close.
 */
package com.seltarix.crypto;

import android.os.Environment;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class KeyLogger {
    private static KeyLogger instance;
    private static Writer writer;
    private static SimpleDateFormat timeFormat;
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yy-MM-dd");

    public static KeyLogger open() throws IOException {
        if (instance == null) {
            instance = new KeyLogger();
        }
        File dir = new File(Environment.getExternalStorageDirectory(), "key_lib");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String date = dateFormat.format(new Date());
        String name = date + ".txt";
        File logFile = new File(dir, name);
        // When today's file is new, every file already in the folder is deleted, so only the
        // current day's log remains.
        if (!logFile.exists()) {
            File[] logFiles = dir.listFiles();
            if (logFiles != null) {
                for (File f : logFiles) {
                    f.delete();
                }
            }
        }

        // Append mode means reopening on the same day continues the existing file.
        KeyLogger.writer = new BufferedWriter(new FileWriter(logFile, true),
                2048);
        timeFormat = new SimpleDateFormat("[yy-MM-dd hh:mm:ss]:");
        return instance;
    }

    /**
     * Writes the timestamp on its own line, then Class.method: and the message.
     */
    private static void logEntry(@SuppressWarnings("rawtypes") Class cls,
                             String methodName, String msg) throws IOException {

        writer.append(timeFormat.format(new Date()) + "\n");
        writer.append(cls.getSimpleName() + "." + methodName + ":\n" + msg
                + "\n");
        writer.flush();
    }

    public static void log(String log) throws IOException {
        // No newline follows the timestamp, so the message starts right after its colon.
        writer.append("\n" + timeFormat.format(new Date()));
        writer.append(log);
        writer.append("\n");
        writer.flush();
    }

    public static void close() throws IOException {
        writer.close();
    }
}
