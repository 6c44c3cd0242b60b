/*
 * Full-screen viewer for a list of local photos and videos, opened through start with the list and
 * a starting index. parseIntent reads both extras, initView sets the index and folder labels, and
 * initData attaches a pager adapter that shares the same list object. currentPosition and
 * currentPath track the visible page and drive the delete and share buttons. Deleting removes the
 * file, then the list entry, posts a MediaDeleteEvent, and moves the pager or closes the screen.
 */
package com.quavanix.application.ActivityUi;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.quavanix.application.ActivityUi.play.Hui0114VideoPlayActivity;
import com.dorreTia.play.Hui0114MultiMediaBean;
import com.dorreTia.widget.Hui0114MediaViewPager;
import com.jikeyuan.huizhiyun.R;

import app.common.dialog.OptionsDialog;
import lib.app.util.DebugLog;
import app.common.util.FileUtils;
import app.ui.main.event.MediaDeleteEvent;
import com.github.chrisbanes.photoview.PhotoViewAttacher;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 媒体文件详情
 */
public class Hui0114MediaDetailsActivity extends Hui0114WithBackActivity {

    /**
     * 重置图片的缩放为原始大小
     */
    private void resetPhotoZoom() {
        // Goes over the pages the pager currently holds; only children that are PhotoView
        // instances are touched, and an exception on one is printed before the loop goes on.
        int childCount = huif0114viewPager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = huif0114viewPager.getChildAt(i);
            if (view != null) {
                try {
                    if (view instanceof PhotoView) {
                        PhotoView photoView = (PhotoView) view;
                        new PhotoViewAttacher(photoView).getImageMatrix().reset();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void start(Context context, List<Hui0114MultiMediaBean> multiMediaBeans, int position) {
        Intent starter = new Intent(context, Hui0114MediaDetailsActivity.class);
        // The list is cast to ArrayList, so callers must pass one; POS is the page shown first.
        starter.putParcelableArrayListExtra("multiMediaBeans", (ArrayList) multiMediaBeans);
        starter.putExtra("POS", position);
        context.startActivity(starter);
    }

    /**
     * The same list object the adapter reads, so removals here change what the pager shows after
     * notifyDataSetChanged.
     */
    private ArrayList<Hui0114MultiMediaBean> mediaBeans;
    @BindView(R.id.hid0114viewPager)
    public Hui0114MediaViewPager huif0114viewPager;
    @BindView(R.id.hid0114tv_index)
    public TextView huif0114index;
    @BindView(R.id.hid0114tv_name)
    public TextView huif0114tv_name;
    /**
     * -1 until parseIntent sets it; later kept in step with the visible page by onPageSelected and
     * the delete handler.
     */
    private int currentPosition = -1;
    private String currentPath;
    private OptionsDialog deleteDialog;
    private MediaPagerAdapter pagerAdapter;


    @OnClick({R.id.hid0114iv_share, R.id.hid0114iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hid0114iv_delete:
                DebugLog.print(currentPath);
                // Built once and reused; its listener is replaced on every click so it acts on the
                // current page.
                if (deleteDialog == null) {
                    deleteDialog = new OptionsDialog.OptionsDialogBuilder()
                            .setContent(getString(R.string.hs0114sure_delete))
                            .setCanceledOnTouchOutside(false)
                            .setCancelable(true)
                            .build();
                }
                deleteDialog.setListener(new OptionsDialog.OptionsDialogListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {

                        // The list and pager change only when the file deletion reports success;
                        // otherwise nothing changes and no toast shows.
                        if (FileUtils.deleteFile(currentPath)) {

                            // Steps back to the previous page: deleting index 2 of three items
                            // leaves two and shows index 1; deleting index 1 of three shows index
                            // 0, not the item that moved into index 1.
                            if (currentPosition > 0) {
                                mediaBeans.remove(currentPosition);
                                pagerAdapter.notifyDataSetChanged();
                                // The event carries the index the item had before removal.
                                EventBus.getDefault().post(new MediaDeleteEvent(currentPosition));
                                huif0114viewPager.setCurrentItem(currentPosition - 1);
                            } else if (currentPosition == 0) {
                                if (mediaBeans.size() > 1) {
                                    mediaBeans.remove(currentPosition);
                                    pagerAdapter.notifyDataSetChanged();
                                    EventBus.getDefault().post(new MediaDeleteEvent(currentPosition));
                                    // The next item now sits at index 0, where the pager stays, so
                                    // no page change reports it: the labels are set here.
                                    huif0114viewPager.setCurrentItem(currentPosition);
                                    huif0114index.setText(currentPosition + 1 + "/" + mediaBeans.size());
                                    currentPath = mediaBeans.get(currentPosition).getPath();
                                    huif0114tv_name.setText(extractFolderName(currentPath));
                                } else {
                                    EventBus.getDefault().post(new MediaDeleteEvent(currentPosition));
                                    finish();
                                }
                            }
                            showToast(R.string.delete_hs0114success);
                        }
                    }
                });
                deleteDialog.show(getSupportFragmentManager(), TAG);

                break;
            case R.id.hid0114iv_share:
                File sourceFile = new File(currentPath);
                Uri uriForFile;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uriForFile = FileProvider.getUriForFile(getActivity(), getPackageName() + ".FileProvider", sourceFile);
                } else {
                    uriForFile = Uri.fromFile(sourceFile);
                }
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType(mediaBeans.get(currentPosition).isVideo() ? "video/*" : "image/jpeg");
                intent.putExtra(Intent.EXTRA_STREAM, uriForFile);
                startActivity(Intent.createChooser(intent, getString(R.string.sharehs0114)));
                break;
        }
    }

    /**
     * 获取文件夹名
     */
    private String extractFolderName(String path) {
        // Returns the second-to-last path segment: "/a/b/c.jpg" splits into "", "a", "b", "c.jpg"
        // and yields "b"; a path with no slash, such as "c.jpg", throws on index -1 and yields "",
        // as does a null path.
        try {
            String[] split = path.split("/");
            return split[split.length - 2];
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public boolean parseIntent(Intent intent) {
        mediaBeans = intent.getParcelableArrayListExtra("multiMediaBeans");
        currentPosition = intent.getIntExtra("POS", 0);
        // True only when the list extra exists and POS is not negative; POS defaults to 0 when
        // absent. initView reads the list at POS, so POS must also lie within it.
        return mediaBeans != null && currentPosition >= 0;
    }

    @Override
    public void initView() {
        super.initView();

        // Needs parseIntent to have filled mediaBeans and currentPosition; the index label is
        // 1-based, so position 0 of 5 reads "1/5".
        huif0114index.setText(currentPosition + 1 + "/" + mediaBeans.size());
        currentPath = mediaBeans.get(currentPosition).getPath();
        huif0114tv_name.setText(extractFolderName(currentPath));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        pagerAdapter = new MediaPagerAdapter(mediaBeans);

        huif0114viewPager.setAdapter(pagerAdapter);
        // Set before the listener is attached, so the first page's labels come from initView
        // rather than onPageSelected.
        huif0114viewPager.setCurrentItem(currentPosition);
        huif0114viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs for each new page: resets zoom on the held pages, then updates the
                // position, index label, path and folder name together.
                resetPhotoZoom();
                currentPosition = position;
                huif0114index.setText(position + 1 + "/" + mediaBeans.size());
                currentPath = mediaBeans.get(position).getPath();
                huif0114tv_name.setText(extractFolderName(currentPath));
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_hui_activity_media_details;
    }

    public class MediaPagerAdapter extends PagerAdapter {

        private List<Hui0114MultiMediaBean> items;

        public MediaPagerAdapter(List<Hui0114MultiMediaBean> list) {
            items = list;
        }

        @Override
        public int getCount() {
            // A null or empty list gives no pages.
            return items == null || items.size() == 0 ? 0 : items.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final Context context = container.getContext();
            View view = LayoutInflater.from(context).inflate(R.layout.layout_hui_item_media_details, null);
            final PhotoView photoView = view.findViewById(R.id.hid0114photoView);
            ImageButton imageButton = view.findViewById(R.id.hid0114ib_play);
            Hui0114MultiMediaBean bean = items.get(position);
            // The play button shows only for video items and passes the item's folder name and
            // path to the video player.
            imageButton.setVisibility(bean.isVideo() ? View.VISIBLE : View.GONE);
            imageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Hui0114VideoPlayActivity.start(getActivity()
                            , extractFolderName(bean.getPath())
                            , bean.getPath()
                    );
                }
            });
            // Glide loads the item's file path into the PhotoView whether the item is a photo or a
            // video.
            Glide.with(context).load(bean.getPath()).into(photoView);
            // The inflated root is added to the container and returned as the page key, which
            // isViewFromObject matches by identity and destroyItem removes.
            container.addView(view);
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            return view;
        }

        /** Every page is rebuilt after a change, so a deleted item's page does not stay. */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

}
