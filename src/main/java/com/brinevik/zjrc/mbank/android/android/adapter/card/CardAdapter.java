/*
 * Binds merchant rows into a list. getView inflates merchant_item only when no view is recycled,
 * keeps its views in a CardHolder set as the tag, and fills them from the item at that position.
 * The distance line shows only when the adapter was built as selectable.
 */
package com.brinevik.zjrc.mbank.android.android.adapter.card;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.edog.ELibrary;
import com.brinevik.util.image.AsyncImageLoader;
import com.brinevik.android.adapter.BaseListAdapter;
import com.google.gson.Gson;
import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.utils.MapCoordUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class CardAdapter extends BaseListAdapter {
    static {
        ELibrary.getLibrary().i1("MTE4NA==");
    }

    AsyncImageLoader cardService;
    private LayoutInflater inflater;
    private boolean selectable;

    public CardAdapter(Activity host, boolean selectable) {
        this.activity = host;
        this.inflater = LayoutInflater.from(host);
        this.selectable = selectable;
        // A single image loader from the application context, reused for every row.
        this.cardService = AsyncImageLoader.getInstance(host.getApplicationContext());
    }

    @Override
    public View getView(int arg0, View arg1, ViewGroup arg2) {
        CardHolder holder;
        if (arg1 == null) {
            arg1 = inflater.inflate(R.layout.merchant_item, arg2, false);
            holder = new CardHolder(this);
            holder.iconView = (ImageView) arg1.findViewById(R.id.merchant_item_icon);
            holder.titleView = (TextView) arg1.findViewById(R.id.merchant_item_name);
            holder.subtitleView = (TextView) arg1.findViewById(R.id.merchant_item_address);
            holder.valueView = (TextView) arg1.findViewById(R.id.merchant_item_distance);
            holder.detailView = (TextView) arg1.findViewById(R.id.merchant_item_detail);
            arg1.setTag(holder);
        } else {
            holder = (CardHolder) arg1.getTag();
        }
        // The rows are merchants (MIF_* keys), as JSONObject or as an entity of the same keys.
        JSONObject merchant;
        try {
            Object item = getItem(arg0);
            // Items that are not JSONObjects go through Gson: toJson writes the entity's fields as
            // keys, and JSONObject parses them back. If that text is not a JSON object, the row
            // falls back to an empty object and shows blanks.
            merchant = item instanceof JSONObject ? (JSONObject) item : new JSONObject(new Gson().toJson(item));
        } catch (JSONException e) {
            merchant = new JSONObject();
        }
        // optString returns "" for a missing key, so absent fields show as empty text.
        holder.titleView.setText(merchant.optString("MIF_NAME"));
        holder.subtitleView.setText(merchant.optString("MIF_ADDRESS"));
        holder.detailView.setText(merchant.optString("MIF_DESC"));
        holder.valueView.setText(MapCoordUtil.formatDistance(merchant.optString("DISTANCE")));
        // Visibility is set on every bind, so a recycled row always matches the selectable flag.
        holder.valueView.setVisibility(selectable ? View.VISIBLE : View.GONE);
        cardService.displayImage(merchant.optString("MIF_IMAGE"), holder.iconView, R.drawable.merchant_icon);
        return arg1;
    }

}
