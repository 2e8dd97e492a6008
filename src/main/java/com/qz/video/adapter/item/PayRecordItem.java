/*
 * Binds one pay-record row. bindViews caches the description, time and amount text views, and
 * handleData then fills them from an entity in a format chosen by the record type string given to
 * the constructor. bindViews must run first, because handleData writes to the cached views. A type
 * that matches none of the three known values leaves the views unchanged.
 */
package com.qz.video.adapter.item;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.air.combine.R;
import com.furo.network.bean.PayRecordListEntity;
import com.qz.video.adapter.base.ItemDelegate;

public class PayRecordItem implements ItemDelegate<PayRecordListEntity> {

    private Context context;
    private String recordType;
    private TextView descriptionText;
    private TextView timeText;
    private TextView barleyText;

    public PayRecordItem(Context context, String recordType) {
        this.context = context;
        this.recordType = recordType;
    }

    @Override
    public void bindViews(View itemView) {
        descriptionText = itemView.findViewById(R.id.description_tv);
        timeText = itemView.findViewById(R.id.time_tv);
        barleyText = itemView.findViewById(R.id.barley_tv);
    }

    @Override
    public void onUpdateViews() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_pay_record;
    }

    @Override
    public void handleData(PayRecordListEntity entity, int position) {
        if ("barley_record".equals(recordType)) {
            descriptionText.setText(entity.getDescription());
            timeText.setText(entity.getTime());
            // A zero amount is shown unsigned, while any other amount gets a leading minus before
            // the formatted points string; for example, 0 shows as the plain string and 5 shows as
            // "-" followed by it.
            if (entity.getBarley() == 0) {
                barleyText.setText(context.getString(R.string.points_count_rear, entity.getBarley()));
            } else {
                barleyText.setText("-" + context.getString(R.string.points_count_rear, entity.getBarley()));
            }
        } else if ("cash_out_record".equals(recordType)) {
            descriptionText.setText(entity.getDescription());
            timeText.setText(entity.getTime());
            // Cash-out rows clear the amount view rather than leaving an earlier value in it.
            barleyText.setText("");
        } else if ("cash_in_record".equals(recordType)) {
            descriptionText.setText(entity.getDescription());
            timeText.setText(entity.getTime());
            barleyText.setText("+" + context.getString(R.string.e_coin_count_rear, entity.getEcoin()));
        }
    }

}
