/*
 * Drives CameraController against SimulatedDevice entries. Each test calls init with a connection
 * string and a PlayerCallback, then startCamera, and checks the callback, the camera state and
 * status codes, and the frames read back. An id that no device answers makes startCamera return
 * false. A second start, or playFile after setDeviceConfigAlt, replaces the protocol object the
 * controller holds.
 */
package app.camera2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.Player.Source.TAlarmMotionDetect;
import com.Player.Source.TSourceFrame;
import com.Player.Source.TVideoFile;
import com.stream.CommonCustomSdkProtocol;
import com.stream.SimulatedDevice;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.ByteBuffer;

import app.camera.PlayerCallback;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CameraControllerTest {
    @Test
    public void liveViewOfASimulatedCameraPlaysGeneratedFrames() {
        SimulatedDevice.register(new SimulatedDevice("famtest0000000e5", "10.0.0.25", "Door", 536));
        // Held in a one-element array because the lambda may only capture effectively final
        // locals; each connect adds one.
        final int[] connected = {0};
        PlayerCallback callback = new PlayerCallback();
        callback.connectListener = version -> connected[0]++;
        CameraController controller = new CameraController();
        controller.init("DevId=&Address=10.0.0.25&Port=5800&DevChNo=0", 1, callback);

        assertTrue(controller.startCamera());
        assertEquals(90, callback.progress);
        assertEquals(1, connected[0]);
        assertEquals(2, controller.getCameraState());
        assertEquals(6, controller.getCameraStatus());
        // Two reads in a row: the second frame must have a later PTS and a different first byte,
        // and iLen must equal the data length.
        TSourceFrame first = controller.readLargeFrame();
        TSourceFrame second = controller.readLargeFrame();
        assertNotNull(first);
        assertEquals(first.iLen, first.iData.length);
        assertTrue(second.iPTS > first.iPTS);
        assertNotEquals(first.iData[0], second.iData[0]);
        // Asks for 400 bytes at offset 0 of a 1000-byte buffer and expects all 400 back.
        assertEquals(400, controller.readBuffer(ByteBuffer.allocate(1000), 0, 400));

        controller.release();
        CameraController unknown = new CameraController();
        unknown.init("DevId=nosuchdevice0002", 1, new PlayerCallback());
        assertTrue(!unknown.startCamera());
    }

    @Test
    public void startingAgainReleasesTheSessionOpenBefore() {
        PlayerCallback callback = new PlayerCallback();
        CameraController controller = new CameraController();
        controller.init("DevId=fam0000000000001", 1, callback);
        assertTrue(controller.startCamera());
        // Keeps the first start's protocol object so it can still be checked after the second
        // start replaces it.
        CommonCustomSdkProtocol first = CameraController.getSdkProtocol(controller);
        assertTrue(controller.startCamera());
        assertEquals(0L, first.a);
        assertEquals(2, controller.getCameraState());

        // Reconfigures the same controller; the protocol object in use after this call is the one
        // playFile is expected to give up.
        controller.setDeviceConfigAlt(0, "fam0000000000001", 0, "admin", "admin123", 5800, 0, 1, callback);
        CommonCustomSdkProtocol second = CameraController.getSdkProtocol(controller);
        assertTrue(controller.playFile(new TVideoFile()));
        assertEquals(0L, second.a);
        assertEquals(2, controller.getCameraState());

        controller.release();
        controller.forceIFrame();
    }

    @Test
    public void alarmSettingsChangedDuringLiveViewKeepItPlaying() {
        CameraController controller = new CameraController();
        controller.init("DevId=fam0000000000001", 1, new PlayerCallback());
        assertTrue(controller.startCamera());
        // Both alarm setters return 0, and the state and a later frame read show the live view
        // kept running.
        assertEquals(0, controller.setAlarmMotion(new TAlarmMotionDetect()));
        assertEquals(0, controller.setFaceDetectAlarm(new TAlarmMotionDetect()));
        assertEquals(2, controller.getCameraState());
        assertNotNull(controller.readLargeFrame());
        controller.release();
    }
}
