/*
 * Checks how the application flattens its node list: a DVR's channel, linked by parent_node_id,
 * appears in the visible list of a list type only while the DVR is expanded, and the top-level
 * camera stays listed in every case checked.
 */
package com.quavanix.application;

import static org.junit.Assert.assertEquals;

import com.Player.web.response.DevItemInfo;
import com.dorreTia.play.Hui0114PlayNode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Hui0114MyApplicationTest {

    /**
     * The id doubles as name and dev id; parent names the DVR a channel belongs to, empty for a
     * top-level node.
     */
    private static Hui0114PlayNode node(String id, String parent, int type) {
        DevItemInfo info = new DevItemInfo();
        info.node_id = id;
        info.parent_node_id = parent;
        info.node_name = id;
        info.node_type = type;
        info.dev_id = id;
        return Hui0114PlayNode.ChangeData(info);
    }

    @Test
    public void visibleNodesListADvrsCamerasOnlyWhileItIsExpanded() {
        // No @Config, so the application is the one the manifest names, which this cast needs.
        Hui0114MyApplication app = (Hui0114MyApplication) RuntimeEnvironment.getApplication();
        Hui0114PlayNode dvr = node("dvr", "", Hui0114PlayNode.TYPE_DVR);
        Hui0114PlayNode channel = node("ch1", "dvr", Hui0114PlayNode.TYPE_CAMERA);
        Hui0114PlayNode camera = node("cam", "", Hui0114PlayNode.TYPE_CAMERA);
        app.setPlayNodes(new ArrayList<>(Arrays.asList(dvr, channel, camera)));

        assertEquals(Arrays.asList(dvr, camera), app.getVisibleNodes(0));
        // Setting isExpanded opens the DVR for list type 0 only; clearing it hides the channel
        // again.
        dvr.isExpanded = true;
        List<Hui0114PlayNode> expanded = app.getVisibleNodes(0);
        assertEquals(Arrays.asList(dvr, channel, camera), expanded);
        // Each list type has its own expansion flag.
        assertEquals(Arrays.asList(dvr, camera), app.getVisibleNodes(1));
        dvr.isExpanded = false;
        assertEquals(Arrays.asList(dvr, camera), app.getVisibleNodes(0));
    }
}
