/*
 * Sets up the post editor in onCreate. The text is limited to 140 characters and has a live
 * counter fed the length and the limit. A three-column grid shows the chosen images, and a button
 * publishes. MediaSelector hands each image path to addImage, which appends it to images and
 * resets the adapter's data. publish trims the text, refuses an empty post, sends the text and
 * images through TrendsRepository, and keeps the button disabled while the request runs.
 */
package com.qz.video.activity_new.activity.userInfo;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.air.combine.R;
import com.furo.network.bean.TrendsEntity;
import com.magic.furo.mediaselector.MediaSelector;
import com.qz.video.adapter.base_adapter.AdapterItem;
import com.qz.video.adapter.base_adapter.CommonBaseRVHolder;
import com.qz.video.adapter.base_adapter.CommonBaseRvAdapter;
import com.qz.video.bean.eventbus.EventBusMessage;
import com.qz.video.utils.StatusBarUtils;
import com.qz.video.utils.ToastObserver;
import com.qz.video.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import kotlin.Unit;
import lib.app.core.network.repository.TrendsRepository;

/**
 * Writes and publishes a post: its text (with a counter) and up to nine images, taken with the
 * camera or picked with the app's media picker; its views are bound by ButterKnife
 * (PulishDynamicActivity_ViewBinding). A post with neither text nor images is refused. Once
 * published, the profile reloads (EventBusMessage 38) and the screen closes.
 */
public class PulishDynamicActivity extends AppCompatActivity {
    /**
     * The length filter enforces this limit, so the counter's first number never goes above it.
     */
    private static final int MAX_TEXT = 140;
    /**
     * Checked before the camera or picker opens; with nine images already in the list, both only
     * show a toast.
     */
    private static final int MAX_IMAGES = 9;

    Space vStatusSpace;
    EditText etContent;
    TextView tvTextNumber;
    RecyclerView rvImage;
    TextView btnPublish;
    View mLlImage;

    /**
     * Paths in the order they were added; the adapter is handed this same list after every change.
     */
    private final List<String> images = new ArrayList<>();
    private CommonBaseRvAdapter<String> imageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pulish_dynamic);
        // Must come before the fields below are used, since this call is what assigns them.
        ButterKnife.bind(this);
        StatusBarUtils.setStatusHeight(vStatusSpace);
        // setFilters replaces the whole filter array, including any filter set in the layout.
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_TEXT)});
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The length is taken after filtering, so it stays between 0 and MAX_TEXT.
                tvTextNumber.setText(getString(R.string.publish_text_number, s.length(), MAX_TEXT));
            }
        });
        // The watcher fires only on changes, so the counter is filled once here for the empty
        // start.
        tvTextNumber.setText(getString(R.string.publish_text_number, 0, MAX_TEXT));
        imageAdapter = new CommonBaseRvAdapter<String>(this) {
            @Override
            public AdapterItem<String> getAdapterItem(int viewType) {
                return new AdapterItem<String>() {
                    @Override
                    public void onBindData(CommonBaseRVHolder<String> holder, String path, int position) {
                        holder.setImage(R.id.iv_item_image, path);
                    }

                    @Override
                    public void onBindView(CommonBaseRVHolder<String> holder) {
                    }

                    @Override
                    public int getLayoutRes() {
                        return R.layout.item_user_center_image;
                    }
                };
            }
        };
        rvImage.setLayoutManager(new GridLayoutManager(this, 3));
        rvImage.setAdapter(imageAdapter);
        btnPublish.setOnClickListener(v -> publish());
    }

    void onClick(View view) {
        // Close is tested before the image limit, so the screen can still be closed when nine
        // images are in the list.
        if (view.getId() == R.id.iv_close) {
            finish();
        } else if (images.size() >= MAX_IMAGES) {
            ToastUtils.showToast(this, getString(R.string.publish_images_full, MAX_IMAGES));
        } else if (view.getId() == R.id.ll_take_photo) {
            // MediaSelector takes a Kotlin function, so addImage returns Unit to fit that type.
            MediaSelector.INSTANCE.takePhoto(this, this::addImage);
        } else if (view.getId() == R.id.ll_select_iamge) {
            MediaSelector.INSTANCE.selectImage(this, this::addImage);
        }
    }

    private Unit addImage(String path) {
        // A null path adds nothing and leaves the grid unchanged.
        if (path != null) {
            images.add(path);
            imageAdapter.setData(images);
        }
        return Unit.INSTANCE;
    }

    private void publish() {
        String content = etContent.getText().toString().trim();
        // Trimmed text is what counts, so spaces with no image are refused; either some text or
        // one image is enough.
        if (TextUtils.isEmpty(content) && images.isEmpty()) {
            ToastUtils.showToast(this, R.string.publish_empty);
            return;
        }
        // Disabled so a second tap can't send the same post again while this request runs.
        btnPublish.setEnabled(false);
        TrendsRepository.publish(content, images).subscribe(new ToastObserver<TrendsEntity>(this) {
            @Override
            public void onSuccess(TrendsEntity trend) {
                ToastUtils.showToast(PulishDynamicActivity.this, R.string.publish_done);
                // Posted before finish, so the profile can reload while this screen closes.
                EventBus.getDefault().post(new EventBusMessage(38));
                finish();
            }

            @Override
            public void onFinish() {
                // Re-enabling lives in onFinish rather than onSuccess, so it does not depend on
                // the success path.
                super.onFinish();
                btnPublish.setEnabled(true);
            }
        });
    }
}
