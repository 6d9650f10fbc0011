/*
 * Shows a back-camera preview with a faint, randomly chosen ghost image over it. The image is
 * rotated by the compass heading, which comes from the accelerometer and magnetometer. Tapping the
 * scan layout starts a looping sound. onResume starts a background handler thread, then opens the
 * camera either at once, if the TextureView surface is ready, or later through textureListener.
 * cameraStateCallback then keeps the device and starts a repeating preview on that thread. onPause
 * closes the session and device, stops the thread and unregisters the sensors. The tap listener is
 * attached only once camera permission is granted, either already in onCreate or later through the
 * request result with code 123.
 */
package com.Brisatec.hiddencameradetector;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;

import java.util.Arrays;
import java.util.Random;

public class Hidden_EmfScanActivity extends AppCompatActivity implements SensorEventListener {
    /**
     * Bound to the same view as ghostImage, so the rotation applied in onSensorChanged turns the
     * ghost image.
     */
    private ImageView compassNeedle;
    private SensorManager sensorManager;
    private Sensor accelerometer;
    private Sensor magnetometer;
    /**
     * Latest accelerometer and magnetic-field readings. Both start as zero arrays and are replaced
     * by each event's values array.
     */
    private float[] gravity = new float[3];
    private float [] geomagnetic= new float[3];
LottieAnimationView animationView;

    private ImageView ghostImage;
    private TextureView cameraPreview;
    private CameraDevice cameraDevice;
    private CameraCaptureSession captureSession;
    private Handler backgroundHandler;
    private HandlerThread backgroundThread;
    private RelativeLayout scanLayout;
    private MediaPlayer mediaPlayer;
    /**
     * Index into soundIds of the clip to play next. The completion listener in playNextSound
     * advances it and wraps it back to 0.
     */
    private int soundIndex = 0;
    int tapCount = 0;
    private int[] soundIds = {  R.raw.radiationdevice, R.raw.radiationdevice};
    private int playCount = 0;
    private Handler uiHandler = new Handler();
    private boolean isReady=true;

