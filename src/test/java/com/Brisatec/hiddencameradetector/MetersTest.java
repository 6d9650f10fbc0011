/*
 * Also used by GraphTest. device installs media info and, on request, a magnetometer; read sends
 * one reading to every registered listener; and expect checks views along with the sound state of
 * the static player. Each test builds one screen, feeds it readings and checks its texts, gauge
 * and sound, and the worked values use the magnitude sqrt(x²+y²+z²). The last test has no
 * magnetometer and expects a dialog from every screen that checks for one.
 */
package com.Brisatec.hiddencameradetector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import com.github.anastr.speedviewlib.Gauge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

import java.util.Arrays;

/**
 * The magnetometer screens: each reading, delivered to the listener the screen registered, sets
 * its texts, gauge and sound by band.
 */
@RunWith(RobolectricTestRunner.class)
public class MetersTest {
    /**
     * Static so that GraphTest can pause it; it holds the newest MediaPlayer until a later player
     * is created.
     */
    static MediaPlayer player;

    /** Media info for the raw sounds (the last player created is the screen's), and a magnetometer if asked. */
    static void device(boolean magnetometer) {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((p, s) -> player = p);
        // The sensor must be added before a screen is built, since the checking screens look for
        // it during setup, as the last test shows.
        if (magnetometer) {
            shadowOf(sensors()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        }
    }

    private static SensorManager sensors() {
        return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    }

    /**
     * sendSensorEventToListeners sends the same reading to every listener registered with the
     * shadow sensor manager.
     */
    static void read(float x, float y, float z) {
        Sensor s = sensors().getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        shadowOf(sensors()).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(s).setValues(new float[]{x, y, z}).build());
    }

    /** Pairs of view id and expected text, or gauge speed when a Float; then whether the sound plays. */
    static void expect(Activity a, boolean playing, Object... idAndValue) {
        // idAndValue must have an even length, with each view id followed by its expected value.
        for (int i = 0; i < idAndValue.length; i += 2) {
            View v = a.findViewById((Integer) idAndValue[i]);
            Object want = idAndValue[i + 1];
            // A Float is compared with the gauge's getSpeed as a boxed Float, so an expected 2f
            // must match exactly, and any other value is compared with the view's text.
            assertEquals(want, want instanceof Float ? (Object) ((Gauge) v).getSpeed() : ((TextView) v).getText().toString());
        }
        assertEquals(playing, player.isPlaying());
    }

    @Test
    public void magnetic() {
        device(true);
        ActivityController<Magnetic> controller = Robolectric.buildActivity(Magnetic.class).setup();
        Magnetic a = controller.get();
        // Each value text ends with a space and then the ut string resource.
        String ut = " " + a.getString(R.string.ut);
        // A zero reading shows the no-sensor text together with the default status and a zero
        // gauge.
        read(0, 0, 0);
        expect(a, false, R.id.value, "no sensor found", R.id.value_txt, "0" + ut,
                R.id.status_txt, a.getString(R.string.status_txt), R.id.speedView, 0f);
        // Worked through: (30,40,0) gives 50, so value_txt and the gauge show 50, and value shows
        // 50 / 3 = 16.67 to two decimals.
        read(30, 40, 0);
        expect(a, false, R.id.value, "16.67", R.id.value_txt, "50" + ut,
                R.id.status_txt, "WEAK METAL DETECTED", R.id.speedView, 50f);
        // 90 / 3 = 30.00, and this is the first reading that plays the sound.
        read(0, 0, 90);
        expect(a, true, R.id.value, "30.00", R.id.value_txt, "90" + ut,
                R.id.status_txt, "POTENTIAL METAL DETECTED", R.id.speedView, 90f);
        // Dropping to 65 turns the status back to weak, but the sound keeps playing.
        read(0, 0, 65);
        expect(a, true, R.id.status_txt, "WEAK METAL DETECTED");
        // Destroying the screen releases its player, which leaves it in State.END.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void radiation() {
        device(true);
        Radiation a = Robolectric.buildActivity(Radiation.class).setup().get();
        String ut = " " + a.getString(R.string.ut);
        // Worked through: (3,4,0) gives 5, and 5 / 3 = 1.67.
        read(3, 4, 0);
        expect(a, false, R.id.radiation_value, "1.67", R.id.radiation_value_txt, "5" + ut,
                R.id.radiation_status_txt, a.getString(R.string.status_txt2), R.id.awesomeSpeedometer, 5f);
        // 150 shows the top band, yet the sound stays off.
        read(0, 0, 150);
        expect(a, false, R.id.radiation_value, "50.00", R.id.radiation_value_txt, "150" + ut,
                R.id.radiation_status_txt, "EXTREMELY HIGH METAL DETECTED", R.id.awesomeSpeedometer, 150f);
        // At 130 the sound plays although it did not at 150, so playback follows the band and not
        // the size of the reading; 130 / 3 = 43.33.
        read(0, 0, 130);
        expect(a, true, R.id.radiation_value, "43.33", R.id.radiation_value_txt, "130" + ut,
                R.id.radiation_status_txt, "HIGH POTENTIAL METAL DETECTED", R.id.awesomeSpeedometer, 130f);
    }

