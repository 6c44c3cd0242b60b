/*
 * Shows the media files found under a directory as a three-column grid, grouped under per-day
 * header rows, with drop-down filters by device name and by day and an edit mode for checking
 * items. loadMediaFiles scans the directory on a background thread and hands the result, on the
 * main thread, to populateMediaList. That method sorts the files newest first, adds a header row
 * (item type 2) before each new day and keeps the full result in allMedia. filterMediaList then
 * builds the shown list from allMedia and the two filter strings. EventBus events switch edit mode
 * and run select-all, share or delete, each gated by the subclass's acceptsEvent.
 */
package com.quavanix.application.ActivityUi.home;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavanix.application.Adapter.Hui0114MediaAdapter;
import com.quavanix.application.Adapter.Hui0114SelectDevAdapter;
import com.quavanix.application.Hui0114MyApplication;
import com.dorreTia.play.Hui0114MultiMediaBean;
import com.dorreTia.play.Hui0114PlayNode;
import com.jikeyuan.huizhiyun.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import app.kit.common.bean.SelectDevBean;
import lib.app.data.event.DeleteEvent;
import lib.app.data.event.EditModeEvent;
import lib.app.data.event.MediaEvent;
import lib.app.data.event.SelectEvent;
import lib.app.data.event.ShareEvent;
import app.common.base.BaseFragment;
import lib.frame.callback.DeleteHelper;
import app.common.dialog.OptionsDialog;
import app.lib.util.DateUtils;
import lib.app.util.DebugLog;
import app.common.util.FileUtils;
import base.common.util.ThreadUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public abstract class Hui0114MediaFragment extends BaseFragment {

    public Hui0114MyApplication app;
    @BindView(R.id.hid0114recycler)
    public RecyclerView huif0114mRecyclerView;
    @BindView(R.id.hid0114ll_filte_area)
    public LinearLayout huif0114ll_filte_area;
    @BindView(R.id.hid0114tv_filte_time)
    public TextView huif0114tv_filte_time;
    @BindView(R.id.hid0114tv_filte_device)
    public TextView huif0114tv_filte_device;

    /**
     * 1 is edit mode, where a tap toggles an item's check; any other value is browsing, where a
     * tap previews. It is set only from EditModeEvent.
     */
    private int pageMode;

    private PopupWindow timePopup;
    private PopupWindow devicePopup;

    private Hui0114MediaAdapter mediaAdapter;
    /**
     * Full sorted list with header rows, rebuilt by populateMediaList. The adapter holds a
     * filtered copy of the list, but both lists refer to the same item objects, so check and edit
     * flags set through either one show in both.
     */
    private List<Hui0114MultiMediaBean> allMedia = new ArrayList<>();

    /**
     * Either yyyyMMdd text from the calendar or the no-filter string; filterMediaList matches it
     * as a substring of each path.
     */
    private String selectedDate;
    /**
     * Either a device name from the device popup or the all-devices string; filterMediaList
     * matches it as a substring of each path.
     */
    private String selectedDevice;

    // Optional sub-directory below the media root
    private String subDir;

    /**
     * Directory scanned by loadMediaFiles, joined with subDir when subDir is non-empty.
     */
    public abstract String getMediaRootDir();

    /**
     * The select, share and delete handlers each return early unless this returns true for their
     * event.
     */
    public abstract boolean acceptsEvent(MediaEvent event);

    public abstract void shareMedia(List<Hui0114MultiMediaBean> mediaList);

    public abstract void previewMedia(List<Hui0114MultiMediaBean> mediaList, int position);

    @Override
    public int getLayoutResId() {
        return R.layout.layout_hui_fragment_media;
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        loadMediaFiles();
    }

    @Override
    public void onInitView(View rootView) {
        super.onInitView(rootView);
        // The cast requires the application object to be a Hui0114MyApplication. app is read in
        // initDeviceFilterPopup, so this assignment must come before that call.
        app = (Hui0114MyApplication) getActivity().getApplication();
        // EventBus throws if the same subscriber is registered twice, hence the check; onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Starts with no data; rows arrive later through replaceData in filterMediaList or
        // populateMediaList.
        mediaAdapter = new Hui0114MediaAdapter(null);
        mediaAdapter.bindToRecyclerView(huif0114mRecyclerView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With no data, the only row is the empty view, and it spans the full width; this
                // branch also avoids indexing into an empty list.
                if (mediaAdapter.getData().size() == 0) {
                    return 3;
                }
                // Header rows span all three columns, so each day starts a new row; file items
                // take one cell each.
                return mediaAdapter.getData().get(position).getItemType() == 2 ? 3 : 1;
            }
        });
        huif0114mRecyclerView.setLayoutManager(gridLayoutManager);
        mediaAdapter.setEmptyView(R.layout.layout_hui_layout_empty_view);
        mediaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Header rows carry a date and ignore taps; file items have no date.
                if (!TextUtils.isEmpty(mediaAdapter.getData().get(position).getDate())) {
                    return;
                }
                // In edit mode a tap toggles the check. Otherwise previewMedia gets the whole
                // shown list, headers included, along with the tapped position.
                if (pageMode == 1) {
                    Hui0114MultiMediaBean hs0114MultiMediaBean = mediaAdapter.getData().get(position);
                    hs0114MultiMediaBean.setCheck(!hs0114MultiMediaBean.isCheck());
                    mediaAdapter.notifyDataSetChanged();
                } else {
                    previewMedia(mediaAdapter.getData(), position);
                }
            }
        });
        mediaAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Hui0114MultiMediaBean hs0114MultiMediaBean = mediaAdapter.getData().get(position);
                // A tap on a child view that the adapter registers toggles the check in either
                // mode.
                hs0114MultiMediaBean.setCheck(!hs0114MultiMediaBean.isCheck());
                mediaAdapter.notifyDataSetChanged();
            }
        });

        // Both popups are built once, here. The device list reflects app.getPlayNodes() at this
        // moment.
        initDeviceFilterPopup();
        initTimeFilterPopup();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    private void initDeviceFilterPopup() {
        View deviceFilterView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_hui_layout_filte_dev, null);
        devicePopup = new PopupWindow(deviceFilterView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        devicePopup.setOutsideTouchable(true);
        devicePopup.setFocusable(true);

        RecyclerView recyclerView = deviceFilterView.findViewById(R.id.hid0114recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        Hui0114SelectDevAdapter adapter = new Hui0114SelectDevAdapter(R.layout.layout_hui_item_select_dev);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Single choice: only the tapped row stays checked, and its name becomes both the
                // device filter and the label text.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (i == position) {
                        adapter.getData().get(i).setChecked(true);
                        selectedDevice = adapter.getData().get(i).getName();
                        huif0114tv_filte_device.setText(selectedDevice);
                    } else {
                        adapter.getData().get(i).setChecked(false);
                    }

                }
                adapter.notifyDataSetChanged();
                filterMediaList();
                devicePopup.dismiss();
            }
        });
        // The first entry is the all-devices choice, checked by default; filterMediaList treats
        // its name as no device filter. After it, only play nodes for which isDvr() is true are
        // listed.
        List<SelectDevBean> filterItems = new ArrayList<>();
        SelectDevBean allDeviceItem = new SelectDevBean();
        allDeviceItem.setName(getString(R.string.all_hs0114devices));
        allDeviceItem.setChecked(true);
        filterItems.add(allDeviceItem);
        for (Hui0114PlayNode node : app.getPlayNodes()) {
            if(!node.isDvr()){
                continue;
            }
            SelectDevBean deviceFilterItem = new SelectDevBean();
            deviceFilterItem.setName(node.getName());
            filterItems.add(deviceFilterItem);
        }
        adapter.replaceData(filterItems);
    }

    private void initTimeFilterPopup() {
        View timeFilterView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_hui_layout_filte_time, null);
        timePopup = new PopupWindow(timeFilterView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        timePopup.setOutsideTouchable(true);
        timePopup.setFocusable(true);

        MaterialCalendarView calendarView = timeFilterView.findViewById(R.id.hid0114calendarView);
        TextView tvNoTime = timeFilterView.findViewById(R.id.hid0114tv_no_filte_time);
        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                Date d = date.getDate();
                // Stored as yyyyMMdd because filterMediaList matches it against paths, and file
                // names begin with that form (see sortByDate). The label uses
                // DateUtils.DEFAULT_FORMAT instead.
                selectedDate = DateUtils.formatDate(d, new SimpleDateFormat("yyyyMMdd"));
                huif0114tv_filte_time.setText(DateUtils.formatDate(d, DateUtils.DEFAULT_FORMAT));
                DebugLog.log("selectDate: " + selectedDate);
                filterMediaList();
                timePopup.dismiss();
            }
        });

        tvNoTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The no-filter string serves as the label text and also as the marker
                // filterMediaList checks to skip the date filter.
                selectedDate = getString(R.string.filter_time_hs0114no);
                huif0114tv_filte_time.setText(selectedDate);
                filterMediaList();
                timePopup.dismiss();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditModeEvent(EditModeEvent event) {
        pageMode = event.getMode();
        updateSelectionState();
    }

    @OnClick({R.id.hid0114tv_filte_time, R.id.hid0114tv_filte_device})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hid0114tv_filte_time:
                // Both popups drop down below the filter bar, not below the tapped label.
                timePopup.showAsDropDown(huif0114ll_filte_area);
                break;
            case R.id.hid0114tv_filte_device:
                devicePopup.showAsDropDown(huif0114ll_filte_area);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectEvent(SelectEvent event) {
        if (!acceptsEvent(event)) {
            return;
        }
        // Works as a toggle over the shown items only, skipping headers. For example, with three
        // files and two checked, every file becomes checked; the next event unchecks all three.
        if (isAllSelected()) {
            for (Hui0114MultiMediaBean item : mediaAdapter.getData()) {
                if (!TextUtils.isEmpty(item.getDate())) {
                    continue;
                }
                item.setCheck(false);
            }
            mediaAdapter.notifyDataSetChanged();
        } else {
            for (Hui0114MultiMediaBean item : mediaAdapter.getData()) {
                if (!TextUtils.isEmpty(item.getDate())) {
                    continue;
                }
                item.setCheck(true);
            }
            mediaAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns true when the list has no file items, such as an empty list or one of only headers,
     * so a select event on such a list changes nothing.
     */
    private boolean isAllSelected() {
        for (Hui0114MultiMediaBean item : mediaAdapter.getData()) {
            // date headers are never checked
            if (!TextUtils.isEmpty(item.getDate())) {
                continue;
            }
            if (!item.isCheck()) {
                return false;
            }
        }
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareEvent(ShareEvent event) {
        if (!acceptsEvent(event)) {
            return;
        }
        // Passes the whole shown list, headers and unchecked items included; shareMedia decides
        // what to share.
        shareMedia(mediaAdapter.getData());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteEvent(DeleteEvent event) {
        if (!acceptsEvent(event)) {
            return;
        }
        deleteSelectedFiles();
    }

    private void deleteSelectedFiles() {
        final List<String> paths = new ArrayList<>();
        // Collects the paths of checked items in the shown list only, so checked items that a
        // filter currently hides are not deleted.
        for (Hui0114MultiMediaBean mediaBean : mediaAdapter.getData()) {
            if (mediaBean.isCheck()) {
                paths.add(mediaBean.getPath());
            }
        }
        if (paths.size() == 0) {
            Toast.makeText(getActivity(), R.string.no_file_hs0114selected, Toast.LENGTH_SHORT).show();
            return;
        }
        OptionsDialog dialog = new OptionsDialog.OptionsDialogBuilder().setMessage(getString(R.string.hs0114sure_delete))
                .setCancelable(false).setShowCancel(true).build();
        dialog.setListener(new OptionsDialog.OptionsDialogListener() {
            @Override
            public void onConfirm() {
                // A successful delete is followed by a rescan, which rebuilds allMedia and
                // re-applies both filters. On error the list is left as it is.
                showProgress();
                FileUtils.deleteFiles(getActivity(), paths, new DeleteHelper.DeleteCallback<Integer, String>() {
                    @Override
                    public void onSuccess(Integer data) {
                        hideProgress();
                        showMessage(data);
                        loadMediaFiles();
                    }

                    @Override
                    public void onError(String message) {
                        hideProgress();
                        showError(message);
                    }
                });
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show(getChildFragmentManager(), tag);
    }

    // Newest first, by the yyyyMMdd prefix of the file name
    private static List<Hui0114MultiMediaBean> sortByDate(List<Hui0114MultiMediaBean> list) {
        // Caches the eight characters after the last slash as fileDate. A file name shorter than
        // eight characters makes substring throw StringIndexOutOfBoundsException.
        for (Hui0114MultiMediaBean bean : list) {
            int lastPos = bean.getPath().lastIndexOf("/");
            bean.setFileDate(bean.getPath().substring(lastPos + 1, lastPos + 9));
        }
        // Sorts in place; populateMediaList ignores the returned reference, which is the same
        // list.
        Collections.sort(list, new Comparator<Hui0114MultiMediaBean>() {
            @Override
            public int compare(Hui0114MultiMediaBean o1, Hui0114MultiMediaBean o2) {
                try {
                    // o2 minus o1 puts the larger number, the later day, first.
                    return Integer.parseInt(o2.getFileDate()) - Integer.parseInt(o1.getFileDate());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // If either fileDate fails to parse as an int, the pair compares as 1, which
                // orders o1 after o2.
                return 1;
            }
        });
        return list;
    }

    /**
     * Mode 0 clears edit flags. Any other value turns editing on and clears all checks. Both act
     * on every item, including those a filter hides.
     */
    public void updateSelectionState() {
        if (pageMode == 0) {
            for (int i = 0; i < allMedia.size(); i++) {
                allMedia.get(i).setEdit(false);
            }
            mediaAdapter.notifyDataSetChanged();
        } else {
            for (int i = 0; i < allMedia.size(); i++) {
                allMedia.get(i).setEdit(true);
                allMedia.get(i).setCheck(false);
            }
            mediaAdapter.notifyDataSetChanged();
        }
    }

    private void filterMediaList() {
        // Before the first load there is nothing to filter, and the adapter keeps its current
        // data.
        if (allMedia == null || allMedia.size() == 0) {
            return;
        }
        // Removes from a copy, so allMedia keeps every item for later filter changes.
        List<Hui0114MultiMediaBean> list = new ArrayList<>(allMedia);
        if (!TextUtils.isEmpty(selectedDevice) && !selectedDevice.equals(getString(R.string.all_hs0114devices))) {
            Hui0114MultiMediaBean header = null;
            // Walks allMedia in order, so header always holds the current day's header. For
            // example, [H1, a(cam1), b(cam2), H2, c(cam2)] filtered by cam2 gives [H1, b, H2, c].
            for (Hui0114MultiMediaBean item : allMedia) {
                if (item.getItemType() == 2) {
                    // A header is dropped, and put back before the first file of its day that
                    // matches, so it stays exactly when its day keeps a file.
                    header = item;
                    list.remove(item);
                } else if (!item.getPath().contains(selectedDevice)) {
                    list.remove(item);
                } else if (!list.contains(header)) {
                    list.add(list.indexOf(item), header);
                }
            }
        }
        // Runs after the device filter and removes every item whose path lacks the yyyyMMdd text.
        // A header is tested against the path of its day's first file, which has the same date
        // prefix as the day's other files.
        if (!TextUtils.isEmpty(selectedDate) && !selectedDate.equals(getString(R.string.filter_time_hs0114no))) {
            for (Hui0114MultiMediaBean item : allMedia) {
                if (!item.getPath().contains(selectedDate)) {
                    list.remove(item);
                }
            }
        }
        mediaAdapter.replaceData(list);
    }

    public void populateMediaList(List<Hui0114MultiMediaBean> list) {
        // Skipped when the views are unbound; the binding's unbind sets this field to null, for
        // example when a scan finishes late.
        if (huif0114mRecyclerView == null) {
            return;
        }
        // The lists are cleared directly here because filterMediaList returns early on an empty
        // allMedia and would leave the old rows shown.
        if (list == null || list.size() == 0) {
            allMedia = new ArrayList<>();
            mediaAdapter.replaceData(new ArrayList<>());
            return;
        }
        List<String> dates = new ArrayList<>();
        allMedia = new ArrayList<>();
        sortByDate(list);
        for (Hui0114MultiMediaBean bean : list) {
            int lastPos = bean.getPath().lastIndexOf("/");
            // Builds yyyy-MM-dd from the eight-digit name prefix, so digits d1 to d8 give
            // d1d2d3d4-d5d6-d7d8. The list is sorted newest first, so each day's header lands just
            // before that day's first file.
            String date = bean.getPath().substring(lastPos + 1, lastPos + 5)
                    + "-" + bean.getPath().substring(lastPos + 5, lastPos + 7)
                    + "-" + bean.getPath().substring(lastPos + 7, lastPos + 9);
            if (!dates.contains(date)) {
                dates.add(date);
                Hui0114MultiMediaBean dateItem = new Hui0114MultiMediaBean();
                // The header takes the path of its day's first file, and the date filter tests
                // headers against that path.
                dateItem.setPath(bean.getPath());
                dateItem.setItemType(2);
                dateItem.setDate(date);
                // New items take the current mode, so a reload during edit mode keeps edit flags
                // in line with pageMode.
                dateItem.setEdit(pageMode == 1);
                allMedia.add(dateItem);
            }
            // Fresh beans with item type 1 and no date, so the tap handlers treat them as files;
            // checks are not carried over across a reload.
            Hui0114MultiMediaBean mediaItem = new Hui0114MultiMediaBean();
            mediaItem.setItemType(1);
            mediaItem.setPath(bean.getPath());
            mediaItem.setVideoBitmap(bean.getVideoBitmap());
            mediaItem.setVideo(bean.isVideo());
            mediaItem.setEdit(pageMode == 1);
            allMedia.add(mediaItem);
        }
        filterMediaList();
    }

    private void loadMediaFiles() {
        String rootDir = getMediaRootDir();
        showProgress();
        ThreadUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                String dir = !TextUtils.isEmpty(subDir) ? rootDir + "/" + subDir : rootDir;
                DebugLog.log("getMedia dir: " + dir);
                // The scan runs off the main thread. The result is posted to the main looper
                // because populateMediaList and hideProgress touch views and the adapter.
                List<Hui0114MultiMediaBean> files = FileUtils.scanMediaFiles(new ArrayList<Hui0114MultiMediaBean>(), dir);

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        DebugLog.log("getMedia onSucceed");
                        hideProgress();
                        populateMediaList(files);
                    }

                });
            }
        });
    }

}
