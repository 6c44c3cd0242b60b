/*
 * Album tab covering every file under MediaStorage.rootDir, with an edit bar that toggles
 * selection mode and posts select-all, share and delete requests over EventBus for the inherited
 * media handling to act on. Share and preview receive the full displayed list, which mixes date
 * header rows with file rows, and both skip the headers before building what they hand on. A
 * deletion made on the details screen comes back as MediaDeleteEvent and triggers a reload.
 */
package com.quavanix.application.ActivityUi.home;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.FileProvider;

import com.dorreTia.play.Hui0114MultiMediaBean;
import com.jikeyuan.huizhiyun.R;
import com.quavanix.application.ActivityUi.Hui0114MediaDetailsActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.common.storage.MediaStorage;
import app.ui.main.event.MediaDeleteEvent;
import lib.app.data.event.DeleteEvent;
import lib.app.data.event.EditModeEvent;
import lib.app.data.event.MediaEvent;
import lib.app.data.event.SelectEvent;
import lib.app.data.event.ShareEvent;

/**
 * The album that AcWithFragment shows: every snapshot and recording under the app's media folder. Its edit bar
 * posts the album commands (edit mode, select all, share, delete) that Hui0114MediaFragment handles.
 */
public class Hui0114AlbumFragment extends Hui0114MediaFragment {

    /**
     * Whether the edit bar's extra buttons are shown; each tap on the edit button flips it, and
     * the EditModeEvent it posts mirrors it (1 on, 0 off).
     */
    private boolean editing;

    @Override
    public String getMediaRootDir() {
        return MediaStorage.rootDir;
    }

    @Override
    public boolean acceptsEvent(MediaEvent event) {
        // Accepts every MediaEvent, with no filtering by source.
        return true;
    }

    @Override
    public void onInitView(View rootView) {
        super.onInitView(rootView);
        View selectAll = rootView.findViewById(R.id.hid0114tv_select_all);
        View share = rootView.findViewById(R.id.hid0114tv_share);
        View delete = rootView.findViewById(R.id.hid0114tv_delete);
        rootView.findViewById(R.id.hid0114tv_edit).setOnClickListener(v -> {
            editing = !editing;
            int visibility = editing ? View.VISIBLE : View.GONE;
            selectAll.setVisibility(visibility);
            share.setVisibility(visibility);
            delete.setVisibility(visibility);
            EventBus.getDefault().post(new EditModeEvent(editing ? 1 : 0));
        });
        selectAll.setOnClickListener(v -> EventBus.getDefault().post(new SelectEvent()));
        share.setOnClickListener(v -> EventBus.getDefault().post(new ShareEvent()));
        delete.setOnClickListener(v -> EventBus.getDefault().post(new DeleteEvent()));
    }

    /** Shares the checked files (date headers are never checked). */
    @Override
    public void shareMedia(List<Hui0114MultiMediaBean> mediaList) {
        ArrayList<Uri> uris = new ArrayList<>();
        boolean video = false;
        for (Hui0114MultiMediaBean bean : mediaList) {
            if (bean.isCheck()) {
                // Each file is exposed through the app's FileProvider, whose authority is the
                // package name plus ".FileProvider", so the receiving app can read it under the
                // granted read permission.
                uris.add(FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".FileProvider",
                        new File(bean.getPath())));
                video |= bean.isVideo();
            }
        }
        if (uris.isEmpty()) {
            showToast(R.string.no_file_hs0114selected);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType(video ? "*/*" : "image/jpeg");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, getString(R.string.sharehs0114)));
    }

    /** Opens the details pager on the tapped file, over the files shown (without the date headers). */
    @Override
    public void previewMedia(List<Hui0114MultiMediaBean> mediaList, int position) {
        ArrayList<Hui0114MultiMediaBean> files = new ArrayList<>();
        int index = 0;
        for (int i = 0; i < mediaList.size(); i++) {
            // Rows with a date are headers and are left out, so positions shift: for rows [header,
            // a, b, header, c] and a tap on position 4, files is [a, b, c] and index is 2. A tap
            // on a header leaves index at 0.
            if (!TextUtils.isEmpty(mediaList.get(i).getDate())) {
                continue;
            }
            if (i == position) {
                index = files.size();
            }
            files.add(mediaList.get(i));
        }
        Hui0114MediaDetailsActivity.start(getActivity(), files, index);
    }

    /** A file deleted on the details screen leaves the album too. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMediaDeleted(MediaDeleteEvent event) {
        // Reloads the whole list rather than removing a single row.
        onLazyLoad();
    }
}
