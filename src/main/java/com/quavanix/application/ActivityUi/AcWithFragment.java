/*
 * Shows Hui0114AlbumFragment inside the back-button base screen: launch starts the activity from
 * any Context, and initView puts the fragment into the layout's content container.
 */
package com.quavanix.application.ActivityUi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.quavanix.application.ActivityUi.home.Hui0114AlbumFragment;
import com.jikeyuan.huizhiyun.R;

public class AcWithFragment extends Hui0114WithBackActivity {
    @Override
    public int getLayoutId() {
        return R.layout.ac_with_fragment;
    }

    public static void launch(Context con) {
        con.startActivity(new Intent(con, AcWithFragment.class));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        // replace first removes any fragment already in R.id.content, and the class name becomes
        // the tag for finding this fragment later.
        beginTransaction.replace(R.id.content, new Hui0114AlbumFragment(), Hui0114AlbumFragment.class.getName());
        beginTransaction.commit();
    }

}
