/*
 * Lists help articles grouped by menu and opens a chosen article in H5Activity. loadData checks
 * the network, asks Api.problem for the list, flattens the response's top-level values into one
 * list of HelpList items and hands it to the adapter. The empty layout shows the error or no-data
 * state and reloads on tap. The adapter shows a group header above a row only when its menu id
 * differs from the row before, so rows of one menu must arrive next to each other.
 */
package biz.obroza.globalserver.ui.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import biz.obroza.globalserver.MyApplication;
import biz.obroza.globalserver.R;
import biz.obroza.globalserver.adapter.BaseAdapterHelper;
import biz.obroza.globalserver.adapter.QuickAdapter;
import biz.obroza.globalserver.bean.HelpList;
import biz.obroza.globalserver.http.Api;
import biz.obroza.globalserver.http.ResponseListener;
import biz.obroza.globalserver.library.utils.Network;
import biz.obroza.globalserver.ui.widget.EmptyLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import butterknife.Bind;
import butterknife.OnClick;

public class HelpActivity extends BaseActivity {
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.empty)
    EmptyLayout mEmpty;
    @Bind(R.id.listView)
    ListView mListView;

    /**
     * Built once per activity; each successful load replaces its data and sets it on the list
     * again.
     */
    final QuickAdapter adapter = new QuickAdapter<HelpList>(this) {

        @Override
        public int getLayoutId(HelpList item, int position) {
            return R.layout.item_help_list;
        }

        @Override
        protected void convert(BaseAdapterHelper helper, final HelpList item) {
            // 第一条或菜单与上一条不同时显示分组头
            int position = helper.getPosition();
            // For menu ids 3, 3, 5 at positions 0 to 2, rows 0 and 2 show the header and row 1
            // hides it.
            if (position > 0 && item.getMenu_id() == getItem(position - 1).getMenu_id()) {
                helper.setVisibility(R.id.layout1, View.GONE);
            } else {
                helper.setVisibility(R.id.layout1, View.VISIBLE);
            }

            // The listener is set again on every bind, so a recycled row opens the item it now
            // shows.
            helper.setOnClickListener(R.id.layout2, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(HelpActivity.this, H5Activity.class);
                    Bundle bundle = new Bundle();
                    // The article id is turned into a string by concatenation because H5Activity
                    // reads it with getString.
                    bundle.putString(H5Activity.ARG_ARTICLE_ID, "" + item.getArti_id());
                    bundle.putString(H5Activity.ARG_TITLE, item.getArti_name());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
            helper.setText(R.id.content, item.getArti_name());
        }

    };

    @Override
    protected int getLayout() {
        return R.layout.activity_help;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle();
        // Tapping the empty layout retries the whole load.
        mEmpty.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        loadData();
    }

    final void loadData() {
        // Offline, no request is made and the empty layout shows the network error at once.
        if (!Network.isConnected(this)) {
            mEmpty.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            Api.problem(new ResponseListener() {
                @Override
                public void onSuccess(String response) {
                    try {
                        List<HelpList> list = new ArrayList<>();
                        JSONObject jsonObject = JSON.parseObject(response);
                        // Each top-level value must be a JSON array of help items; for example
                        // {"a":[x,y],"b":[z]} yields x, y and z, in the order the object's entries
                        // iterate.
                        Set<Map.Entry<String, Object>> set = jsonObject.entrySet();
                        for (Map.Entry<String, Object> entry : set) {
                            //这种方式得到的字符串可以直接转化为 JavaBean
                            String json = JSON.toJSONString(entry.getValue());
                            //转化为 List 集合
                            List<HelpList> tempList = JSON.parseArray(json, HelpList.class);
                            list.addAll(tempList);
                        }

                        adapter.setData(list);
                        mListView.setAdapter(adapter);
                        mEmpty.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    } catch (Exception e) {
                        mEmpty.setErrorType(EmptyLayout.NETWORK_ERROR);
                        MyApplication.handleException();
                    }
                }

                @Override
                public void onNoData() {
                    mEmpty.setNoDataContent("内容加载失败");
                    mEmpty.setErrorType(EmptyLayout.NODATA);
                }

                // Left empty, so this listener does nothing for that case.
                @Override
                public void onJson(JSONObject jsonObject) {

                }

                @Override
                public void onError(VolleyError error) {
                    // 界面销毁后视图已解绑
                    if (mEmpty != null) {
                        mEmpty.setErrorType(EmptyLayout.NETWORK_ERROR);
                    }
                }
            });
        }
    }


    private void initTitle() {
        mTitle.setText("帮助中心");
    }

    @OnClick(R.id.back)
    void onBack() {
        onBackPressed();
    }
}
