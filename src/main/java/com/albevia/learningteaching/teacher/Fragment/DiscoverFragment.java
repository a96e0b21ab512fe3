/*
 * Lists the teacher's training courses on the discover tab and opens an exam for a chosen one.
 * Each onResume posts to the my-training endpoint and parses the reply with fastjson into
 * MytrainningInfoVo. It toggles the empty view and builds a MytrainningInfoAdapter with the
 * current time in seconds. Item clicks reported by the adapter start ExaminationActivity with that
 * course's id, Isv and name.
 */
package com.albevia.learningteaching.teacher.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.albevia.learningteaching.teacher.Activity.ExaminationActivity;
import com.albevia.learningteaching.teacher.Adapter.MytrainningInfoAdapter;
import com.albevia.learningteaching.teacher.R;
import com.albevia.learningteaching.teacher.Vo.MytrainningInfoVo;
import com.albevia.learningteaching.teacher.util.FormPost;

import java.util.List;


/**
 * 发现：我的师训列表，点考试按钮进入考试
 */
public class DiscoverFragment extends BaseFragment {
    private View view;
    private RecyclerView recyclerView;

    /**
     * Factory with no arguments; every call returns a new fragment.
     */
    public static DiscoverFragment instance() {
        return new DiscoverFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_list, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.discover);
        recyclerView = view.findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }

    @Override
    public void onResume() {
        // Reloading on each resume refreshes the list after returning from an exam.
        super.onResume();
        GetTrainning();
    }

    private void GetTrainning() {
        FormPost.post(getActivity(), "https://erp.school-portal.example/index.php?ac=mbAPI&ts=mytrainning", FormPost.form().build(), new FormPost.OnOk() {
            @Override
            public void onOk(String body) {
                // final because the click listener below reads entries from this list by position.
                final List<MytrainningInfoVo.ListBean> list = com.alibaba.fastjson.JSONObject.parseObject(body, MytrainningInfoVo.class).getList();
                view.findViewById(R.id.empty).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                // The current time is passed in whole seconds as text, so 12345678 ms becomes
                // "12345".
                MytrainningInfoAdapter adapter = new MytrainningInfoAdapter(list, String.valueOf(System.currentTimeMillis() / 1000), getActivity());
                adapter.setOnItemClickListener(new MytrainningInfoAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        //考试 / 补考
                        Intent intent = new Intent(getActivity(), ExaminationActivity.class);
                        // The extras are keyed "cid", "Isv" and "name", taken from the clicked
                        // course.
                        intent.putExtra("cid", list.get(position).getId());
                        intent.putExtra("Isv", list.get(position).getIsv());
                        intent.putExtra("name", list.get(position).getName());
                        startActivity(intent);
                    }
                });
                recyclerView.setAdapter(adapter);
            }
        });
    }
}
