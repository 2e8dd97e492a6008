/*
 * The three overrides split the work. initView finds the views and wires the back button and the
 * two tabs; loadData shows the type in recordType. show() serves both the first load and tab taps.
 * It marks the chosen tab, asks CashOutRepository for that type's records and, when they arrive,
 * sets a new adapter whose rows each wrap a PayRecordItem for that type. show uses the tab views,
 * so initView must have run before loadData.
 */
package com.qz.video.activity_new.activity.tripartite;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.air.combine.R;
import com.furo.network.bean.PayRecordListEntity;
import com.furo.network.repository.cashout.CashOutRepository;
import com.qz.video.activity_new.base.BaseInjectActivity;
import com.qz.video.adapter.base_adapter.AdapterItem;
import com.qz.video.adapter.base_adapter.CommonBaseRVHolder;
import com.qz.video.adapter.base_adapter.CommonBaseRvAdapter;
import com.qz.video.adapter.item.PayRecordItem;
import com.qz.video.utils.ToastObserver;

import java.util.List;

/**
 * The cash records (明细) of the total cash-out page: the user's pay records ("barley_record") or
 * cash-out records ("cash_out_record") from the server, chosen by the two tabs, each row bound by
 * a PayRecordItem of that type.
 */
public class CashOutRecordActivity extends BaseInjectActivity {
    private static final String PAY = "barley_record";
    private static final String CASH_OUT = "cash_out_record";

    private TextView payTab;
    private TextView cashOutTab;
    private RecyclerView recordList;
    /**
     * The type last asked for. It starts at PAY, so the first load shows pay records, and a
     * response for any other type is ignored.
     */
    private String recordType = PAY;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cash_out_record;
    }

    @Override
    protected void initView() {
        setStatusHeight(findViewById(R.id.v_status_space));
        initStatusBar();
        findViewById(R.id.iv_common_back).setOnClickListener(v -> finish());
        payTab = findViewById(R.id.tv_pay_record);
        cashOutTab = findViewById(R.id.tv_cash_out_record);
        payTab.setOnClickListener(v -> show(PAY));
        cashOutTab.setOnClickListener(v -> show(CASH_OUT));
        recordList = findViewById(R.id.rv_record);
        recordList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void loadData() {
        show(recordType);
    }

    private void show(String type) {
        recordType = type;
        // Both tabs are set every time, so exactly one is selected; for example, show(CASH_OUT)
        // unselects payTab and selects cashOutTab.
        payTab.setSelected(PAY.equals(type));
        cashOutTab.setSelected(CASH_OUT.equals(type));
        // Every tap starts a new request, and earlier ones are not cancelled; their late results
        // are filtered out just below.
        CashOutRepository.getRecords(type).subscribe(new ToastObserver<List<PayRecordListEntity>>(this) {
            @Override
            public void onSuccess(List<PayRecordListEntity> records) {
                // a tab chosen meanwhile shows its own records
                if (isFinishing() || !type.equals(recordType)) return;
                // A new adapter per response replaces the previous list outright. The captured
                // type makes every row of this list format for the type that was fetched.
                CommonBaseRvAdapter<PayRecordListEntity> adapter = new CommonBaseRvAdapter<PayRecordListEntity>(mActivity) {
                    @Override
                    public AdapterItem<PayRecordListEntity> getAdapterItem(int viewType) {
                        // Each row gets its own PayRecordItem because the item keeps that row's
                        // views; a shared item would rebind a single set of views.
                        return new RecordRow(new PayRecordItem(context, type));
                    }
                };
                adapter.setData(records);
                recordList.setAdapter(adapter);
            }
        });
    }

    /** A list row made and bound by its own PayRecordItem, which keeps the row's views. */
    private static final class RecordRow implements AdapterItem<PayRecordListEntity> {
        private final PayRecordItem item;

        RecordRow(PayRecordItem item) {
            this.item = item;
        }

        @Override
        public void onBindView(CommonBaseRVHolder<PayRecordListEntity> holder) {
            // Attaches the item to this row's view; handleData in onBindData then writes into the
            // views found here.
            item.bindViews(holder.itemView);
            item.onUpdateViews();
        }

        @Override
        public void onBindData(CommonBaseRVHolder<PayRecordListEntity> holder, PayRecordListEntity data, int position) {
            item.handleData(data, position);
        }

        @Override
        public int getLayoutRes() {
            // The row inflates the item's own layout, so it contains the views PayRecordItem looks
            // up.
            return item.getLayoutResId();
        }
    }
}
