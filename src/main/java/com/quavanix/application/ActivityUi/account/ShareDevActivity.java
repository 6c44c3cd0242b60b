/*
 * Lists the users a device has been shared with and lets the owner revoke a share or open the
 * screen for sharing with another account. The device node arrives serialized under the key
 * "node", and its device id drives loadShares. loadShares runs on every onResume, so the list
 * refreshes after returning from the share screen. Tapping a row's child view asks for
 * confirmation. removeShare then calls NodeDeleter and, on success, drops the matching row locally
 * instead of reloading. Progress is shown before each request and hidden in both success and
 * failure callbacks.
 */
package com.quavanix.application.ActivityUi.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.Player.web.response.DevShareInfo;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavanix.application.ActivityUi.Hui0114WithBackActivity;
import com.quavanix.application.ActivityUi.cutomdevicesettings.AccountShareActivity;
import com.quavanix.application.Adapter.ShareAdapter;
import com.dorreTia.play.Hui0114PlayNode;
import com.jikeyuan.huizhiyun.R;

import app.common.device.DeleteResults;
import app.common.device.NodeDeleter;

import java.util.ArrayList;
import java.util.List;

public class ShareDevActivity extends Hui0114WithBackActivity {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    private Hui0114PlayNode playNode;

    private ShareAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_dev;
    }

    /**
     * The node must be Serializable for putSerializable, and readIntentArgs reads it back under
     * the same key.
     */
    public static void launch(Context context, Hui0114PlayNode playNode) {
        Intent i = new Intent(context, ShareDevActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", playNode);
        i.putExtras(bundle);
        context.startActivity(i);
    }

    @Override
    public void onResume() {
        super.onResume();
        // loadShares reads playNode.getDevId(), so readIntentArgs must already have stored a
        // non-null node by this point.
        loadShares();
    }

    @Override
    public boolean readIntentArgs(Intent intent) {
        playNode = (Hui0114PlayNode) intent.getSerializableExtra("node");
        return super.readIntentArgs(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShareAdapter(R.layout.item_share);
        adapter.bindToRecyclerView(recyclerView);
        // position indexes the adapter's current data. The item is captured before the dialog, so a
        // reload while the dialog is open does not change which share is removed.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                DevShareInfo item = adapter.getData().get(position);
                showDeleteConfirm(item);
            }
        });
    }


    /**
     * The request carries a one-element list holding the item's node_id together with the
     * recipient's user id.
     */
    private void removeShare(final DevShareInfo item) {
        showProgress();

        ArrayList<String> removeList = new ArrayList<>();
        removeList.add(item.node_id);

        NodeDeleter.deleteUserShares(removeList
                , item.to_userid
                , new DeleteResults.DeleteCallback<Integer, Integer>() {
                    @Override
                    public void onSuccess(Integer code) {
                        hideProgress();

                        showError(code);

                        // Rows are matched by to_userid rather than by index, since a reload may
                        // have replaced the list while the request was in flight. The first row
                        // with that user id is removed. If none matches, removeIndex stays -1 and
                        // nothing is removed.
                        int removeIndex = -1;
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            DevShareInfo info = adapter.getData().get(i);
                            if (item.to_userid.equals(info.to_userid)) {
                                removeIndex = i;
                                break;
                            }
                        }
                        if (removeIndex >= 0) {
                            adapter.remove(removeIndex);
                        }
                    }

                    @Override
                    public void onFailure(Integer code) {
                        hideProgress();

                        showError(code);
                    }
                });
    }

    private void loadShares() {
        showProgress();
        NodeDeleter.fetchShares(playNode.getDevId()
                , new DeleteResults.DeleteCallback<List<DevShareInfo>, Integer>() {
                    @Override
                    public void onSuccess(List<DevShareInfo> data) {
                        hideProgress();
                        // The whole list is swapped for the server result, which discards any
                        // local removals made since the last load.
                        adapter.replaceData(data);
                    }

                    @Override
                    public void onFailure(Integer code) {
                        hideProgress();
                        showError(code);
                    }
                });
    }

    /**
     * Only the positive button deletes; cancelling, the negative button or tapping outside leaves
     * the share in place.
     */
    private void showDeleteConfirm(final DevShareInfo item) {
        new MaterialDialog.Builder(this)
                .content(R.string.delete_visitor_prompt)
                .cancelable(true)
                .positiveText(R.string.confirmhs0114)
                .negativeText(R.string.hs0114cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
                        removeShare(item);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
                    }
                })
                .build()
                .show();
    }

    /**
     * Opens the share screen for the same node; this list reloads through onResume when the screen
     * comes back.
     */
    @OnClick(R.id.account_share_tv)
    public void onViewClicked() {
        AccountShareActivity.start(this, playNode);
    }
}
