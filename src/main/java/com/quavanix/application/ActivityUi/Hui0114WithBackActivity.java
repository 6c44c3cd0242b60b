/*
 * Base for screens with a back button. After the parent initView runs, a click on that button
 * finishes the activity.
 */
package com.quavanix.application.ActivityUi;

import android.os.Bundle;
import android.view.View;

import com.dorreTia.base.Hui0114CommonActivity;
import com.jikeyuan.huizhiyun.R;

public abstract class Hui0114WithBackActivity extends Hui0114CommonActivity {

  @Override
  public void initView(Bundle savedInstanceState) {
      super.initView(savedInstanceState);
      // A layout without this id gives null, and the exception is swallowed, so such screens still
      // start.
      try {
          findViewById(R.id.hid0114back_btn).setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  finish();
              }
          });
      } catch (Exception e) {
      }
  }
}