    private int scanMode=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ghosts_camera);
        getSupportActionBar().hide();
        compassNeedle = findViewById(R.id.ghostImage);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        ghostImage = findViewById(R.id.ghostImage);
        // Starts nearly transparent so the ghost shows faintly over the camera preview.
        ghostImage.setAlpha(0.1f);
        // Set the orientation to portrait
        setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        getWindow().setFormat(PixelFormat.UNKNOWN);

        cameraPreview = findViewById(R.id.texture);
        scanLayout = findViewById(R.id.scanLayout);
        animationView = findViewById(R.id.animationview);
        mediaPlayer = new MediaPlayer();
        Random random = new Random();
        int min = 1;
        int max = 8;
        // nextInt(8) yields 0 to 7, and adding min shifts that to 1 to 8, so one of the eight
        // cases always matches. For example, nextInt returning 2 gives 3 and selects g8.
        int randomNumber = random.nextInt(max - min + 1) + min;
        switch (randomNumber) {
            case 1:
                ghostImage.setImageResource(R.drawable.g1);
                break;
            case 2:
                ghostImage.setImageResource(R.drawable.g2);
                break;
            case 3:
                ghostImage.setImageResource(R.drawable.g8);
                break;
            case 4:
                ghostImage.setImageResource(R.drawable.g4);
                break;
            case 5:
                ghostImage.setImageResource(R.drawable.g5);
                break;
            case 6:
                ghostImage.setImageResource(R.drawable.g6);
                break;
            case 7:
                ghostImage.setImageResource(R.drawable.g3);
                break;
            case 8:
                ghostImage.setImageResource(R.drawable.g9);
                break;
            default:
                break;
        }


        // If permission is missing, checkCameraPermission starts a request and no tap listener is
        // set here. onRequestPermissionsResult attaches one once the request is granted.
        if (checkCameraPermission()) {
            scanLayout.setOnClickListener((View v) -> {
                Hidden_EmfScanActivity.this.onScanClicked(v);
            });
        }
    }
    /**
     * Used only when onResume finds the preview surface not yet available; it opens the camera as
     * soon as the surface exists. Returning true from onSurfaceTextureDestroyed lets the
     * TextureView release the SurfaceTexture itself.
     */
    private final TextureView.SurfaceTextureListener textureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            openCamera();
            cameraPreview.setVisibility(View.VISIBLE);
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {

        }
    };

    /**
     * Receives the outcome of openCamera. On success it stores the device and builds the preview
     * session. On disconnect or error it closes the device and nulls the field, so the next tap's
     * null check reopens the camera.
     */
    private final CameraDevice.StateCallback cameraStateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice camera) {
            cameraDevice = camera;
            createCameraPreviewSession();
        }

        @Override
        public void onDisconnected(CameraDevice camera) {
            camera.close();
            cameraDevice = null;
        }

        @Override
        public void onError(CameraDevice camera, int error) {
            camera.close();
            cameraDevice = null;
        }
    };

    /**
     * Opens the first back-facing camera and returns without doing anything if none exists or
     * CAMERA is not granted. A null handler delivers cameraStateCallback on the calling thread's
     * looper, here the main thread.
     */
    private void openCamera() {
        CameraManager cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        try {
            String cameraId = findBackCameraId(cameraManager);
            if (cameraId != null) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // Camera permission not granted
                    return;
                }
                cameraManager.openCamera(cameraId, cameraStateCallback, null);
            }
        } catch (CameraAccessException e) {
            Log.e("Camera2Activity", "Error opening camera", e);
        }
    }

    /**
     * Walks the camera ids in the order CameraManager lists them and returns the first one whose
     * LENS_FACING is back, or null if none is.
     */
    private String findBackCameraId(CameraManager cameraManager) throws CameraAccessException {
        for (String cameraId : cameraManager.getCameraIdList()) {
            CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
            int cameraLensFacing = characteristics.get(CameraCharacteristics.LENS_FACING);
            if (cameraLensFacing == CameraCharacteristics.LENS_FACING_BACK) {
                return cameraId;
            }
        }
        return null;
    }

    /**
     * Closes the session before the device and nulls both, so the repeat calls from onPause,
     * onBackPressed and onDestroy do nothing after the first.
     */
    private void closeCamera() {
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
    }

    /**
     * Creates the looper thread that carries the capture-session callbacks and repeating-request
     * results. It must run before the session is created, because createCameraPreviewSession
     * passes backgroundHandler.
     */
    private void startBackgroundThread() {
        backgroundThread = new HandlerThread("CameraBackground");
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
    }

    /**
     * quitSafely lets already-queued messages run, and join waits for the thread to end. If join
     * is interrupted, the fields keep their old values.
     */
    private void stopBackgroundThread() {
        if (backgroundThread != null) {
            backgroundThread.quitSafely();
            try {
                backgroundThread.join();
                backgroundThread = null;
                backgroundHandler = null;
            } catch (InterruptedException e) {
                Log.e("Camera2Activity", "Error stopping background thread", e);
            }
        }
    }

    /**
     * Builds a preview request aimed at the TextureView's surface. Once the session is configured,
     * it repeats that request with continuous autofocus. Expects cameraDevice to be set, as
     * onOpened does just before calling it.
     */
    private void createCameraPreviewSession() {
        if (!cameraPreview.isAvailable()) {
            return;
        }

        SurfaceTexture texture = cameraPreview.getSurfaceTexture();
        if (texture == null) {
            return;
        }

        Surface surface = new Surface(texture);

        try {
            final CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            builder.addTarget(surface);

            cameraDevice.createCaptureSession(Arrays.asList(surface), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession cameraCaptureSession) {
                    // The device may have been closed by onPause or an error before configuration
                    // finished, and then the session is not kept.
                    if (cameraDevice == null) {
                        return;
                    }

                    captureSession = cameraCaptureSession;
                    try {
                        builder.set(CaptureRequest.CONTROL_AF_MODE, CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                        cameraCaptureSession.setRepeatingRequest(builder.build(), null, backgroundHandler);
                    } catch (CameraAccessException e) {
                        Log.e("Camera2Activity", "Error starting camera preview", e);
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession cameraCaptureSession) {
                    Toast.makeText(Hidden_EmfScanActivity.this, "Failed to configure camera", Toast.LENGTH_SHORT).show();
                }
            }, backgroundHandler);
        } catch (CameraAccessException e) {
            Log.e("Camera2Activity", "Error starting camera preview", e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        startBackgroundThread();
        // When the surface already exists, for example after returning from onPause,
        // textureListener would not fire again, so the camera is opened directly.
        if (cameraPreview.isAvailable()) {
            openCamera();
            cameraPreview.setVisibility(View.VISIBLE);

        } else {
            cameraPreview.setSurfaceTextureListener(textureListener);
        }
        // Both sensors feed getRotationMatrix, and a heading is computed only once both arrays
        // hold usable readings.
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The camera is closed before the thread that carries its session callbacks is stopped.
        closeCamera();
        stopBackgroundThread();
        sensorManager.unregisterListener(this);
    }

    /**
     * Returns true only if CAMERA is already granted. Otherwise it returns false after either
     * showing a rationale dialog, whose OK button requests the permission, or requesting it
     * directly. Both paths use request code 123, which onRequestPermissionsResult matches.
     */
    public boolean checkCameraPermission() {
        int permissionState = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (permissionState == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            // Permission is not granted, request it
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                // User has previously denied the permission, show an explanation and then request again
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(true);
                builder.setTitle("Permission necessary");
                builder.setMessage("Allow Camera Permission");
                builder.setPositiveButton("OK", (dialog, which) -> onPermissionRationaleOk(dialog, which));
                AlertDialog dialog = builder.create();
                dialog.show();
            } else {
                // User has not yet granted the permission, request it
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 123);
            }
            return false;
        }
    }

    private void onPermissionRationaleOk(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 123);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults means the request was cancelled. Only a grant in the first slot
        // attaches the tap listener.
        if (requestCode == 123) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                scanLayout.setOnClickListener((View v) -> {
                    Hidden_EmfScanActivity.this.onScanClickedWithPermission(v);
                });
            }
        }
    }


    /**
     * Opens the camera if no device is held, shows the preview and ghost, starts the sound loop,
     * and swaps the tap layout for the animation.
     */
    private void onScanClicked(View view) {
        if (cameraDevice == null) {
            openCamera();
        }
        cameraPreview.setVisibility(View.VISIBLE);
        ghostImage.setVisibility(View.VISIBLE);
        playNextSound();
        scanLayout.setVisibility(View.GONE);
        animationView.setVisibility(View.VISIBLE);
    }

    /**
     * Same steps as onScanClicked plus a toast; this is the listener installed after permission is
     * granted at runtime.
     */
    private void onScanClickedWithPermission(View view) {

        if (cameraDevice == null) {
            openCamera();
        }
        cameraPreview.setVisibility(View.VISIBLE);
        ghostImage.setVisibility(View.VISIBLE);
        playNextSound();
        Toast.makeText(this, "Move Near!!! It's not Real Ghost Photo", Toast.LENGTH_SHORT).show();
        scanLayout.setVisibility(View.GONE);
        animationView.setVisibility(View.VISIBLE);
    }

    /**
     * Plays soundIds[soundIndex]. On completion it advances the index and calls itself again.
     * release followed by create swaps in a new player for each clip.
     */
    private void playNextSound() {
        // After the first call, soundIndex is always within range, because the completion listener
        // wraps it to 0 before recursing.
        if (soundIndex < soundIds.length) {
            // On the first call this releases the empty player created in onCreate; later it
            // releases the clip that just finished.
            mediaPlayer.release();
            mediaPlayer = MediaPlayer.create(this, soundIds[soundIndex]);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // With two clips, finishing the first moves the index from 0 to 1 and shows
                    // the toast. Finishing the second moves it to 2, which wraps to 0, so the
                    // toast appears once per cycle.
                    soundIndex++;
                    if (soundIndex == 1) {
                        // Show "Move Near" toast on the second playthrough
                        Toast.makeText(Hidden_EmfScanActivity.this, "Move  Near to device !!!", Toast.LENGTH_SHORT).show();
                    }
                    if (soundIndex >= soundIds.length) {
                        // Reset to loop back to the first sound file
                        soundIndex = 0;
                    }
                    // Play the next or first sound repeatedly
                    playNextSound();
                }
            });
            mediaPlayer.start();
        }
    }

    @Override
    public void onBackPressed() {
        // Releases camera and player after the default back handling, so sound stops even before
        // onDestroy runs.
        super.onBackPressed();
        closeCamera();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The camera is closed again here in case the activity is destroyed without passing
        // through onBackPressed.
        closeCamera();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Only the array from the matching sensor is replaced, and the other keeps its last
        // reading.
        if (event.sensor == accelerometer) {
            gravity = event.values;
        } else if (event.sensor == magnetometer) {
            geomagnetic = event.values;
        }

        float[] rotationMatrix = new float[9];
        float[] orientation = new float[3];

        // getRotationMatrix returns false when the readings are unusable, such as before the
        // accelerometer has reported. In that case the image keeps its last rotation.
        if (SensorManager.getRotationMatrix(rotationMatrix, null, gravity, geomagnetic)) {
            SensorManager.getOrientation(rotationMatrix, orientation);

            // Azimuth (yaw) is the angle of the compass with respect to the North direction
            float azimuth = (float) Math.toDegrees(orientation[0]);

            // Update the compass needle rotation
            compassNeedle.setRotation(-azimuth);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
