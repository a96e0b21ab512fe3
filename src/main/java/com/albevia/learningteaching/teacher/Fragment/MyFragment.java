/*
 * Drives the teacher's profile page: it loads the user's profile from the backend, fills in name,
 * role, school, brands, phone and e-mail, and shows the avatar as a one-cell image grid. Tapping
 * the avatar starts a chain: GetFilekey stores temporary COS credentials that MyCredentialProvider
 * reads, onActivityResult uploads the picked photo, UploadVideo registers its object key, GetFace
 * sets it as the head image, and Getinfo reloads the profile. The four HTTP callbacks share the
 * code, message and response-string fields and hand view work to the main thread through
 * view.post. The same result handler also routes QR scan results.
 */
package com.albevia.learningteaching.teacher.Fragment;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;
import com.umeng.analytics.MobclickAgent;
import com.albevia.learningteaching.teacher.Activity.ElectronicActivity;
import com.albevia.learningteaching.teacher.Activity.EwmActivity;
import com.albevia.learningteaching.teacher.Activity.QuestionnaireActivity;
import com.albevia.learningteaching.teacher.Activity.LoginActivity;
import com.albevia.learningteaching.teacher.Activity.RelatCertificateActivity;
import com.albevia.learningteaching.teacher.Activity.ReportActivityMain;
import com.albevia.learningteaching.teacher.Activity.SchoolActivity;
import com.albevia.learningteaching.teacher.Activity.SecondActivity;
import com.albevia.learningteaching.teacher.Activity.SheziActivity;
import com.albevia.learningteaching.teacher.Activity.UpdateEmialActivity;
import com.albevia.learningteaching.teacher.Activity.UpdatePasswordActivity;
import com.albevia.learningteaching.teacher.Activity.XiaoXiListviewActivity;
import com.albevia.learningteaching.teacher.Adapter.ImagePickerAdapter;
import com.albevia.learningteaching.teacher.Adapter.ImagePickerAdapterToxiang;
import com.albevia.learningteaching.teacher.MainApplication;
import com.albevia.learningteaching.teacher.R;
import com.albevia.learningteaching.teacher.View.CustomGifHeadRefre.GifView;
import com.albevia.learningteaching.teacher.View.HorizontalListView;
import com.albevia.learningteaching.teacher.View.PersonalScrollView;
import com.albevia.learningteaching.teacher.View.PointImageView;
import com.albevia.learningteaching.teacher.View.SelectDialog;
import com.albevia.learningteaching.teacher.View.StatusBarCompat;
import com.albevia.learningteaching.teacher.Vo.Filekey;
import com.albevia.learningteaching.teacher.Vo.UserInfoBean;
import com.albevia.learningteaching.teacher.Vo.VideoVos;
import com.albevia.learningteaching.teacher.util.FormPost;
import com.albevia.learningteaching.teacher.util.SharedPrefenceUtil;
import com.albevia.learningteaching.teacher.util.StorageUtil;
import com.albevia.learningteaching.teacher.util.ToastUtil;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * <p>Description:我的</p>
 **/

public class MyFragment extends BaseFragment implements CustomAdapt, ImagePickerAdapter.OnRecyclerViewItemClickListener {

    private static final String KEY_IS_EYE = "key_is_eye";
    /**
     * Holds the latest Getinfo or GetFace response text. Getinfo's posted runnable parses whatever
     * this field holds when the runnable runs.
     */
    private String m_strRespose;//服务器返回信息
    /**
     * Response text of UploadVideo, kept in a field so its main-thread runnable can parse it after
     * the worker thread has returned.
     */
    private String m_strResposePhone;//服务器返回信息
    /**
     * Response text of GetFilekey, parsed a second time on the main thread into the credential
     * fields.
     */
    private String m_strResposeKey;//服务器返回信息
    /**
     * Serves both as the grid's span count and as the picker's limit. With 1, picking after a
     * reset allows 1 - 0 = 1 image.
     */
    private int maxImgCount = 1;               //允许选择图片最大数
    /**
     * Request code for the camera permission; onRequestPermissionsResult matches on it.
     */
    public static final int CAMERA_REQ_CODE = 111;
    private String filepath;
    /**
     * Scratch list reused by onActivityResult for picker results and by Getinfo to wrap the avatar
     * item before it is copied into selImageList.
     */
    ArrayList<ImageItem> images = null;
    /**
     * Sentinel position meaning "add a new image"; onItemClick maps a tap on position 0 to it.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Request codes that onActivityResult uses to tell picker (100), preview (101) and QR scanner
     * (102) results apart.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    public static final int REQUEST_CODE = 102;
    private ImagePickerAdapterToxiang adapter;  //添加图片的适配器
    public static final String ROOT_PATH = StorageUtil.getExternalStorageDirectory() + "/worker/";
    public static final String IMAGE_PATH = ROOT_PATH + "image/";
    /**
     * Backing list of the avatar grid. Getinfo fills it with the server avatar, the picker
     * replaces it with the chosen photo, and onActivityResult uploads its first element.
     */
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    /**
     * One instance reused on every successful Getinfo: only its path is overwritten before it is
     * added to selImageList again.
     */
    ImageItem imageItem = new ImageItem();
    /**
     * Status code of the most recent response, shared by all four request callbacks. Each posted
     * runnable reads it when it runs on the main thread, not when it was posted.
     */
    private int code;
    /**
     * Server message paired with code; it is shown as a toast when a response is not a success.
     */
    private String message;
    private View view;
    private Unbinder mUnbinder;
    /**
     * Foreground color for the brand label, picked in Getinfo from the id-0 brand name.
     */
    private int color;

