/*
 * Lists the devices the user has shared with others and lets the user remove a share. initData
 * asks NodeDeleter.queryShareList for the list, keeps only node type 1 and puts the result into
 * the adapter made in initView. That adapter must therefore exist when the reply arrives. Tapping
 * a child view in a row opens a confirmation dialog. Confirming calls cancelShare and then removes
 * the node and its child rows from the shown list. Each request shows the loading indicator and
 * hides it in both its success and failure callbacks.
 */
package com.quavanix.application.ActivityUi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.Player.web.response.ShareDeviceBean;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavanix.application.Adapter.MyShareAdapter;
import com.jikeyuan.huizhiyun.R;

import app.common.device.NodeDeleter;
import app.common.net.callback.DeleteCallback;

import java.util.ArrayList;
import java.util.List;

public class MyShareActivity extends Hui0114WithBackActivity {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Created in initView. Every callback reads it, either directly or through getShareAdapter.
     */
    private MyShareAdapter shareAdapter;

    public static MyShareAdapter getShareAdapter(MyShareActivity activity) {
        return activity.shareAdapter;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyShareActivity.class));
    }

    @Override
    public void initData() {
        super.initData();
        loadShareList();
    }

    /**
     * 加载分享给别人的节点列表
     */
    private void loadShareList() {
        showLoading();
        NodeDeleter.queryShareList(3, new DeleteCallback<List<ShareDeviceBean>, Integer>(){

            @Override
            public void onFailure(Integer obj)
            {
                MyShareActivity.hideLoadingOnFetchError(MyShareActivity.this);
                MyShareActivity.showFetchError(MyShareActivity.this, obj.intValue());
            }

            @Override
            public void onSuccess(List<ShareDeviceBean> result)
            {
                MyShareActivity.hideLoadingOnFetch(MyShareActivity.this);
                List<ShareDeviceBean> dataList = new ArrayList<>();
                // Example: results with node types 1, 2 and 1 put only the two type-1 entries in
                // the adapter. An empty result replaces the list with an empty one.
                for(int i = 0; i < result.size(); i++){
                    ShareDeviceBean bean = result.get(i);
                    if(bean.node_type == 1){
                        dataList.add(bean);
                    }
                }
                // 用户分享给别人的设备列表
                MyShareActivity.getShareAdapter(MyShareActivity.this).replaceData(dataList);
            }

        });
    }

    /**
     * 删除设备分享的弹框
     * @param bean 要删除的分享设备
     */
    private void showDeleteDialog(final ShareDeviceBean bean) {
        // Only the onPositive callback starts a removal; the onNegative one does nothing.
        new MaterialDialog.Builder(this)
                .content(R.string.delete_visitor_prompt)
                .cancelable(true)
                .positiveText(R.string.confirmhs0114)
                .negativeText(R.string.hs0114cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction button) {
                        // 移除设备分享
                        removeShareFor(MyShareActivity.this, bean);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction button) {

                    }
                })
                .build().show();
    }

    /**
     * 移除设备分享
     *
     * @param bean 要移除的分享设备
     */
    private void removeShare(ShareDeviceBean bean) {
        showLoading();
        // cancelShare takes a list of ids. Here it holds one id, removing the share made to
        // bean.share_to.
        final List<String> nodeIds = new ArrayList();
        nodeIds.add(bean.node_id);
        NodeDeleter.cancelShare(nodeIds, bean.share_to, new DeleteCallback<Integer, Integer>() {
            @Override
            public void onFailure(Integer obj) {
                hideLoadingOnShareError(MyShareActivity.this);
                showShareError(MyShareActivity.this, obj);
            }

            @Override
            public void onSuccess(Integer result) {
                hideLoadingOnDelete(MyShareActivity.this);
                showDeleteResult(MyShareActivity.this, result);
                // 移除列表里的分享设备
                List<ShareDeviceBean> data = getShareAdapter(MyShareActivity.this).getData();
                List<ShareDeviceBean> removeDataList = new ArrayList<>();
                // Collects the node itself and every row whose parent_node_id is that node. For
                // example, removing node A also drops A's child rows. Matches are gathered first
                // and removed afterwards, so the list is not changed while it is walked.
                for (int i = 0; i < data.size(); i++) {
                    ShareDeviceBean entry = data.get(i);
                    if (bean.node_id.equals(entry.node_id) || bean.node_id.equals(entry.parent_node_id)) {
                        removeDataList.add(entry);
                    }
                }

                // The adapter is refreshed only when at least one row matched.
                if (removeDataList.size() > 0) {
                    data.removeAll(removeDataList);
                    shareAdapter.replaceData(data);
                }
            }
        });

    }

    /**
     * Static wrappers through which the anonymous callbacks and dialog reach private members. The
     * four hideLoading variants all call dismissLoading, and the three show variants all call
     * showError.
     */
    public static void removeShareFor(MyShareActivity activity, ShareDeviceBean bean) {
        activity.removeShare(bean);
    }
    public static void showFetchError(MyShareActivity activity, int code) {
        activity.showError(code);
    }
    public static void showDeleteResult(MyShareActivity activity, int code) {
        activity.showError(code);
    }
    public static void showShareError(MyShareActivity activity, int code) {
        activity.showError(code);
    }
    public static void hideLoadingOnFetch(MyShareActivity activity) {
        activity.dismissLoading();
    }
    public static void hideLoadingOnFetchError(MyShareActivity activity) {
        activity.dismissLoading();
    }
    public static void hideLoadingOnDelete(MyShareActivity activity) {
        activity.dismissLoading();
    }
    public static void hideLoadingOnShareError(MyShareActivity activity) {
        activity.dismissLoading();
    }
    public static void confirmDelete(MyShareActivity activity, ShareDeviceBean bean) {
        activity.showDeleteDialog(bean);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_share;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        shareAdapter = new MyShareAdapter(R.layout.item_my_share);
        shareAdapter.bindToRecyclerView(recyclerView);
        shareAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, so the bean is the row whose
                // child view was tapped.
                ShareDeviceBean shareDeviceBean = getShareAdapter(MyShareActivity.this).getData().get(position);
                confirmDelete(MyShareActivity.this, shareDeviceBean);
            }
        });
    }
}
