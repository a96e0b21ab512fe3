/*
 * Base activity that wraps each subclass's layout in a shared frame with a title bar, a status-bar
 * spacer, swipe-back support and lazily built "load failed" and "no data" overlays. onCreate
 * installs base_layout with the superclass setContentView, then finds the inner content frame; the
 * overridden setContentView methods insert subclass views into that frame. So subclasses must call
 * setContentView only after super.onCreate. onCreate also registers with the event bus and the
 * application's TIC and TIM managers, and onDestroy removes all three. Messages go to the log, an
 * optional toast and an on-screen log view, always on the UI thread.
 */
package com.albevia.learningteaching.teacher.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.ColorInt;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.albevia.learningteaching.teacher.MainApplication;
import com.albevia.learningteaching.teacher.R;
import com.albevia.learningteaching.teacher.View.BackHandledFragment;
import com.albevia.learningteaching.teacher.View.BackHandledInterface;
import com.albevia.learningteaching.teacher.View.NullEvent;
import com.albevia.learningteaching.teacher.View.ProgressDialogFragment;
import com.albevia.learningteaching.teacher.View.StatusBarCompat;
import com.albevia.learningteaching.teacher.View.SwipeBackActivityBase;
import com.albevia.learningteaching.teacher.View.SwipeBackActivityHelper;
import com.albevia.learningteaching.teacher.View.SwipeBackLayout;
import com.albevia.learningteaching.teacher.tic.TICManager;
import com.albevia.learningteaching.teacher.util.BaseTitle;
import com.albevia.learningteaching.teacher.util.EventBusUtil;
import com.albevia.learningteaching.teacher.util.StatisticalUtil;
import com.albevia.learningteaching.teacher.util.StatusBarUtil;

