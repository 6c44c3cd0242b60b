package app.camera2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.Player.Source.TSourceFrame;
import com.stream.SimulatedDevice;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.camera.PlayerCallback;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CameraControllerTest {
    @Test
    public void liveViewOfASimulatedCameraPlaysGeneratedFrames() {
        SimulatedDevice.register(new SimulatedDevice("famtest0000000e5", "10.0.0.25", "Door", 536));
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
        TSourceFrame first = controller.readLargeFrame();
        TSourceFrame second = controller.readLargeFrame();
        assertNotNull(first);
        assertEquals(first.iLen, first.iData.length);
        assertTrue(second.iPTS > first.iPTS);
        assertNotEquals(first.iData[0], second.iData[0]);

        controller.release();
        CameraController unknown = new CameraController();
        unknown.init("DevId=nosuchdevice0002", 1, new PlayerCallback());
        assertTrue(!unknown.startCamera());
    }
}
