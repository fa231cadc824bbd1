/*
 * Shows each nearby point of interest's address as a row, and turns a tap on a row into the
 * picker's result: the tapped POI and the activity's current province are sent back to the caller,
 * then the picker closes.
 */
package com.gz.yhjy.fuc.merchants.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.mapapi.search.core.PoiInfo;
import com.gz.yhjy.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

class PoiAdapter extends CommonAdapter<PoiInfo> {

    /**
     * Held so a click can read the shared province field and finish the picker.
     */
    final MapChoiceAddActivity activity;

    PoiAdapter(MapChoiceAddActivity activity, Context context, int layoutId, List<PoiInfo> datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, final PoiInfo poiInfo, int position) {
        // Only the address text is shown; points without a location were already filtered out by
        // the activity.
        holder.setText(R.id.text, poiInfo.address);
        holder.getConvertView().setOnClickListener(v->{
            Bundle bundle = new Bundle();
            bundle.putParcelable("poiInfo", poiInfo);
            // province is read when the row is tapped, so it reflects the latest successful
            // reverse geocode and not the value at bind time.
            bundle.putString("province",activity.province);
            Intent intent = new Intent();
            intent.putExtras(bundle);
            // The caller must check for result code 200 and read the "poiInfo" and "province"
            // extras.
            activity.setResult(200, intent);
            activity.finish();
        });
    }
}
