/*
 * Reads one camera channel's fill-light configuration from the device, shows it in spinners and
 * seek bars, and writes the edited configuration back when the confirm button is pressed. initData
 * takes the device id and channel from the intent, starts loadLight, then attaches listeners. Each
 * listener edits the shared lightConfig and toggles which setting rows are visible. loadLight
 * sends operation 110 with request type 0 and stores the parsed reply. saveLight resends that same
 * object with request type 1 and closes the screen when the device answers with result 1. Until a
 * reply arrives, lightConfig is null: the listeners leave it alone and the save click returns
 * early.
 */
package com.quavanix.application.ActivityUi.cutomdevicesettings;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.alibaba.fastjson.JSON;
import com.quavanix.application.ActivityUi.Hui0114WithBackActivity;
import com.quavanix.application.Hui0114MyApplication;
import com.dorreTia.play.Hui0114DevLight;
import com.jikeyuan.huizhiyun.R;

import app.camera.DeviceCameraClient;
import app.camera.core.log.AppLogger;
import app.common.net.callback.DeleteCallback;
import app.base.util.ToastUtil;
import app.common.request.DevRequests;

public class AcDevLightSettings extends Hui0114WithBackActivity {
    @BindView(R.id.sp_light_panel)
    public Spinner sp_light_panel;//补光灯模式
    @BindView(R.id.sp_light_photosensitive)
    public Spinner sp_light_photosensitive;//光敏电阻
    
    @BindView(R.id.sp_flash_light)
    public Spinner sp_flash_light;//闪光灯模式
    @BindView(R.id.sp_light_enable)
    public Spinner sp_light_enable;//调光使能

    @BindView(R.id.fl_light_type)
    public LinearLayout fl_light_type;
    @BindView(R.id.fl_photosensitive)
    public LinearLayout fl_photosensitive;
    @BindView(R.id.fl_flash_light_model)
    public LinearLayout fl_flash_light_model;
    @BindView(R.id.fl_light_enable)
    public LinearLayout fl_light_enable;
    @BindView(R.id.fl_light_brightness)
    public LinearLayout fl_light_brightness;
    
    @BindView(R.id.fl_open_time)
    public LinearLayout fl_open_time;

    private Hui0114MyApplication app;
    private String deviceId;
    private int channelNo;
    /**
     * Last reply read from the device, or null before loadLight's callback runs. Listeners edit
     * its value in place and saveLight sends this same object, so whatever the widgets last set is
     * what gets written.
     */
    public Hui0114DevLight lightConfig;


