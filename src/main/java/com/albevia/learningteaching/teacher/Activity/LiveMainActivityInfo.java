/*
 * Runs the teacher's side of a live class. The whiteboard's render view is moved into
 * boardViewContainer. A five-tab pager below holds a messages fragment plus four ListPage
 * fragments for members, homework, courseware and drawing tools. ListPage asks the host activity
 * for its view through pageView, so the pages show adapters owned by the activity, backed by lists
 * that GetLiveInfo fills from one server reply. Back and 下课 both destroy the classroom before the
 * screen closes.
 */
package com.albevia.learningteaching.teacher.Activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.teduboard.TEduBoardController;
import com.albevia.learningteaching.teacher.Adapter.HomeworkAdapter;
import com.albevia.learningteaching.teacher.Adapter.LiveInfoAdapter;
import com.albevia.learningteaching.teacher.Adapter.StdudentLiveInfoAdapter;
import com.albevia.learningteaching.teacher.Adapter.ToolAdapterLand;
import com.albevia.learningteaching.teacher.Fragment.LiveStudentFragment;
import com.albevia.learningteaching.teacher.MainApplication;
import com.albevia.learningteaching.teacher.R;
import com.albevia.learningteaching.teacher.Vo.AddmeetingVo;
import com.albevia.learningteaching.teacher.Vo.ClassfileVo;
import com.albevia.learningteaching.teacher.Vo.HomeworkVo;
import com.albevia.learningteaching.teacher.Vo.PersonVo;
import com.albevia.learningteaching.teacher.Vo.ToolVo;
import com.albevia.learningteaching.teacher.tic.TICManager;
import com.albevia.learningteaching.teacher.tic.TICVideoRootView;
import com.albevia.learningteaching.teacher.util.BaseTitle;
import com.albevia.learningteaching.teacher.util.FormPost;
import com.albevia.learningteaching.teacher.util.SharedPrefenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播课堂（老师）：白板、视频，下方 消息/成员/作业/课件/工具
 */
public class LiveMainActivityInfo extends BaseActivity {

