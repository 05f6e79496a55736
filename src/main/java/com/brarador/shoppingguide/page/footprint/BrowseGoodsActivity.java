package com.brarador.shoppingguide.page.footprint;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The footprint: the goods opened before. The list comes with the goods-list issue; until then it
 * says it has none.
 */
public class BrowseGoodsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView empty = new TextView(this);
        empty.setText("暂无浏览记录");
        setContentView(empty);
    }
}
