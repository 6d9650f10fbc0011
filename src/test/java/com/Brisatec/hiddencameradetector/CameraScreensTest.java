/*
 * Checks Hidden_EmfScanActivity and Sifie_CameraActivity, with cameras, sensors, media and
 * permissions supplied through Robolectric shadows. setUp registers a front camera and then a back
 * camera2 device, gives every MediaPlayer a fixed duration and records the newest one, so the
 * tests can follow the players the scan creates. tapScan is the shared path once permission is
 * held: a click must open camera 1, show the ghost picture, play sound and swap the scan button
 * for the animation. The detector test then follows one legacy Camera through preview, colour
 * filters, release on pause and reopening after resume.
 */
package com.Brisatec.hiddencameradetector;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;

import androidx.core.content.ContextCompat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The ghost scan (camera2, sound, compass) and the legacy-camera detector.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraScreensTest {
    /**
     * The application whose shadows receive the cameras, the sensors and the granted permission.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The most recently created MediaPlayer, set by the create listener, so after each swap it
     * refers to the new player.
     */
    private MediaPlayer lastPlayer;

    @Before
    public void setUp() {
        // A front camera listed first, then the back one the scan must pick.
        addCamera("0", CameraCharacteristics.LENS_FACING_FRONT);
        addCamera("1", CameraCharacteristics.LENS_FACING_BACK);
        // Gives every data source a 1000 ms duration and no preparation delay, so the players
        // created from raw sounds can be prepared and started.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The listener runs for every player created, so lastPlayer always ends on the newest one.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> lastPlayer = player);
    }

    private void addCamera(String id, int facing) {
        // Only LENS_FACING is set on these characteristics.
        CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(c).set(CameraCharacteristics.LENS_FACING, facing);
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera(id, c);
    }

    private void tapScan(Hidden_EmfScanActivity activity) {
        View scan = activity.findViewById(R.id.scanLayout);
        // performClick returns true only when a click listener ran, so this also fails if the scan
        // view was never wired.
        assertTrue(scan.performClick());
        // Runs whatever the click posted to the main looper, such as the camera open callback,
        // before any check.
        shadowOf(Looper.getMainLooper()).idle();
        // The device is read from the private cameraDevice field by reflection, so renaming that
        // field breaks this helper.
        CameraDevice device = ReflectionHelpers.getField(activity, "cameraDevice");
        assertEquals("1", device.getId());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ghostImage).getVisibility());
        assertTrue(lastPlayer.isPlaying());
        // After a scan starts, the scan button is GONE and the animation view is VISIBLE.
        assertEquals(View.GONE, scan.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.animationview).getVisibility());
    }

    @Test
    public void grantedScanOpensBackCameraPlaysAndTurnsGhostByHeading() {
        SensorManager sm = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // Both sensors are registered, because the heading below comes from gravity and the field
        // together.
        shadowOf(sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        // Granted before setup, so the scan view is already wired when the test taps it.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Hidden_EmfScanActivity activity = Robolectric.buildActivity(Hidden_EmfScanActivity.class).setup().get();
        tapScan(activity);
        // Each completion swaps in a new player and releases the one that finished.
        MediaPlayer finished = lastPlayer;
        shadowOf(finished).invokeCompletionListener();
        // END is the state a player reaches after release, so the player that finished was freed.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(finished).getState());
        // The newest player is a different object and is playing, so a replacement was started.
        assertTrue(lastPlayer != finished && lastPlayer.isPlaying());
        View ghost = activity.findViewById(R.id.ghostImage);
        // Gravity alone leaves the picture unturned.
        activity.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[]{0, 0, 9.81f}).build());
        assertEquals(0f, ghost.getRotation(), 0.01f);
        // Flat phone, field along the device's -x: heading 90 (east), picture turned -90.
        activity.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(sm.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD))
                .setValues(new float[]{-30, 0, -20}).build());
        // Worked through: field × gravity = (-30,0,-20) × (0,0,9.81) = (0, 294.3, 0), so east lies
        // along the device's +y axis and the azimuth is atan2(1, 0) = 90 degrees. The check allows
        // half a degree either way.
        assertEquals(-90f, ghost.getRotation(), 0.5f);
    }

    @Test
    public void withoutPermissionRequestsItAndOnlyAGrantEnablesTheScan() {
        Hidden_EmfScanActivity activity = Robolectric.buildActivity(Hidden_EmfScanActivity.class).setup().get();
        // Without the permission, setup requests CAMERA with request code 123 and leaves the scan
        // view with no listener.
        assertEquals(123, shadowOf(activity).getLastRequestedPermission().requestCode);
        View scan = activity.findViewById(R.id.scanLayout);
        assertFalse(scan.hasOnClickListeners());
        String[] camera = {Manifest.permission.CAMERA};
        // A denial delivered through the result callback must leave the scan view unwired.
        activity.onRequestPermissionsResult(123, camera, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(scan.hasOnClickListeners());
        // The shadow is granted before the callback, so the permission state and the result array
        // agree.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(123, camera, new int[]{PackageManager.PERMISSION_GRANTED});
        tapScan(activity);
        // The scan also shows this toast, and getTextOfLatestToast reads the most recent one.
        assertEquals("Move Near!!! It's not Real Ghost Photo", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detectorStartsPreviewTintsByFilterAndReleasesOnPauseForARestart() {
        // setup runs create, start, resume and visible, so the start button can be clicked
        // straight away.
        ActivityController<Sifie_CameraActivity> controller = Robolectric.buildActivity(Sifie_CameraActivity.class).setup();
        Sifie_CameraActivity activity = controller.get();
        activity.findViewById(R.id.start).performClick();
        // After start, the stop button, the status text and the filter row all become visible.
        for (int id : new int[]{R.id.stop, R.id.text, R.id.img_linear_layout}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        // The Camera is read from the activity's field, and its shadow records preview,
        // orientation and release.
        Camera camera = activity.camera;
        assertTrue(shadowOf(camera).isPreviewing());
        // setDisplayOrientation takes degrees, so the preview is turned by 90.
        assertEquals(90, shadowOf(camera).getDisplayOrientation());
        View surface = activity.findViewById(R.id.surfaceView);
        // Each pair holds a filter button and the colour resource that the surface background must
        // take after that button is clicked.
        int[][] filters = {{R.id.blue, R.color.first_color}, {R.id.red, R.color.seconean_color}, {R.id.white, R.color.third_color}};
        for (int[] f : filters) {
            activity.findViewById(f[0]).performClick();
            assertEquals(ContextCompat.getColor(activity, f[1]), ((ColorDrawable) surface.getBackground()).getColor());
        }
        // A surface change stops the preview, but the camera is still released on pause.
        activity.surfaceChanged(activity.surfaceHolder, 0, 480, 640);
        controller.pause();
        // Besides the release, the field must also be null after pause.
        assertTrue(shadowOf(camera).isReleased());
        assertNull(activity.camera);
        // Back on the screen, start is offered again and opens the camera anew.
        controller.resume();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.start).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.stop).getVisibility());
        activity.findViewById(R.id.start).performClick();
        // The camera field now refers to a newly opened Camera, which is previewing again.
        assertTrue(shadowOf(activity.camera).isPreviewing());
    }
}
