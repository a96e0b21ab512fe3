/*
 * Shows a first-launch guide as three swipeable text pages. The pager adapter inflates a page per
 * position from the PAGES array and removes it on destroy. Only the last page shows the start
 * button. That button writes the two first-launch preference values, opens LoginActivity and
 * closes the guide.
 */
package com.albevia.learningteaching.teacher.Activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.albevia.learningteaching.teacher.MainApplication;
import com.albevia.learningteaching.teacher.R;
import com.albevia.learningteaching.teacher.util.SharedPrefenceUtil;

/**
 * 首次启动引导页，最后一页“立即体验”进入登录
 */
public class GuidePagesActivity extends BaseActivity {
    /**
     * The page count comes from this array's length, three, so adding a string adds a page, and
     * the start button moves to the new last one.
     */
    private static final String[] PAGES = {"直播授课，随时随地", "师训学习，在线考试", "班级作业，轻松批改"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ViewPager pager = findViewById(R.id.guide_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as the key, so identity comparison
                // is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = LayoutInflater.from(GuidePagesActivity.this).inflate(R.layout.guide_page_item, container, false);
                ((TextView) page.findViewById(R.id.guide_text)).setText(PAGES[position]);
                View start = page.findViewById(R.id.guide_start);
                // The button is visible only at position PAGES.length - 1, which is 2 with three
                // pages.
                start.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.GONE);
                start.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both preference values are written before leaving: the first-launch key
                        // is set to false, and "fist" is set to "1".
                        SharedPrefenceUtil.write(MainApplication.getInstance(), LauncherActivity.KEY_IS_FIRST_LAUNCHER, false);
                        SharedPrefenceUtil.write(MainApplication.getInstance(), "fist", "1");
                        startNewActivity(LoginActivity.class);
                        // Finishing removes the guide from the back stack, so Back on the login
                        // screen does not return here.
                        finish();
                    }
                });
                // A PagerAdapter must add the page to the container itself. destroyItem undoes
                // this with removeView.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }
}