    @Test
    public void detectorSimple() {
        device(true);
        Sifie_Detectorsimple a = Robolectric.buildActivity(Sifie_Detectorsimple.class).setup().get();
        // A magnetometer is present, so no dialog is shown.
        assertNull(ShadowDialog.getLatestDialog());
        // Each axis is shown with one decimal, and the magnitude of (6,8,0), which is 10, is shown
        // as a whole number.
        read(6, 8, 0);
        expect(a, false, R.id.xText, "6.0", R.id.yText, "8.0", R.id.zText, "0.0", R.id.statusText, "Detecting...",
                R.id.magnitudeText, "10 \u03bcT", R.id.calibrationText, "Calibration : 0.0");
        // The calibration values 0.0, 7.0 and 5.0 for the magnitudes 10, 150 and 100 all fit
        // whole-number division of the magnitude by 20.
        read(0, 0, 150);
        expect(a, false, R.id.statusText, "STRONG MAGNETIC DEVICE DETECTED",
                R.id.magnitudeText, "150 \u03bcT", R.id.calibrationText, "Calibration : 7.0");
        // 100 plays the sound and shows the camera text, while 150 did neither.
        read(0, 0, 100);
        expect(a, true, R.id.statusText, "Camera/Magnetic Detected",
                R.id.magnitudeText, "100 \u03bcT", R.id.calibrationText, "Calibration : 5.0");
    }

    @Test
    public void metalDetector() {
        device(true);
        Sifie_MetalDetector a = Robolectric.buildActivity(Sifie_MetalDetector.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        // Only the x and z texts are checked here.
        read(0, 0, 20);
        expect(a, false, R.id.metalXText, "0.0", R.id.metalZText, "20.0", R.id.detectedText, "Detecting...");
        // 70 changes the text without starting the sound, and 120 is the reading that starts it.
        read(0, 0, 70);
        expect(a, false, R.id.detectedText, "METAL/Magnetic Detected");
        read(0, 0, 120);
        expect(a, true, R.id.metalZText, "120.0");
    }

    @Test
    public void detectByCamera() {
        device(true);
        Sifie_detectbycamera a = Robolectric.buildActivity(Sifie_detectbycamera.class).setup().get();
        // The gauge values 2 for 40, 50 for 1000 and 6 for 135 all fit the magnitude divided by 20
        // and cut to a whole number.
        read(0, 0, 40);
        expect(a, false, R.id.valueText, "40", R.id.detectedText, "NO POTENTIAL Camera DETECTED", R.id.speedMeterView, 2f);
        read(0, 0, 1000);
        // 1000 shows the top band but does not start the sound.
        expect(a, false, R.id.valueText, "1000", R.id.detectedText, "DETECTED HIGH RADIATIONS", R.id.speedMeterView, 50f);
        read(0, 0, 135);
        // 135 is the reading that plays the sound.
        expect(a, true, R.id.valueText, "135", R.id.detectedText, "POTENTIAL CAMERA DETECTED", R.id.speedMeterView, 6f);
    }

    @Test
    public void withoutMagnetometerTheScreensThatCheckShowADialog() {
        device(false);
        Dialog previous = null;
        Activity a = null;
        // Each screen is built in turn, and its dialog must be a new one, so a dialog left over
        // from the previous screen does not count.
        for (Class<? extends Activity> c : Arrays.asList(
                Sifie_Detectorsimple.class, Sifie_MetalDetector.class, Sifie_detectbyGrap.class)) {
            a = Robolectric.buildActivity(c).setup().get();
            Dialog d = ShadowDialog.getLatestDialog();
            assertTrue(c.getSimpleName(), d != null && d != previous && d.isShowing());
            previous = d;
        }
        // After the loop, a is the graph screen, and its myText shows the unsupported-device
        // message.
        assertEquals("Sorry Your Device Does Not Support This App", ((TextView) a.findViewById(R.id.myText)).getText().toString());
    }
}
