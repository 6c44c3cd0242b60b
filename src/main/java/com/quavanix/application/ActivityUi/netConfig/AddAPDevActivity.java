/*
 * Final step of adding a device after access-point setup. The intent carries a QueryToken and a
 * device type. handleIntent takes the user id, the encrypted password and the channel count from
 * the token. initView shows a four-column grid of preset room names that no existing node uses
 * yet, and tapping a name fills the name field. Pressing add checks the token's authorization
 * state, builds NetConfigParams and asks NodeDeleter to add the node. On success it posts a
 * DeviceChangedEvent and opens the main home screen. Both back paths ask for confirmation before
 * leaving.
 */
package com.quavanix.application.ActivityUi.netConfig;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavanix.application.ActivityUi.Hui0114MainHomeActivity;
import com.quavanix.application.ActivityUi.Hui0114WithBackActivity;
import com.quavanix.application.JsonEntity.QueryToken;
import com.dorreTia.play.Capacity;
import com.dorreTia.play.Hui0114PlayNode;
import com.jikeyuan.huizhiyun.R;

import app.client.main.event.DeviceChangedEvent;
import app.common.util.PasswordEncoder;
import app.common.device.NodeCallbacks.DeleteCallback;
import app.common.device.NodeDeleter;
import app.common.device.NetConfigParams;
import app.common.device.AuthStatus;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddAPDevActivity extends Hui0114WithBackActivity {

    /**
     * Set in handleIntent from the token's password and PasswordEncoder.KEY; it stays null when no
     * token arrived.
     */
    private String encryptedPassword;
    public int devType;
    public QueryToken queryToken;

    @BindView(R.id.et_name)
    public EditText etName;
    private String userId;

    private int channelNum;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Filled once by loadRoomNames; calling that method again would append the same names a second
     * time.
     */
    private List<String> roomNames = new ArrayList<>();

    /**
     * Keeps each preset room name that no existing node has as its exact, case-sensitive name. For
     * example, with presets Kitchen and Bedroom and one node named Kitchen, only Bedroom is kept.
     * If there are no nodes, or the list is null, every preset is kept.
     */
    private void loadRoomNames() {
        String[] names = getResources().getStringArray(R.array.room);
        List<Hui0114PlayNode> localNodes = NodeDeleter.getNodeList();
        if (localNodes == null || localNodes.size() <= 0) {
            roomNames.addAll(Arrays.asList(names));
            return;
        }
        for (String name : names) {
            boolean isContain = false;
            for (Hui0114PlayNode node : localNodes) {
                if (name.equals(node.getName())) {
                    isContain = true;
                    break;
                }
            }
            if (!isContain) {
                roomNames.add(name);
            }
        }
    }

    public class DevNameAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public DevNameAdapter() {
            super(R.layout.item_dev_name);
        }

        @Override
        public void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_name, item);
        }


    }

    /**
     * The extra keys "queryToken" and "devType" must match the keys handleIntent reads back.
     */
    public static void startAddAPDev(Context context, QueryToken queryToken, int devType) {
        Intent intent = new Intent(context, AddAPDevActivity.class);
        intent.putExtra("queryToken", queryToken);
        intent.putExtra("devType", devType);
        context.startActivity(intent);
    }

    public AlertDialog.Builder dialogBuilder;

    /**
     * The dialog cannot be dismissed by tapping outside it. Only confirm closes the activity;
     * cancel just dismisses the dialog.
     */
    public void showExitConfirmDialog() {
        new AlertDialog.Builder(AddAPDevActivity.this)
                .setCancelable(false)
                .setMessage(R.string.device_not_save_tips)
                .setPositiveButton(R.string.confirmhs0114, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AddAPDevActivity.this.finish();
                    }
                })
                .setNegativeButton(R.string.hs0114cancel, null)
                .show();
    }


    @Override
    public void onBackPressed() {
        // The confirm dialog decides whether to leave
        showExitConfirmDialog();
    }

    private DevNameAdapter devNameAdapter;

    /**
     * Goes ahead only when a token exists and its dk is empty or equals AuthStatus.AUTHORIZED;
     * every other case shows the authorization-failed toast.
     */
    @OnClick(R.id.btn_add)
    public void onViewClicked() {
        if (queryToken != null && (TextUtils.isEmpty(queryToken.dk) || AuthStatus.AUTHORIZED.equals(queryToken.dk))) {
            showLoading();
            NetConfigParams netConfigParams = new NetConfigParams();
            netConfigParams.setPk(queryToken.pk);
            // The name is taken exactly as typed, so an empty field is passed on unchanged.
            String deviceName = etName.getText().toString();
            netConfigParams.setDeviceInfo(deviceName, queryToken.user_id,
                    encryptedPassword, userId, channelNum, channelNum, 1);
            // Reads the same extra as the devType field, with the same default of 1.
            netConfigParams.setDevType(getIntent().getIntExtra("devType", 1));
            // The modify-password flag is 1 only when the capacity JSON parses and its modify_pwd
            // is 1. An empty capacity or a parse error gives 2.
            if (TextUtils.isEmpty(queryToken.capacity)) {
                netConfigParams.setModifyPwd(2);
            } else {
                try {
                    Capacity capacity = JSON.parseObject(queryToken.capacity, Capacity.class);
                    netConfigParams.setModifyPwd(capacity.modify_pwd == 1 ? 1 : 2);
                } catch (JSONException e) {
                    netConfigParams.setModifyPwd(2);
                }
            }
            // Both callbacks hide the loader and pass the code to handleResultCode. Only success
            // goes on to notify listeners and leave the screen.
            NodeDeleter.addNode(this,
                    netConfigParams, new DeleteCallback<Integer, Integer>() {
                        @Override
                        public void onFailure(Integer code) {
                            hideLoading();
                            handleResultCode(code);
                        }

                        @Override
                        public void onSuccess(Integer code) {
                            hideLoading();
                            handleResultCode(code);
                            // Posted before leaving, so subscribers learn that the node list has
                            // changed.
                            EventBus.getDefault().post(new DeviceChangedEvent());
                            startActivity(new Intent(getActivity(), Hui0114MainHomeActivity.class));
                            finish();
                        }
                    });

        } else {
            showToast(getString(R.string.device_auth_failed));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_dev;
    }

    @Override
    public boolean handleIntent(Intent intent) {
        queryToken = (QueryToken) intent.getSerializableExtra("queryToken");
        devType = getIntent().getIntExtra("devType", 1);
        // With no token, a dialog that cannot be dismissed closes the activity, and the fields
        // keep their defaults. Until it closes, a tap on add falls through to the
        // authorization-failed toast, because queryToken is null.
        if (queryToken == null) {
            new AlertDialog.Builder(AddAPDevActivity.this)
                    .setCancelable(false)
                    .setMessage(R.string.hs0114get_failed)
                    .setPositiveButton(R.string.confirmhs0114, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            finish();
                        }
                    })
                    .show();
            return super.handleIntent(intent);
        }
        userId = queryToken.uid;
        encryptedPassword = PasswordEncoder.encrypt(queryToken.user_password,
                PasswordEncoder.KEY);
        channelNum = queryToken.ch_num;
        return super.handleIntent(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // The names must be loaded before replaceData hands the list to the adapter.
        loadRoomNames();
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        devNameAdapter = new DevNameAdapter();
        recyclerView.setAdapter(devNameAdapter);
        devNameAdapter.replaceData(roomNames);
        devNameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only fills the name field, so the user can still edit the name before adding.
                String name = devNameAdapter.getData().get(position);
                etName.setText(name);
            }
        });
        // If the layout has no back button with this id, findViewById returns null, and the
        // resulting exception is swallowed. Only the overridden hardware back then asks for
        // confirmation.
        try {
            findViewById(R.id.hid0114back_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showExitConfirmDialog();
                }
            });
        } catch (Exception e) {
        }
    }


}
