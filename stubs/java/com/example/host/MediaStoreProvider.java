package com.example.host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for the host's MediaStore provider (authority "media"), which Robolectric does not
 * have. Not part of the app: the start and the tests register it with
 * Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY).
 * It keeps images as rows (_id, _display_name) with their bytes in files, and answers only what the
 * code asks of it: insert, query by "_display_name = ?" or "_display_name >= ?" (or no selection),
 * delete by the same selections or by id, and opening an image by its id for reading or writing.
 */
public class MediaStoreProvider extends ContentProvider {
    private final List<Long> ids = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    private long nextId = 1;
    private File dir;

    @Override
    public boolean onCreate() {
        try {
            dir = File.createTempFile("media", "");
            dir.delete();
            dir.mkdirs();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return true;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        long id = nextId++;
        ids.add(id);
        names.add(values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection != null ? projection : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME};
        MatrixCursor cursor = new MatrixCursor(columns);
        for (int row : matching(uri, selection, selectionArgs)) {
            Object[] values = new Object[columns.length];
            for (int c = 0; c < columns.length; c++) {
                values[c] = MediaStore.MediaColumns._ID.equals(columns[c]) ? (Object) ids.get(row) : names.get(row);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        List<Integer> rows = matching(uri, selection, selectionArgs);
        for (int i = rows.size() - 1; i >= 0; i--) {
            int row = rows.get(i);
            new File(dir, String.valueOf(ids.get(row))).delete();
            ids.remove(row);
            names.remove(row);
        }
        return rows.size();
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = new File(dir, uri.getLastPathSegment());
        if (!ids.contains(Long.parseLong(uri.getLastPathSegment()))) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    /** Rows that the uri's id (if it names one) and the display-name selection keep. */
    private List<Integer> matching(Uri uri, String selection, String[] selectionArgs) {
        List<Integer> rows = new ArrayList<>();
        String last = uri.getLastPathSegment();
        for (int row = 0; row < ids.size(); row++) {
            if (last != null && last.matches("\\d+") && ids.get(row) != Long.parseLong(last)) {
                continue;
            }
            if (selection != null) {
                int order = names.get(row).compareTo(selectionArgs[0]);
                if (selection.contains(">=") ? order < 0 : order != 0) {
                    continue;
                }
            }
            rows.add(row);
        }
        return rows;
    }
}
