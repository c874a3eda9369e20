/*
 * Hosts the app's four main tabs ("工作台", "消息", "搜特条", "我的") in a pager that cannot be swiped,
 * switched through a fixed indicator. onCreate binds the views, configures the pager, builds the
 * fragments and adapter, and binds to DownLoadService so a DownLoadDialogUtil can be built once
 * the service connects. It also registers the stored login alias with JPush. The service binding
 * made in onCreate is released in onDestroy. Pressing back twice within two seconds finishes the
 * activity and ends the process.
 */
package com.hb.project.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.hb.chat.activity.fragment.ConversationListFragment;
import com.hb.project.R;
import com.hb.project.adapter.MainPagerAdapter;
import com.hb.project.constant.Config;
import com.hb.project.download.DownLoadDialogUtil;
import com.hb.project.download.DownLoadService;
import com.hb.project.fragment.HomeFragment;
import com.hb.project.fragment.MeFragment;
import com.hb.project.fragment.SearchFragment;
import com.hb.project.utils.PrefManager;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.viewpager.SViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页面
 */
public class MainActivity extends BaseActivity {

    private String[] tabNames = {"工作台", "消息", "搜特条", "我的"};
    /**
     * Names, icons and fragments are paired by index in setData, so all three must keep the same
     * length and order.
     */
    private int[] tabIcons = {R.drawable.maintab_1_selector, R.drawable.maintab_2_selector, R.drawable.maintab_3_selector, R.drawable.maintab_4_selector};

    @BindView(R.id.tabmain_viewPager)
    SViewPager viewPager;
    @BindView(R.id.tabmain_indicator)
    FixedIndicatorView indicator;

    private IndicatorViewPager indicatorViewPager;
    private MainPagerAdapter adapter;

    private List<Fragment> fragments;
    /**
     * 记录按退的时间
     */
    private long mPressedTime = 0;
    private long currentTime;//当前时间毫秒

    /**
     * 文件下载
     */
    private DownLoadDialogUtil dialogUtils;
    /**
     * binder and dialogUtils stay null until onServiceConnected runs, which happens after
     * bindService has already returned.
     */
    private DownLoadService.DownloadBinder binder;
    private ServiceConnection connection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initView();
        initData();
        startDownloadService();
        
        setAlias();
        currentTime = System.currentTimeMillis();
    }

    @Override
    public void initData() {
        // 页面数据初始化
        fragments = new ArrayList<>();

        fragments.add(new HomeFragment());
        // The message tab uses the chat module's ConversationListFragment; the other three tabs
        // come from this app's fragment package.
        fragments.add(new ConversationListFragment());
        fragments.add(new SearchFragment());
        fragments.add(new MeFragment());

        //viewPager加载适配器
        adapter = new MainPagerAdapter(this, getSupportFragmentManager());
        //准备页面和标题数据
        adapter.setData(fragments, tabNames, tabIcons);
        indicatorViewPager = new IndicatorViewPager(indicator, viewPager);
        indicatorViewPager.setAdapter(adapter);

    }

    @Override
    public void initView() {
        // With swiping turned off, pages change only when a tab in the indicator is tapped. The
        // limit of 4 keeps all four fragments alive.
        viewPager.setCanScroll(false);
        viewPager.setOffscreenPageLimit(4);
    }

    @Override
    public void onBackPressed() {
        long mNowTime = System.currentTimeMillis();//获取本次按键时间
        // mPressedTime starts at 0, so the first press always shows the toast. If that press
        // stored time t, a second press at t+1500 exits, while one at t+2500 shows the toast again
        // and starts a new window.
        if ((mNowTime - mPressedTime) > 2000) {//比较两次按键时间差
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            mPressedTime = mNowTime;
        } else {//退出程序
            this.finish();
            // exit(0) ends the whole process, not just this activity, after finish is called.
            System.exit(0);
        }
    }

    private void startDownloadService() {
        Intent intent = new Intent(this, DownLoadService.class);
        // The null check means the service is bound at most once for each activity instance.
        if (connection == null) {
            connection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    binder = (DownLoadService.DownloadBinder) service;
                    dialogUtils = new DownLoadDialogUtil(MainActivity.this, binder, null, null);
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {

                }
            };
            // BIND_AUTO_CREATE starts the service if it is not running. The connection callback
            // fires later, not during this call.
            bindService(intent, connection, BIND_AUTO_CREATE);
        }
    }

    /**
     * 设置推送别名
     */
    private void setAlias() {
        // Falls back to an empty alias when nothing has been stored under Config.LOGIN_ALIAS.
        String alias = PrefManager.getPrefString(Config.LOGIN_ALIAS,"");
        JPushInterface.setAlias(getApplicationContext(), 100, alias);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the binding made in startDownloadService; connection is always set there during
        // onCreate, before this can run.
        unbindService(connection);
    }
}
