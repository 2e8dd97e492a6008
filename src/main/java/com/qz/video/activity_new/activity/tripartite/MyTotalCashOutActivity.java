/*
 * Loads the cash-out info from CashOutRepository at start and again on every restart, keeps it in
 * info, and fills the amount labels and the certification views from it. onViewClick routes taps
 * by view id. The withdraw button acts only once info has loaded. It checks certification before
 * the bank card, so an uncertified user only sees a toast.
 */
package com.qz.video.activity_new.activity.tripartite;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.legacy.widget.Space;

import com.air.combine.R;
import com.furo.network.bean.CashOutInfoEntity;
import com.furo.network.repository.cashout.CashOutRepository;
import com.qz.video.activity_new.base.BaseInjectActivity;
import com.qz.video.utils.DialogUtils;
import com.qz.video.utils.ToastObserver;
import com.qz.video.utils.ToastUtils;

import java.text.DecimalFormat;

/**
 * The user's cash-out page: the amount that can be withdrawn and today's earnings, whether the
 * user is certified, and the withdraw button, which leads to the confirmation with the bound
 * card (or to binding one first), the certification, and the cash records (明细). The views are
 * bound by MyTotalCashOutActivity_ViewBinding.
 */
public class MyTotalCashOutActivity extends BaseInjectActivity {
    /**
     * Package-private so the view binding can assign them; every use below checks for null first.
     */
    TextView commonRightTv;
    TextView mCrash;
    TextView todayCrash;
    AppCompatTextView commonTitle;
    Button CrashBtn;
    TextView toastTv;
    Space vStatusSpace;
    View noCertification;
    View Certification;

    /**
     * Null until the first response arrives; a tap on withdraw before then does nothing.
     */
    private CashOutInfoEntity info;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_total_cash_out;
    }

    @Override
    protected void initView() {
        setStatusHeight(vStatusSpace);
        initStatusBar();
        if (commonTitle != null) {
            commonTitle.setText(R.string.tripartite_cash_out);
        }
    }

    @Override
    protected void loadData() {
        CashOutRepository.getCashOutInfo().subscribe(new ToastObserver<CashOutInfoEntity>(this) {
            @Override
            public void onSuccess(CashOutInfoEntity entity) {
                // A response that arrives after the screen began closing is dropped.
                if (isFinishing()) return;
                info = entity;
                DecimalFormat df = new DecimalFormat("#0.00");
                // The amounts come in hundredths and are shown with two decimals; for example,
                // 12345 shows as 123.45 and 5 as 0.05.
                if (mCrash != null) mCrash.setText(df.format(entity.getAvailableAmount() / 100.0));
                if (todayCrash != null) todayCrash.setText(df.format(entity.getTodayAmount() / 100.0));
                // The two certification views are always opposite, so exactly one of them is
                // visible.
                if (Certification != null) Certification.setVisibility(entity.isCertified() ? View.VISIBLE : View.GONE);
                if (noCertification != null) noCertification.setVisibility(entity.isCertified() ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // a cash-out made meanwhile changed the amounts
        loadData();
    }

    @Override
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_common_back) {
            finish();
        } else if (id == R.id.rise_cash_btn && info != null) {
            // Certification is tested first, so an uncertified user with a bound card still only
            // gets the toast.
            if (!info.isCertified()) {
                ToastUtils.showToast(mActivity, R.string.dialog_title_certification);
            } else if (info.getBankInfo() == null) {
                startActivity(new Intent(mActivity, SaveBlankActivity.class));
            } else {
                // The confirmation page receives the bound card and the raw amount, not divided by
                // 100.
                startActivity(new Intent(mActivity, ConfirmBankActivity.class)
                        .putExtra("bank_info", info.getBankInfo())
                        .putExtra("available_amount", info.getAvailableAmount()));
            }
        } else if (id == R.id.certifBtn) {
            DialogUtils.showCertificationDialog(this).show();
        } else if (id == R.id.tv_title_fun) {
            startActivity(new Intent(mActivity, CashOutRecordActivity.class));
        }
    }
}
