/*
 * An account-editing screen that shows the signed-in user's avatar, masked phone, nickname, login,
 * sex, age and WeChat binding, and lets each be changed. Clicks arrive in onClick, which opens
 * dialogs, other activities or a WeChat sign-in. Server replies come back through the view
 * callbacks, which update the stored user and the labels. Changing the avatar chains three
 * external activities: album or camera, then crop, then upload. tempImageUri and desDirPath carry
 * the image location between those steps and are kept across activity recreation.
 */
package com.brarovia.newyunketang.view.manage.activity;

import dagger.internal.Preconditions;
import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.model.dto.SchoolAuthInfo;
import com.brarovia.newyunketang.model.entity.BaseEntity;
import com.brarovia.newyunketang.model.entity.BindWechatEntity;
import com.brarovia.newyunketang.model.entity.SchoolAuthEntity;
import com.brarovia.newyunketang.model.entity.UploadHeadEntity;
import com.brarovia.newyunketang.utils.GlideApp;
import com.brarovia.newyunketang.widget.dialog.AgePikerDialog;
import com.brarovia.newyunketang.widget.dialog.BottomDialog;
import com.brarovia.newyunketang.widget.dialog.NickNameInputDialog;
import com.brarovia.newyunketang.yunxixueyuan.R;

import app.base.BaseActivity;
import app.common.Logger;
import app.common.ToastHelper;
import app.common.UserManager;
import app.di.component.ComponentImpl;
import app.di.component.ComponentSource;
import app.net.api.ApiService;
import app.presenter.ChapterPresenter;
import app.presenter.ChapterSelectView;
import app.presenter.ContentPresenterImpl;
import app.presenter.ContentView;
import app.presenter.LessonPresenterImpl;
import app.presenter.LessonView;
import app.presenter.SchoolAuthPresenter;
import app.presenter.SchoolAuthView;
import app.presenter.UploadHeadPresenter;
import app.presenter.UploadHeadView;
import app.presenter.VipPresenter2;
import app.presenter.WechatBindView;
import app.manage.listener.EditAccountAgeListener;
import app.manage.listener.EditAccountBottomListener;
import app.manage.listener.NickNameListener;
import app.manage.listener.ShareAuthListener;

import d.v.AppHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as the view for six presenters, and as the EasyPermissions callback for the avatar
 * permissions.
 */