import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;
import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseActivity extends SupportActivity implements SwipeBackActivityBase,
		CustomAdapt, View.OnClickListener ,
		BackHandledInterface,TICManager.TICIMStatusListener , TIMMessageListener{

	static final int REQUEST_CODE = 1;

	/**
	 * Set to this in onCreate so subclasses and anonymous inner classes have a typed reference to
	 * the activity.
	 */
	protected BaseActivity mActivity;

	/**
	 * Filled by initTitleView; stays null when the subclass layout has no base_title view.
	 */
	public BaseTitle mBaseTitle;

	private SwipeBackActivityHelper mSwipeHelper;

	/**
	 * Uses the runtime class, so log lines carry the concrete subclass name rather than
	 * BaseActivity.
	 */
	protected String TAG = getClass().getSimpleName();

	/**
	 * Defaults to true; gates both StatisticalUtil calls in onResume and onPause, so turning it
	 * off skips both.
	 */
	private boolean mIsStatistical = true;

	/**
	 * Set through setSelectedFragment and consulted first by isBackPressed.
	 */
	private BackHandledFragment mBackHandedFragment;

	protected void startNewActivity(Class<?> activityClass) {
		startNewActivity(activityClass, null);
	}

	protected void startNewActivity(Class<?> activityClass, Bundle extra) {
		Intent intent = new Intent();
		intent.setClass(this, activityClass);
		if (extra != null) {
			intent.putExtras(extra);
		}
		startActivity(intent);
	}

	/**
	 * The base_content_fl frame from base_layout; subclass content and both overlays are all added
	 * here.
	 */
	private FrameLayout mContentView;

	private View mLoadFailedView;

	private View mNoDataView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Calls the superclass version on purpose: the overridden setContentView methods add into
		// mContentView, which is still null at this point.
		super.setContentView(R.layout.base_layout);
		StatusBarUtil.transparencyBar(this);
		StatusBarUtil.StatusBarLightMode(this);
		initImmersionBar(); //初始化沉浸式状态栏
		mSwipeHelper = new SwipeBackActivityHelper(this);
		mSwipeHelper.onActivityCreate();
		mActivity = this;
		EventBusUtil.registerEvent(this);
		// initView must run before initTitleView and before any subclass setContentView, because
		// both rely on the base layout's views being present.
		initView();
		initTitleView();

		// Listeners added to application-wide managers here are removed in onDestroy, so the
		// managers stop calling back into a destroyed activity.
		mTicManager = MainApplication.getInstance().getTICManager();
		mTicManager.addIMStatusListener(this);
		timManager = MainApplication.getInstance().getTimManager();
		timManager.addMessageListener(this);
	}
	protected void initImmersionBar() {
		if (ImmersionBar.isSupportStatusBarDarkFont()) {
			ImmersionBar.with(this).statusBarDarkFont(true).init();
		}
		ImmersionBar.with(this)
				.navigationBarColor(R.color.color_ffffff)
				.statusBarColorInt(getResources().getColor(R.color.color_ffffff))
				.init();

		View statusBarView = findViewById(R.id.view_status_bar);
		ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
		// The spacer is 15 px shorter than the system status bar, because 30/2 is integer math; a
		// 72 px status bar gives a 57 px spacer.
		layoutParams.height = StatusBarCompat.getStatusBarHeight(this)-(30/2);
		statusBarView.setLayoutParams(layoutParams);


	}

	protected void postToast(final String msg) {
		postToast(msg, false);
	}

	/**
	 * Logs on the calling thread, then posts the toast and on-screen log to the UI thread, so it
	 * can be called from background callbacks such as the IM status listeners.
	 */
	protected void postToast(final String msg, final boolean toast) {

		Log.i(TAG, msg);


		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if(toast)
					Toast.makeText(BaseActivity.this, msg, Toast.LENGTH_SHORT).show();
				addLog(msg);
			}
		});

	}

	/**
	 * Same as postToast but writes nothing to Log and appends to the separate logMsg_two buffer.
	 */
	protected void postToasttwo(final CharSequence msg, final boolean toast) {

		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if(toast)
					Toast.makeText(BaseActivity.this, msg, Toast.LENGTH_SHORT).show();
				addLogTWO(msg);
			}
		});

	}
	/**
	 * Both buffers only grow; each call appends a CRLF and the new text.
	 */
	String logMsg = "";
	CharSequence logMsg_two = "";

	/**
	 * addLog and addLogTWO only render when tvLog is non-null; until then text only accumulates in
	 * the buffers.
	 */
	TextView tvLog;
	protected void addLogTWO(CharSequence msg) {
		logMsg_two += "\r\n" + msg;
		if (tvLog != null) {
			tvLog.setText(logMsg_two + "\r\n");
			// Bottom-aligns the newest line: 20 lines of 40 px give an offset of 800, and in a 500
			// px tall view it scrolls to 300.
			int offset = tvLog.getLineCount() * tvLog.getLineHeight();
			if(offset > tvLog.getHeight()){
				tvLog.scrollTo(0,offset - tvLog.getHeight());
			}
		}
	}
	protected void addLog(String msg) {
		logMsg += "\r\n" + msg;
		if (tvLog != null) {
			tvLog.setText(logMsg + "\r\n");
			int offset = tvLog.getLineCount() * tvLog.getLineHeight();
			if(offset > tvLog.getHeight()){
				tvLog.scrollTo(0,offset - tvLog.getHeight());
			}
		}
	}
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// The swipe helper needs the view hierarchy finished, so it gets a second hook after
		// onCreate.
		mSwipeHelper.onPostCreate();
	}

	private void initView() {
		mContentView = findViewById(R.id.base_content_fl);
		findViewById(R.id.base_left_iv).setOnClickListener(mBaseClickListener);
		findViewById(R.id.base_right_tv).setOnClickListener(mBaseClickListener);
	}

	/**
	 * Inflating with a null parent drops the root layout params from the XML; setContentView(View)
	 * then gives the view MATCH_PARENT in both directions.
	 */
	@Override
	public void setContentView(int layoutResID) {
		/*
		 * Note: setContentView(View) and setContentView(View, LayoutParams)
		 * will not use this method, so make sure not use getLayoutInflater() +
		 * setContentView in subclass.
		 */
		View view = LayoutInflater.from(this).inflate(layoutResID, null);
		setContentView(view);
	}
	@Override
	public void setContentView(View view) {
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		// Index 0 puts the content beneath any overlay already in the frame, since FrameLayout
		// draws later children on top.
		mContentView.addView(view, 0, params);
	}
	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		// Once the frame holds three or more children, the bottom child is removed first. With
		// content plus both overlays present, the old content is replaced instead of stacking.
		if (mContentView.getChildCount() >= 3) {
			mContentView.removeViewAt(0);
		}
		mContentView.addView(view, 0, params);

	}

	public TextView getTitleView() {
		return findViewById(R.id.base_title_tv);
	}

	public void showActionBar() {
		findViewById(R.id.head_rl).setVisibility(View.VISIBLE);
		findViewById(R.id.line).setVisibility(View.VISIBLE);
	}

	public void hideActionBar() {
		findViewById(R.id.head_rl).setVisibility(View.GONE);
		findViewById(R.id.line).setVisibility(View.GONE);
	}

	public void setActionBarBackground(@ColorInt int color) {
		findViewById(R.id.head_rl).setBackgroundColor(color);
	}

	public void hideLeftImageView() {
		findViewById(R.id.base_left_iv)
				.setVisibility(View.GONE);
	}

	public ImageView showLeftImageView(int resId) {
		ImageView imageView = findViewById(R.id.base_left_iv);
		imageView.setImageResource(resId);
		imageView.setVisibility(View.VISIBLE);
		return imageView;
	}

	public void setTitle(String title) {
		((TextView) findViewById(R.id.base_title_tv)).setText(title);
	}

	public void setTitleTextColor(@ColorInt int color) {
		((TextView) findViewById(R.id.base_title_tv)).setTextColor(color);
	}

	/**
	 * An empty string resource leaves the current title unchanged.
	 */
	@Override
	public void setTitle(int resId) {
		String title = getString(resId);
		if (!TextUtils.isEmpty(title)) {
			((TextView) findViewById(R.id.base_title_tv)).setText(title);
		}

	}

	/**
	 * Shared by the title bar's left and right views and the reload button of the load-failed
	 * view.
	 */
	private View.OnClickListener mBaseClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.base_left_iv:
				onLeftImageViewClick();
				break;
			case R.id.base_right_tv:
				onRightTextViewClick();
				// falls through to onReload()
			case R.id.reload:
				onReload();
				break;
			}

		}
	};

	/**
	 * Appended after any existing children, so it is drawn above the content; its reload button
	 * routes to onReload.
	 */
	protected void initLoadFailedView(FrameLayout parent) {
		mLoadFailedView = LayoutInflater.from(this).inflate(
				R.layout.base_load_failed, null);
		mLoadFailedView.findViewById(R.id.reload).setOnClickListener(
				mBaseClickListener);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		params.gravity = Gravity.CENTER;
		parent.addView(mLoadFailedView, params);
	}

	protected void visibleLoadFailedView() {
		// The Handler binds to the calling thread's Looper, so call this on the main thread; the
		// post runs after the current message, and bringToFront keeps the overlay above views
		// added later.
		new Handler().post(new Runnable() {

			@Override
			public void run() {
				if (mLoadFailedView != null) {
					mLoadFailedView.bringToFront();
					mLoadFailedView.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	public void showLoadFailedView() {
		showLoadFailedView(View.NO_ID);
	}

	/**
	 * The overlay is built only once. parentId matters only on the first call; later calls reuse
	 * the existing view wherever it was attached. An id not found in mContentView falls back to
	 * mContentView itself, and a found id must name a FrameLayout.
	 */
	public void showLoadFailedView(int parentId) {
		if (mLoadFailedView == null) {
			FrameLayout parent = null;
			if (parentId == View.NO_ID) {
				parent = mContentView;
			} else {
				parent = mContentView.findViewById(parentId);
			}
			initLoadFailedView(parent == null ? mContentView : parent);
		}
		visibleLoadFailedView();
	}

	public void dismissLoadFailedView() {
		if (mLoadFailedView != null)
			mLoadFailedView.setVisibility(View.GONE);
	}

	/**
	 * Both the reload button and, through the fall-through, the right text view end here; the
	 * default only hides the failure overlay.
	 */
	public void onReload() {
		dismissLoadFailedView();
	}

	protected void initNodataView(FrameLayout parent) {
		mNoDataView = LayoutInflater.from(this).inflate(R.layout.base_no_data,
				null);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		params.gravity = Gravity.CENTER;
		parent.addView(mNoDataView, params);
	}

	protected void visibleNodataView() {
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				if (mNoDataView != null) {
					mNoDataView.bringToFront();
					mNoDataView.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	public void showNodataView() {
		showNodataView(View.NO_ID);
	}

	/**
	 * The text is set at once because the view exists after the first call, while becoming visible
	 * waits for the posted Runnable.
	 */
	public void showNodataView(String message) {
		showNodataView(View.NO_ID);
		if (!TextUtils.isEmpty(message)) {
			TextView textView = mNoDataView
					.findViewById(R.id.tv_content);
			textView.setText(message);
		}
	}

	public void showNodataView(int parentId) {
		if (mNoDataView == null) {
			FrameLayout parent = null;
			if (parentId == View.NO_ID) {
				parent = mContentView;
			} else {
				parent = mContentView.findViewById(parentId);
			}
			initNodataView(parent == null ? mContentView : parent);
		}
		visibleNodataView();
	}

	public void dismissNodataView() {
		if (mNoDataView != null)
			mNoDataView.setVisibility(View.GONE);
	}

	/**
	 * 标题栏左侧图片 base_left_iv 的点击回调
	 */
	protected void onLeftImageViewClick() {
		finish();
	}

	/**
	 * 标题栏右侧文字 base_right_tv 的点击回调
	 */
	protected void onRightTextViewClick() {

	}

	protected void showProgressDialog(int messageId) {
		showProgressDialog(getString(messageId));
	}

	/**
	 * Reuses any fragment tagged "dialog" and only updates its message, so repeated calls never
	 * stack dialogs. The cast assumes only a ProgressDialogFragment uses that tag.
	 * commitAllowingStateLoss lets this run even after the state has been saved.
	 */
	protected void showProgressDialog(String message) {
		FragmentManager fm=getSupportFragmentManager();
		Fragment dialog=fm.findFragmentByTag("dialog");
		ProgressDialogFragment progressDialogFragment = dialog == null ? null
				: (ProgressDialogFragment) dialog;
		if (progressDialogFragment == null) {
			progressDialogFragment = ProgressDialogFragment
					.newInstance(message);
			progressDialogFragment.setCancelable(false);
			FragmentTransaction ft = getSupportFragmentManager()
					.beginTransaction();
			ft.add(progressDialogFragment, "dialog");
			ft.commitAllowingStateLoss();
		} else {
			progressDialogFragment.setMessage(message);
		}
	}

	/**
	 * Removes by the same "dialog" tag; does nothing when no dialog is shown.
	 */
	protected void dismissProgressDialog() {
		FragmentManager fm=getSupportFragmentManager();
		Fragment dialog=fm.findFragmentByTag("dialog");

		if (dialog != null) {
			getSupportFragmentManager().beginTransaction().remove(dialog).commitAllowingStateLoss();
		}
	}

	public TextView showRightTextView(String title) {
		TextView tvRight = ((TextView) findViewById(R.id.base_right_tv));
		tvRight.setText(title);
		tvRight.setVisibility(View.VISIBLE);
		return tvRight;
	}

	public void hideRightTextView() {
		findViewById(R.id.base_right_tv)
				.setVisibility(View.GONE);
	}

	@Override
	public float getSizeInDp() {
		return 0;
	}

	@Override
	public boolean isBaseOnWidth() {
		return false;
	}

	@Override
	public SwipeBackLayout getSwipeBackLayout() {
		return mSwipeHelper.getSwipeBackLayout();
	}

	@Override
	public void setSwipeBackEnable(boolean enable) {
		getSwipeBackLayout().setEnableGesture(enable);
	}

	@Override
	public void scrollToFinishActivity() {
		getSwipeBackLayout().scrollToFinishActivity();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(NullEvent event) {

	}


	private void initStatusBar(){
		View statusBarView = findViewById(R.id.view_status_bar);
		ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
		layoutParams.height = StatusBarCompat.getStatusBarHeight(this);
		statusBarView.setLayoutParams(layoutParams);
	}

	public void setIsStatistical(boolean statistical) {
		mIsStatistical = statistical;
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mIsStatistical) {
			// Paired with the StatisticalUtil.onPause call below; both depend on the same flag.
			StatisticalUtil.onResume(this);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (mIsStatistical) {
			StatisticalUtil.onPause(this);
		}
	}

	// 用户的唯一标识
	protected final static String USER_ID = "USER_ID";

	protected String mUserID = "Android_trtc_01";

	// 用户签名，是用户的身份凭证
	protected String mUserSig = "YOUR_USER_SIG";

	// 房间号
	protected int mRoomId = 5403;
	// 用户角色
	protected final static String USER_ROLE = "USER_ROLE";
	// 房间号
	protected final static String USER_ROOM = "USER_ROOM";
	// 用户签名
	protected final static String USER_SIG = "USER_SIG";
	/**
	 * Both managers come from MainApplication in onCreate, which registers this activity as a
	 * listener on each.
	 */
	protected TIMManager timManager;

	protected TICManager mTicManager;

	@Override
	public boolean onNewMessages(List<TIMMessage> list) {
		return false;
	}

	@Override
	public void onTICForceOffline() {
		// Arrives through the TIC status listener; postToast moves the toast to the UI thread and
		// adds it to the on-screen log.
		postToast("您已被踢下线，请检查后重新登录", true);
	}

	@Override
	public void onTICUserSigExpired() {
		postToast("用户签名已过期！", true);
	}



	@Override
	protected void onDestroy() {
		// Unregisters in the same order as registration in onCreate, before the superclass tears
		// the activity down.
		EventBusUtil.unregisterEvent(this);
		mTicManager.removeIMStatusListener(this);
		timManager.removeMessageListener(this);
		super.onDestroy();
	}

	protected void initTitleView(){
		mBaseTitle = findViewById(R.id.base_title);
		if(mBaseTitle!=null){
			// Colours, title and icon are passed as resource ids; both sides of the title bar call
			// back to this activity's onClick.
			mBaseTitle.setTitleColor(R.color.color_333333);
			mBaseTitle.setBgColor(R.color.white);
			mBaseTitle.setTitle(R.string.app_name);
			mBaseTitle.setLeftIcon(R.drawable.ic_back_black);
			mBaseTitle.setLeftOnClickListener(this);
			mBaseTitle.setRightOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		// Only tv_left is handled, mapped to the normal back press; other title-bar clicks do
		// nothing here.
		int id = v.getId();
		if(id == R.id.tv_left){
			onBackPressed();
		}
	}

	/**
	 * 不需要重写即可使用默认返回效果
	 */
	@Override
	public void onBackPressedSupport() {
		super.onBackPressedSupport();
	}


	@Override
	public void setSelectedFragment(BackHandledFragment selectedFragment) {
		this.mBackHandedFragment = selectedFragment;
	}
	protected boolean isBackPressed() {
		// Returns true only when the selected fragment is absent or declines the press and the
		// back stack is empty. With a stack entry it pops one entry and returns false; a fragment
		// that consumes the press also gives false.
		if (mBackHandedFragment == null || !mBackHandedFragment.onBackPressed()) {
			if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
				return true;
			} else {
				getSupportFragmentManager().popBackStack();
			}
		}
		return false;
	}
}
