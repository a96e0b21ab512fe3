package com.albevia.learningteaching.teacher.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.albevia.learningteaching.teacher.Activity.ExaminationActivity;
import com.albevia.learningteaching.teacher.Adapter.MytrainningInfoAdapter;
import com.albevia.learningteaching.teacher.MainApplication;
import com.albevia.learningteaching.teacher.R;
import com.albevia.learningteaching.teacher.Vo.MytrainningInfoVo;
import com.albevia.learningteaching.teacher.util.SharedPrefenceUtil;
import com.albevia.learningteaching.teacher.util.ToastUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发现：我的师训列表，点考试按钮进入考试
 */
public class DiscoverFragment extends BaseFragment {
    private View view;
    private RecyclerView recyclerView;

    public static DiscoverFragment instance() {
        return new DiscoverFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_list, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.discover);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        GetTrainning();
    }

    private void GetTrainning() {
        FormBody formBody = new FormBody.Builder()
                .add("userid", SharedPrefenceUtil.read(MainApplication.getInstance(), "mUserID", "mUserID"))
                .build();
        Request request = new Request.Builder()
                .url("https://erp.school-portal.example/index.php?ac=mbAPI&ts=mytrainning")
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
                                final List<MytrainningInfoVo.ListBean> list = com.alibaba.fastjson.JSONObject.parseObject(m_strRespose, MytrainningInfoVo.class).getList();
                                view.findViewById(R.id.empty).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                                MytrainningInfoAdapter adapter = new MytrainningInfoAdapter(list, String.valueOf(System.currentTimeMillis() / 1000), getActivity());
                                adapter.setOnItemClickListener(new MytrainningInfoAdapter.OnRecyclerViewItemClickListener() {
                                    @Override
                                    public void onItemClick(View v, int position) {
                                        //考试 / 补考
                                        Intent intent = new Intent(getActivity(), ExaminationActivity.class);
                                        intent.putExtra("cid", list.get(position).getId());
                                        intent.putExtra("Isv", list.get(position).getIsv());
                                        intent.putExtra("name", list.get(position).getName());
                                        startActivity(intent);
                                    }
                                });
                                recyclerView.setAdapter(adapter);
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
