/*
 * getItem makes a new fragment for a position, and getCount fixes the tab count at seven. The
 * pager decides when getItem is called.
 */
package com.lq.hcwj.util;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lq.hcwj.fragment.Application_Fr;
import com.lq.hcwj.fragment.Download_Fr;
import com.lq.hcwj.fragment.Lately_Fr;
import com.lq.hcwj.fragment.Music_Fr;
import com.lq.hcwj.fragment.Picture_Fr;
import com.lq.hcwj.fragment.Video_Fr;
import com.lq.hcwj.fragment.Word_Fr;

/**
 * The home screen's seven tabs, in the order of MainActivity's titles: 最近, 应用, 视频, 下载, 文档,
 * 图片, 音乐.
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

    public MyFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new Lately_Fr();
            case 1:
                return new Application_Fr();
            case 2:
                return new Video_Fr();
            case 3:
                return new Download_Fr();
            case 4:
                return new Word_Fr();
            case 5:
                return new Picture_Fr();
            // Position 6, and any value not matched above, gets Music_Fr; getCount keeps the
            // positions from 0 to 6.
            default:
                return new Music_Fr();
        }
    }

    @Override
    public int getCount() {
        // Must match the number of positions getItem handles.
        return 7;
    }
}
