/*
 * Queries device info for the window selected in the activity's play layout and fills the given
 * DevInfo. It then posts a DevVersionCheck carrying the result code to the activity's handler and
 * releases the client connection. An exception thrown before the post is printed, and no
 * DevVersionCheck is posted.
 */
package com.quavanix.application.ActivityUi.play;

import com.Player.Source.DevInfo;

import app.camera.DeviceCameraClient;

public class DeviceInfoFetcher implements Runnable
{
    public final Hui0114PlayActivity activity;

    public final DeviceCameraClient client;

    public final DevInfo info;

    public DeviceInfoFetcher(Hui0114PlayActivity activity, DeviceCameraClient client, DevInfo info) {
      this.activity = activity;
      this.client = client;
      this.info = info;
    }

    @Override
    public void run() {
      try {
          int result = client.getDevInfo(activity.playLayout.windows[activity.playLayout.selectedIndex].devId, info);
        Hui0114PlayActivity.getHandler(activity).post(new DevVersionCheck(this, result));
          client.releaseConnection();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
