/*
 * Lists one day's recordings from the device and plays a chosen one. search() runs the record
 * query through DevRequestHelper and posts the results back through handler, which fills files and
 * the list rows in the same order. Playing starts a worker thread that owns one CameraController,
 * polls it for frames about every 40 ms and posts each decoded bitmap to frameView. running tells
 * the worker to stop, and stopPlay waits up to two seconds for it before a new play() or onDestroy
 * continues.
 */
package com.quavanix.application.ActivityUi.play;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.Player.Source.Date_Time;
import com.Player.Source.TSourceFrame;
import com.Player.Source.TVideoFile;
import com.dorreTia.play.Hui0114PlayNode;
import com.dorreTia.play.Hui0114PlayWindow;
import com.jikeyuan.huizhiyun.R;
import com.quavanix.application.ActivityUi.Hui0114WithBackActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.camera.PlayerCallback;
import app.camera.RecordFileSearch;
import app.camera2.CameraController;
import app.lib.request.DevRequestHelper;

/**
 * Playback of the recordings kept on the device: pick a day, list that day's recordings, tap one
 * to play it.
 */
public class Hui0114AcRemotePlay2 extends Hui0114WithBackActivity {
    /** CameraController.getCameraStatus() while the stream plays. */
    private static final int CAMERA_PLAYING = 6;

    public Hui0114PlayNode node;
    /**
     * Kept in the same order as the adapter's rows, so a tapped position indexes straight into it.
     */
    public final List<TVideoFile> files = new ArrayList<>();
    public CameraController controller;
    /**
     * Set to true only inside a task posted to handler, once the worker first sees the camera
     * reach CAMERA_PLAYING; each play() resets it to false.
     */
    public boolean playing;
    private ArrayAdapter<String> adapter;
    private TextView dateView, emptyView, stateView;
    private ImageView frameView;
    private final Calendar day = Calendar.getInstance();
    private int stream;
    /**
     * Written by the UI side and read by the worker's loop; volatile so the loop sees a stop.
     */
    private volatile boolean running;
    private Thread worker;

    public static void start(Activity activity, Hui0114PlayNode node) {
        // Opens on today with the main stream.
        start(activity, node, Calendar.getInstance(), 0);
    }

    /** Opens on the given day; a recording then plays on the given stream (0 main, 1 sub). */
    public static void start(Activity activity, Hui0114PlayNode node, Calendar day, int stream) {
        Intent intent = new Intent(activity, Hui0114AcRemotePlay2.class);
        intent.putExtra("node", node);
        intent.putExtra("day", day.getTimeInMillis());
        intent.putExtra("stream", stream);
        activity.startActivity(intent);
    }

