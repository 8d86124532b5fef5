/*
 * Queries the external image store inside a TaskRunner task and hands the result, newest first, to
 * a callback as a list of Image records. queryImages reads path, name, date, id and MIME type for
 * each row and builds a content URI from the id. Image is a Parcelable carrying those fields, plus
 * a position and a selection flag that are not parcelled.
 */
package com.zaldaria.scanner.ocr.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

import com.common.config.TaskRunner;

import java.util.ArrayList;

public class AlbumImageUtil {
    /**
     * The lock only covers submitting the query to TaskRunner. The query and the callback run
     * later inside that task, not on the caller's stack.
     */
    public static synchronized void loadAlbumImages(final Context context, final ImageListCallback listener) {
        TaskRunner.INSTANCE.execute(() -> queryImages(context, listener));
    }

    private static void queryImages(Context context, ImageListCallback listener) {
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = new String[]{
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.MIME_TYPE,
                MediaStore.Images.Media.SIZE
        };
        // Zero-byte entries are excluded, and rows come back with the most recently added first.
        String selection = MediaStore.Images.Media.SIZE + ">0";
        String sortOrder = MediaStore.Images.Media.DATE_ADDED + " DESC";
        Cursor cursor = context.getContentResolver().query(uri, projection, selection, null, sortOrder);

        ArrayList<Image> images = new ArrayList<>();
        // A null cursor still calls back, with an empty list.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                String displayName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
                long dateAddTime = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED));
                // 秒转换为毫秒
                if (String.valueOf(dateAddTime).length() < 13) {
                    dateAddTime *= 1000L;
                }
                String mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE));

                // The content URI is the external images URI with the row id appended as its last
                // path segment.
                Uri imgUriPath = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath(String.valueOf(id)).build();

                images.add(new Image(path, dateAddTime, displayName, mimeType, imgUriPath));
            }
            cursor.close();
        }
        listener.call(images);
    }


    public interface ImageListCallback {
        void call(ArrayList<Image> albumImages);
    }

    public static class Image implements Parcelable {

        private String path;
        private long dateAdded;
        private String displayName;
        private String mimeType;

        private Uri uri;

        public int position;
        public boolean selected = false;

        public Image(String path, long dateAdded, String displayName, String mimeType, Uri uri) {
            this.path = path;
            this.dateAdded = dateAdded;
            this.displayName = displayName;
            this.mimeType = mimeType;
            this.uri = uri;
        }

        /**
         * This constructor leaves dateAdded at 0 and the name, MIME type and URI null.
         */
        public Image(String path, boolean selected, int position) {
            this.path = path;
            this.selected = selected;
            this.position = position;
        }
        /**
         * Fields must be read in the same order writeToParcel writes them. Position and selected
         * are not in the parcel, so an unparcelled Image has 0 and false.
         */
        protected Image(Parcel in) {
            path = in.readString();
            dateAdded = in.readLong();
            displayName = in.readString();
            mimeType = in.readString();
            uri = in.readParcelable(Uri.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(path);
            dest.writeLong(dateAdded);
            dest.writeString(displayName);
            dest.writeString(mimeType);
            dest.writeParcelable(uri, flags);
        }

        @Override public int describeContents() {
            return 0;
        }

        public static final Creator<Image> CREATOR = new Creator<Image>() {
            @Override
            public Image createFromParcel(Parcel in) {
                return new Image(in);
            }

            @Override
            public Image[] newArray(int size) {
                return new Image[size];
            }
        };
        public Uri getUri() {
            return uri;
        }

        public void setUri(Uri uri) {
            this.uri = uri;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public long getDateAdded() {
            return dateAdded;
        }

        public void setDateAdded(long dateAdded) {
            this.dateAdded = dateAdded;
        }

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public String getMimeType() {
            return mimeType;
        }

        public void setMimeType(String mimeType) {
            this.mimeType = mimeType;
        }

        /**
         * This is an exact, case-sensitive match on the MIME type; a null type gives false.
         */
        public boolean isGif() {
            return "image/gif".equals(mimeType);
        }
    }
}
