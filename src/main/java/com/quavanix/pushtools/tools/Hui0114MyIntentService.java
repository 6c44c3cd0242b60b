/*
 * Receives push SDK callbacks and turns transmitted alarm payloads into local notifications. A
 * payload is decoded as JSON into Hui0114AlarmMessage. Only messages with a non-empty alert body
 * trigger the list-update broadcast and handleAlarm. handleAlarm bumps the notification id and
 * lazily fetches the NotificationManager before calling showAlarmNotification, which relies on
 * that manager when posting. showAlarmNotification picks the play screen for a matching camera or
 * the launch screen, fills a custom layout with the title, normalized text and a downloaded
 * thumbnail, and applies vibration, lights and an alarm tone according to the app settings. The
 * client id callback stores the id in MediaStorage; the other callbacks only log.
 */
package com.quavanix.pushtools.tools;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.Player.web.response.ResponseCommon;
import com.quavanix.application.ActivityUi.Hui0114LaunchActivity;
import com.quavanix.application.ActivityUi.play.Hui0114PlayActivity;
import com.quavanix.application.Hui0114MyApplication;
import com.quavanix.application.tools.Hui0114AudioPlayManager;
import com.dorreTia.play.Hui0114PlayNode;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.jikeyuan.huizhiyun.R;