    @Override
    public boolean parseIntent(Intent intent) {
        node = (Hui0114PlayNode) intent.getSerializableExtra("node");
        // Without a "day" extra the Calendar keeps its current time, that is, today.
        day.setTimeInMillis(intent.getLongExtra("day", day.getTimeInMillis()));
        stream = intent.getIntExtra("stream", 0);
        // False when the node extra is missing, since search() and play() both use node.
        return node != null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_hui_activity_remote_play;
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.remote_title)).setText(node.getName());
        dateView = findViewById(R.id.remote_date);
        emptyView = findViewById(R.id.remote_empty);
        stateView = findViewById(R.id.remote_state);
        frameView = findViewById(R.id.remote_frame);
        ListView list = findViewById(R.id.remote_list);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                play(files.get(position));
            }
        });
        dateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(Hui0114AcRemotePlay2.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePickerDialog reports a 0-based month, which Calendar.set takes as
                        // is; the time of day in day is left unchanged, but search() uses only the
                        // date.
                        day.set(year, month, dayOfMonth);
                        search();
                    }
                }, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        search();
    }

    private static Date_Time time(Calendar day, int hour, int minute, int second) {
        Date_Time time = new Date_Time();
        time.year = day.get(Calendar.YEAR);
        // Date_Time counts months from 1, Calendar from 0.
        time.month = day.get(Calendar.MONTH) + 1;
        time.day = day.get(Calendar.DAY_OF_MONTH);
        time.hour = hour;
        time.minute = minute;
        time.second = second;
        return time;
    }

    /** Lists the recordings the device holds for the chosen day. */
    private void search() {
        dateView.setText(String.format(Locale.US, "%04d-%02d-%02d", day.get(Calendar.YEAR),
                day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH)));
        emptyView.setText(R.string.remote_play_searching);
        // The query covers the whole day, from 00:00:00 to 23:59:59.
        final Date_Time start = time(day, 0, 0, 0);
        final Date_Time end = time(day, 23, 59, 59);
        DevRequestHelper.run(new Runnable() {
            @Override
            public void run() {
                RecordFileSearch search = new RecordFileSearch(Hui0114AcRemotePlay2.this);
                final List<TVideoFile> found = new ArrayList<>();
                // Files are read only when searchRecFile returns 1; any other result leaves found
                // empty, which showFiles reports as no files.
                if (search.searchRecFile(node.getConnParams(), start, end) == 1) {
                    TVideoFile file;
                    while ((file = search.getNextRecFile()) != null) found.add(file);
                }
                // The search object is released on both outcomes before the results are posted to
                // handler, which runs showFiles.
                search.release();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        showFiles(found);
                    }
                });
            }
        });
    }

    private void showFiles(List<TVideoFile> found) {
        files.clear();
        files.addAll(found);
        adapter.clear();
        for (TVideoFile file : found) {
            // Each row shows the file's start and end clock times: shour 9, sminute 5, ssecond 0
            // with ehour 9, eminute 35, esecond 0 gives "09:05:00 - 09:35:00".
            adapter.add(String.format(Locale.US, "%02d:%02d:%02d - %02d:%02d:%02d",
                    file.shour, file.sminute, file.ssecond, file.ehour, file.eminute, file.esecond));
        }
        if (found.isEmpty()) {
            emptyView.setText(R.string.remote_play_no_file);
        } else {
            emptyView.setText("");
        }
    }

    /** Plays one recording through a CameraController and shows its frames. */
    public void play(final TVideoFile file) {
        // The previous worker is told to stop and is waited for before this one starts; each
        // play() then builds a fresh controller on the stream chosen at launch.
        stopPlay();
        stateView.setText(R.string.live_connecting);
        playing = false;
        running = true;
        final CameraController camera = new CameraController();
        controller = camera;
        PlayerCallback callback = new PlayerCallback();
        callback.videoFile = file;
        camera.init(node.getConnParams(), stream, callback);
        worker = new Thread(new Runnable() {
            @Override
            public void run() {
                // If playVideoFile fails, the controller is released here and no frame loop runs.
                if (!camera.playVideoFile(file)) {
                    camera.release();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            stateView.setText(R.string.hs0114connect_fail);
                        }
                    });
                    return;
                }
                boolean reported = false;
                while (running) {
                    // reported makes the playing state post at most once per play, on the first
                    // poll that sees CAMERA_PLAYING.
                    if (!reported && camera.getCameraStatus() == CAMERA_PLAYING) {
                        reported = true;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                playing = true;
                                stateView.setText("");
                            }
                        });
                    }
                    TSourceFrame frame = camera.readLargeFrame();
                    // Frames without data are skipped, and the loop polls again after the sleep.
                    if (frame != null && frame.iData != null) {
                        final Bitmap bitmap = Hui0114PlayWindow.toBitmap(frame);
                        if (bitmap != null) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    frameView.setImageBitmap(bitmap);
                                }
                            });
                        }
                    }
                    try {
                        // A 40 ms pause limits polling to about 25 reads per second.
                        Thread.sleep(40);
                    } catch (InterruptedException e) {
                        // An interrupt ends the loop just as running going false does, and the
                        // controller is still released below.
                        break;
                    }
                }
                camera.release();
            }
        });
        worker.start();
    }

    private void stopPlay() {
        running = false;
        if (worker != null) {
            try {
                // Waits at most 2000 ms; the field is cleared either way.
                worker.join(2000);
            } catch (InterruptedException e) {
                // Restores the interrupt flag that join cleared when the waiting thread was
                // interrupted.
                Thread.currentThread().interrupt();
            }
            worker = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the frame loop before the activity is torn down, so the worker releases its
        // controller.
        stopPlay();
        super.onDestroy();
    }
}
