/*
 * Unlike ARCore, which works out the camera pose from camera frames and motion sensors, here the
 * pose changes only through reset, setCamera, setCameraPose and moveCamera, and tracking stays as
 * setTracking last left it.
 */
package com.standin.ar;

import android.content.res.Resources;
import android.opengl.Matrix;
import android.util.DisplayMetrics;

/**
 * Stand-in AR world shared by the ARCore and HiAR stand-ins: one horizontal floor plane at y = 0
 * (±50 m) and a virtual camera whose pose a test or the start command sets. Hit tests cast the ray
 * under a screen position onto the floor, so the measures are computed by the app's own code.
 * Start-command settings (system properties): ar.camera = "x,y,z[,pitchDeg[,yawDeg]]",
 * ar.engine = arcore | hiar | none (which engine reports itself available; default arcore).
 */
public final class ArStandIn {
    /** Half the side of the square floor, in metres. */
    public static final float FLOOR_HALF_SIZE = 50f;
    /** Vertical field of view of the virtual camera, in degrees. */
    public static final float FOV_Y = 60f;

    private static final float[] cameraT = new float[3];
    private static final float[] cameraQ = new float[4];
    private static volatile boolean tracking = true;
    private static volatile boolean arCoreAvailable;
    private static volatile boolean hiArAvailable;

    static {
        reset();
    }

    private ArStandIn() {
    }

    /** Back to the start-command settings (or the defaults: camera at 1.4 m, pitched 45° down). */
    public static synchronized void reset() {
        float[] c = {0f, 1.4f, 0f, -45f, 0f};
        String s = System.getProperty("ar.camera");
        if (s != null && !s.trim().isEmpty()) {
            String[] parts = s.split(",");
            for (int i = 0; i < parts.length && i < c.length; i++) {
                c[i] = Float.parseFloat(parts[i].trim());
            }
        }
        setCamera(c[0], c[1], c[2], c[3], c[4]);
        tracking = true;
        String engine = System.getProperty("ar.engine", "arcore");
        arCoreAvailable = "arcore".equalsIgnoreCase(engine);
        hiArAvailable = "hiar".equalsIgnoreCase(engine);
    }

    /** Places the camera at (x, y, z), turned by yaw about world Y and then pitched about its X axis. */
    public static synchronized void setCamera(float x, float y, float z, float pitchDeg, float yawDeg) {
        double p = Math.toRadians(pitchDeg) / 2, w = Math.toRadians(yawDeg) / 2;
        float[] qYaw = {0f, (float) Math.sin(w), 0f, (float) Math.cos(w)};
        float[] qPitch = {(float) Math.sin(p), 0f, 0f, (float) Math.cos(p)};
        setCameraPose(new float[]{x, y, z}, PoseMath.multiply(qYaw, qPitch));
    }

    public static synchronized void setCameraPose(float[] t, float[] q) {
        System.arraycopy(t, 0, cameraT, 0, 3);
        System.arraycopy(PoseMath.normalized(q), 0, cameraQ, 0, 4);
    }

    /** Moves the camera by (dx, dy, dz) in world coordinates, keeping its orientation. */
    public static synchronized void moveCamera(float dx, float dy, float dz) {
        cameraT[0] += dx;
        cameraT[1] += dy;
        cameraT[2] += dz;
    }

    public static synchronized float[] cameraTranslation() {
        return cameraT.clone();
    }

    public static synchronized float[] cameraRotation() {
        return cameraQ.clone();
    }

    public static void setTracking(boolean isTracking) {
        tracking = isTracking;
    }

    public static boolean isTracking() {
        return tracking;
    }

    public static void setArCoreAvailable(boolean available) {
        arCoreAvailable = available;
    }

    public static boolean isArCoreAvailable() {
        return arCoreAvailable;
    }

    public static void setHiArAvailable(boolean available) {
        hiArAvailable = available;
    }

    public static boolean isHiArAvailable() {
        return hiArAvailable;
    }

    public static boolean isOnFloor(float x, float z) {
        return Math.abs(x) <= FLOOR_HALF_SIZE && Math.abs(z) <= FLOOR_HALF_SIZE;
    }

    /** Display size used until the session is given one: the device's screen. */
    public static int[] defaultViewport() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return new int[]{Math.max(1, dm.widthPixels), Math.max(1, dm.heightPixels)};
    }

    public static void projectionMatrix(float[] dest, int offset, int width, int height, float near, float far) {
        Matrix.perspectiveM(dest, offset, FOV_Y, width / (float) height, near, far);
    }

    /**
     * The floor point under screen position (x, y) of a width × height view seen from the camera
     * pose (t, q), or null when the ray misses the floor (parallel, behind the camera, off bounds).
     */
    public static float[] hitFloor(float[] t, float[] q, float x, float y, int width, int height) {
        float tanHalf = (float) Math.tan(Math.toRadians(FOV_Y / 2));
        float ndcX = 2f * x / width - 1f;
        float ndcY = 1f - 2f * y / height;
        float[] dir = PoseMath.rotate(q, new float[]{ndcX * tanHalf * width / height, ndcY * tanHalf, -1f});
        if (dir[1] >= -1e-6f) {
            return null;
        }
        float s = -t[1] / dir[1];
        if (s <= 0f) {
            return null;
        }
        float[] p = {t[0] + s * dir[0], 0f, t[2] + s * dir[2]};
        return isOnFloor(p[0], p[2]) ? p : null;
    }
}
