// Stand-in for the camera library's CameraView (a device camera): shows and delivers the JPEG
// named by CameraView.setPicture(path) or the system property "com.camera.picture", a blank frame
// otherwise; preview frames (NV21) and bitmaps follow every 200 ms while started, and a picture
// named while started shows from the next frame on.
package com.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class CameraView extends FrameLayout {
    public static final String PICTURE_PROPERTY = "com.camera.picture";
    private static final long FRAME_INTERVAL_MS = 200;
    private static volatile String picturePath;

    private final List<Callback> callbacks = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "CameraView");
        t.setDaemon(true);
        return t;
    });
    private final AtomicBoolean bitmapBusy = new AtomicBoolean();
    private final ImageView preview;
    private int flash;
    private int facing;
    private boolean smallPreview;
    private boolean started;
    private String loadedPath;
    private byte[] jpeg;
    private Bitmap frame;
    private byte[] previewFrame;
    private int previewWidth;
    private int previewHeight;
    private Camera camera;

    /** Names the JPEG file the camera "sees"; null falls back to the system property. */
    public static void setPicture(String jpegPath) {
        picturePath = jpegPath;
    }

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        preview = new ImageView(context);
        preview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        loadPicture();
        preview.setImageBitmap(frame);
        try {
            // The device camera is opened only so onPreviewFrame has a Camera object, and its
            // preview never starts, because the frames come from the picture. If opening or sizing
            // fails, only bitmaps are sent.
            camera = Camera.open();
            Camera.Parameters parameters = camera.getParameters();
            parameters.setPreviewSize(previewWidth, previewHeight);
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            camera = null;
        }
        handler.post(tick);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(tick);
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    /**
     * Delivers the loaded JPEG again instead of capturing a new one, and does nothing while
     * stopped.
     */
    public void takePicture() {
        if (!started) {
            return;
        }
        final byte[] data = jpeg;
        handler.post(() -> {
            for (Callback callback : callbacks) {
                callback.onPictureTaken(this, data);
            }
        });
    }

    public Bitmap getBitmap() {
        return started ? frame.copy(Bitmap.Config.ARGB_8888, true) : null;
    }

    /**
     * It is read only when a picture loads, and then caps the preview frame's longer side at 176
     * instead of 640 pixels.
     */
    public void setSmallPreview(boolean smallPreview) {
        this.smallPreview = smallPreview;
    }

    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    public int getFlash() {
        return flash;
    }

    /**
     * Flash and facing are only stored and never read, so unlike a device camera they change
     * neither the picture nor which camera opens.
     */
    public void setFlash(int flash) {
        this.flash = flash;
    }

    public int getFacing() {
        return facing;
    }

    public void setFacing(int facing) {
        this.facing = facing;
    }

    private void loadPicture() {
        String path = picturePath != null ? picturePath : System.getProperty(PICTURE_PROPERTY);
        loadedPath = path;
        jpeg = null;
        frame = null;
        if (path != null) {
            try {
                jpeg = Files.readAllBytes(new File(path).toPath());
                frame = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
            } catch (Exception e) {
                jpeg = null;
            }
        }
        if (frame == null) {
            frame = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            jpeg = out.toByteArray();
        }
        int maxSide = smallPreview ? 176 : 640;
        float scale = Math.min(1f, maxSide * 1f / Math.max(frame.getWidth(), frame.getHeight()));
        previewWidth = Math.max(2, (int) (frame.getWidth() * scale) & ~1);
        previewHeight = Math.max(2, (int) (frame.getHeight() * scale) & ~1);
        previewFrame = toNv21(Bitmap.createScaledBitmap(frame, previewWidth, previewHeight, true));
    }

    /** BT.601 video-range RGB to NV21 (Y plane, then interleaved V/U at half resolution). */
    private static byte[] toNv21(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] argb = new int[w * h];
        bitmap.getPixels(argb, 0, w, 0, 0, w, h);
        byte[] yuv = new byte[w * h * 3 / 2];
        int uvIndex = w * h;
        for (int j = 0; j < h; j++) {
            for (int i = 0; i < w; i++) {
                int c = argb[j * w + i];
                int r = (c >> 16) & 0xff;
                int g = (c >> 8) & 0xff;
                int b = c & 0xff;
                yuv[j * w + i] = (byte) (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                if (j % 2 == 0 && i % 2 == 0) {
                    yuv[uvIndex++] = (byte) (((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                    yuv[uvIndex++] = (byte) (((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                }
            }
        }
        return yuv;
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            String path = picturePath != null ? picturePath : System.getProperty(PICTURE_PROPERTY);
            if (path != null && !path.equals(loadedPath)) {
                loadPicture();
                preview.setImageBitmap(frame);
            }
            if (camera != null) {
                for (Callback callback : callbacks) {
                    callback.onPreviewFrame(previewFrame.clone(), camera);
                }
            }
            if (!bitmapBusy.getAndSet(true)) {
                final Bitmap bitmap = frame.copy(Bitmap.Config.ARGB_8888, true);
                worker.execute(() -> {
                    try {
                        for (Callback callback : callbacks) {
                            callback.onBitmapChange(CameraView.this, bitmap);
                        }
                    } finally {
                        bitmapBusy.set(false);
                    }
                });
            }
            handler.postDelayed(this, FRAME_INTERVAL_MS);
        }
    };

    public abstract static class Callback {
        public void onPictureTaken(CameraView cameraView, byte[] data) {
        }

        public void onBitmapChange(CameraView cameraView, Bitmap bitmap) {
        }

        public void onPreviewFrame(byte[] data, Camera camera) {
        }
    }
}
