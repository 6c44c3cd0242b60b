/*
 * Shows the application's alarm messages in a pull-to-refresh list that is fetched through
 * AlarmSyncTask when the view is first created and again on each pull; tapping a message marks it
 * read and long-pressing it offers to delete it. The messages live in the application object's
 * getMessages() list, which the sync callbacks, the delete handlers and updateAdapter all read or
 * change, so the adapter only shows that shared list. A delete runs in two stages: the API replies
 * to a per-call Handler that edits the shared list, then posts DELETE_SUCCESS or DELETE_FAILED to
 * the fragment's handler, which closes the loading dialog and redraws. onCreate must run before
 * the view is built, because initViews gives mActivity to the adapter.
 */
package app.devicelist;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.Player.web.response.ResponseCommon;
import com.quavanix.application.Hui0114MyApplication;
import com.quavanix.application.Widget.Hui0114PullListView;
import com.dorreTia.play.Hui0114MessageInfo;
import com.jikeyuan.huizhiyun.R;

import lib.player.web.api.AlarmApi;
import app.viewer.ui.adapter.AlarmListAdapter;
import app.viewer.ui.helper.AlarmStorage;
import app.viewer.ui.helper.AlarmSyncTask;
import app.base.dialog.LoadingDialog;
import app.base.util.ToastUtil;

import java.util.List;

/**
 * 拉取并刷新报警列表的Fragment
 * Fragment for request and refresh alarm list
 */
public class AlarmListFragment extends Fragment implements View.OnClickListener {

    /**
     * Codes sent from the delete response handlers to the fragment's handler field; they only need
     * to differ from each other.
     */
    public static final int DELETE_SUCCESS = 1;
    public static final int DELETE_FAILED = 2;
    private Activity mActivity;
    /**
     * Inflated once and kept across view recreation; onCreateView hands back this same instance
     * after detaching it from any old parent.
     */
    private View mView;
    public Hui0114PullListView mListView;//listview
    public List<Hui0114MessageInfo> mAlarms;//报警信息集合信息集合
    public Hui0114MyApplication mApplication;//Application
    public AlarmListAdapter mListAdapter;//Alarm List Adapter
    public LoadingDialog mDialog;//弹窗对象
    /**
     * Created on the first delete and reused after that; handler dismisses it without a null
     * check, relying on deleteAlarms having created and shown it first.
     */
    public LoadingDialog mLoadingDialog;
    private View mEmptyView;//空View
    /**
     * Limits the automatic load to the first onViewCreated, so returning to the cached view does
     * not fetch again; later loads come from pulls or calls to refresh.
     */
    private boolean mFirstLoad = true;//是否第一次加载数据

