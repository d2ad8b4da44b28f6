// Stand-in for the device's display: Robolectric's SurfaceView has no surface to draw on, so this
// shadow hands Zeichner a SurfaceHolder whose Surface is valid and whose canvas draws into a
// Bitmap of the display's size, one per frame. It counts the frames posted and keeps the last.
package com.LORLETO.gamefirst;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

@Implements(SurfaceView.class)
public class DisplayStandIn extends ShadowSurfaceView {

    private Display display;

    @Implementation
    @Override
    protected SurfaceHolder getHolder() {
        if (display == null) {
            DisplayMetrics metrics = realView.getResources().getDisplayMetrics();
            display = new Display(Math.max(metrics.widthPixels, metrics.heightPixels),
                    Math.min(metrics.widthPixels, metrics.heightPixels));
        }
        return display;
    }

    public static class Display implements SurfaceHolder {
        private final Surface surface = new Surface();
        private final int width;
        private final int height;
        private volatile int frames;
        private volatile Canvas lastFrame;

        Display(int width, int height) {
            this.width = width;
            this.height = height;
        }

        /** Frames posted so far. */
        public int frames() {
            return frames;
        }

        /** The last frame posted, whose drawing Robolectric's canvas shadow records. */
        public Canvas lastFrame() {
            return lastFrame;
        }

        @Override
        public Surface getSurface() {
            return surface;
        }

        @Override
        public Canvas lockCanvas() {
            Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // Robolectric's legacy Bitmap copies pixels without clipping a bitmap drawn wholly
            // left of it, which a device clips; so a frame records what is drawn, not pixels.
            ReflectionHelpers.setField(Shadow.extract(frame), "bufferedImage", null);
            return new Canvas(frame);
        }

        @Override
        public Canvas lockCanvas(Rect dirty) {
            return lockCanvas();
        }

        @Override
        public Canvas lockHardwareCanvas() {
            return lockCanvas();
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            lastFrame = canvas;
            frames++;
            // Like a device's display, show at most one frame per 16 ms refresh.
            try {
                Thread.sleep(16);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }

        @Override
        public Rect getSurfaceFrame() {
            return new Rect(0, 0, width, height);
        }

        @Override
        public boolean isCreating() {
            return false;
        }

        @Override
        public void addCallback(Callback callback) {
        }

        @Override
        public void removeCallback(Callback callback) {
        }

        @Override
        public void setType(int type) {
        }

        @Override
        public void setFixedSize(int width, int height) {
        }

        @Override
        public void setSizeFromLayout() {
        }

        @Override
        public void setFormat(int format) {
        }

        @Override
        public void setKeepScreenOn(boolean screenOn) {
        }
    }
}