public class EditAccountActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks,
        LessonView, UploadHeadView, SchoolAuthView, ChapterSelectView, ContentView, WechatBindView {
    private static final String TAG = "EditAccountActivity";

    /**
     * Request codes that onActivityResult uses to tell apart the album pick, the camera shot and
     * the crop result.
     */
    private static final int RQF_PHOTO = 102;
    private static final int RQF_CAMERA = 103;
    private static final int RQF_CROP = 104;
    private static final int REQUEST_CODE = 110;
    //用于保存拍照图片的uri
    public Uri tempImageUri;
    //修改头像需要申请的权限
    public String[] permissions = new String[]{Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Directory set by createDesFile. onActivityResult reads it back when the crop result arrives
     * as a content URI.
     */
    public String desDirPath;
    public TextView phoneTV;
    public TextView userNickNameTV;
    public TextView userNameTV;
    public TextView userAgeTV;
    public TextView userSexTV;
    public ImageView headIV;
    public TextView userBindWechatTV;

    /**
     * Nickname that showResult writes to the stored user once the server accepts it. It must hold
     * the sent name before that reply arrives, because the reply does not carry it.
     */
    public String newNickName = "";
    /**
     * Avatar source labels, filled by the view binding from a string array. Index 0 opens the
     * album; any other index opens the camera.
     */
    public String[] picType;
    /**
     * Sex labels from a string array. Index 0 maps to stored sex 1 and index 1 to sex 2, both here
     * and in initViews.
     */
    public String[] sexArray;
    public UserInfo userInfo;
    public LessonPresenterImpl profilePresenter;
    public UploadHeadPresenter avatarPresenter;
    public SchoolAuthPresenter schoolAuthPresenter;
    public ContentPresenterImpl modifyPasswordPresenter;
    public VipPresenter2 nickNamePresenter;
    /**
     * Stays null until showSchoolAuth receives a successful reply. The password button refuses to
     * proceed while it is null.
     */
    public SchoolAuthInfo schoolAuthInfo;
    public ChapterPresenter wechatBindPresenter;

    @Override
    public int attachLayoutRes() {
        return R.layout.activity_edit_account;
    }

    /**
     * Builds the presenters that initViews and the click handlers use, so it must run before them.
     * If the application component has not been created yet, it throws NullPointerException.
     */
    @Override
    public void initInjector() {
        ComponentSource component = AppHelper.appComponent;
        if (component == null) {
            throw new NullPointerException();
        }
        Preconditions.checkBuilderRequirement(component, ComponentSource.class);
        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        // Every presenter gets this activity as its view and its own getApi() result. The
        // constructors disagree on argument order, so check the order when adding one.
        ApiService apiService = ((ComponentImpl) component).getApi();
        Preconditions.checkNotNull(apiService, "Cannot return null from a non-@Nullable component method");
        profilePresenter = new LessonPresenterImpl(this, apiService);

        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        apiService = ((ComponentImpl) component).getApi();
        Preconditions.checkNotNull(apiService, "Cannot return null from a non-@Nullable component method");
        avatarPresenter = new UploadHeadPresenter(this, apiService);

        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        apiService = ((ComponentImpl) component).getApi();
        Preconditions.checkNotNull(apiService, "Cannot return null from a non-@Nullable component method");
        schoolAuthPresenter = new SchoolAuthPresenter(this, apiService);

        apiService = ((ComponentImpl) component).getApi();
        Preconditions.checkNotNull(apiService, "Cannot return null from a non-@Nullable component method");
        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        modifyPasswordPresenter = new ContentPresenterImpl(apiService, this);

        apiService = ((ComponentImpl) component).getApi();
        Preconditions.checkNotNull(apiService, "Cannot return null from a non-@Nullable component method");
        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        nickNamePresenter = new VipPresenter2(apiService, this);

        apiService = ((ComponentImpl) component).getApi();
        Preconditions.checkNotNull(apiService, "Cannot return null from a non-@Nullable component method");
        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        wechatBindPresenter = new ChapterPresenter(apiService, this);
    }

    /**
     * Fills the labels from the cached current user. The school permission request is sent only
     * when a user is logged in, and nowhere else in this class, so logged-out users never get
     * schoolAuthInfo.
     */
    @Override
    public void initViews() {
        AppHelper.setStatusBar(this);
        if (UserManager.getInstance().isLoggedIn()) {
            schoolAuthPresenter.loadSchoolAuth(UserManager.getInstance().getCurrentUser().getAboutSchoolId().intValue());
        }

        userInfo = UserManager.getInstance().getCurrentUser();
        GlideApp.with(this)
                .load(userInfo.getUserface())
                .circleCrop()
                .placeholder(R.mipmap.img_wode02)
                .into(headIV);
        // An 11-character phone keeps its first 3 and last 4 characters; for example "12345678901"
        // shows as "123****8901". Other non-empty lengths show unmasked, and null or empty shows
        // blank.
        String phone = userInfo.getPhone();
        Logger.log("phone:" + phone);
        if (!TextUtils.isEmpty(phone)) {
            if (phone.length() == 11) {
                phone = phone.substring(0, 3) + "****" + phone.substring(7);
            }
        } else {
            phone = "";
        }
        phoneTV.setText(phone);
        userNickNameTV.setText(userInfo.getUname());
        userNameTV.setText(userInfo.getLogin());
        // Any non-empty openid counts as bound; otherwise the label is blank.
        userBindWechatTV.setText(TextUtils.isEmpty(userInfo.getOpenid()) ? "" : "已绑定");
        // Stored sex 1 and 2 show the two fixed labels; any other value shows blank.
        String sex = 1 == userInfo.getSex() ? "男" : 2 == userInfo.getSex() ? "女" : "";
        userSexTV.setText(sex);
        String age = "";
        // A null or non-positive age shows blank rather than "0".
        if (null != userInfo.getAge() && userInfo.getAge() > 0) {
            age = String.valueOf(userInfo.getAge());
        }
        userAgeTV.setText(age);

    }

    /**
     * Drives the avatar chain: the album or camera result starts a 1:1 crop to 500x500 into
     * tempImageUri, and the crop result shows and uploads that file.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult: requestCode" + requestCode + "  data" + data);
        // Cancelling any step ends the chain with no upload.
        if (resultCode == RESULT_CANCELED) return;
        switch (requestCode) {
            case RQF_PHOTO:{
                if(data == null) return;
                tempImageUri = Uri.fromFile(createDesFile());
                cropImage(data.getData(), tempImageUri, 1, 1, 500, 500, RQF_CROP);
            }
            //裁剪图片
            break;
            // The camera wrote to tempImageUri, so the image is cropped in place; the intent data
            // is not used.
            case RQF_CAMERA:
                cropImage(tempImageUri, tempImageUri, 1, 1, 500, 500, RQF_CROP);
                break;
            // tempImageUri must still be set here, which is why it survives recreation through
            // onSaveInstanceState.
            case RQF_CROP:
                GlideApp.with(this).asBitmap().load(tempImageUri)
                        .circleCrop()
                        .placeholder(R.mipmap.img_wode02)
                        .into(headIV);
                Log.d(TAG, "uploadHeadImg: desUri=" + tempImageUri.toString() + "  EncodedPath=" + tempImageUri.getEncodedPath() + "\n" + desDirPath);
                // A content URI from the file provider has no usable file path. The file is
                // rebuilt from the URI's last segment under desDirPath; for example, a URI ending
                // in "/123.jpg" becomes desDirPath + "123.jpg". If that file does not exist,
                // nothing is uploaded.
                if (tempImageUri.toString().startsWith("content")) {
                    String path1 = tempImageUri.getEncodedPath();
                    String[] pathSplit = path1.split("/");
                    String fileName = pathSplit[pathSplit.length - 1];
                    String path = desDirPath + fileName;
                    File file = new File(path);
                    Logger.log("开始上传文件" + file.getAbsolutePath());
                    if (!file.exists()) {
                        Logger.log("文件不存在" + file.getAbsolutePath());
                        return;
                    }
                    avatarPresenter.uploadHead(new File(path));
                } else {
                    avatarPresenter.uploadHead(new File(tempImageUri.getEncodedPath()));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Saves the two fields the avatar chain needs, because the activity may be destroyed while the
     * camera or crop activity is in front.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("tempImageUri", tempImageUri);
        outState.putString("desDirPath", desDirPath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        tempImageUri = savedInstanceState.getParcelable("tempImageUri");
        desDirPath = savedInstanceState.getString("desDirPath");
    }

    /**
     * Single click handler for every view the binding wires up, chosen by view id.
     */
    public void onClick(View view) {
        Intent intent = null;
        int i = view.getId();
        if (i == R.id.back) {
            finish();
        } else if (i == R.id.edit_head) {
            Log.d(TAG, "checkPermission: " + EasyPermissions.hasPermissions(this, permissions));
            if (EasyPermissions.hasPermissions(this, permissions)) {
                showHeadDialog();
            } else {
                // Denial or grant comes back through onRequestPermissionsResult to the two
                // permission callbacks.
                EasyPermissions.requestPermissions(this, "此功能需要以下权限", REQUEST_CODE, permissions);
            }
        } else if (i == R.id.edit_phone) {
            intent = new Intent(EditAccountActivity.this, BindPhoneActivity.class);
            startActivity(intent);
        } else if (i == R.id.edit_user_nick_name) {
            NickNameInputDialog dialog1 = new NickNameInputDialog();
            dialog1.show(this.getSupportFragmentManager(), "nickNameInputDialog");
            dialog1.listener = new NickNameListener(this);
        } else if (i == R.id.edit_user_password) {
            // Waits for the school permission reply. The password screen opens only when
            // open_password is non-zero.
            if (null == schoolAuthInfo) {
                Toast.makeText(getApplicationContext(), "获取权限中，请稍后...", Toast.LENGTH_SHORT).show();
                return;
            }
            if (schoolAuthInfo.getOpen_password() != 0) {
                intent = new Intent(EditAccountActivity.this, ModifyPasswordActivity.class);
                startActivity(intent);
            } else {
                Toast.makeText(getApplicationContext(), "该网校暂未开放修改密码功能。", Toast.LENGTH_LONG).show();
            }
        } else if (i == R.id.edit_user_age) {
            AgePikerDialog agePikerDialog = new AgePikerDialog();
            agePikerDialog.show(getSupportFragmentManager(), "agePikerDialog");
            agePikerDialog.listener = new EditAccountAgeListener(this);

        } else if (i == R.id.edit_user_sex) {
            BottomDialog dialog = new BottomDialog();
            // Copies the sex labels into the dialog arguments. The position the user picks is
            // later passed to showEntity as the array index.
            ArrayList<String> list = new ArrayList<>(Arrays.asList(sexArray));
            Bundle bundle = new Bundle();
            bundle.putBoolean("BottomDialog_IS_SHOW_CANCEL", true);
            bundle.putStringArrayList("BottomDialog_SHOW_MSG", list);
            dialog.setArguments(bundle);
            dialog.show(getSupportFragmentManager(), "edit_sex_dialog");
            dialog.listener = new EditAccountBottomListener(this);
        } else if (i == R.id.user_bind_wechat) {
            // Binding runs only when no openid is stored; an already-bound account only gets a
            // message.
            if (TextUtils.isEmpty(userInfo.getOpenid())) {
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                ShareSDK.setActivity(this);
                // Clears any stored account on the platform before requesting user info, so a
                // fresh authorization is shown. ShareAuthListener receives the outcome.
                wechat.removeAccount(true);
                wechat.showUser(null);
                wechat.setPlatformActionListener(new ShareAuthListener(this, wechat));
            } else {
                ToastHelper.getInstance().showInfoToast(getApplicationContext(), "如需解绑请联系当前网校老师");
            }
        }
    }

    /**
     * Shown only after all three permissions are held. It offers album or camera as the image
     * source.
     */
    public final void showHeadDialog() {
        BottomDialog dialog = new BottomDialog();
        ArrayList<String> list = new ArrayList<>(Arrays.asList(picType));
        Bundle bundle = new Bundle();
        bundle.putBoolean("BottomDialog_IS_SHOW_CANCEL", true);
        bundle.putStringArrayList("BottomDialog_SHOW_MSG", list);
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "edit_head_dialog");
        dialog.listener = new BottomDialog.OnItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                if (position == 0) {
                    openAlbum();
                } else {
                    File desFile = createDesFile();
                    if (Build.VERSION.SDK_INT >= 24) {
                        String authority = getPackageName()+".utilcode.provider";
                        tempImageUri = FileProvider.getUriForFile(EditAccountActivity.this, authority, desFile);
                    } else {
                        tempImageUri = Uri.fromFile(desFile);
                    }
                    takePhoto(tempImageUri);
                }
            }

            @Override
            public void onCancel() {

            }
        };
    }

    /**
     * On success, maps the picked index to the stored sex code: 0 becomes 1, 1 becomes 2, and
     * anything else becomes 0. The label itself is set straight from sexArray.
     */
    @Override
    public void showEntity(BaseEntity baseEntity, int position) {
        if (baseEntity.getCode() == 0) {
            userSexTV.setText(sexArray[position]);
            int sex = 0;
            if (position == 0) {
                sex = 1;
            } else if (position == 1) {
                sex = 2;
            }
            UserInfo userInfo = UserManager.getInstance().getCurrentUser();
            userInfo.setSex(sex);
            UserManager.getInstance().saveUser(userInfo);
        }
    }

    /**
     * On success, stores the openid returned by the server. The label is disabled once that openid
     * is non-empty, which stops further bind attempts.
     */
    @Override
    public void showWechat(BindWechatEntity bindWechatEntity) {
        if (bindWechatEntity.getCode() == 0) {
            UserInfo userInfo = UserManager.getInstance().getCurrentUser();
            userInfo.setOpenid(bindWechatEntity.getData());
            UserManager.getInstance().saveUser(userInfo);
            userBindWechatTV.setText(TextUtils.isEmpty(userInfo.getOpenid()) ? "" : "已绑定");
            userBindWechatTV.setEnabled(TextUtils.isEmpty(userInfo.getOpenid()));
            ToastHelper.getInstance().showSuccessToast(getApplicationContext());
        } else {
            ToastHelper.getInstance().showInfoToast(getApplicationContext(), bindWechatEntity.getMsg());
        }
    }

    /**
     * A reply with a non-zero code leaves schoolAuthInfo null, so the password button keeps asking
     * the user to wait.
     */
    @Override
    public void showSchoolAuth(SchoolAuthEntity schoolAuthEntity) {
        if (schoolAuthEntity.getCode() == 0) {
            schoolAuthInfo = schoolAuthEntity.getData();
        }
    }

    /**
     * On success, stores the large image URL as the user's face. setResult(999) gives that code to
     * the caller when this screen finishes.
     */
    @Override
    public void showUploadResult(UploadHeadEntity baseEntity) {
        if (baseEntity.getCode() == 0) {
            Toast.makeText(getApplicationContext(), "上传成功", Toast.LENGTH_SHORT).show();
            UserInfo userInfo = UserManager.getInstance().getCurrentUser();
            userInfo.setUserface(baseEntity.getData().getBig());
            UserManager.getInstance().saveUser(userInfo);
            setResult(999);
        } else {
            UserManager.getInstance().handleResponseError(getApplicationContext(), baseEntity);
        }
    }

    /**
     * The picked position is used directly as the age; for example, position 25 stores and shows
     * 25.
     */
    @Override
    public void showSelectionResult(BaseEntity baseEntity, int position) {
        if (baseEntity.getCode() == 0) {
            String age = String.valueOf(position);
            userAgeTV.setText(age);
            UserInfo userInfo = UserManager.getInstance().getCurrentUser();
            userInfo.setAge(position);
            UserManager.getInstance().saveUser(userInfo);
        }
    }

    /**
     * The picked image's URI comes back as intent data under RQF_PHOTO.
     */
    public final void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, RQF_PHOTO);
    }

    //在sd卡目录下创建用来存储图片的目标文件
    public final File createDesFile() {
        // 获取SD卡内存目录
        desDirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.brarovia.dhf/";
        // Whether mkdirs succeeds is only logged. A missing directory shows up later, when the
        // crop or camera cannot write the file.
        File desDirFile = new File(desDirPath);//获取目录
        if (!desDirFile.exists()) {
            boolean isSuccess = desDirFile.mkdirs();
            Log.d("com.miui.gallery", "createDesFile: " + isSuccess);
        }
        // The name is the current time in milliseconds, for example "1234567890123.jpg", so
        // repeated picks do not overwrite each other.
        String desFileName = System.currentTimeMillis() + ".jpg";
        return new File(desDirPath, desFileName);//生成文件
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The dialog opens only when all required permissions are held.
        if (EasyPermissions.hasPermissions(this, permissions)) {
            showHeadDialog();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Toast.makeText(getApplicationContext(), "获取权限失败", Toast.LENGTH_LONG).show();
    }

    /**
     * Hands the raw result to EasyPermissions, which then calls onPermissionsGranted or
     * onPermissionsDenied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * The camera writes the full image to uri and returns no data, so onActivityResult reads
     * tempImageUri instead.
     */
    public final void takePhoto(Uri uri) {
        //调用相机拍照
        Intent intent = new Intent();
        // Needed from API 24 so the camera app can write to the content URI.
        if (Build.VERSION.SDK_INT >= 24) {
            int flag = Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
            intent.addFlags(flag);
        }
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        //将传入的uri设置为拍照输出位置
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, RQF_CAMERA);
    }

    /**
     * 裁剪图片
     *
     * @param srcUri   源图片的uri
     * @param desUri   目标图片的uri
     * @param aspectX  宽度比例
     * @param aspectY  高度比例
     * @param outputX  X方向上的输出大小
     * @param outputY  Y方向上的输出大小
     * @param rqfCrop  startActivityForResult的请求码
     */
    public final void cropImage(Uri srcUri, Uri desUri, int aspectX, int aspectY, final int outputX, final int outputY, int rqfCrop) {
        // Uses the crop action exposed by gallery apps. Its results arrive in onActivityResult
        // under rqfCrop.
        Intent intent = new Intent("com.android.camera.action.CROP");

        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(srcUri, "image/*");//设置源uri和类别

        intent.putExtra("crop", "true");//设置crop属性为true

        intent.putExtra("aspectX", aspectX);//设置宽度比例

        intent.putExtra("aspectY", aspectY);//设置高度比例

        intent.putExtra("outputX", outputX);//设置X方向上的输出大小
        intent.putExtra("outputY", outputY);//设置Y方向上的输出大小

        intent.putExtra("scale", true);//设置是否使能缩放


        intent.putExtra(MediaStore.EXTRA_OUTPUT, desUri);//设置目标uri

        // The cropped image is written to desUri instead of returned in the intent, so the crop
        // branch of onActivityResult reads the file.
        intent.putExtra("return-data", false);//不通过Intent返回图片数据
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());//设置输出图片的格式为jpeg
        intent.putExtra("noFaceDetection", true);
        // Grants one gallery package direct read and write access to desUri, in addition to the
        // flags on the intent.
        grantUriPermission("com.miui.gallery",desUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION|Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, rqfCrop);
    }

    /**
     * Nickname reply: failures go to the shared error handler, and on success the label is re-read
     * from the stored user.
     */
    @Override
    public void showResult(BaseEntity baseEntity) {
        if (baseEntity.getCode() != 0) {
            UserManager.getInstance().handleResponseError(getApplicationContext(), baseEntity);
        } else {
            UserInfo userInfo = UserManager.getInstance().getCurrentUser();
            userInfo.setUname(newNickName);
            UserManager.getInstance().saveUser(userInfo);
            userNickNameTV.setText(UserManager.getInstance().getCurrentUser().getUname());

        }
    }
    /**
     * This screen shows no loading indicator, so these view callbacks are left empty.
     */
    @Override
    public void onBindComplete() {

    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void hideProgress() {

    }

    public void onRequestComplete() {

    }

    @Override
    public void finishLoading() {

    }

    public void onRequestEnd() {

    }
}
