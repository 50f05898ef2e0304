/*
 * Runs the service-provider application upload off the UI thread. It rescales the two photos held
 * in the activity's static bitmaps and writes them to files. It builds a comma-separated service
 * range from the three checkboxes and posts everything as a multipart form with the name, ID
 * number, phone, address and coordinates. The code in the JSON reply decides whether message 0
 * (success) or 1 (failure) goes to the activity's handler, which updates the screen on the main
 * thread. Any exception also sends message 1, so a failed upload still closes the progress dialog.
 */
package biz.obroza.globalserver.ui.activitys;

import biz.obroza.globalserver.MyApplication;
import biz.obroza.globalserver.http.Api;
import biz.obroza.globalserver.library.utils.ImageUtils;
import biz.obroza.globalserver.library.utils.MD5;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * 压缩保存照片并上传服务商申请，结果通过 handler 通知界面
 *      // 服务范围格式：1,2,3
 */
class ApplyServerActivity$1 extends Thread {
    final ApplyServerActivity activity;

    ApplyServerActivity$1(ApplyServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            String serviceRange = ""; // 服务范围，格式：1,2,3
            // Both photos are scaled to fit 480x800 before saving. The file names are constants,
            // so each run overwrites the previous copies.
            ImageUtils.saveBitmap(activity, ApplyServerActivity.PHOTO1_FILE_NAME, ImageUtils.scaleBitmap(ApplyServerActivity.licensePhoto, 480, 800), 100);
            ImageUtils.saveBitmap(activity, ApplyServerActivity.PHOTO2_FILE_NAME, ImageUtils.scaleBitmap(ApplyServerActivity.storePhoto, 480, 800), 100);
            // Example: with only boxes 2 and 3 checked this builds ",2,3", which the trim below
            // turns into "2,3". All three give "1,2,3". onApply starts this thread only when at
            // least one box is checked, so the range is never empty.
            if (activity.apply_check1.isChecked())
                serviceRange += "1";
            if (activity.apply_check2.isChecked())
                serviceRange += ",2";
            if (activity.apply_check3.isChecked())
                serviceRange += ",3";
            if (serviceRange.startsWith(",")) {
                serviceRange = serviceRange.substring(1);
            }
            // The files are rebuilt from the same directory and names that saveBitmap wrote above,
            // so these paths must stay in step with those calls.
            File file0 = new File(ImageUtils.getImageDir(activity) + "/" + ApplyServerActivity.PHOTO1_FILE_NAME);
            File file1 = new File(ImageUtils.getImageDir(activity) + "/" + ApplyServerActivity.PHOTO2_FILE_NAME);
            // Example: 12,345 ms becomes 12. The same value goes into Timestamp and into the MD5
            // behind SignInfo, so the two query parameters agree.
            long timestamp = System.currentTimeMillis() / 1000L; //转换为秒
            // A 15-second connect or read timeout throws, and the catch below reports that as
            // failure.
            OkHttpClient client = new OkHttpClient();
            client.setConnectTimeout(15, TimeUnit.SECONDS);
            client.setReadTimeout(15, TimeUnit.SECONDS);
            String real_name = activity.apply_name.getText().toString();
            String id_number = activity.apply_code.getText().toString();
            String url = Api.HOST + "/provider/apply_android?Timestamp=" + timestamp + "&SignInfo=" + MD5.encode("YOUR_SIGN_SECRET" + timestamp);
            RequestBody body = new MultipartBuilder().type(MultipartBuilder.FORM)
                    .addFormDataPart("longitude", "" + activity.longitude)
                    .addFormDataPart("real_name", real_name)
                    .addFormDataPart("id_number", id_number)
                    .addFormDataPart("version", MyApplication.getVersionCode())
                    .addFormDataPart("phone", activity.phone)
                    .addFormDataPart("address", activity.address)
                    .addFormDataPart("latitude", "" + activity.latitude)
                    .addFormDataPart("service_range", serviceRange)
                    .addFormDataPart("file1", file0.getName(), RequestBody.create(MediaType.parse(ImageUtils.getMimeType(file0)), file0))
                    .addFormDataPart("file2", file1.getName(), RequestBody.create(MediaType.parse(ImageUtils.getMimeType(file0)), file1))
                    .build();
            Request request = new Request.Builder().url(url).post(body).build();
            // execute blocks until the response arrives, which is why this work runs on its own
            // thread instead of the UI thread.
            Response response = client.newCall(request).execute();
            String msg = response.body().string();
            JSONObject json = JSON.parseObject(msg);
            // A reply without the code field unboxes null and throws, and so does a body that is
            // not JSON. The catch turns both into message 1.
            int mark = json.getInteger(Api.RESPONSE_CODE);
            if (mark == Api.RESPONSE_SUCCESS) {
                activity.handler.sendEmptyMessage(0);
            } else {
                activity.handler.sendEmptyMessage(1);
            }
        } catch (Exception e) {
            activity.handler.sendEmptyMessage(1);
        }
    }
}
