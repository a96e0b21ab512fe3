/*
 * Shows one class's homework for checking, with a tab per lesson from 1 up to the current lesson
 * and a final daily-homework tab. Each tab is a RecyclerView built on demand. GetList fills it
 * from a form POST keyed by class id, lesson, package and a gc_id that tells lesson pages from the
 * daily page. When the screen is returned to, every page is marked stale so the lists are fetched
 * again.
 */
package com.albevia.learningteaching.teacher.Activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.albevia.learningteaching.teacher.Adapter.CorrectHomeworkListAdapter;
import com.albevia.learningteaching.teacher.R;
import com.albevia.learningteaching.teacher.Vo.ClassMembersVo;
import com.albevia.learningteaching.teacher.util.BaseTitle;
import com.albevia.learningteaching.teacher.util.FormPost;

import java.util.ArrayList;
import java.util.List;

/**
 * 批改作业：按讲分页（第1讲…当前讲）加每日作业，每页是学生的交作业情况
 */
public class CorrectHomeworkListTabActivity extends BaseActivity {

    @BindView(R.id.nav_layout_two)
    SlidingTabLayout mNavMenuLayout;
    @BindView(R.id.viewpagersss)
    ViewPager mViewPager;
    @BindView(R.id.base_title)
    BaseTitle baseTitle;

    /**
     * id is the class id; it is sent as classid and passed on to each row adapter.
     */
    private String name, id;
    private int lessonid, packageid;
    private List<String> tabTitles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.correct_homework_tab);
        ButterKnife.bind(this);
        name = getIntent().getStringExtra("name");
        id = getIntent().getStringExtra("id");
        // Clamps the current lesson to the range 1 to allnum. For example, lessonid 5 with allnum
        // 3 gives 3, and lessonid 0 gives 1. Missing extras default to 1, so there is always at
        // least one lesson tab.
        lessonid = Math.max(1, Math.min(getIntent().getIntExtra("lessonid", 1), getIntent().getIntExtra("allnum", 1)));
        packageid = getIntent().getIntExtra("packageid", 0);
        baseTitle.setTitle(name);
        baseTitle.setLeftIcon(R.drawable.btn_back);
        baseTitle.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Titles are built before the adapter is set because getCount and getPageTitle read this
        // list. With lessonid 3 the tabs are lessons 1, 2 and 3 plus daily homework, four in all.
        for (int i = 1; i <= lessonid; i++) {
            tabTitles.add("第" + i + "讲");
        }
        tabTitles.add("每日作业");
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles.get(position);
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE; //回到本页时重新加载
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                RecyclerView recyclerView = new RecyclerView(CorrectHomeworkListTabActivity.this);
                recyclerView.setLayoutManager(new LinearLayoutManager(CorrectHomeworkListTabActivity.this));
                container.addView(recyclerView);
                // Positions below lessonid load that lesson with gc_id 1, and position 0 is lesson
                // 1. The last position loads the daily list with gc_id 2 and the current lesson
                // number; for example, position 3 with lessonid 3 sends lesson 3 with gc_id 2.
                GetList(recyclerView, position < lessonid ? position + 1 : lessonid, position < lessonid ? "1" : "2");
                return recyclerView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mNavMenuLayout.setViewPager(mViewPager);
        // Opens on the current lesson's tab instead of the first.
        mViewPager.setCurrentItem(lessonid - 1);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Since getItemPosition answers POSITION_NONE, this makes the pager destroy and
        // re-instantiate its pages, which runs GetList again.
        mViewPager.getAdapter().notifyDataSetChanged();
    }

    //某一讲（gc_id 1）或每日作业（gc_id 2）的学生交作业情况
    private void GetList(final RecyclerView recyclerView, final int lesson, final String gc_id) {
        FormPost.post(this, "https://erp.school-portal.example/index.php?ac=mbAPI&ts=hwlist",
                FormPost.form().add("classid", id).add("lessonid", String.valueOf(lesson)).add("packageid", String.valueOf(packageid))
                        .add("gc_id", gc_id).build(), new FormPost.OnOk() {
                    @Override
                    public void onOk(String body) {
                        ClassMembersVo vo = com.alibaba.fastjson.JSONObject.parseObject(body, ClassMembersVo.class);
                        // Besides the rows, the adapter gets the lesson, package, gc_id, class
                        // name and the current time in whole seconds as a string.
                        recyclerView.setAdapter(new CorrectHomeworkListAdapter(vo.getList(), id, String.valueOf(lesson), packageid, gc_id,
                                String.valueOf(System.currentTimeMillis() / 1000), name));
                    }
                });
    }
}