    /**
     * Temporary COS credentials and their validity window. A successful GetFilekey overwrites
     * them, and MyCredentialProvider reads them whenever the SDK asks for credentials. Until then
     * the initial values are only defaults.
     */
    String  secretId = "";
    String  secretKey = "";
    String  sessionToken = "";
    long    expiredTime = 1556183496;
    long    beginTime = 1556182000;
    String  bucket = "examplebucket-APPID";
    /**
     * Object key of the current upload. onActivityResult sets it before the transfer starts, and
     * UploadVideo reads it again after the transfer succeeds.
     */
    String  cosPath = "";
    String  srcPath = "";
    /**
     * Passed to TransferManager.upload; a null upload id makes the COS SDK start a new upload
     * instead of resuming an earlier one.
     */
    String  uploadId = null;



    /**
     * Views injected by ButterKnife in onCreateView. Unbinding in onDestroyView sets them back to
     * null.
     */
    @BindView(R.id.scroll)
    PersonalScrollView scroll;
    @BindView(R.id.emial)
    TextView emial;
    @BindView(R.id.logout)
    TextView logout;
    @BindView(R.id.xiaoxi)
    PointImageView xiaoxi;
    @BindView(R.id.relat_address)
    RelativeLayout relatAddress;
    @BindView(R.id.shezhi)
    ImageView shezhi;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.name_zhiwei)
    TextView nameZhiwei;
    @BindView(R.id.name_school)
    TextView nameSchool;
    @BindView(R.id.relat_school)
    RelativeLayout relatSchool;
    @BindView(R.id.relat_questionnaire)
    RelativeLayout relatQuestionnaire;
    @BindView(R.id.relate)
    RelativeLayout relate;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.my_down)
    TextView myDown;
    @BindView(R.id.relat_down)
    RelativeLayout relatDown;
    @BindView(R.id.relat_personnel)
    RelativeLayout relatPersonnel;
    @BindView(R.id.my_personnel)
    TextView myPersonnel;
    @BindView(R.id.relat_password)
    RelativeLayout relatPassword;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.hlvSimpleList)
    HorizontalListView hlvSimpleList;
    @BindView(R.id.image_pianp)
    ImageView imagePianp;
    @BindView(R.id.relat_order)
    RelativeLayout relatOrder;
    @BindView(R.id.relat_baogao)
    RelativeLayout relatBaogao;
    @BindView(R.id.relat_using_help)
    RelativeLayout relatUsingHelp;
    @BindView(R.id.relat_electronic)
    RelativeLayout relatElectronic;
    @BindView(R.id.relat_certificate)
    RelativeLayout relatCertificate;
    @BindView(R.id.saoma_iamge)
    ImageView saoma_iamge;
    @BindView(R.id.relat_payment_account)
    RelativeLayout relatPaymentAccount;
    @BindView(R.id.name_school_two)
    TextView nameSchoolTwo;
    @BindView(R.id.text_password)
    TextView textPassword;
    @BindView(R.id.text_emial)
    TextView textEmial;
    @BindView(R.id.text_phone)
    TextView textPhone;
    @BindView(R.id.relate_email)
    RelativeLayout relateEmail;
    @BindView(R.id.iv_set)
    ImageView ivSet;
    @BindView(R.id.lin_one)
    LinearLayout linOne;
    @BindView(R.id.lin_two)
    LinearLayout linTwo;
    @BindView(R.id.lin_three)
    LinearLayout linThree;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    private String userId;
    private String token;

    /**
     * Null until a GetFilekey call succeeds. While it is null, onActivityResult skips the upload
     * and only reloads the profile.
     */
    private TransferManager transferManager;
    /**
     * 创建fragment
     */
    public static MyFragment instance() {
        // Builds a new instance without arguments. The fragment reads what it needs from shared
        // preferences and from the network.
        return new MyFragment();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Inflated without attaching, because the container attaches it. The root view is kept in
        // a field because every HTTP callback posts its UI work through it.
        view = inflater.inflate(R.layout.fragment_my, container, false);
        // Binding has to happen before initView, which uses the injected views.
        mUnbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar icons are requested only where the system supports them. The second
        // builder then sets a white navigation bar and the color_52A3FC status-bar color.
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .init();
        }
        ImmersionBar.with(this)
                .navigationBarColor(R.color.color_ffffff)
                .statusBarColorInt(getResources().getColor(R.color.color_52A3FC))
                .init();
    }
    /**
     * Wires up the avatar grid, the zoom header and the click handlers, then hides role-restricted
     * rows. onCreateView calls it once each time the view is created.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void initView() {

        // Asks for the camera permission as soon as the page is built, so the scan and camera
        // paths usually find it already granted.
        requestPermission();
        selImageList = new ArrayList<>();
        // The adapter shows selImageList with at most maxImgCount items and reports its item taps
        // to this fragment's onItemClick.
        adapter = new ImagePickerAdapterToxiang(getActivity(), selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        // The span count equals maxImgCount, so with one image the grid is a single cell.
        recyclerView.setLayoutManager(new GridLayoutManager(MainApplication.getInstance(), maxImgCount));
        recyclerView.setHasFixedSize(true);
        try {
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // imagePianp is the header view that the custom scroll view zooms. The three values below
        // configure that custom view.
        scroll.setZoomView(imagePianp);
        scroll.setmScaleRatio(0.5f);
        scroll.setmReplyRatio(0.5f);
        scroll.setmScaleTimes(2.0f);
        relatBaogao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看报告
                Intent intent = new Intent();
                intent.setClass(MainApplication.getInstance(), ReportActivityMain.class);
                startActivity(intent);
            }
        });
        saoma_iamge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scanner opens only when the camera permission is held. Otherwise the
                // permission is requested again, and the user must tap once more after granting
                // it.
                if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.CAMERA)) {
                    Intent intent = new Intent(MainApplication.getInstance(), SecondActivity.class);
                    // Started for a result under REQUEST_CODE so that onActivityResult can route
                    // the scanned text.
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    requestPermission();
                }
            }
        });
        relatPaymentAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        relatUsingHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        relatElectronic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //电子家长学生证
                Intent intent = new Intent();
                intent.setClass(MainApplication.getInstance(), ElectronicActivity.class);
                startActivity(intent);
            }
        });
        // Only role id "1" sees the questionnaire, report and certificate rows and the three
        // linear sections; any other stored value hides all six.
        String roleId = SharedPrefenceUtil.read(MainApplication.getInstance(), "roleid", "roleid");
        if (!roleId.equals("1")) {
            relatQuestionnaire.setVisibility(View.GONE);
            relatBaogao.setVisibility(View.GONE);
            relatCertificate.setVisibility(View.GONE);
            linOne.setVisibility(View.GONE);
            linTwo.setVisibility(View.GONE);
            linThree.setVisibility(View.GONE);
        }


    }
    /**
     * Shows the dialog only while the host activity is not finishing, so no window is added to an
     * activity that is going away. The dialog is returned either way.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(getActivity(), R.style.transparentFrameWindowStyle,
                listener, names);
        if (!getActivity().isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Handles taps on the avatar grid. An add request opens a camera-or-album dialog and fetches
     * storage credentials; any other position opens the preview.
     */
    @Override
    public void onItemClick(View view, int position) {
        // 点击第一张图片时清空已选图片并重新选择
        if (position == 0) {
            // Position 0 is the current avatar itself. Emptying the list makes the picker limit
            // maxImgCount - 0 = 1, so the new photo replaces the old one.
            selImageList.clear();
            position = IMAGE_ITEM_ADD;
        }
        if (position == IMAGE_ITEM_ADD) {
            // Fetches fresh storage credentials while the dialog is open. If no transfer manager
            // exists yet when the photo comes back, onActivityResult only reloads the profile and
            // nothing is uploaded.
            GetFilekey();
            List<String> names = new ArrayList<>();
            names.add("拍照");
            names.add("相册");
            showDialog(new SelectDialog.SelectDialogListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Item 0 ("take photo") opens the picker straight into the camera through
                    // EXTRAS_TAKE_PICKERS. Item 1 ("album") opens the gallery grid. Both report
                    // back under REQUEST_CODE_SELECT.
                    switch (position) {
                        case 0: // 直接调起相机
                            //打开选择,本次允许选择的数量
                            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                            Intent intent = new Intent(MainApplication.getInstance(), ImageGridActivity.class);
                            intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                            startActivityForResult(intent, REQUEST_CODE_SELECT);
                            break;
                        case 1:
                            //打开选择,本次允许选择的数量
                            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                            Intent intent1 = new Intent(MainApplication.getInstance(), ImageGridActivity.class);
                            startActivityForResult(intent1, REQUEST_CODE_SELECT);
                            break;
                    }
                }
            }, names);
        } else {
            //打开预览
            Intent intentPreview = new Intent(MainApplication.getInstance(), ImagePreviewDelActivity.class);
            // Any other position previews the adapter's current images, starting at that index.
            // The preview answers with RESULT_CODE_BACK under REQUEST_CODE_PREVIEW.
            intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) adapter.getImages());
            intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
            intentPreview.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
            startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
        }
    }

    /**
     * Runs for every activity this fragment started for a result. It first routes picker, preview
     * and scanner results, then either uploads the first selected image or reloads the profile.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are matched on the result code first and the request code second. New
        // picks are appended to selImageList, which onItemClick emptied beforehand when position 0
        // was tapped.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                    Log.i("logins", selImageList.get(0).path);

                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    // A preview result replaces the list wholesale with the items the preview
                    // returns.
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                    Log.i("logins", selImageList.get(0).path);

                }
            }
        }
        // For scan results, result_type 1 carries the scanned text, which is passed to EwmActivity
        // under key_h5_url with the title "verification result". result_type 2 only shows a
        // "failed to parse QR code" toast.
        if (requestCode == REQUEST_CODE && data != null) {
            Bundle bundle = data.getExtras();
            //显示扫描到的内容
            if (bundle == null) {
                // Returning here also skips the profile reload and the upload below.
                return;
            }
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                Intent intent = new Intent(MainApplication.getInstance(), EwmActivity.class);// 扫描内容获取
                Bundle bundle2 = new Bundle();
                bundle2.putString("key_h5_url", result);
                bundle2.putString("key_h5_title", "核销结果");
                intent.putExtras(bundle2);
                startActivity(intent);
            } else if (bundle.getInt("result_type") == 2) {
                Toast.makeText(getActivity(), "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        }
        // Only a picker result can lead to an upload; any other request empties the list, so the
        // profile is reloaded instead. Example: the user taps the avatar and then cancels the
        // picker. The list was cleared in onItemClick and nothing was added, so its size is 0 and
        // Getinfo restores the server avatar.
        if (requestCode != REQUEST_CODE_SELECT) selImageList.clear();
        if (selImageList.size()==0 || transferManager == null){ //没有云存储密钥（取密钥失败或还没回来）就不上传，重读资料
            Getinfo();
        }else {
            // Builds the object key "public/mobile/<yyyyMMdd>/" plus the image's own name, or plus
            // "IMG" and a timestamp when the name is empty. Only dashes are stripped, so an
            // unnamed image gets a key shaped like "public/mobile/yyyyMMdd/IMGyyyyMMdd
            // HH:mm:ss.jpg", with the space and colons kept.
            SimpleDateFormat sdf_yyyy_MM_dd = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 设置日期格式
            Calendar calendar = Calendar.getInstance();
            String time_name = sdf.format(calendar.getTime());//获取当前系统时间
            String data_name = sdf_yyyy_MM_dd.format(calendar.getTime());//获取当前系统时间
            String time = time_name.replace("-", "");
            String date = data_name.replace("-", "");
            String cut = "public";
            if (TextUtils.isEmpty(selImageList.get(0).getName())){
                cosPath = cut + "/mobile/" + date + "/IMG" + time + ".jpg";
            }else {
                cosPath = cut + "/mobile/" + date + "/" + selImageList.get(0).getName();
            }
            // Only the first selected image is uploaded, in line with a maxImgCount of 1.
            srcPath = selImageList.get(0).getPath();
            // cosPath keeps this key after the call, because UploadVideo sends it to the backend
            // once the transfer succeeds.
            COSXMLUploadTask cosxmlUploadTask = transferManager.upload(bucket, cosPath, srcPath, uploadId);
            cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
                @Override
                public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                    // The success result is cast to the upload task's result type to read its
                    // ETag, and the chain then continues with UploadVideo.
                    COSXMLUploadTask.COSXMLUploadTaskResult cOSXMLUploadTaskResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                    Log.i("logins",   cOSXMLUploadTaskResult.eTag + "");
                    UploadVideo(cOSXMLUploadTaskResult.eTag);

                }

                @Override
                public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                    // Logs the client exception when there is one, and otherwise the service
                    // exception's message. A failed transfer shows nothing to the user and does
                    // not reload the profile.
                    Log.d("TEST", "Failed: " + (clientException == null ? serviceException.getMessage() : clientException.toString()));
                    if (clientException != null) Log.i("logins", clientException.errorCode +"============" + clientException.errorMessage);
                }
            });
        }

    }

    @OnClick({R.id.relat_personnel, R.id.relat_down, R.id.relat_password, R.id.relate_email, R.id.logout, R.id.relat_school,
            R.id.relat_order, R.id.relat_address, R.id.shezhi, R.id.xiaoxi, R.id.relat_questionnaire, R.id.relat_certificate})
    public void click(View view) {
        // One switch handles every ButterKnife-bound row by view id. relat_personnel, relat_down,
        // relat_order and relat_address take no action.
        switch (view.getId()) {
            case R.id.logout://退出登录
                // Logout opens the login screen, overwrites the stored token with "0" and finishes
                // the host activity, so pressing back does not return to this page.
                Intent intent = new Intent();
                intent.setClass(MainApplication.getInstance(), LoginActivity.class);
                startActivity(intent);
                logout.setEnabled(true);
                SharedPrefenceUtil.write(getActivity(), "token", "0");
                getActivity().finish();
                break;
            case R.id.relat_password://修改密码
                Intent intent2 = new Intent();
                intent2.setClass(MainApplication.getInstance(), UpdatePasswordActivity.class);
                startActivity(intent2);
                break;
            case R.id.xiaoxi://消息界面
                Intent intent4 = new Intent();
                intent4.setClass(MainApplication.getInstance(), XiaoXiListviewActivity.class);
                startActivity(intent4);
                break;
            case R.id.relat_personnel://个人资料
                break;
            case R.id.relat_certificate://相关证书
                Intent intent8 = new Intent();
                intent8.setClass(MainApplication.getInstance(), RelatCertificateActivity.class);
                startActivity(intent8);
                break;
            case R.id.shezhi:
                Intent intent9 = new Intent();
                intent9.setClass(MainApplication.getInstance(), SheziActivity.class);
                // The phone and e-mail texts currently shown are handed to the settings screen as
                // extras.
                intent9.putExtra("phone",phone.getText().toString());
                intent9.putExtra("emial",emial.getText().toString());
                getActivity().startActivity(intent9);
                break;
            case R.id.relate_email://邮箱
                Intent intent10 = new Intent();
                // Passes the current e-mail text and flag 2 to UpdateEmialActivity.
                intent10.putExtra("email",emial.getText().toString());
                intent10.putExtra("flag",2);
                intent10.setClass(MainApplication.getInstance(), UpdateEmialActivity.class);
                startActivity(intent10);
                break;
            case R.id.relat_school://学校
                Intent intent12 = new Intent();
                intent12.setClass(MainApplication.getInstance(), SchoolActivity.class);
                startActivity(intent12);
                break;
            case R.id.relat_questionnaire: //调查问卷
                Intent intent13 = new Intent();
                intent13.setClass(MainApplication.getInstance(), QuestionnaireActivity.class);
                startActivity(intent13);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart here pairs with onPageEnd in onPause under the same page name, so the time
        // the page is visible is measured. Each resume also reloads the profile.
        MobclickAgent.onPageStart("我的");//统计fragment页面
        Getinfo();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("我的"); //统计fragment页面
    }


    @Override
    public void onDestroyView() {
        // Unbinding releases the injected views before the base class tears down the view.
        mUnbinder.unbind();
        super.onDestroyView();
    }
    /**
     * Because isBaseOnWidth returns false, AutoSize adapts this page by height, and a size of 0
     * makes it fall back to the configured design height.
     */
    public float getSizeInDp() {
        return 0;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    /**
     * Sets the view_status_bar placeholder to the system status-bar height so the content starts
     * below the bar. The passed view must contain that id.
     */
    private void initStatusBar(View view) {
        View view_status_bar = view.findViewById(R.id.view_status_bar);
        ViewGroup.LayoutParams layoutParams = view_status_bar.getLayoutParams();
        layoutParams.height = StatusBarCompat.getStatusBarHeight(getContext());
        view_status_bar.setLayoutParams(layoutParams);
    }

    /**
     * Loads the profile for the stored mUserID, caches parts of it in preferences and refreshes
     * the header views and the avatar grid. onResume, GetFace and onActivityResult all call it.
     */
    private void Getinfo() {
        // Each call builds its own OkHttpClient. The request is asynchronous, so both callbacks
        // run on an OkHttp worker thread.
        OkHttpClient mOkHttpClient = new OkHttpClient();
        FormBody formBody = new FormBody.Builder()
                .add("userid", SharedPrefenceUtil.read(MainApplication.getInstance(), "mUserID", "mUserID"))
                .build();
        Request request = new Request.Builder()
                .url("https://erp.school-portal.example/index.php?ac=mbAPI&ts=thInfo")
                .post(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull final IOException e) {

                // Toasts must be shown on the main thread, so the message is posted through the
                // root view.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                try {
                    // An IOException while reading the body is handed to onFailure, which posts
                    // the error toast.
                    m_strRespose = new String(response.body().string().getBytes("utf-8"), "utf-8");
                } catch (IOException e) { //正文没读完（连接断了）：按请求失败处理
                    e.printStackTrace();
                    onFailure(call, e);
                    return;
                }
                try {
                    JSONObject jsonObject1 = new JSONObject(m_strRespose);
                    // For this endpoint error_code 1 means success, while the other three
                    // endpoints use status_code 0.
                    code = jsonObject1.getInt("error_code");
                    /**成功返回**/
                    if (code == 1) {
                        // The list and the preferences are updated on the worker thread. The views
                        // are updated later in the posted runnable, which parses the same response
                        // again.
                        UserInfoBean userInfoBean = com.alibaba.fastjson.JSONObject.parseObject(m_strRespose, UserInfoBean.class);
                        selImageList.clear();
                        // The avatar path becomes the single grid item. The same imageItem is
                        // reused, so only its path changes between reloads.
                        imageItem.setPath(userInfoBean.getUserinfo().getPath());
                        images = new ArrayList<>();
                        images.add(imageItem);
                        selImageList.addAll(images);

                        // Caches the mobile number, user id, cid, real name and role type. The
                        // next Getinfo sends the cached mUserID.
                        SharedPrefenceUtil.write(MainApplication.getInstance(), "phones",userInfoBean.getUserinfo().getMobile());
                        SharedPrefenceUtil.write(MainApplication.getInstance(), "mUserID",userInfoBean.getUserinfo().getUserid());
                        SharedPrefenceUtil.write(MainApplication.getInstance(), "cid",userInfoBean.getUserinfo().getCid());
                        SharedPrefenceUtil.write(MainApplication.getInstance(), "xsname",userInfoBean.getUserinfo().getRealname());
                        SharedPrefenceUtil.write(MainApplication.getInstance(), "roletype",userInfoBean.getUserinfo().getRoletype());
                    } else {
                        message = jsonObject1.getString("message");
                    }
                    // The runnable reads code, message and m_strRespose when it runs, so it acts
                    // on whatever those shared fields hold at that moment.
                    view.post(new Runnable() {
                        @Override
                        public void run() {

                            if (code == 1) {
                                UserInfoBean userInfoBean = com.alibaba.fastjson.JSONObject.parseObject(m_strRespose, UserInfoBean.class);
                                // Setting the adapter again makes the grid redraw with the
                                // refreshed avatar.
                                adapter.setImages(selImageList);
                                try {
                                    recyclerView.setAdapter(adapter);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                name.setText(userInfoBean.getUserinfo().getRealname());
                                xiaoxi.setHaveMesage(true);
                                // Maps roletype "0" to "6" to principal, teaching supervisor,
                                // teacher, consultant supervisor, consultant, marketing and front
                                // desk. Any other value leaves the previous title unchanged.
                                if (userInfoBean.getUserinfo().getRoletype().equals("0")){
                                    nameZhiwei.setText("校长");
                                }else if (userInfoBean.getUserinfo().getRoletype().equals("1")){
                                    nameZhiwei.setText("教学主管");
                                }else if (userInfoBean.getUserinfo().getRoletype().equals("2")){
                                    nameZhiwei.setText("老师");
                                }else if (userInfoBean.getUserinfo().getRoletype().equals("3")){
                                    nameZhiwei.setText("咨询师主管");
                                }else if (userInfoBean.getUserinfo().getRoletype().equals("4")){
                                    nameZhiwei.setText("咨询师");
                                }else if (userInfoBean.getUserinfo().getRoletype().equals("5")){
                                    nameZhiwei.setText("市场");
                                }else if (userInfoBean.getUserinfo().getRoletype().equals("6")){
                                    nameZhiwei.setText("前台");
                                }
                                nameSchool.setText(userInfoBean.getUserinfo().getCname());
                                String CourseName = "";
                                String CourseNameTwo = "";
                                // Brands with a non-zero id are joined with "/", and the last
                                // brand with id 0 is kept apart. Example: (3,"A"), (0,"B"),
                                // (5,"C") give CourseName "A/C/" and CourseNameTwo "B".
                                for (int i = 0 ; i <userInfoBean.getUserinfo().getBrandid().size() ; i++) {
                                    if (userInfoBean.getUserinfo().getBrandid().get(i).getBrandid() != 0) {
                                        CourseName = CourseName + userInfoBean.getUserinfo().getBrandid().get(i).getBrand() + "/";
                                    } else {
                                        CourseNameTwo = userInfoBean.getUserinfo().getBrandid().get(i).getBrand();
                                    }
                                }
                                SpannableString spennableCourseName;
                                if (!TextUtils.isEmpty(CourseName)) {
                                    // Drops the trailing slash, so the example shows "A/C". When
                                    // there is no non-zero brand, the id-0 name is shown, or an
                                    // empty string if that is missing too.
                                    spennableCourseName = new SpannableString(CourseName.substring(0, CourseName.length() - 1));
                                } else {
                                    CourseName = CourseNameTwo;
                                    spennableCourseName = new SpannableString(CourseName);
                                }
                                // The id-0 brand chooses the color: two specific brand names get
                                // their own colors, and anything else, including having no id-0
                                // brand, gets the fallback color.
                                if (CourseNameTwo.equals("爱达阅读")) {
                                    color = getResources().getColor(R.color.color_9cd1ec);
                                } else if (CourseNameTwo.equals("快乐魔方")) {
                                    color = getResources().getColor(R.color.color_9adeb4);
                                } else {
                                    color = getResources().getColor(R.color.color_feac58);
                                }
                                //只有显示的是 id 为 0 的品牌时才按它着色
                                spennableCourseName.setSpan(new ForegroundColorSpan(color), 0, spennableCourseName.toString().equals(CourseNameTwo) ? CourseNameTwo.length() : 0, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                // In the example the text "A/C" differs from "B", so the span
                                // above ends at 0 and nothing is colored. With only (0,"B"), all
                                // of "B" is colored.
                                nameSchoolTwo.setText(spennableCourseName);
                                phone.setText(userInfoBean.getUserinfo().getMobile());
                                emial.setText(userInfoBean.getUserinfo().getEmail());
                            } else if( code == 0){
                                ToastUtil.showToast(message);
                            }else {
                                ToastUtil.showToast(message);
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that is not JSON, or that lacks error_code, ends up here. The
                    // parse-error notice appears only while the fragment is attached to an
                    // activity.
                    if (getActivity() != null) FormPost.showParseError(getActivity());
                }
            }
        });

    }
    /**
     * 上传头像到服务器上
     */
    private void GetFace(String id) {
        // Sends the uploaded file's server id and the stored token to set the head image. A GIF
        // wait dialog covers the request until the main-thread runnable handles the result.
        OkHttpClient mOkHttpClient = new OkHttpClient();
        FormBody formBody = new FormBody.Builder()
                .add("file_id", id)
                .add("token",SharedPrefenceUtil.read(MainApplication.getInstance(), "token", "token"))
                .build();
        Request request = new Request.Builder()
                .url("https://api.school-portal.example/api/user/update/headimage")
                .post(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);
        GifView gifView = new GifView(getActivity());
        gifView.setMovieResource(R.raw.horizontaltwo);
        // Shown before the call is enqueued so that it covers the whole request. The failure
        // runnable and the response runnable both dismiss it.
        WaitDialog.show(getActivity(), "", gifView);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull final IOException e) {

                view.post(new Runnable() {
                    @Override
                    public void run() {
                        WaitDialog.dismiss();
                        ToastUtil.showToast(e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                try {
                    m_strRespose = new String(response.body().bytes(), "utf-8");
                } catch (IOException e) { //正文没读完（连接断了）：按请求失败处理
                    e.printStackTrace();
                    onFailure(call, e);
                    return;
                }
                try {
                    JSONObject jsonObject1 = new JSONObject(m_strRespose);
                    // message is read before posting, so a response without it also goes to the
                    // JSON error path.
                    code = jsonObject1.getInt("status_code");
                    message = jsonObject1.getString("message");
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            WaitDialog.dismiss();

                            /**成功返回**/
                            if (code == 0) {
                                // Once the head image is set, the profile is reloaded so the grid
                                // shows the new avatar path.
                                Getinfo();
                            } else {
                                ToastUtil.showToast(message);
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (getActivity() != null) FormPost.showParseError(getActivity());
                }
            }
        });
    }
    /**
     * 获取腾讯服务器KEY
     */
    private void GetFilekey() {
        // Asks the backend for temporary storage credentials, sending an empty form body.
        OkHttpClient mOkHttpClient = new OkHttpClient();
        FormBody formBody = new FormBody.Builder()
                .build();
        Request request = new Request.Builder()
                .url("https://erp.school-portal.example/index.php?ac=mbAPI&ts=getcoskey")
                .post(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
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

                try {
                    m_strResposeKey = new String(response.body().bytes(), "utf-8");
                } catch (IOException e) { //正文没读完（连接断了）：按请求失败处理
                    e.printStackTrace();
                    onFailure(call, e);
                    return;
                }
                try {
                    JSONObject jsonObject1 = new JSONObject(m_strResposeKey);
                    code = jsonObject1.getInt("status_code");
                    message = jsonObject1.getString("message");
                    view.post(new Runnable() {
                        @Override
                        public void run() {

                            /**成功返回**/
                            if (code == 0) {
                                // Copies the credentials and their start and expiry times into the
                                // fields that MyCredentialProvider reads.
                                Filekey filekey = com.alibaba.fastjson.JSONObject.parseObject(m_strResposeKey, Filekey.class);
                                /**
                                 * 初始化 COS Service
                                 */
                                secretId = filekey.getItems().getCredentials().getTmpSecretId();
                                secretKey = filekey.getItems().getCredentials().getTmpSecretKey();
                                sessionToken = filekey.getItems().getCredentials().getSessionToken();
                                expiredTime = Long.valueOf(filekey.getItems().getExpiredTime());
                                beginTime = Long.valueOf(filekey.getItems().getStartTime());
                                MyCredentialProvider myCredentialProvider = new MyCredentialProvider();
                                // Each successful call builds a new CosXmlService and
                                // TransferManager that replace the previous ones. The service
                                // configuration comes from MainApplication.
                                CosXmlService cosXmlService = new CosXmlService(MainApplication.getInstance(), MainApplication.getServiceConfig(), myCredentialProvider);

                                /**
                                 * 初始化 TransferConfig，这里使用默认配置
                                 */
                                TransferConfig transferConfig = new TransferConfig.Builder().build();

                                /**
                                 * 初始化 TransferManager
                                 */
                                transferManager = new TransferManager(cosXmlService, transferConfig);
                            } else {
                                ToastUtil.showToast(message);
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (getActivity() != null) FormPost.showParseError(getActivity());
                }
            }
        });

    }
    /**
     * An inner class, so it can read the fragment's credential fields. Whenever the SDK asks it
     * for new credentials, it returns what GetFilekey last stored.
     */
    public class MyCredentialProvider extends BasicLifecycleCredentialProvider {
        @Override
        protected QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException {
            return new SessionQCloudCredentials(secretId, secretKey, sessionToken, beginTime, expiredTime);
        }
    }
    /**
     * 腾讯服务器上传成功，返回key，上传学生头像
     */
    private void UploadVideo(String videoName) {
        // Registers the uploaded object with the backend by posting type "2", the object key from
        // cosPath and the stored token. A success returns a file id, which GetFace then sets as
        // the head image.
        OkHttpClient mOkHttpClient = new OkHttpClient();
        FormBody formBody = new FormBody.Builder()
                .add("type", "2")
                .add("tencent_key", cosPath)
                .add("token", SharedPrefenceUtil.read(MainApplication.getInstance(), "token", "token"))
                .build();

        Request request = new Request.Builder()
                .url("https://api.school-portal.example/api/tencent/file/upload")
                .post(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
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

                try {
                    m_strResposePhone = new String(response.body().bytes(), "utf-8");
                } catch (IOException e) { //正文没读完（连接断了）：按请求失败处理
                    e.printStackTrace();
                    onFailure(call, e);
                    return;
                }
                try {
                    JSONObject jsonObject1 = new JSONObject(m_strResposePhone);
                    code = jsonObject1.getInt("status_code");
                    message = jsonObject1.getString("message");
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            WaitDialog.dismiss();

                            /**成功返回**/
                            if (code == 0) {
                                VideoVos videoVos = com.alibaba.fastjson.JSONObject.parseObject(m_strResposePhone, VideoVos.class);
                                // The returned file id is passed on to GetFace and the local
                                // selection is emptied. GetFace's later Getinfo call refills it.
                                GetFace(String.valueOf(videoVos.getItems().getId()));
                                if (selImageList != null) {
                                    selImageList.clear();
                                }
                            } else if (code == 10105) {
                                // For status 10105 the message is toasted, the login screen opens
                                // and the host activity is finished.
                                ToastUtil.showToast(message);
                                // 关闭当前activity,返回登录界面
                                Intent intent = new Intent();
                                intent.setClass(MainApplication.getInstance(), LoginActivity.class);
                                startActivity(intent);
                                getActivity().finish();
                            } else {
                                ToastUtil.showToast(message);
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (getActivity() != null) FormPost.showParseError(getActivity());
                }
            }
        });

    }
    //权限检测申请
    private void requestPermission() {
        // Asks only when the camera permission is missing. Both branches make the same request, so
        // no rationale is shown first.
        if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), android.Manifest.permission.CAMERA)) {
                requestPermissions(new String[]{android.Manifest.permission.CAMERA}, CAMERA_REQ_CODE); //由本页请求，结果才回到本页的 onRequestPermissionsResult
            } else {
                requestPermissions(new String[]{android.Manifest.permission.CAMERA}, CAMERA_REQ_CODE);
            }
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case CAMERA_REQ_CODE: {
                // An empty grantResults array, which happens when the request is cancelled, counts
                // as denied. A granted permission needs no action here.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    ToastUtil.showToast("没有相机权限,您可能无法使用相机");
                }
            }
        }
    }
}
