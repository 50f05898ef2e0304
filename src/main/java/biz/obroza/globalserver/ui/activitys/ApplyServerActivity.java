/*
 * Screen where a user applies to become a service provider. onCreate reads the phone number and a
 * type flag from the intent and attaches validators to the name and ID fields. Taps open the map
 * picker or a camera-or-gallery menu, and onActivityResult stores the returned address,
 * coordinates and bitmaps. onApply checks the network, fields, address, photos and service types,
 * shows a progress dialog and starts the ApplyServerActivity$1 upload thread, whose result returns
 * through MyHandler. The photos live in static fields the upload thread reads, and onDestroy
 * recycles them.
 */
package biz.obroza.globalserver.ui.activitys;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import biz.obroza.globalserver.MyApplication;
import biz.obroza.globalserver.R;
import biz.obroza.globalserver.library.utils.ImageUtils;
import biz.obroza.globalserver.library.utils.Log;
import biz.obroza.globalserver.library.utils.MD5;
import biz.obroza.globalserver.library.utils.Network;
import biz.obroza.globalserver.library.utils.TDevice;
import biz.obroza.globalserver.ui.UIHelper;
import biz.obroza.globalserver.ui.widget.materialedittext.MaterialEditText;
import biz.obroza.globalserver.ui.widget.materialedittext.validation.RegexpValidator;

import butterknife.Bind;
import butterknife.OnClick;

import java.lang.ref.WeakReference;

/**
 * 申请服务商界面
 *
 * 填写姓名、身份证号、地址、照片和服务类型后提交申请；
 * 点击地址选择栏跳转到 MapAddressActivity 选择地址。
 */
public class ApplyServerActivity extends BaseActivity {


