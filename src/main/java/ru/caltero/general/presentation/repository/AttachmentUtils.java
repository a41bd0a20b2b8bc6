/*
 * Turns a content Uri chosen by the user into a display name, a file path, Base64 contents or an
 * Attachment. Each method queries the app-wide ContentResolver and reads only the first row of the
 * cursor. isValid depends on getFileName returning a non-empty name. generateAttachment reads the
 * name and the path in one query and swaps in a file Uri when a path exists.
 */
package ru.caltero.general.presentation.repository;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.data.Attachment;

public class AttachmentUtils {

    public static String getFileName(Uri uri) {
        // Reads DISPLAY_NAME from the first row. A null cursor yields an empty string, which makes
        // isValid return false.
        Cursor returnCursor = SibecoApp.getAppComponent().getContext().getContentResolver().query(uri, null, null, null, null);
        if (returnCursor != null) {
            int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            returnCursor.moveToFirst();
            String fileName = returnCursor.getString(nameIndex);
            returnCursor.close();
            return fileName;
        }
        return "";
    }

    public static File getFileFromUri(Uri uri) {
        Cursor returnCursor = SibecoApp.getAppComponent().getContext().getContentResolver().query(uri, null, null, null, null);
        if (returnCursor != null) {
            // The DATA column may be missing (-1) or empty; both cases return null instead of a
            // File.
            int nameIndex = returnCursor.getColumnIndex(MediaStore.MediaColumns.DATA);
            if (nameIndex == -1) {
                returnCursor.close();
                return null;
            }
            returnCursor.moveToFirst();
            String fileName = returnCursor.getString(nameIndex);
            returnCursor.close();
            if (TextUtils.isEmpty(fileName)) {
                return null;
            }
            return new File(fileName);
        }
        return null;
    }

    public static boolean isValid(Uri uri) {
        return !TextUtils.isEmpty(getFileName(uri));
    }

    /**
     * Loads the whole content into memory before encoding it. Any error is printed and null is
     * returned, and the stream is always closed in finally.
     */
    public static String getBase64(Uri filePath) {
        String base64 = null;
        InputStream inputStream = null;
        try {
            inputStream = SibecoApp.getAppComponent().getContext().getContentResolver().openInputStream(filePath);
            byte[] b = getBytes(inputStream);
            base64 = Base64.encodeToString(b, Base64.DEFAULT);
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return base64;
    }

    protected static byte[] getBytes(InputStream is) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Copies in 1 KB chunks until read returns -1; the total size has no limit.
        byte[] buf = new byte[1024];
        int len;
        while ((len = is.read(buf)) != -1) {
            bos.write(buf, 0, len);
        }
        return bos.toByteArray();
    }

    public static Attachment generateAttachment(Uri uri) {
        Cursor returnCursor = SibecoApp.getAppComponent().getContext().getContentResolver().query(uri, null, null, null, null);
        if (returnCursor != null) {
            int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            int dataIndex = returnCursor.getColumnIndex(MediaStore.MediaColumns.DATA);
            returnCursor.moveToFirst();
            String fileName = returnCursor.getString(nameIndex);
            String path = null;
            // When a file path is found, the returned Uri becomes a file Uri for that path;
            // otherwise the original content Uri is kept and file stays null.
            if (dataIndex != -1) {
                path = returnCursor.getString(dataIndex);
                if (!TextUtils.isEmpty(path)) {
                    uri = Uri.fromFile(new File(path));
                }
            }
            returnCursor.close();
            return Attachment.builder()
                    .file(TextUtils.isEmpty(path) ? null : new File(path))
                    .name(fileName)
                    .uri(uri)
                    .build();
        }
        // A null cursor from the query gives a null Attachment, so callers must check the result.
        return null;
    }

}
