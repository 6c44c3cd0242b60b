/*
 * Decides, once the device info query has finished and this Runnable has been posted to the
 * activity's handler, how talk starts. A zero result with a device version below 536 turns talk
 * mode on at once. A zero result with a higher version asks the device for its ability level. Any
 * non-zero result falls back to direct talk.
 */
package com.quavanix.application.ActivityUi.play;

import app.camera.core.log.AppLogger;

public class DevVersionCheck implements Runnable
{

    public final DeviceInfoFetcher fetcher;

    public final int result;

    public DevVersionCheck(DeviceInfoFetcher fetcher, int result) {
      this.fetcher = fetcher;
      this.result = result;
    }

    @Override
    public void run() {
      if (result == 0) {
          Hui0114PlayActivity.hideLoadingAfterInfo(fetcher.activity);
        AppLogger.log("devVersion: " +fetcher.info.usDevVerNo);
        if (fetcher.info.usDevVerNo < 536) {
            Hui0114PlayActivity.setTalkReady(fetcher.activity,true);
            fetcher.activity.setTalkMode(true);
        } else {
            Hui0114PlayActivity.setTalkReady(fetcher.activity,false);
            Hui0114PlayActivity.triggerAbilityRequest(fetcher.activity);
        }
      } else {
          Hui0114PlayActivity.setTalkReady(fetcher.activity,true);
          fetcher.activity.setTalkMode(true);
          Hui0114PlayActivity.hideLoadingAfterTalk(fetcher.activity);
      }
    }
  }
