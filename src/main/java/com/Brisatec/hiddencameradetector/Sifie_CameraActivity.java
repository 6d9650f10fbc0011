/*
 * Full-screen camera preview screen. onCreate binds the surface and the buttons. The start button
 * reveals the stop, text and counter views and opens the camera onto the surface. Three colour
 * buttons only tint the surface view's background. The previewRunning flag links the three
 * teardown paths (pause, surface destruction and destroy), so the camera is stopped and released
 * by whichever of them runs first while the flag is set.
 */
package com.Brisatec.hiddencameradetector;

import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

public class Sifie_CameraActivity extends AppCompatActivity implements SurfaceHolder.Callback {
    LinearLayout counter;
    Camera camera;
    ImageView start;
    ImageView stop;
    TextView texts;
    /**
     * True only after startPreview succeeded in startCamera, and reset by whichever teardown runs
     * first; the camera is held while it is set.
     */
    boolean previewRunning = false;
    SurfaceHolder surfaceHolder;
    SurfaceView surfaceView;

    private void onStartClick(View view) {
        start.setVisibility(View.GONE);
        stop.setVisibility(View.VISIBLE);
        texts.setVisibility(View.VISIBLE);
        counter.setVisibility(View.VISIBLE);
        startCamera();
    }

    /**
     * Needs surfaceHolder, which onCreate sets before any button can be pressed. The orientation
     * is set after startPreview, and previewRunning is raised only once all three calls have
     * returned. If setPreviewDisplay throws IOException, the trace is printed and the flag stays
     * false, so the teardown paths skip the camera.
     */
    public void startCamera() {
        // Camera.open() with no id opens the first back-facing camera and returns null when there
        // is none, which is why the null check follows.
        camera = Camera.open();
        if (camera != null) {
            try {
                camera.setPreviewDisplay(surfaceHolder);
                camera.startPreview();
                // Rotates the preview a quarter turn clockwise so it reads upright on a portrait
                // screen.
                camera.setDisplayOrientation(90);
                previewRunning = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This handler and the next two only repaint the surface view's background from a colour
     * resource; none of them touches the camera.
     */
    private void onFirstColorClick(View view) {
        surfaceView.setBackgroundColor(getResources().getColor(R.color.first_color));
    }

    private void onSecondColorClick(View view) {
        surfaceView.setBackgroundColor(getResources().getColor(R.color.seconean_color));
    }

    private void onThirdColorClick(View view) {
        surfaceView.setBackgroundColor(getResources().getColor(R.color.third_color));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        getWindow().setFormat(PixelFormat.UNKNOWN);
        surfaceView = findViewById(R.id.surfaceView);
        surfaceHolder = surfaceView.getHolder();
        // Registering this activity as the holder callback is what routes surfaceChanged and
        // surfaceDestroyed calls here.
        surfaceHolder.addCallback(this);
        // Push-buffer surfaces were required for camera preview on older platform versions; newer
        // ones set the type themselves.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        texts = findViewById(R.id.text);
        stop = findViewById(R.id.stop);
        counter = findViewById(R.id.img_linear_layout);
        start = findViewById(R.id.start);
        // The blue, red and white views map to the first, second and third colour handlers
        // respectively.
        start.setOnClickListener(view -> onStartClick(view));
        findViewById(R.id.blue).setOnClickListener(view -> onFirstColorClick(view));
        findViewById(R.id.red).setOnClickListener(view -> onSecondColorClick(view));
        findViewById(R.id.white).setOnClickListener(view -> onThirdColorClick(view));
    }

    @Override
    protected void onDestroy() {
        // Same stop-then-release sequence as onPause and surfaceDestroyed. If one of those already
        // ran, the flag is false and nothing happens here.
        if (previewRunning) {
            camera.stopPreview();
            camera.release();
            camera = null;
            previewRunning = false;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Releases the camera when the screen leaves the foreground. Nothing reopens it on return,
        // so the start button is shown again for the user to press.
        if (previewRunning) {
            camera.stopPreview();
            camera.release();
            camera = null;
            previewRunning = false;
            start.setVisibility(View.VISIBLE);
            stop.setVisibility(View.GONE);
        }
        super.onPause();
    }

    /**
     * Left empty: the preview starts only from the start button, so the camera never opens just
     * because the surface exists.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Stops the preview on any surface size or format change; this method never restarts it,
        // and the flag stays set so that a teardown still releases the camera.
        if (previewRunning) {
            camera.stopPreview();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Stops the preview before releasing, so the camera is no longer drawing into a surface
        // that is being torn down.
        if (previewRunning) {
            camera.stopPreview();
            camera.release();
            camera = null;
            previewRunning = false;
        }
    }
}
