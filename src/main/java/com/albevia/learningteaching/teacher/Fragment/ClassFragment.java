/*
 * Shows the teacher's classes in a list fragment. GetClass posts to the my-class endpoint and
 * parses the reply with fastjson. It toggles the empty view and finds the id of the first class
 * whose statusStyle is 2. It then installs a ClassFragmentAdapter with that id and the current
 * visibility hint. Loading happens in onResume and again whenever the fragment becomes visible
 * while resumed.
 */
package com.albevia.learningteaching.teacher.Fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.albevia.learningteaching.teacher.Adapter.ClassFragmentAdapter;
import com.albevia.learningteaching.teacher.R;
import com.albevia.learningteaching.teacher.Vo.ClassFramentVoTwo;
import com.albevia.learningteaching.teacher.util.FormPost;

import java.util.List;


/**
 * 我的班级：班级列表，可看班级成员、批改作业
 */
public class ClassFragment extends BaseFragment {
    private View view;
    private RecyclerView recyclerView;

    /**
     * Factory with no arguments; every call returns a new fragment.
     */
    public static ClassFragment instance() {
        return new ClassFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_list, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.myclasss);
        recyclerView = view.findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }

    @Override
    public void onResume() {
        // Reloads each time the fragment resumes, so the class list reflects changes made on other
        // screens.
        super.onResume();
        GetClass();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Inside a pager, becoming visible does not resume the fragment again. Reloading here
        // covers that case. The isResumed check skips calls made before onCreateView has set view
        // and recyclerView.
        if (isVisibleToUser && isResumed()) {
            GetClass();
        }
    }

    private void GetClass() {
        FormPost.post(getActivity(), "https://erp.school-portal.example/index.php?ac=mbAPI&ts=myclass", FormPost.form().build(), new FormPost.OnOk() {
            @Override
            public void onOk(String body) {
                List<ClassFramentVoTwo.ListBean> list = com.alibaba.fastjson.JSONObject.parseObject(body, ClassFramentVoTwo.class).getList();
                view.findViewById(R.id.empty).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                // Stays 0 when no class has statusStyle 2. The loop stops at the first match, so
                // for classes with styles 1, 2, 2 the second class's id is used.
                int id = 0; //第一个进行中的班级，引导批改作业
                for (ClassFramentVoTwo.ListBean bean : list) {
                    if (bean.getStatusStyle() == 2) {
                        id = bean.getId();
                        break;
                    }
                }
                // The visibility hint is read when the response arrives, not when the request was
                // sent.
                recyclerView.setAdapter(new ClassFragmentAdapter(list, id, getUserVisibleHint()));
            }
        });
    }
}
