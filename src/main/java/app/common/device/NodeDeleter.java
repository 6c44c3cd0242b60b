/*
 * Keeps the account's device nodes cached in two static lists, DVRs and cameras, and forwards add,
 * delete, rename, modify and share calls to the cloud API. Most calls hand the caller's callback
 * to AccountApi.reply together with a success message id; the two share queries instead read the
 * reply on a main-looper Handler themselves. A successful delete also prunes the caches. The lists
 * are replaced whole, never edited in place, and every read or swap holds the class lock.
 */
package app.common.device;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.Player.web.response.DevShareInfo;
import com.Player.web.response.ResponseDevShareList;
import com.Player.web.response.ResponseShareDevList;
import com.Player.web.response.ShareDeviceBean;
import com.dorreTia.play.Hui0114PlayNode;
import com.jikeyuan.huizhiyun.R;

import java.util.ArrayList;
import java.util.List;

import app.common.net.callback.DeleteCallback;
import base.common.helper.RenameRequest;
import core.app.account.AccountApi;
import lib.player.web.api.AlarmApi;

/**
 * The account's device nodes in the cloud: the cached DVR and camera lists, add, delete, rename
 * and sharing. Callbacks run on the main thread; Integers are string resource ids to show.
 */
public class NodeDeleter {
    /**
     * The setters store the list they are given as is, without copying it.
     */
    private static List<Hui0114PlayNode> dvrNodes = new ArrayList<>();
    private static List<Hui0114PlayNode> cameraNodes = new ArrayList<>();

    public static synchronized void setDvrNodes(List<Hui0114PlayNode> nodes) {
        dvrNodes = nodes;
    }

    public static synchronized void setCameraNodes(List<Hui0114PlayNode> nodes) {
        cameraNodes = nodes;
    }

    /** The cached DVRs followed by the cached cameras. */
    public static synchronized List<Hui0114PlayNode> getNodeList() {
        // Copies the two lists, so the caller gets a snapshot it can change or iterate while
        // another thread swaps the caches.
        List<Hui0114PlayNode> all = new ArrayList<>(dvrNodes);
        all.addAll(cameraNodes);
        return all;
    }

    public static void addNode(Context context, NetConfigParams params, DeleteCallback<Integer, Integer> cb) {
        AlarmApi.getInstance().addNode(params.pk, params.name, params.uid, params.ip, params.port, params.devUser,
                params.devPwd, params.chNum, AccountApi.reply(cb, R.string.cloud_add_success));
    }

    /** Deletes the node (a DVR with its channels) and drops it from the cached lists. */
    public static void deleteNode(final Hui0114PlayNode node, final DeleteCallback<Integer, Integer> cb) {
        // Wraps the caller's callback so the caches are pruned before the caller's onSuccess runs;
        // a failure passes its message id through unchanged.
        AlarmApi.getInstance().deleteNode(node.getNodeId(), AccountApi.reply(new DeleteCallback<Integer, Integer>() {
            @Override
            public void onSuccess(Integer message) {
                // Uses the same monitor as the synchronized static methods, so getNodeList never
                // sees one list pruned and the other not.
                synchronized (NodeDeleter.class) {
                    dvrNodes = without(dvrNodes, node.getNodeId());
                    cameraNodes = without(cameraNodes, node.getNodeId());
                }
                cb.onSuccess(message);
            }

            @Override
            public void onFailure(Integer message) {
                cb.onFailure(message);
            }
        }, R.string.delete_hs0114success));
    }

    /**
     * Builds a new list without the node itself and without any node whose parent id matches it:
     * deleting DVR "A" also drops the channels whose parent is "A". The input list is left
     * untouched, and a node with a null parent id is kept unless its own id matches.
     */
    private static List<Hui0114PlayNode> without(List<Hui0114PlayNode> nodes, String nodeId) {
        List<Hui0114PlayNode> kept = new ArrayList<>();
        for (Hui0114PlayNode n : nodes) {
            if (!nodeId.equals(n.getNodeId()) && !nodeId.equals(n.getParentId())) {
                kept.add(n);
            }
        }
        return kept;
    }

    public static void rename(RenameRequest request, DeleteCallback<Integer, Integer> cb) {
        AlarmApi.getInstance().renameNode(request.getNode().getNodeId(), request.getName(),
                AccountApi.reply(cb, R.string.modify_hs0114success));
    }

    /** Saves a device's name and the user and password the app logs in to it with. */
    public static void modifyNode(String nodeId, String name, String devUser, String devPwd,
                                  DeleteCallback<Integer, Integer> cb) {
        AlarmApi.getInstance().modifyNode(nodeId, name, devUser, devPwd,
                AccountApi.reply(cb, R.string.modify_hs0114success));
    }

    /** Shares the node with another account, named by its user name. */
    public static void shareNode(Hui0114PlayNode node, String toUser, DeleteCallback<Integer, Integer> cb) {
        AlarmApi.getInstance().shareNode(node.getNodeId(), toUser, AccountApi.reply(cb, R.string.cloud_share_success));
    }

    /** Who the device is shared with. */
    public static void fetchShares(String devId, final DeleteCallback<List<DevShareInfo>, Integer> cb) {
        // A Handler on the main looper makes the callback run on the UI thread; msg.obj is cast to
        // the device's share-list response.
        AlarmApi.getInstance().queryDeviceShares(devId, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                ResponseDevShareList r = (ResponseDevShareList) msg.obj;
                // On any status other than OK, AccountApi.message turns the status into the
                // message id passed to onFailure.
                if (AccountApi.status(r) == AlarmApi.OK) {
                    cb.onSuccess(r.b.shares);
                } else {
                    cb.onFailure(AccountApi.message(AccountApi.status(r)));
                }
            }
        });
    }

    /** What this account shares, each shared node followed by its channels. */
    public static void queryShareList(int type, final DeleteCallback<List<ShareDeviceBean>, Integer> cb) {
        // Works like fetchShares: type goes to the API unchanged, and the list handed to onSuccess
        // is the response body's nodes.
        AlarmApi.getInstance().queryShareList(type, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                ResponseShareDevList r = (ResponseShareDevList) msg.obj;
                if (AccountApi.status(r) == AlarmApi.OK) {
                    cb.onSuccess(r.b.nodes);
                } else {
                    cb.onFailure(AccountApi.message(AccountApi.status(r)));
                }
            }
        });
    }

    public static void cancelShare(List<String> nodeIds, String toUser, DeleteCallback<Integer, Integer> cb) {
        AlarmApi.getInstance().cancelShare(nodeIds, toUser, AccountApi.reply(cb, R.string.delete_hs0114success));
    }

    /**
     * Only another spelling of cancelShare, for callers holding an ArrayList.
     */
    public static void deleteUserShares(ArrayList<String> nodeIds, String toUser, DeleteCallback<Integer, Integer> cb) {
        cancelShare(nodeIds, toUser, cb);
    }
}