    /**
     * 初始化View
     *
     * @param inflater  LayoutInflater
     * @param container 父容器
     */
    private void initViews(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        mView = inflater.inflate(R.layout.layout_hui_fg_alarm_event, container, false);

        mListView = mView.findViewById(R.id.hid0114lvLive);
        mEmptyView = mView.findViewById(R.id.hid0114layout_empty_view);//空页面
        mListAdapter = new AlarmListAdapter(mActivity);
        mListView.setAdapter(this.mListAdapter);
        // A pull starts a full sync, and the sync's update listener ends the refresh animation.
        mListView.setonRefreshListener(new Hui0114PullListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestAlarmList();
            }
        });
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                // Position is offset by one because the pull list view counts its refresh header
                // as item 0; the header is added as not selectable, so no press reaches here for it.
                final String alarmId = mApplication.getMessages().get(position - 1).getAlarmId();
                // A message with an empty id leads to the delete-all dialog and request, since
                // confirmDelete and deleteAlarms both test the id with TextUtils.isEmpty.
                confirmDelete(alarmId);
                return true;
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same one-item header offset as the long-press listener; the tapped message is
                // marked read in the shared list.
                mApplication.getMessages().get(position - 1).setNew(false);
                // The chained assignment also stores the path in the static
                // AlarmSyncTask.filePath.
                String fileName = AlarmSyncTask.filePath = "//data//data//" + mActivity.getPackageName() + "//AlarmList.xml";
                // The whole list is written out so the cleared new flag is kept, and only then is
                // the adapter refreshed.
                AlarmStorage.save(fileName,mApplication.getMessages());
                mListAdapter.setData(mApplication.getMessages());
            }
        });
    }

    /**
     * 自动加载数据
     */
    public void refresh() {
        requestAlarmList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both are taken before super.onCreate; the cast means the host application must be a
        // Hui0114MyApplication, or a ClassCastException is thrown.
        mActivity = getActivity();
        mApplication = ((Hui0114MyApplication) mActivity.getApplication());
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Reusing mView keeps the adapter and list position when the fragment's view is destroyed
        // and created again.
        if (mView == null) {
            initViews(inflater, container);
        }
        ViewGroup parent = (ViewGroup) mView.getParent();
        // A view can have only one parent, so without this the new container would throw
        // IllegalStateException when it adds the view.
        if (parent != null) {
            parent.removeView(mView);
        }
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mFirstLoad) {
            mFirstLoad = false;
            refresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Both title branches share one message; the positive button passes the same id on to
     * deleteAlarms, and cancel closes the dialog with no request.
     */
    public void confirmDelete(final String alarmId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);

        if (TextUtils.isEmpty(alarmId)) {
            builder.setTitle(R.string.confirm_hs0114delete_all);
            builder.setMessage(getString(R.string.sure_to_hs0114delete));
        } else {
            builder.setTitle(R.string.deletehs0114);
            builder.setMessage(getString(R.string.sure_to_hs0114delete));
        }
        builder.setPositiveButton(R.string.confirmhs0114, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteAlarms(alarmId);
            }
        });
        builder.setNegativeButton(R.string.stringhs0114_cancel, null);

        builder.show();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }

    }


    /**
     * 报警更新回调接口
     */
    public interface AlarmUpdateListener {
        /**
         * AlarmSyncTask supplies status and alarmCount; the listener in requestAlarmList ignores
         * both and only redraws.
         */
        void onUpdate(int status, int alarmCount);
    }

    /**
     * 处理删除结果的Handler
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Dismissed first for success and failure alike.
            mLoadingDialog.dismiss();
            switch (msg.what) {
                case DELETE_SUCCESS:
                    // On success the response handler has already edited the shared list, so only
                    // a redraw is needed here.
                    updateAdapter();
                    ToastUtil.showTextRes(mActivity, R.string.delete_hs0114success);
                    break;
                case DELETE_FAILED:
                    ToastUtil.showTextRes(mActivity, R.string.delete_hs0114failed);
                    break;
            }
        }
    };

    /**
     * 申请所有报警信息
     */
    private void requestAlarmList() {
        // Two callbacks are given: the update listener also ends the pull header's refreshing
        // state, while onComplete only redraws.
        new AlarmSyncTask(mActivity, new AlarmListFragment.AlarmUpdateListener() {

            @Override
            public void onUpdate(int status, int alarmCount) {

                mListView.onRefreshComplete();
                updateAdapter();

            }
        }, new AlarmSyncTask.Callback() {
            @Override
            public void onComplete() {
                updateAdapter();
            }
        }).start();

    }


    /**
     * 删除报警信息
     */
    public void deleteAlarms(final String alarmId) {

        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mActivity);
        }
        mLoadingDialog.show();
        AlarmApi api = AlarmApi.getInstance();

        // Same emptiness test as confirmDelete, so an empty or null id deletes every alarm.
        if (TextUtils.isEmpty(alarmId)) {
            api.deleteAllAlarms(new Handler() {
                public void handleMessage(Message msg) {
                    ResponseCommon res = (ResponseCommon) msg.obj;
                    // A missing response or header counts as failure; success needs header code e
                    // equal to AlarmApi.OK.
                    if (res == null || res.h == null) {
                        handler.sendEmptyMessage(DELETE_FAILED);
                    } else if ( res.h.e == AlarmApi.OK ) {

                        // The local list is cleared only after the server confirms, so a failed
                        // request leaves every message shown.
                        mApplication.getMessages().clear();
                        handler.sendEmptyMessage(DELETE_SUCCESS);

                    } else {
                        handler.sendEmptyMessage(DELETE_FAILED);
                    }
                    super.handleMessage(msg);
                }

            });

        } else {
            api.deleteAlarm(alarmId, new Handler() {
                public void handleMessage(Message msg) {
                    ResponseCommon res = (ResponseCommon) msg.obj;
                    if (res == null || res.h == null) {
                        handler.sendEmptyMessage(DELETE_FAILED);
                    } else if ( res.h.e  == AlarmApi.OK ) {
                        // Only the first message with a matching id is removed: for ids [A, B, A],
                        // deleting A leaves [B, A]; if none matches, nothing is removed but
                        // success is still sent.
                        for (int i = 0; i < mApplication.getMessages().size(); i++) {
                            if (alarmId.equals(mApplication.getMessages().get(i).getAlarmId())) {
                                mApplication.getMessages().remove(i);
                                break;
                            }
                        }
                        handler.sendEmptyMessage(DELETE_SUCCESS);
                    } else {
                        handler.sendEmptyMessage(DELETE_FAILED);
                    }
                    super.handleMessage(msg);
                }

            });
        }

    }


    /**
     * Updates existing alarm list
     */
    public void updateAdapter() {
        // With a null adapter or an empty list the empty view is shown; an empty list is still
        // given to the adapter, so no deleted rows stay behind the empty view.
        if (mListAdapter != null && mApplication.getMessages().size() > 0) {
            // mEmptyView is set together with the adapter in initViews, so it is not null in this
            // branch.
            mListAdapter.setData(mApplication.getMessages());
            mEmptyView.setVisibility(View.GONE);
        } else {
            if (mListAdapter != null) mListAdapter.setData(mApplication.getMessages());
            if (mEmptyView != null) {
                mEmptyView.setVisibility(View.VISIBLE);
            }
        }
    }
}
