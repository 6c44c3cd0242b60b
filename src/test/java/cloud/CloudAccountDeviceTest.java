/*
 * Exercises the account and device APIs of the cloud service: register, login, password change,
 * adding, listing, renaming, deleting and sharing devices. Every call gets a Result callback, and
 * the main looper is idled before the answer is read. Device lists come back through a Handler as
 * DevItemInfo entries, which are turned into Hui0114PlayNode rows. A device becomes one device
 * node followed by one node per channel.
 */
package cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.Player.web.response.DevItemInfo;
import com.Player.web.response.DevShareInfo;
import com.Player.web.response.ResponseDevList;
import com.Player.web.response.ShareDeviceBean;
import com.dorreTia.play.Hui0114PlayNode;
import com.jikeyuan.huizhiyun.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.common.device.NetConfigParams;
import app.common.device.NodeDeleter;
import app.common.net.callback.DeleteCallback;
import base.common.helper.RenameRequest;
import core.app.account.AccountApi;
import lib.app.device.LoginHelper;
import lib.player.web.api.AlarmApi;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CloudAccountDeviceTest {
    private Activity activity;

    /** Records the one answer of a callback. */
    static class Result<S> implements DeleteCallback<S, Integer> {
        S ok;
        Integer error;

        @Override
        public void onSuccess(S result) {
            ok = result;
        }

        @Override
        public void onFailure(Integer e) {
            error = e;
        }
    }

    @Before
    public void setUp() {
        // Resets the cloud singleton so each test starts with no accounts, devices or shares.
        AlarmApi.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Runs the main looper's pending tasks, then hands back the same Result so a call and its
     * assert fit on one line.
     */
    private static <T extends Result<?>> T idle(T r) {
        shadowOf(Looper.getMainLooper()).idle();
        return r;
    }

    private Result<Integer> login(String user, String pwd) {
        Result<Integer> r = new Result<>();
        LoginHelper.login(activity, 0, user, pwd, "86", true, AlarmApi.serverAddress, r);
        return idle(r);
    }

    /**
     * Asserts both steps: the code-sent message, then registration success. The code is read from
     * AlarmApi under the country code joined to the phone number.
     */
    private void register(String phone, String pwd) {
        Result<Integer> sent = new Result<>();
        AccountApi.sendCode(2, phone, "86", sent);
        assertEquals(Integer.valueOf(R.string.cloud_code_sent), idle(sent).ok);
        Result<Integer> r = new Result<>();
        AccountApi.register("86", phone, pwd, AlarmApi.getInstance().getSentCode("86" + phone), r);
        assertEquals(Integer.valueOf(R.string.cloud_register_success), idle(r).ok);
    }

    private List<Hui0114PlayNode> list() {
        final List<Hui0114PlayNode> out = new ArrayList<>();
        // The no-argument Handler binds to the test thread's looper, which is the main looper
        // here. Its handleMessage only runs during the idle that follows, after which out is
        // filled.
        AlarmApi.getInstance().requestDeviceList("", 0, 0, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                for (DevItemInfo info : ((ResponseDevList) msg.obj).b.nodes) {
                    out.add(Hui0114PlayNode.ChangeData(info));
                }
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return out;
    }

    /**
     * Adds a device with user admin and password pw, passing the channel count for both channel
     * arguments.
     */
    private Result<Integer> add(String name, String uid, int channels) {
        NetConfigParams p = new NetConfigParams();
        p.setDeviceInfo(name, "admin", "pw", uid, channels, channels, 1);
        Result<Integer> r = new Result<>();
        NodeDeleter.addNode(activity, p, r);
        return idle(r);
    }

    @Test
    public void registerLoginAndChangePassword() {
        register("13800000001", "secret1");
        assertEquals(Integer.valueOf(R.string.cloud_login_success), login("13800000001", "secret1").ok);
        assertTrue(LoginHelper.autoLogin);
        assertEquals("13800000001", LoginHelper.lastUserName);
        // A wrong password and an unknown user fail with different error strings; the earlier
        // successful login stays recorded in LoginHelper.
        assertEquals(Integer.valueOf(R.string.password_hs0114error), login("13800000001", "wrong").error);
        assertEquals(Integer.valueOf(R.string.Invaled_hs0114UserName), login("13900000000", "secret1").error);

        login("13800000001", "secret1");
        Result<Integer> change = new Result<>();
        AccountApi.changePassword("secret1", "secret2", change);
        assertEquals(Integer.valueOf(R.string.modify_hs0114success), idle(change).ok);
        // After the change, the old password is rejected and the new one accepted.
        assertEquals(Integer.valueOf(R.string.password_hs0114error), login("13800000001", "secret1").error);
        assertEquals(Integer.valueOf(R.string.cloud_login_success), login("13800000001", "secret2").ok);
    }

    @Test
    public void addListRenameAndDeleteDevices() {
        register("13800000001", "secret1");
        login("13800000001", "secret1");
        assertEquals(Integer.valueOf(R.string.cloud_add_success), add("Door", "UID-1", 1).ok);
        add("Yard", "UID-2", 4);
        // Adding the same UID a second time fails with cloud_already_exists and does not add a
        // node.
        assertEquals(Integer.valueOf(R.string.cloud_already_exists), add("Door", "UID-1", 1).error);

        List<Hui0114PlayNode> nodes = list();
        // Door is 1 device node plus 1 channel, and Yard is 1 device node plus 4 channels, so 2 +
        // 5 = 7. Door is at 0, its channel at 1, Yard at 2 and Yard's last channel at 6.
        assertEquals(7, nodes.size());
        Hui0114PlayNode door = nodes.get(0);
        Hui0114PlayNode yard = nodes.get(2);
        // Even the one-channel device reports IsDvr and has its channel listed as a child.
        assertTrue(door.IsDvr() && door.getNodeId().equals(nodes.get(1).getParentId()) && nodes.get(1).isCamera());
        assertTrue(yard.IsDvr() && yard.getNodeId().equals(nodes.get(6).getParentId()));

        RenameRequest rename = new RenameRequest();
        rename.setNode(door);
        rename.setName("Front door");
        Result<Integer> renamed = new Result<>();
        NodeDeleter.rename(rename, renamed);
        assertEquals(Integer.valueOf(R.string.modify_hs0114success), idle(renamed).ok);
        assertEquals("Front door", list().get(0).getName());

        Result<Integer> delete = new Result<>();
        NodeDeleter.deleteNode(yard, delete);
        assertEquals(Integer.valueOf(R.string.delete_hs0114success), idle(delete).ok);
        nodes = list();
        // Deleting Yard removes its device node and all four channels, leaving Door and its
        // channel: 2 nodes.
        assertEquals(2, nodes.size());
        assertEquals("Front door", nodes.get(0).getName());
    }

    @Test
    public void shareWithAnotherAccountAndCancel() {
        register("13800000002", "bobpass");
        register("13800000001", "secret1");
        login("13800000001", "secret1");
        add("Yard", "UID-2", 2);
        Hui0114PlayNode yard = list().get(0);

        Result<Integer> share = new Result<>();
        NodeDeleter.shareNode(yard, "13800000002", share);
        assertEquals(Integer.valueOf(R.string.cloud_share_success), idle(share).ok);
        Result<List<DevShareInfo>> deviceShares = new Result<>();
        NodeDeleter.fetchShares(yard.getDevId(), deviceShares);
        assertEquals("13800000002", idle(deviceShares).ok.get(0).to_userid);
        Result<List<ShareDeviceBean>> myShares = new Result<>();
        NodeDeleter.queryShareList(3, myShares);
        // The owner's share list is expected to hold three entries, the first addressed to the
        // guest.
        assertEquals(3, idle(myShares).ok.size());
        assertEquals("13800000002", myShares.ok.get(0).share_to);

        login("13800000002", "bobpass");
        // The guest sees the shared device plus its two channels, the same three nodes the owner
        // lists.
        assertEquals(3, list().size());
        login("13800000001", "secret1");
        Result<Integer> cancel = new Result<>();
        // Cancels by node id; afterwards the device's share list is empty and the guest's device
        // list is empty too.
        NodeDeleter.cancelShare(Collections.singletonList(yard.getNodeId()), "13800000002", cancel);
        assertEquals(Integer.valueOf(R.string.delete_hs0114success), idle(cancel).ok);
        NodeDeleter.fetchShares(yard.getDevId(), deviceShares = new Result<>());
        assertTrue(idle(deviceShares).ok.isEmpty());
        login("13800000002", "bobpass");
        assertTrue(list().isEmpty());
    }
}
