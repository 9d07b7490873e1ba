package com.mivano.shoppingguide.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import com.dataoke.shoppingguide.app523156.R;

/**
 * Goods search, opened from the home's search bar; in its plainest form, a search box.
 */
public class GoodsSearchActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The whole screen is this one box built in code, with no layout file.
        EditText searchView = new EditText(this);
        searchView.setHint(R.string.goods_search_hint);
        // Keeps the search text on a single line.
        searchView.setSingleLine();
        setContentView(searchView);
    }
}
