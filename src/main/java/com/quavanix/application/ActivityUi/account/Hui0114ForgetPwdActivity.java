/*
 * Hosts the forgotten-password flow as a two-page ViewPager. Page 0 resets by phone and page 1
 * resets by account/email, and the inner adapter supplies each page as a new fragment. Two text
 * views act as switches: whichever one is visible leads to the other page, and both swiping and
 * tapping keep one of them shown. When the vendor check reports no phone-account support, the
 * pager moves to page 1 and both switches are hidden.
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

import com.quavanix.application.ActivityUi.Hui0114WithBackActivity;
import com.jikeyuan.huizhiyun.R;

import app.kit.config.wifi.net.CameraVendor;
import lib.base.utils.StatusBarUtil;

public class Hui0114ForgetPwdActivity extends Hui0114WithBackActivity {

    @BindView(R.id.hid0114viewPager)
    public ViewPager huif0114mViewPager;
    /**
     * Built in initViews from the two titles; its count of 2 bounds the pages the pager can show.
     */
    private ForgetPwdPagerAdapter pagerAdapter;
    @BindView(R.id.hid0114tv_phone)
    public TextView huif0114tv_phone;
    @BindView(R.id.hid0114tv_email)
    public TextView huif0114tv_email;

    @Override
    public int getLayoutResId() {
        return R.layout.layout_hui_activity_forget_pwd;
    }

    @Override
    public void initData() {
        super.initData();

        // Without phone support only the account page is offered and the tab switches are hidden
        if(!CameraVendor.supportsPhoneAccount(getActivityContext())) {
            // Page 1 is the account fragment in the adapter's getItem mapping.
            huif0114mViewPager.setCurrentItem(1);
            huif0114tv_phone.setVisibility(View.GONE);
            huif0114tv_email.setVisibility(View.GONE);
        }

    }

    @Override
    public void initWindowStyle() {
        StatusBarUtil.applyStyle(getActivityContext());
        StatusBarUtil.setStyleFlag(getActivityContext(), true);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The array length sets the page count; the titles are fixed here rather than read from
        // resources.
        CharSequence[] titles = new CharSequence[]{"Phone", "Email"};
        pagerAdapter = new ForgetPwdPagerAdapter(getSupportFragmentManager(), titles);
        huif0114mViewPager.setAdapter(pagerAdapter);
        // Keeps the switch views in step with swipes, mirroring onViewClicked. On page 0 the email
        // switch is shown so the user can go to page 1, and on page 1 the phone switch is shown;
        // no other position occurs with two pages.
        huif0114mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    huif0114tv_email.setVisibility(View.VISIBLE);
                    huif0114tv_phone.setVisibility(View.GONE);
                } else if (position == 1) {
                    huif0114tv_email.setVisibility(View.GONE);
                    huif0114tv_phone.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Launches the screen with a plain intent and no extras, so the page shown first depends only
     * on initData.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, Hui0114ForgetPwdActivity.class);
        context.startActivity(intent);
    }

    /**
     * Each tap shows the opposite switch and smoothly scrolls the pager to the chosen page, which
     * also fires onPageSelected with the same visibility result.
     */
    @OnClick({R.id.hid0114tv_phone, R.id.hid0114tv_email})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hid0114tv_phone:
                huif0114tv_email.setVisibility(View.VISIBLE);
                huif0114tv_phone.setVisibility(View.GONE);
                huif0114mViewPager.setCurrentItem(0, true);
                break;

            case R.id.hid0114tv_email:
                huif0114tv_email.setVisibility(View.GONE);
                huif0114tv_phone.setVisibility(View.VISIBLE);
                huif0114mViewPager.setCurrentItem(1, true);
            default:
                break;
        }
    }

    //////////////////    ForgetPwdPagerAdapter   Start    ///////////////////////////////
    public class ForgetPwdPagerAdapter extends FragmentPagerAdapter {
        private CharSequence[] titles;

        public ForgetPwdPagerAdapter(FragmentManager fm, CharSequence[] titles) {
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
            // Positions follow the titles array: 0 builds the phone fragment and 1 the account
            // fragment. The null branch is unreachable while getCount returns 2.
            switch (position) {
                //By Phone
                case 0:
                    return new Hui0114ForgetPwdByPhoneFragment();
                //By Email
                case 1:
                    return new Hui0114ForgetPwdByAccountFragment();
                default:
                    return null;
            }
        }
    }
    //////////////////    ForgetPwdPagerAdapter   End    ///////////////////////////////
}
