/*
 * About screen. onCreate fills in the title and the installed version name, and three click
 * handlers go back, start a Umeng update check whose result AboutActivity$1 reports, or open
 * H5Activity with a fixed article id and title.
 */
package biz.obroza.globalserver.ui.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import biz.obroza.globalserver.R;
import biz.obroza.globalserver.library.utils.PackageUtil;

import butterknife.Bind;
import butterknife.OnClick;

import com.umeng.update.UmengUpdateAgent;

public class AboutActivity extends BaseActivity {

    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.about_version)
    TextView mVersion;

    @Override
    protected int getLayout() {
        return R.layout.activity_about;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText("关于");
        // The version comes from PackageUtil; a version name of 1.2.0 shows as 当前版本v1.2.0.
        mVersion.setText("当前版本v" + PackageUtil.getVersionName(this));
    }

    @OnClick(R.id.back)
    void onBack() {
        onBackPressed();
    }

    @OnClick(R.id.about_update)
    void onUpdate() {
        // The listener is registered before update is called, so the result of this check is
        // delivered to AboutActivity$1.
        UmengUpdateAgent.setUpdateListener(new AboutActivity$1(this));
        UmengUpdateAgent.update(this);
    }

    /**
     * 协议
     */
    @OnClick(R.id.about_xy)
    void onXy() {
        Intent intent = new Intent(this, H5Activity.class);
        Bundle bundle = new Bundle();
        bundle.putString(H5Activity.ARG_ARTICLE_ID, "1");
        bundle.putString(H5Activity.ARG_TITLE, "用户协议");
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