    @BindView(R.id.hid0114seekbar_light)
    public SeekBar hid0114seekbar_light;
    @BindView(R.id.hid0114seekbar_light_brightness)
    public SeekBar hid0114seekbar_light_brightness;
    @BindView(R.id.hid0114tv_light_time)
    public TextView tv_light_time;
    @BindView(R.id.hid0114tv_light_brightness)
    public TextView tv_light_brightness;
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_light_setting;
    }
    
    @Override
    public void initData(Bundle savedInstanceState) {
        // Must be set before loadLight, which takes the SDK client from it.
        app = (Hui0114MyApplication) getApplicationContext();
        super.initData(savedInstanceState);
        this.deviceId = getIntent().getStringExtra("currentId");
        this.channelNo = getIntent().getIntExtra("dev_ch_no", 0);
        // The request is sent before the listeners are attached. If the reply is handled after
        // this method returns, the setSelection and setProgress calls in loadLight fire these
        // listeners, which write the same values back and reapply row visibility.
        loadLight();

        sp_light_panel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (lightConfig != null) {
                    // The spinner position becomes LightType directly, so the spinner's item order
                    // must match the device codes 0, 1 and 2.
                    lightConfig.getValue().setLightType(position);
                    Hui0114DevLight.ValueBean value = lightConfig.getValue();
                    if (value.getLightType() == 2) {
                        fl_photosensitive.setVisibility(View.VISIBLE);
                        fl_flash_light_model.setVisibility(View.VISIBLE);
                        fl_open_time.setVisibility(View.VISIBLE);
                        fl_light_enable.setVisibility(View.VISIBLE);
                        // For type 2 the rows are set in two steps, and the dimming check runs
                        // last. With LightModel 0 and DimmingEnable 0, the first step hides both
                        // brightness and enable, then the second shows brightness again, leaving
                        // brightness visible and enable hidden.
                        if (value.LightModel == 1) {
                            fl_light_brightness.setVisibility(View.VISIBLE);
                            fl_light_enable.setVisibility(View.VISIBLE);
                        } else {
                            fl_light_brightness.setVisibility(View.GONE);
                            fl_light_enable.setVisibility(View.GONE);
                        }
                        if (value.getDimmingEnable() == 1) {
                            fl_light_brightness.setVisibility(View.GONE);
                        } else {
                            fl_light_brightness.setVisibility(View.VISIBLE);
                        }
                    } else if (value.getLightType() == 1) {
                        fl_photosensitive.setVisibility(View.GONE);
                        fl_open_time.setVisibility(View.GONE);
                        fl_light_enable.setVisibility(View.VISIBLE);
                        fl_flash_light_model.setVisibility(View.GONE);
                        if (value.getDimmingEnable() == 1) {
                            fl_light_brightness.setVisibility(View.GONE);
                        } else {
                            fl_light_brightness.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Any other type, such as 0, hides all five dependent rows; the type row
                        // itself stays.
                        fl_photosensitive.setVisibility(View.GONE);
                        fl_open_time.setVisibility(View.GONE);
                        fl_light_enable.setVisibility(View.GONE);
                        fl_flash_light_model.setVisibility(View.GONE);
                        fl_light_brightness.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        sp_flash_light.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (lightConfig != null) {
                    // The position becomes LightModel, so item order must match the device codes.
                    lightConfig.getValue().setLightModel(position);

                    // On Version 0 devices the flash mode changes no visibility, matching
                    // loadLight's Version 0 layout with the brightness and enable rows hidden.
                    if (lightConfig.getValue().getVersion() != 0) {
                        if (position == 1) {
                            fl_light_brightness.setVisibility(View.VISIBLE);
                            fl_light_enable.setVisibility(View.VISIBLE);
                        } else {
                            fl_light_brightness.setVisibility(View.GONE);
                            fl_light_enable.setVisibility(View.GONE);

                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        sp_light_enable.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (lightConfig != null) {
                    // DimmingEnable takes the position; a value of 1 hides the brightness row. The
                    // visibility toggle below runs even while lightConfig is null.
                    lightConfig.getValue().setDimmingEnable(position);
                }
                if (position == 1) {
                    fl_light_brightness.setVisibility(View.GONE);
                } else {
                    fl_light_brightness.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        sp_light_photosensitive.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (lightConfig != null) {
                    // Stores PhotoSensitive only; no rows depend on it.
                    lightConfig.getValue().setPhotoSensitive(position);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        hid0114seekbar_light.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (lightConfig != null) {
                    // Progress is offset by 10 to give seconds: progress 0 stores 10 and shows
                    // "10s", progress 20 stores 30 and shows "30s". loadLight subtracts the same
                    // 10 when it sets the bar.
                    lightConfig.getValue().setOpenTime(progress + 10);
                    tv_light_time.setText((progress + 10) + "s");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        hid0114seekbar_light_brightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (lightConfig != null) {
                    // The same offset of 10 applies as for open time; getProgress() below returns
                    // the same value as progress.
                    lightConfig.getValue().setLightBrightness(progress + 10);
                    tv_light_brightness.setText(String.valueOf(seekBar.getProgress() + 10));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    private void loadLight() {
        // Builds a request that carries only the channel number and sends it to deviceId. The
        // reply is parsed into lightConfig and drives both widget values and row visibility.
        final DeviceCameraClient client = app.getSdkInstance();
        Hui0114DevLight request = new Hui0114DevLight();
        // Operation 110 is also used by saveLight, which sends request type 1 where this sends 0.
        request.setOperation(110);
        request.setRequest_Type(0);
        Hui0114DevLight.ValueBean value = new Hui0114DevLight.ValueBean();
        value.setChannel(channelNo);
        request.setValue(value);

        AppLogger.log("getDevLight: " + deviceId);
        DevRequests.send(client, deviceId, request.toBytes(), new Handler(), new DeleteCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse response) {
                AppLogger.log("getDevLight:" + response.responseJson + "   " + response.ret);
                // lightConfig is replaced even when the result is not 1; onViewClicked then still
                // refuses to save because it checks the result too.
                lightConfig = JSON.parseObject(response.responseJson, Hui0114DevLight.class);
                if (lightConfig.getResult() == 1) {
                    Hui0114DevLight.ValueBean lightValue = lightConfig.getValue();
                    // Version 0 replies hide the type, photosensitive, brightness and enable rows
                    // and show the flash mode row. Only the open-time bar is set from the reply,
                    // not the brightness bar.
                    if (lightValue.getVersion() == 0) {
                        fl_light_type.setVisibility(View.GONE);
                        fl_photosensitive.setVisibility(View.GONE);
                        hid0114seekbar_light.setProgress(lightValue.OpenTime - 10);
                        fl_light_brightness.setVisibility(View.GONE);
                        fl_light_enable.setVisibility(View.GONE);
                        fl_flash_light_model.setVisibility(View.VISIBLE);
                    } else {
                        // Unlike the panel listener, the type 2 branch here leaves the
                        // photosensitive, flash mode and open-time rows in their layout state.
                        if (lightValue.LightType == 2) {
                            if (lightValue.LightModel == 1) {
                                fl_light_brightness.setVisibility(View.VISIBLE);
                                fl_light_enable.setVisibility(View.VISIBLE);
                            } else {
                                fl_light_brightness.setVisibility(View.GONE);
                                fl_light_enable.setVisibility(View.GONE);
                            }
                            //是否开启调光
                            if (lightValue.getDimmingEnable() == 1) {
                                fl_light_brightness.setVisibility(View.GONE);
                            } else {
                                fl_light_brightness.setVisibility(View.VISIBLE);
                            }
                        } else if (lightValue.LightType == 0) {
                            fl_photosensitive.setVisibility(View.GONE);
                            fl_open_time.setVisibility(View.GONE);
                            fl_light_brightness.setVisibility(View.GONE);
                            fl_light_enable.setVisibility(View.GONE);
                            fl_flash_light_model.setVisibility(View.GONE);

                        } else {
                            fl_photosensitive.setVisibility(View.GONE);
                            fl_flash_light_model.setVisibility(View.GONE);
                            fl_open_time.setVisibility(View.GONE);
                            //是否开启调光
                            if (lightValue.getDimmingEnable() == 1) {
                                fl_light_brightness.setVisibility(View.GONE);
                            } else {
                                fl_light_brightness.setVisibility(View.VISIBLE);
                            }
                        }
                        // Bars are set to the stored value minus 10, the reverse of the listeners:
                        // an OpenTime of 30 gives progress 20, which the listener shows as "30s".
                        hid0114seekbar_light.setProgress(lightValue.OpenTime - 10);
                        hid0114seekbar_light_brightness.setProgress(lightValue.LightBrightness - 10);

                    }

                    // Raw device codes are used as spinner positions, so each spinner's item order
                    // must match them. These calls can fire the listeners, which recompute row
                    // visibility by their own rules.
                    sp_light_panel.setSelection(lightValue.LightType);
                    sp_flash_light.setSelection(lightValue.LightModel);
                    sp_light_enable.setSelection(lightValue.DimmingEnable);
                    sp_light_photosensitive.setSelection(lightValue.PhotoSensitive);
                } else {
                    // Any result other than 1 shows the not-supported message, and the widgets
                    // keep their layout defaults.
                    ToastUtil.show(AcDevLightSettings.this, R.string.dev_noths0114_support);
                }
            }
            @Override
            public void onFailure(Integer errorCode) {

            }
        });

    }

    @OnClick({R.id.btn_sure})
    public void onViewClicked(View view) {
        // Saving needs a reply that was read and has result 1; otherwise the click does nothing.
        if (lightConfig == null) {
            return;
        }
        if (lightConfig.getResult() != 1) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_sure:
                saveLight();
                break;
        }
    }
    
    public void saveLight() {
        if (lightConfig == null) {
            return;
        }
        final DeviceCameraClient client = app.getSdkInstance();

        // The read reply is reused as the write request: operation 110 with request type 1 and
        // every value field as last edited, including those the screen never shows.
        lightConfig.setOperation(110);
        lightConfig.setRequest_Type(1);
        AppLogger.log("setDevLight: " + lightConfig.toString());
        DevRequests.send(client, deviceId, lightConfig.toBytes(), new Handler(), new DeleteCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse response) {
                AppLogger.log("setDevLight:" + response.responseJson + "   " + response.ret);
                Hui0114DevLight devLight = JSON.parseObject(response.responseJson, Hui0114DevLight.class);
                // Result 1 closes the screen. Any other result shows the not-supported message,
                // and a failed send shows the modify-failed message instead.
                if (devLight.getResult() == 1) {
                    finish();
                } else {
                    ToastUtil.show(AcDevLightSettings.this, R.string.dev_noths0114_support);
                }

            }
            @Override
            public void onFailure(Integer errorCode) {
                ToastUtil.show(AcDevLightSettings.this, R.string.modify_hs0114failed);
            }
        });
    }
}
