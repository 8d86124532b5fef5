// Stand-in for the camera library's Utils (a device camera): sizes the preview to the screen
// width at the 3:4 portrait aspect of a camera picture.
package com.camera;

public class Utils {
    public static void setCameraViewSize(CameraView cameraView) {
        int width = cameraView.getResources().getDisplayMetrics().widthPixels;
        android.view.ViewGroup.LayoutParams lp = cameraView.getLayoutParams();
        if (lp == null) {
            return;
        }
        lp.width = width;
        lp.height = width * 4 / 3;
        cameraView.setLayoutParams(lp);
    }
}