    /**
     * The handler is created along with the activity on the main thread, so it uses the main
     * looper. handleMessage therefore runs where UI calls are allowed, even though the upload
     * thread sends the messages.
     */
    final MyHandler handler = new MyHandler(this);
    // 地址选择的请求码
    final static int REQUEST_ADDRESS = 100;
    // 上传：照相的图片缓存名
    final static String PHOTO1_FILE_NAME = MD5.encode("FILE_PHOTO1_NAME") + ".jpg";
    /**
     * Each name is the MD5 of a constant string plus ".jpg", so it is the same on every run and
     * the upload thread can rebuild the paths from it.
     */
    final static String PHOTO2_FILE_NAME = MD5.encode("FILE_PHOTO2_NAME") + ".jpg";
    // 当前报名的电话号码
    String phone;
    // 地址字符串
    String address = "";
    // 坐标，纬度
    double latitude;
    // 坐标，经度
    double longitude;
    /**
     * These are the intent extra keys read in onCreate: the phone string and an int type, where 1
     * hides the back button.
     */
    public final static String INTENT_PARAM_PHONE = "INTENT_PARAM_PHONE";
    public final static String INTENT_PARAM_TYPE = "INTENT_PARAM_TYPE";


    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.back)
    View mBack;
    @Bind(R.id.apply_name)
    MaterialEditText apply_name;
    @Bind(R.id.apply_code)
    MaterialEditText apply_code;
    @Bind(R.id.apply_photo_layout1)
    View photo_layout1;
    @Bind(R.id.apply_photo_layout2)
    View photo_layout2;
    @Bind(R.id.apply_select_address)
    TextView apply_select_address;
    @Bind(R.id.apply_photo1)
    ImageView apply_photo1;
    @Bind(R.id.apply_photo2)
    ImageView apply_photo2;
    @Bind(R.id.apply_check1)
    CheckBox apply_check1;
    @Bind(R.id.apply_check2)
    CheckBox apply_check2;
    @Bind(R.id.apply_check3)
    CheckBox apply_check3;
    /**
     * The bitmaps are static so the upload thread can read them through the class. They hold the
     * full decoded images, while the ImageViews show scaled copies.
     */
    static Bitmap licensePhoto; // 执照照片
    static Bitmap storePhoto; // 店面照片
    /**
     * 当前点击了哪个图片选择
     * 1: licensePhoto 执照照片
     * 2. storePhoto 店面照片
     */
    int selectedPhotoIndex;


    @Override
    protected int getLayout() {
        return R.layout.activity_apply_server;
    }

    /**
     * 进入申请界面
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate sets the layout and binds the views, so mTitle and the other bound fields
        // are usable only after it.
        super.onCreate(savedInstanceState);

        try {
            mTitle.setText("申请服务商");
            // With no extras, getExtras returns null and the next line throws, so the catch
            // reports the error and closes the screen. getInt returns 0 when the type key is
            // absent, which leaves the back button visible.
            Bundle extras = getIntent().getExtras();
            phone = extras.getString(INTENT_PARAM_PHONE);
            // 类型为 1 时隐藏返回按钮
            if( extras.getInt(INTENT_PARAM_TYPE) == 1 ) {
                mBack.setVisibility(View.GONE);
            } else {
                mBack.setVisibility(View.VISIBLE);
            }

            // 姓名正则验证 - 不能少于两个字或大于10个字
            apply_name.addValidator(new RegexpValidator("姓名有误", "^\\S{2,10}$"));
            // 证件号码验证 - 身份证正则表达式验证
            apply_code.addValidator( new RegexpValidator("身份证号有误", "^(\\d{18}|(\\d{17}[Xx]))|(\\d{15}|(\\d{14}[Xx]))$"));

            // Registering lets the activity's onCreateContextMenu build the menu when these
            // layouts request one, as the photo handlers do through showContextMenu.
            registerForContextMenu(photo_layout1);
            registerForContextMenu(photo_layout2);



        }
        catch (Exception ex) {
            MyApplication.handleException();
            finish();
        }
    }

    /**
     * 关闭界面的时候，释放图像对象
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The bitmaps are recycled because they sit in static fields and would outlive this
        // activity. Nulling them also makes validateAddressAndPhotos ask for new photos on the
        // next visit.
        if (licensePhoto != null) {
            licensePhoto.recycle();
            licensePhoto = null;
        }
        if (storePhoto != null) {
            storePhoto.recycle();
            storePhoto = null;
        }
        ImageUtils.releaseImageView(apply_photo1);
        ImageUtils.releaseImageView(apply_photo2);
    }



    // 返回
    @OnClick(R.id.back)
    void onBack() {
        onBackPressed();
    }

    @OnClick(R.id.apply_select_address)
    void onSelectAddress() {
        // REQUEST_ADDRESS (100) differs from the photo request codes 0 and 1, which lets
        // onActivityResult tell the results apart.
        startActivityForResult(new Intent(this, MapAddressActivity.class), REQUEST_ADDRESS);
    }


    /**
     * 覆盖创建上下文菜单的方法
     * @param menu |  上下文菜单  |
     * @param v    |    激发点    |
     * @param menuInfo | 菜单信息  |
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo)
    {
        // Item id 0 is the camera and id 1 the gallery, and onContextItemSelected branches on
        // these ids.
        menu.add(0, 0, 0, "拍照");
        menu.add(0, 1, 0, "从相册获取");
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    @OnClick(R.id.apply_photo1)
    void onSelectPhoto1() {
        // The slot must be set before the menu opens, because onActivityResult reads it later to
        // decide which photo the picked image replaces.
        selectedPhotoIndex = 1;
        photo_layout1.showContextMenu();
    }

    @OnClick(R.id.apply_photo2)
    void onSelectPhoto2() {
        selectedPhotoIndex = 2;
        photo_layout2.showContextMenu();
    }

    /**
     * 检查网络，再验证姓名和身份证号码，并返回结果
     * @return | boolean | true-有效， 其他-无效
     */
    private  boolean validateBasicInfo() {
        boolean result = false;

        // The method returns false when offline, after showing the no-network notice, or when
        // either validator fails. It returns true only when online with both fields passing.
        if (!Network.isConnected(this)) {
            MyApplication.showNoNetwork();
        } else {
            // 姓名证件号码正则验证都通过才往下走
            if( !apply_name.validate() || !apply_code.validate() ) {
                return false;
            } else {
                result = true;
            }
        }

        return result;
    }

    /**
     * 提交申请
     */
    @OnClick(R.id.apply_button)
    void onApply() {
        // 基础数据检查
        if ( !validateBasicInfo() )
            return;
        // 检查：地址、执照、门店照片和服务类型
        if (!validateAddressAndPhotos())
            return;

        try {
            // The dialog stays up until MyHandler dismisses it on message 0 or 1. This catch
            // covers only failures in starting the thread.
            showProgressDialog("正在申请...");
            // 执行上传操作
            new ApplyServerActivity$1(this).start();
        } catch (Exception ex) {
            MyApplication.showToast("申请失败");
            dismissProgressDialog();
        }
    }

    /**
     * MyHandler is an inner class, so it calls this activity's dismissProgressDialog and finish
     * directly. Message 0 opens the result screen with type 3, closes the dialog and finishes. Any
     * other value shows a failure toast and leaves the form open for another try.
     */
    final class MyHandler extends Handler {
        WeakReference activityRef = null;
        ApplyServerActivity activity = null;

        MyHandler(ApplyServerActivity activity) {
            activityRef = new WeakReference(activity);
            this.activity = (ApplyServerActivity) activityRef.get();
        }
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                UIHelper.openApplyResult(activity, 3, "");
                dismissProgressDialog();
                finish();
            } else {
                MyApplication.showToast("申请失败");
                dismissProgressDialog();
            }
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The camera uses request code 1 and the gallery uses 0. Both lead to the same branch of
        // onActivityResult.
        if (item.getItemId() == 0) {
            Intent getImageByCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(getImageByCamera, 1);
        } else {
            // 激活系统图库，选择一张图片
            Intent getImage = new Intent(Intent.ACTION_GET_CONTENT);
            getImage.setType("image/*");
            startActivityForResult(getImage, 0);

        }
        return false;
    }


    /**
     * 返回信息
     * @param requestCode 请求码
     * @param resultCode 返回码
     * @param data 返回的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // 地址选择返回
            if (requestCode == REQUEST_ADDRESS) {
                Bundle extras = data.getExtras();
                address = extras.getString(MapAddressActivity.RESULT_PARAM_ADDRESS);
                latitude = extras.getDouble(MapAddressActivity.RESULT_PARAM_LAN);
                longitude = extras.getDouble(MapAddressActivity.RESULT_PARAM_LONG);

                apply_select_address.setText(address);
            } else if (requestCode == 1 || requestCode == 0) {
                // 选择图片后，在此显示从相册选择的图片
                Uri uri = data.getData();
                Bitmap bitmap = null;
                // 如果是照片，则直接转换成图像
                if (uri == null) {
                    Bundle extras = data.getExtras();
                    if(extras == null) {
                        return;
                    } else {
                        bitmap = (Bitmap) extras.get("data");
                    }
                }
                // 如果是相册中的图片，则进行转换后再显示
                else {
                    String path = ImageUtils.getPath(this, uri);
                    bitmap = BitmapFactory.decodeFile(path);
                }
                // 执照图片，按屏幕宽度缩放后显示，保存原图
                if (selectedPhotoIndex == 1) {
                    if (bitmap != null) {
                        Bitmap scaled = ImageUtils.scaleBitmap(bitmap, (int) TDevice.getScreenWidth(), (int) TDevice.getScreenWidth());
                        apply_photo1.setImageBitmap(scaled);
                        licensePhoto = bitmap;
                    }
                }
                // 店面照片，按屏幕宽度缩放后显示，保存原图
                else {
                    if (bitmap != null) {
                        Bitmap scaled = ImageUtils.scaleBitmap(bitmap, (int) TDevice.getScreenWidth(), (int) TDevice.getScreenWidth());
                        apply_photo2.setImageBitmap(scaled);
                        storePhoto = bitmap;
                    }
                }
            }
        } catch (Exception ex) {
            // Any failure here, such as a null data intent, is only logged under the class tag,
            // and the previous address and photos stay as they were.
            Log.e(tag, ex.getMessage(), ex);
        }
    }

    /**
     * 检查地址、执照照片、店面照片、服务类型
     * @return boolean 真-都Ok，否则返回假
     */
    private boolean validateAddressAndPhotos() {

        // 如果缺省信息，提示出来
        String msg = "";
        // All missing items go into one message. For example, no address and no store photo give a
        // two-line toast naming both. Only an empty message returns true.
        if (address == null || address.isEmpty()) msg += "请选择地址\n";
        if (licensePhoto == null) msg += "请选择营业执照\n";
        if (storePhoto == null) msg += "请选择门店照片\n";
        if (!apply_check1.isChecked() && !apply_check2.isChecked() && !apply_check3.isChecked())
            msg += "请选择服务类型\n";
        if (msg.isEmpty()) {
            return true;
        } else {
            MyApplication.showToast(msg);
            return false;
        }
    }

}
