/*
 * Shows a JSON array of goods in a RecyclerView, one row per array element. onCreateViewHolder
 * inflates the row layout, and GoodsHolder looks up its four text views once. onBindViewHolder
 * then fills them from the object at that position, formatting the price, original price and sales
 * through string resources. The array is fixed at construction, so showing new data takes a new
 * adapter.
 */
package com.mivano.shoppingguide.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app523156.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The goods of a list as the server gives them: title, price, original price and sales.
 */
public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.GoodsHolder> {
    private final JSONArray goods;

    public GoodsListAdapter(JSONArray goods) {
        this.goods = goods;
    }

    @Override
    public GoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_list, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsHolder holder, int position) {
        // Each field is read with optString, which does not throw when a key is missing.
        JSONObject item = goods.optJSONObject(position);
        holder.title.setText(item.optString("title"));
        // The price text is passed unparsed as the format argument of goods_price, so the server's
        // text is shown as it comes; the original price on the next line uses the same resource.
        holder.price.setText(holder.itemView.getContext().getString(R.string.goods_price, item.optString("price")));
        holder.originalPrice.setText(holder.itemView.getContext().getString(R.string.goods_price, item.optString("original_price")));
        holder.sales.setText(holder.itemView.getContext().getString(R.string.goods_sales, item.optString("sales")));
    }

    @Override
    public int getItemCount() {
        // The row count is the array length, and position i binds element i.
        return goods.length();
    }

    static class GoodsHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView price;
        final TextView originalPrice;
        final TextView sales;

        /**
         * Views are looked up once per holder, not on every bind, because a holder is reused for
         * many rows.
         */
        GoodsHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_goods_title);
            price = (TextView) itemView.findViewById(R.id.tv_goods_price);
            originalPrice = (TextView) itemView.findViewById(R.id.tv_goods_original_price);
            sales = (TextView) itemView.findViewById(R.id.tv_goods_sales);
        }
    }
}