import app.camera2.Logger;
import lib.player.web.api.AlarmApi;
import app.base.net.cloud.SharedPrefsUtil;
import app.common.storage.MediaStorage;
import core.common.util.JsonUtil;
import lib.app.util.DebugLog;
import shared.kit.util.NetworkFlags;
import shared.kit.util.NetworkUtils;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class Hui0114MyIntentService extends GTIntentService {

    /**
     * Broadcast with this fixed action before each alarm notification so any registered list view
     * can refresh.
     */
    private Intent listUpdateIntent = new Intent("com.qq.xgdemo.activity.UPDATE_LISTVIEW");

    /**
     * Static, incremented once per alarm and used as the notification id, so each alarm posts a
     * separate notification.
     */
    public static int notificationCount = 0;
    /**
     * Fetched lazily in handleAlarm; showAlarmNotification's final notify assumes it is already
     * set.
     */
    public NotificationManager notificationManager;
    public Hui0114MyIntentService() {

    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {

    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // The payload bytes are decoded with the platform default charset. A missing aps, a
        // missing alert or an empty body drops the message silently; an empty title is allowed.
        if(msg!=null && msg.getPayload()!=null){
            String data = new String(msg.getPayload());
            if (!TextUtils.isEmpty(data)) {
                Hui0114AlarmMessage alarmMessage = JsonUtil.getInstance().parse(data,Hui0114AlarmMessage.class);
                if(alarmMessage!=null){
                    if(alarmMessage.aps!=null){
                        if(alarmMessage.aps.alert!=null){
                            if(!TextUtils.isEmpty(alarmMessage.aps.alert.body)){
                                context.sendBroadcast(listUpdateIntent);
                                // The app-name title passed here is not used: handleAlarm takes
                                // the title from the alert itself.
                                handleAlarm(context,context.getString(com.igexin.push.R.string.app_name),alarmMessage);
                            }
                        }
                    }
                }

            }
        }
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        MediaStorage.clientId=clientid;
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        DebugLog.print("onReceiveOnlineState");
    }


    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        DebugLog.print("onNotificationMessageArrived");
    }


    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        DebugLog.print("onNotificationMessageClicked");
    }


    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage msg) {
        DebugLog.print("onReceiveCommandResult");
    }
    @SuppressLint("HandlerLeak")
    private void registerClient(final Context context, String clientId){
        if(!TextUtils.isEmpty(clientId)){

            AlarmApi.get().registerPush(1,
                    NetworkUtils.isWifiConnected(context)? 2 : 1,
                    clientId,
                    1,
                    0,
                    "getui",
                    0, new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            ResponseCommon response=(ResponseCommon) msg.obj;

                            if(response==null || response.h==null || response.h.e!=AlarmApi.OK) {
                                Toast.makeText(context, R.string.hs0114set_user_push_failed, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

        }
    }


    /**
     * Must run before showAlarmNotification, because it sets the manager that the final notify
     * call uses without a null check.
     */
    public void handleAlarm(Context context,String title, Hui0114AlarmMessage alarmMessage) {
        notificationCount++;
        if(notificationManager == null){
            notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        }
        showAlarmNotification(context,alarmMessage.aps.alert.title,alarmMessage.aps.alert.body,alarmMessage.AlarmTime,alarmMessage.AlarmSmallImg,alarmMessage.CameraId);
    }
    /**
     * Returns null for an empty URL, when NetworkFlags.enabled is false, or on any failure, and
     * the notification is then shown without an image. Asking for identity encoding keeps the body
     * as raw image bytes for BitmapFactory, which itself returns null for undecodable data. The
     * connection is always disconnected in finally.
     */
    public Bitmap downloadBitmap(String url) {
        if(TextUtils.isEmpty(url) || !NetworkFlags.enabled) {
            return null;
        } else {
            HttpURLConnection urlConnection = null;
            BufferedInputStream in = null;

            try {
                URL requestUrl = new URL(url);
                urlConnection = (HttpURLConnection)requestUrl.openConnection();
                urlConnection.setConnectTimeout(6000);
                urlConnection.setDoInput(true);
                urlConnection.setRequestProperty("Accept-Encoding", "identity");
                urlConnection.setUseCaches(false);
                InputStream inputStream = urlConnection.getInputStream();
                in = new BufferedInputStream(inputStream);
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                inputStream.close();
                return bitmap;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if(urlConnection != null) {
                    urlConnection.disconnect();
                }

            }

            return null;
        }
    }

    //显示通知栏消息

    public void showAlarmNotification(Context context,
                                      String title,
                                      String content,
                                      String time,
                                      String url,String cameraId) {
        Intent intent;
        Hui0114MyApplication application = (Hui0114MyApplication)context.getApplicationContext();

        // Falls back to the launch screen when there is no camera id, no play nodes are loaded or
        // no node is the alarm's camera.
        if (cameraId == null || application.getPlayNodes().size()==0){
            intent = new Intent(context, Hui0114LaunchActivity.class);
        }else{
            intent = new Intent(context, Hui0114PlayActivity.class);
            List<Hui0114PlayNode> playNodes = application.getPlayNodes();
            Hui0114PlayNode targetNode = null;
            // Holds at most one node, the first whose device id equals cameraId, and is passed to
            // the play screen as the "nodes" extra.
            List<Hui0114PlayNode> starts = new ArrayList<>();
            // Only the first node whose device id matches is passed on.
            for (int i = 0; i < playNodes.size(); i++) {
                if(cameraId.equals(playNodes.get(i).getDevId())){
                    targetNode = playNodes.get(i);
                    starts.add(targetNode);
                    intent.putExtra("nodes", (Serializable) starts);
                    break;
                }
            }
            if (targetNode == null) intent = new Intent(context, Hui0114LaunchActivity.class);
        }
        // Request code from the clock modulo 100000; for example 123456789 ms gives 56789. Codes
        // repeat every 100 s, and FLAG_CANCEL_CURRENT replaces an older pending intent that has
        // the same code.
        int id = (int) (System.currentTimeMillis() % 100000 );
        PendingIntent mainPendingIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.layout_hui_notification);
        Notification notification;
        contentView.setImageViewResource(R.id.hid0114icon, R.drawable.huiic_my_icon);
        contentView.setTextViewText(R.id.hid0114title, title);
        // Replaces full-width punctuation with ASCII equivalents. replaceAll treats each pattern
        // as a regex, which is harmless here because none of these characters are regex
        // metacharacters. content must be non-null, which the non-empty body check on the receive
        // path ensures.
        content = content.replaceAll("【","[")
                .replaceAll("：",":")
                .replaceAll("，",",")
                .replaceAll("。",".")
                .replaceAll("】","]")
                .replaceAll("！","!");
        contentView.setTextViewText(R.id.content, content);
        Bitmap bitmap = downloadBitmap(url);
        if(bitmap!=null){
            contentView.setImageViewBitmap(R.id.hid0114iv_img,bitmap);
        }


        // With noDisturb on, the alarm still posts but without vibration, lights or tone.
        boolean isNotificationMuted = app.lib.base.AppConfig.noDisturb;
        boolean isNotificationPlayTone = app.lib.base.AppConfig.alarmSound;

        // API 26 and later need a channel. Creating one with an existing id does not reset it. The
        // channel sound is null, so any audible tone comes only from the audio player below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = context.getPackageName() + "_alarm_channelId";
            String channelName = context.getPackageName() + "_alarm_channelName";

            NotificationChannel channel = new NotificationChannel(channelId,
                    channelName, NotificationManager.IMPORTANCE_HIGH);

            channel.setSound(null, null);

            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }

            NotificationCompat.Builder builder =
                    new NotificationCompat.Builder(context, channelId)
                            .setContentText(content);
            // Only the content text comes from the builder; icon, view, intent, flags and ticker
            // are assigned directly to the built notification afterwards.
            notification = builder.build();
        } else {
            notification = new Notification();
        }


        if(!isNotificationMuted) {
            // DEFAULT_SOUND is deliberately left out; the tone is played separately so a custom
            // one can be used.
            notification.defaults = Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
            if (isNotificationPlayTone) {
                // Stops any tone still playing from an earlier alarm before starting the new one.
                Hui0114AudioPlayManager.instance().stop();
                //Notification ringtone
                Uri defaultToneUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.hui_alarm_tone);

                // A tone URI saved under "motion_tone" takes precedence; otherwise the bundled raw
                // alarm tone is played.
                String toneUri = SharedPrefsUtil.getString(context,"motion_tone",null);
                if (!TextUtils.isEmpty(toneUri)) {
                    Hui0114AudioPlayManager.builder().setSource(context,
                            Uri.parse(toneUri),
                            Hui0114AudioPlayManager.MediaPlayerBuilder.TYPE.URI)
                            .prepare()
                            .play();
                } else {
                    Hui0114AudioPlayManager.builder().setSource(context,
                            defaultToneUri,
                            Hui0114AudioPlayManager.MediaPlayerBuilder.TYPE.URI)
                            .prepare()
                            .play();
                }
                Hui0114AudioPlayManager.instance().start();
            }
        }
        // Tapping the notification dismisses it as well as opening the chosen screen.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.tickerText = content;
        notification.contentView = contentView;
        notification.icon = R.drawable.huiic_my_icon;
        notification.contentIntent = mainPendingIntent;
        Logger.logWithContext(context,"notifyId :"+notificationCount);
        // Uses the counter as the id, so alarms do not replace each other; this throws if
        // handleAlarm has not set notificationManager.
        notificationManager.notify(notificationCount, notification);
    }

}
