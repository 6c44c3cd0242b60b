/*
 * Hosts a two-page registration screen: a ViewPager whose adapter builds the phone sign-up
 * fragment at page 0 and the account sign-up fragment at page 1, with two labels that each switch
 * to the page not currently shown. Clicking a label and swiping both lead to the same state: the
 * phone label is hidden on page 0 and the email label is hidden on page 1, so the click handler
 * and the page listener must stay in step. initView installs the adapter and listener, and
 * initData can then force page 1 and hide both labels when the vendor check reports no phone
 * accounts. A third clickable area opens the privacy policy.
 */
package com.quavanix.application.ActivityUi.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavanix.application.ActivityUi.Hui0114PrivacyPolicyActivity;
import com.quavanix.application.ActivityUi.Hui0114WithBackActivity;
import com.jikeyuan.huizhiyun.R;

import app.kit.config.wifi.net.CameraVendor;
import lib.base.utils.StatusBarUtil;

public class Hui0114UserRegisterActivity extends Hui0114WithBackActivity {

    @BindView(R.id.hid0114viewPager)
    public ViewPager huif0114mViewPager;

    @BindView(R.id.hid0114tv_phone)
    public TextView huif0114tv_phone;

    @BindView(R.id.hid0114tv_email)
    public TextView huif0114tv_email;


    private RegisterPagerAdapter pagerAdapter;

    public static void launch(Context context) {
        Intent intent = new Intent(context, Hui0114UserRegisterActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.hid0114tv_email, R.id.hid0114tv_phone, R.id.hid0114ll_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The phone label leads to page 0, so once there it hides itself and shows the email
            // label as the way back; the true flag animates the scroll.
            case R.id.hid0114tv_phone:
                huif0114tv_phone.setVisibility(View.GONE);
                huif0114tv_email.setVisibility(View.VISIBLE);
                huif0114mViewPager.setCurrentItem(0, true);
                break;
            // Mirror of the phone case: page 1 is the account page, so the phone label becomes the
            // way back.
            case R.id.hid0114tv_email:
                huif0114tv_email.setVisibility(View.GONE);
                huif0114tv_phone.setVisibility(View.VISIBLE);
                huif0114mViewPager.setCurrentItem(1, true);
                break;
            case R.id.hid0114ll_protocol:
                Hui0114PrivacyPolicyActivity.start(getContext());
                break;
        }
    }

    /**
     * Without phone support, both switch labels are hidden and page 1 is selected.
     */
    @Override
    public void initData() {
        super.initData();
        // The labels are hidden after the page change, so even if the page listener runs for the
        // move to page 1 and makes the phone label visible, these lines still leave both hidden.
        if (!CameraVendor.supportsPhoneAccount(getContext())) {
            huif0114mViewPager.setCurrentItem(1);
            huif0114tv_phone.setVisibility(View.GONE);
            huif0114tv_email.setVisibility(View.GONE);
        }
    }

    @Override
    public void setupStatusBar() {
        StatusBarUtil.setTransparentStatusBar(getContext());
        StatusBarUtil.setLightStatusBar(getContext(), true);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // The two titles fix the page count through getCount, and their order must match the
        // positions handled in getItem.
        pagerAdapter = new RegisterPagerAdapter(getSupportFragmentManager(), new CharSequence[]{
                "Phone", "Account"
        });
        huif0114mViewPager.setAdapter(pagerAdapter);
        huif0114mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the labels correct when the user swipes instead of clicking, using the
                // same mapping as onViewClicked.
                if (position == 0) {
                    huif0114tv_phone.setVisibility(View.GONE);
                    huif0114tv_email.setVisibility(View.VISIBLE);
                } else if (position == 1) {
                    huif0114tv_phone.setVisibility(View.VISIBLE);
                    huif0114tv_email.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_hui_activity_register;
    }


    public class RegisterPagerAdapter extends FragmentPagerAdapter {

        private CharSequence[] titles;

        public RegisterPagerAdapter(FragmentManager fm, CharSequence[] titles) {
            super(fm);
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Only positions 0 and 1 map to fragments and any other position yields null, so the
            // titles array must not grow past two entries without a matching case here.
            switch (position) {
                case 0:
                    return new Hui0114RegisterByPhoneFragment();
                case 1:
                    return new Hui0114RegisterByAccountFragment();
            }
            return null;
        }

    }
}