    @BindView(R.id.base_title)
    BaseTitle baseTitle;
    @BindView(R.id.board_view_container)
    FrameLayout boardViewContainer;
    @BindView(R.id.trtc_root_view)
    TICVideoRootView trtcRootView;
    @BindView(R.id.nav_layout)
    TabLayout mNavMenuLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.video_view)
    TXCloudVideoView videoView;
    @BindView(R.id.like)
    TextView like;
    @BindView(R.id.red_envelope)
    TextView redEnvelope;
    @BindView(R.id.courseware_break)
    TextView coursewareBreak;
    @BindView(R.id.name_wo)
    LinearLayout nameWo;

    /**
     * The order fixes each tab's index: getItem and pageView rely on 1 being members, 2 homework,
     * 3 courseware and 4 tools, and coursewareBreak jumps to index 3.
     */
    private String[] tabTitles = {"消息", "成员", "作业", "课件", "工具"};
    /**
     * A tool's index here is also its click position. The first five positions pass the matching
     * toolTypes value to setToolType, 5 undoes, 6 redoes and any other position clears the board.
     */
    private String[] toolNames = {"画笔", "橡皮擦", "直线", "椭圆", "文本", "撤销", "重做", "清空"};
    private int[] toolTypes = {1, 2, 4, 5, 11};
    private int room;
    /**
     * These lists are filled in place and shared with the adapters below, so notifyDataSetChanged
     * is enough to show new rows.
     */
    private List<PersonVo> persons = new ArrayList<>();
    private List<AddmeetingVo.UserlistBean> users = new ArrayList<>();
    private List<HomeworkVo> homeworkVos = new ArrayList<>();
    private List<ClassfileVo.FilelistBean> files = new ArrayList<>();
    private List<ToolVo> tools = new ArrayList<>();
    private LiveInfoAdapter liveInfoAdapter = new LiveInfoAdapter(persons);
    private StdudentLiveInfoAdapter fileAdapter = new StdudentLiveInfoAdapter(files);
    private ToolAdapterLand toolAdapter = new ToolAdapterLand(tools);
    /**
     * Built in onCreate because it needs the stored user id; it shares users and homeworkVos.
     */
    private HomeworkAdapter homeworkAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_main_info);
        ButterKnife.bind(this);
        // The id extra must be a numeric string. It becomes the room number used by the messages
        // tab, the info request and quitClass.
        room = Integer.valueOf(getIntent().getStringExtra("id"));
        homeworkAdapter = new HomeworkAdapter(users, homeworkVos, SharedPrefenceUtil.read(MainApplication.getInstance(), "mUserID", mUserID));
        baseTitle.setTitle(getIntent().getStringExtra("name"));
        baseTitle.setLeftIcon(R.drawable.btn_back);
        baseTitle.setRightText("下课");
        // Back and 下课 share this listener, so the screen closes only from quitClass's callbacks.
        View.OnClickListener quit = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quitClass();
            }
        };
        baseTitle.setLeftOnClickListener(quit);
        baseTitle.setRightOnClickListener(quit);
        View boardView = mTicManager.getBoardController().getBoardRenderView();
        // A view can have only one parent, so the board view is detached from any container still
        // holding it; otherwise addView would throw.
        if (boardView.getParent() != null) {
            ((ViewGroup) boardView.getParent()).removeView(boardView);
        }
        boardViewContainer.addView(boardView);
        for (String toolName : toolNames) {
            ToolVo toolVo = new ToolVo();
            toolVo.setName(toolName);
            tools.add(toolVo);
        }
        toolAdapter.setOnItemClickListener(new ToolAdapterLand.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                TEduBoardController board = mTicManager.getBoardController();
                // For example, position 2 sets tool type 4, position 5 undoes and position 7 calls
                // clear(false). The tool's name is toasted in every case.
                if (position < toolTypes.length) {
                    board.setToolType(toolTypes[position]);
                } else if (position == 5) {
                    board.undo();
                } else if (position == 6) {
                    board.redo();
                } else {
                    board.clear(false);
                }
                postToast(toolNames[position], true);
            }
        });
        coursewareBreak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(3);
            }
        });
        // A limit equal to the tab count keeps every page alive, so ListPage views are not torn
        // down and rebuilt when tabs change.
        mViewPager.setOffscreenPageLimit(tabTitles.length);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return LiveStudentFragment.getiniturl("0", "1", 0, room); //消息：进入课堂、收发群消息
                }
                Fragment page = new ListPage();
                // The tab index travels in the arguments instead of a constructor, so it is still
                // there if the framework recreates the fragment.
                Bundle bundle = new Bundle();
                bundle.putInt("page", position);
                page.setArguments(bundle);
                return page;
            }

            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });
        mNavMenuLayout.setupWithViewPager(mViewPager);
        GetLiveInfo();
    }

    /** 成员、作业、课件、工具 四页的列表 */
    public static class ListPage extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The cast requires a LiveMainActivityInfo host; the page index is the one getItem
            // stored in the arguments.
            return ((LiveMainActivityInfo) getActivity()).pageView(getArguments().getInt("page"));
        }
    }

    /**
     * Each call makes a new view, but the adapters are shared fields, so rebuilt pages keep their
     * data. Page 1 is a ListView for the members adapter, 2 and 3 give homework and courseware,
     * and any other index gets the tools adapter.
     */
    View pageView(int page) {
        if (page == 1) {
            ListView listView = new ListView(this);
            listView.setAdapter(liveInfoAdapter);
            return listView;
        }
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(page == 2 ? homeworkAdapter : page == 3 ? fileAdapter : toolAdapter);
        return recyclerView;
    }

    //课堂成员（及开关状态）、已交作业的学生、课件
    private void GetLiveInfo() {
        // Parses the same reply three ways: the user list, the hwlist array and the file list.
        // Each user becomes a member row whose four flags are stored as 0 when the user's setting
        // is true and 1 when it is false.
        FormPost.post(this, "https://erp.school-portal.example/index.php?ac=mbAPI&ts=liveinfo",
                FormPost.form().add("liveid", String.valueOf(room)).build(), new FormPost.OnOk() {
                    @Override
                    public void onOk(String body) {
                        users.addAll(com.alibaba.fastjson.JSONObject.parseObject(body, AddmeetingVo.class).getUserlist());
                        for (AddmeetingVo.UserlistBean user : users) {
                            PersonVo personVo = new PersonVo();
                            personVo.setId(user.getUserid());
                            personVo.setName(user.getUsername());
                            personVo.setMicrophone(user.isMike() ? 0 : 1);
                            personVo.setVideo(user.isCamera() ? 0 : 1);
                            personVo.setRaiseHand(user.isRaisehands() ? 0 : 1);
                            personVo.setWhiteboard(user.isWhiteboard() ? 0 : 1);
                            persons.add(personVo);
                        }
                        homeworkVos.addAll(com.alibaba.fastjson.JSONObject.parseObject(body).getJSONArray("hwlist").toJavaList(HomeworkVo.class));
                        files.addAll(com.alibaba.fastjson.JSONObject.parseObject(body, ClassfileVo.class).getFilelist());
                        // Only the three server-backed adapters are notified; the tools list was
                        // filled before any page was shown.
                        liveInfoAdapter.notifyDataSetChanged();
                        homeworkAdapter.notifyDataSetChanged();
                        fileAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void quitClass() {
        // The screen finishes whether destroying the classroom succeeds or fails; on failure the
        // toast shows the error code and message.
        mTicManager.destroyClassroom(room, new TICManager.TICCallback() {
            @Override
            public void onSuccess(Object data) {
                postToast("已下课", true);
                finish();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                postToast("destroyClassroom#onError: errCode = " + errCode + "  description " + errMsg);
                finish();
            }
        });
    }
}
