package com.albevia.learningteaching.teacher.Fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.albevia.learningteaching.teacher.Adapter.StudentTwoApapter;
import com.albevia.learningteaching.teacher.MainApplication;
import com.albevia.learningteaching.teacher.R;
import com.albevia.learningteaching.teacher.Vo.MytrainningVo;
import com.albevia.learningteaching.teacher.util.SharedPrefenceUtil;
import com.albevia.learningteaching.teacher.util.ToastUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页：直播课程列表，点击正在直播的课程进入课堂
 */
public class TeacherLiveFragment extends BaseFragment {
    private View view;
    private RecyclerView recyclerView;

    public static TeacherLiveFragment instance() {
        return new TeacherLiveFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_list, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.home);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        GetLive();
    }

    private void GetLive() {
        FormBody formBody = new FormBody.Builder()
                .add("userid", SharedPrefenceUtil.read(MainApplication.getInstance(), "mUserID", "mUserID"))
                .build();
        Request request = new Request.Builder()
                .url("https://erp.school-portal.example/index.php?ac=mbAPI&ts=mylive")
                .post(formBody)
                .build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull final IOException e) {
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String m_strRespose = response.body().string();
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null) {
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(m_strRespose);
                            if (jsonObject.getInt("error_code") == 1) {
                                MytrainningVo vo = com.alibaba.fastjson.JSONObject.parseObject(m_strRespose, MytrainningVo.class);
                                view.findViewById(R.id.empty).setVisibility(vo.getList().isEmpty() ? View.VISIBLE : View.GONE);
                                recyclerView.setAdapter(new StudentTwoApapter(vo.getList(), String.valueOf(System.currentTimeMillis() / 1000), getActivity()));
                            } else {
                                ToastUtil.showToast(jsonObject.optString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }
}
