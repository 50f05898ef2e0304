/*
 * Screen that returns a typed service address to the activity that started it. On confirm it
 * rejects an empty address with a toast. Otherwise it puts the trimmed address, plus the device's
 * last known latitude and longitude when a fix exists, into the result Intent and finishes with
 * RESULT_OK. No location updates are requested, so the coordinates are whatever fix the system
 * already holds.
 */
package biz.obroza.globalserver.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import biz.obroza.globalserver.MyApplication;
import biz.obroza.globalserver.R;

/**
 * 选择服务地址：输入地址，坐标取设备最近一次的定位
 */
public class MapAddressActivity extends BaseActivity {

    public static final String RESULT_PARAM_ADDRESS = "RESULT_PARAM_ADDRESS";
    /**
     * Carries latitude as a double. It is absent when no fix exists, so readers need a default
     * value.
     */
    public static final String RESULT_PARAM_LAN = "RESULT_PARAM_LAN";
    public static final String RESULT_PARAM_LONG = "RESULT_PARAM_LONG";

    @Override
    protected int getLayout() {
        return R.layout.activity_map_address;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText("选择地址");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.map_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirm();
            }
        });
    }

    void onConfirm() {
        String address = ((EditText) findViewById(R.id.map_address)).getText().toString().trim();
        if (address.isEmpty()) {
            MyApplication.showToast("请输入服务地址");
            return;
        }
        Intent data = new Intent();
        data.putExtra(RESULT_PARAM_ADDRESS, address);
        // Prefers a GPS fix and falls back to the network provider's fix. When neither exists,
        // only the address is returned.
        Location location = lastKnownLocation();
        if (location != null) {
            data.putExtra(RESULT_PARAM_LAN, location.getLatitude());
            data.putExtra(RESULT_PARAM_LONG, location.getLongitude());
        }
        setResult(RESULT_OK, data);
        finish();
    }

    private Location lastKnownLocation() {
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        try {
            Location gps = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            return gps != null ? gps : lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException e) {
            return null;
        }
    }
}
