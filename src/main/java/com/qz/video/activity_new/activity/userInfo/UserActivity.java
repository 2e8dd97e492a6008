/*
 * Shows the profile page for the user id passed in the intent: a collapsing header plus three tabs
 * (profile data, trends, personal images) that share one RecyclerView adapter. Loading starts with
 * loadUserInfo, whose onFinish chains loadPersonalImages and a reload of trends, so one
 * pull-to-refresh refreshes all three lists. Each tab keeps its own list. A response refills that
 * list and hands it to the adapter only if its tab is current, while tab clicks swap the adapter's
 * list directly. Whether the id equals the locally stored user name decides which buttons show and
 * whether fetched info is saved locally and packed into extras for the edit screen.
 */
package com.qz.video.activity_new.activity.userInfo;

import android.animation.ArgbEvaluator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.air.combine.R;
import com.lorvedor.sdk.network.observer.ResponseObserver;
import com.lorvedor.sdk.network.response.FailResponse;
import com.brivatix.common.util.CoinFormatUtils;
import com.furo.bridge.utils.AppLocalConfig;
import com.furo.network.bean.PersonalImageArrayEntity;
import com.furo.network.bean.TagEntity;
import com.furo.network.bean.TrendsEntity;
import com.furo.network.repository.UserRepository;
import com.furo.network.response.FollowFriendEntity;
import com.furo.network.response.UserInfoEntity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qz.video.activity.CenterUserInfoActivity;
import com.qz.video.activity.list.SelectPersonalImageActivity;
import com.qz.video.activity_new.activity.message.AttentionActivity;
import com.qz.video.activity_new.activity.message.FansActivity;
import com.qz.video.activity_new.base.BaseInjectActivity;
import com.qz.video.adapter_new.NewUserCenterRvAdapter;
import com.qz.video.app.YZBApplication;
import com.qz.video.bean.LiveNoticeEntity;
import com.qz.video.bean.PageBean;
import com.qz.video.bean.eventbus.EventBusMessage;
import com.qz.video.chat_new.ChatUserUtil;
import com.qz.video.chat_new.ChatUtil;
import com.qz.video.dialog.ShareDialog;
import com.qz.video.utils.UserBadgeUtils;
import com.qz.video.utils.RankUtils;
import com.qz.video.utils.ShareUrlUtils;
import com.qz.video.utils.Logger;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import lib.app.core.network.repository.TrendsRepository;
import lib.core.base.prefs.AppPreferences;
import lib.app.core.social.FollowHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserActivity extends BaseInjectActivity {

	@BindView(R.id.status_view)
	Space mSpaceStatus;

	@BindView(R.id.appBarLayout)
	AppBarLayout mAppBarLayout;

	@BindView(R.id.collapseToolbarLayout)
	CollapsingToolbarLayout mCollapsingToolbarLayout;

	@BindView(R.id.toolbar)
	Toolbar mToolbar;

	@BindView(R.id.common_header)
	LinearLayout mLLHeader;


	/* 自己主页 */
	@BindView(R.id.ll_mine_layout)
	View mUserMineBtn;

	/* 其他用户 */
	@BindView(R.id.ll_user_layout)
	View mUserOtherBtn;

	/*头像*/
	@BindView(R.id.iv_user_photo)
	ImageView mIvImageLogo;

	/*返回键*/
	@BindView(R.id.iv_go_back)
	ImageView mIvBack;

	@BindView(R.id.iv_user_send_activity)
	ImageView mIvAddActivity;

	/*跟随滑动标题*/
	@BindView(R.id.tv_mine_nickname)
	TextView mTvUserNickname;

	/*编辑按钮*/
	@BindView(R.id.iv_mine_edit)
	ImageView mIvEdit;

	/*分享按钮*/
	@BindView(R.id.iv_mine_share)
	ImageView mIvShare;

	/* 跟随按钮 */
	@BindView(R.id.tv_follow_state)
	CheckedTextView mIvUserFollow;

	/* 状态 */
	@BindView(R.id.icon_mine_state)
	ImageView mIvUserState;

	/* 关注人数 */
	@BindView(R.id.tv_user_follow)
	TextView mTvUserFollowCount;

	/* 粉丝 */
	@BindView(R.id.tv_user_fans)
	TextView mTvUserFansCount;

	/* 下拉刷新*/
	@BindView(R.id.smart_refresh_layout)
	SmartRefreshLayout mRefreshLayout;

	@BindView(R.id.tv_mine_state_data)
	TextView mTvLabelData;

	@BindView(R.id.tv_mine_index_data)
	ImageView mIvIndexData;


	@BindView(R.id.tv_mine_state_activity)
	TextView mTvLabelActivity;

	@BindView(R.id.tv_mine_index_activity)
	ImageView mIvIndexActivity;


	@BindView(R.id.tv_mine_state_video)
	TextView mTvLabelVideo;

	@BindView(R.id.tv_mine_index_video)
	ImageView mIvIndexVideo;

	@BindView(R.id.rv_data_list)
	RecyclerView mRvDataList;

	@BindView(R.id.iv_user_add_video)
	ImageView mIvAddVideo;


	@BindView(R.id.tv_mine_user_auth)
	TextView mTvUserAuth;

	@BindView(R.id.ll_user_follow_info)
	LinearLayout mLlUserFollowInfo;

	/**
	 * Read by load-more and by every load callback to decide whether a freshly filled list is
	 * shown at once or kept until its tab is chosen.
	 */
	private int currentTab = 0;   /* 0 资料  1 活动    2 视频   */
	/**
	 * True when the last trends page had at least one item, false when it came back empty.
	 * Switching to the trends tab re-applies it to load-more.
	 */
	private boolean hasMore = false;
	/**
	 * Value returned by the trends response's getNext() and sent with the next trends request.
	 * Reset to 0 on every reload.
	 */
	private int nextPage;
	private String userId;
	/**
	 * Defaults to true. parseIntent overwrites it by comparing the id with the locally stored user
	 * name.
	 */
	private boolean isSelf = true;

	/**
	 * Backing list for the data tab. bindUserInfo keeps exactly one element in it, the
	 * UserInfoEntity itself.
	 */
	private List<Object> dataList;
	private List<Object> trendsList;
	/**
	 * Backing list for the images tab. Message 34 can remove LiveNoticeEntity items from it by id.
	 */
	private List<Object> videoList;
	private NewUserCenterRvAdapter adapter;
	/**
	 * Filled by bindUserInfo only on one's own profile and passed to the edit screen. It stays
	 * empty for other users.
	 */
	private Bundle userExtras = new Bundle();
	/**
	 * Last successfully fetched profile. It is null until the first load succeeds, which is why
	 * the follow, fans and follows clicks check it first.
	 */
	private UserInfoEntity userInfo;
	private ArrayList<TagEntity> tags;

	@BindView(R.id.ll_user_sex_bg)
	LinearLayout llUserSexBg;

	@BindView(R.id.tv_user_age)
	AppCompatTextView tvUserAge;

	@BindView(R.id.iv_user_sex)
	AppCompatImageView ivUserSex;
	/**
	 * Reset to 0 together with nextPage on each trends reload and sent alongside it.
	 */
	int pageCursor = 0;
	private ArgbEvaluator argbEvaluator;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_user_info;
	}

	/**
	 * An empty or missing id finishes the activity at once, before isSelf is computed, so isSelf
	 * keeps its default of true.
	 */
	@Override
	protected void parseIntent(Intent intent) {
		super.parseIntent(intent);
		userId = intent.getStringExtra("extra_user_id");
		if (TextUtils.isEmpty(userId)) {
			finish();
			return;
		}
		isSelf = AppLocalConfig.getUserName().equals(userId);
	}

	/**
	 * The three tab lists are created here, before loadData can start requests whose callbacks
	 * fill them.
	 */
	@Override
	protected void initView() {
		setStatusHeight(mSpaceStatus);
		setFullLightStatusBar();
		dataList = new ArrayList<>();
		trendsList = new ArrayList<>();
		videoList = new ArrayList<>();
		argbEvaluator = new ArgbEvaluator();
		mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
			@Override
			public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
				if (mCollapsingToolbarLayout == null || mToolbar == null) return;
				float totalHeight = mCollapsingToolbarLayout.getMeasuredHeight();
				float childHeight = mToolbar.getMeasuredHeight();
				// Fraction of the collapsible range scrolled: 0 when expanded, 1 when collapsed
				// down to the toolbar. For example, a 600 px layout, a 150 px toolbar and an
				// offset of -225 give 225 / 450 = 0.5.
				float fraction = Math.abs(verticalOffset) / (totalHeight - childHeight);
				// Back and share icons fade from white to black, the header background fades from
				// transparent to white, and the edit icon fades from transparent to colorBlack3.
				// At 0.5 each color sits halfway.
				int evaluate = (int) argbEvaluator.evaluate(fraction, Color.WHITE, Color.BLACK);
				int headerColor = (int) argbEvaluator.evaluate(fraction, Color.TRANSPARENT, Color.WHITE);
				int statusColor = (int) argbEvaluator.evaluate(fraction, Color.TRANSPARENT, ContextCompat.getColor(mActivity, R.color.colorBlack3));
				mIvBack.setColorFilter(evaluate);
				mIvShare.setColorFilter(evaluate);
				mIvEdit.setColorFilter(statusColor);
				mLLHeader.setBackgroundColor(headerColor);
			}
		});

		mRvDataList.setLayoutManager(new LinearLayoutManager(mActivity));
		adapter = new NewUserCenterRvAdapter(mActivity);
		mRvDataList.setAdapter(adapter);
		mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				// Starts the full chain: profile, then images and a trends reload. The refresh
				// indicator is closed by the trends reload's onFinish, not here.
				loadUserInfo();
			}
		});
		mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				// Only the trends tab pages. The other tabs end the load-more spinner immediately
				// because their lists are loaded whole.
				if (currentTab == 1) {
					loadTrends(false);
				} else {
					mRefreshLayout.finishLoadMore();
				}
			}
		});
		// Own profile shows the self buttons and the edit icon. Other users get the follow toggle
		// and the other-user buttons.
		if (this.isSelf) {
			mIvUserFollow.setVisibility(View.GONE);
			mUserMineBtn.setVisibility(View.VISIBLE);
			mUserOtherBtn.setVisibility(View.GONE);
			mIvEdit.setVisibility(View.VISIBLE);
		} else {
			mIvEdit.setVisibility(View.GONE);
			mIvUserFollow.setVisibility(View.VISIBLE);
			mUserMineBtn.setVisibility(View.GONE);
			mUserOtherBtn.setVisibility(View.VISIBLE);
		}

	}

	@Override
	protected void loadData() {
		loadUserInfo();
	}

	/**
	 * Tab clicks restyle first and then swap the adapter to that tab's list, which may still be
	 * empty if its request has not returned.
	 */
	@Override
	@OnClick({R.id.iv_go_back, R.id.iv_mine_share, R.id.iv_mine_edit, R.id.ll_user_data_tab,
			R.id.ll_user_activity_tab, R.id.ll_user_video_tab, R.id.iv_user_chat, 2131364062,
			R.id.iv_user_send_activity, R.id.iv_user_add_video, R.id.ll_user_follow, R.id.ll_user_fans,
			R.id.tv_follow_state})
	public void onViewClick(View view) {
		super.onViewClick(view);
		switch (view.getId()) {
			case R.id.iv_go_back:
				finish();
				break;
			case R.id.iv_mine_share:
				showShareDialog();
				break;
			case R.id.iv_mine_edit:  //跳转到编辑个人信息界面
				Logger.d("mine_edit_userinfo");
				Intent intent = new Intent(mActivity, CenterUserInfoActivity.class);
				intent.putExtra("extra_is_register", false);
				intent.putExtras(userExtras);
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				// Request code 3 is matched in onActivityResult, which reloads the profile after
				// editing.
				startActivityForResult(intent, 3);
				break;
			case R.id.tv_follow_state:  //加关注
				Logger.d("other_add_follow");
				if (userInfo == null) return;
				// The follow state is captured before the request. When FollowHelper invokes the
				// callback, it flips from this captured value, updates the entity and the
				// checkbox, and posts message 38, which onMessageEvent handles by calling
				// loadData.
				boolean followed = userInfo.getFollowed();
				FollowHelper.changeFollowState(mActivity, userInfo.getName(), !followed, new Function1<FollowFriendEntity, Unit>() {
					@Override
					public Unit invoke(FollowFriendEntity followFriendEntity) {
						userInfo.setFollowed(!followed);
						mIvUserFollow.setChecked(!followed);
						EventBus.getDefault().post(new EventBusMessage(38));
						return null;
					}
				});
				break;
			case R.id.ll_user_fans://粉丝
				if (userInfo != null) {
					Logger.d("mine_fans");
					Intent fansIntent = new Intent(getApplicationContext(), FansActivity.class);
					fansIntent.putExtra("extra_user_id", userInfo.getName());
					startActivity(fansIntent);
				}
				break;
			case R.id.ll_user_follow: //我的关注
				if (userInfo != null) {
					Logger.d("mine_followers");
					Intent followsIntent = new Intent(getApplicationContext(), AttentionActivity.class);
					followsIntent.putExtra("extra_user_id", userInfo.getName());
					startActivity(followsIntent);
				}
				break;
			case R.id.iv_user_chat:
				// Uses the intent's userId rather than userInfo, so chat opens even before the
				// profile has loaded.
				ChatUtil.openChatRoomByNumber(mActivity, userId);
				break;
			case R.id.ll_user_data_tab:
				switchTab(0);
				adapter.setList(dataList);
				break;
			case R.id.ll_user_activity_tab:
				switchTab(1);
				adapter.setList(trendsList);
				break;
			case R.id.ll_user_video_tab:
				switchTab(2);
				adapter.setList(videoList);
				break;
			case R.id.iv_user_send_activity:
				startActivity(new Intent(mActivity, PulishDynamicActivity.class));
				break;
			case R.id.iv_user_add_video:
				startActivity(new Intent(mActivity, SelectPersonalImageActivity.class));
				break;
			default:
				break;
		}
	}

	/**
	 * Another user's profile is shared with type 5 from the fetched userInfo. One's own profile is
	 * shared with type 4 from the application's cached user. If another user's info has not
	 * loaded, the empty strings and type 4 are used. The title text comes from the nickname shown
	 * in the header.
	 */
	private void showShareDialog() {
		String avatar = "";
		String shareLink = "";
		String nickname = "";
		int shareType = 4;
		if (!isSelf) {
			if (userInfo != null) {
				avatar = userInfo.getAvatar();
				shareLink = userInfo.getShareUrl();
				nickname = userInfo.getName();
				shareType = 5;
			}
		} else {
			avatar = YZBApplication.getUser().getAvatar();
			shareLink = YZBApplication.getUser().getShareUrl();
			nickname = YZBApplication.getUser().getName();
		}
		shareLink = ShareUrlUtils.getShareUrl(shareLink);
		String[] rankShareTitleAndDesc = RankUtils.getShareTitleAndDesc(mActivity, shareType, mTvUserNickname.getText().toString(), "", nickname, "");
		new ShareDialog(avatar, shareLink, rankShareTitleAndDesc[0], rankShareTitleAndDesc[1]).showDialog();
	}

	/**
	 * Fetches on the io scheduler and delivers on the main thread. onSuccess stores the entity,
	 * saves it locally for one's own profile, caches it for chat and binds the views. The image
	 * and trends loads start from onFinish rather than onSuccess and are skipped only when the
	 * activity is finishing.
	 */
	private void loadUserInfo() {
		UserRepository.getUserInfo(userId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ResponseObserver<UserInfoEntity, Object>() {
					@Override
					public void onSuccess(UserInfoEntity userInfoEntity) {
						// A finishing activity or a null body leaves the previous userInfo and
						// views unchanged.
						if (isFinishing() || userInfoEntity == null) return;
						userInfo = userInfoEntity;
						if (isSelf) {
							AppLocalConfig.saveUserInfo(userInfoEntity);
						}
						ChatUserUtil.saveUserinfoToCache(userInfoEntity);
						bindUserInfo(userInfoEntity);
					}

					@Override
					public void onFail(@Nullable FailResponse<Object> failResponse) {
					}

					@Override
					public void onOtherError(@NonNull Throwable e) {
					}

					@Override
					public void onFinish() {
						super.onFinish();
						if (isFinishing()) return;
						loadPersonalImages();
						loadTrends(true);
					}
				});
	}

	/**
	 * A reload restarts from page 0 and replaces trendsList. Otherwise the page at nextPage is
	 * appended. For example, pages of 10, 10 and then 0 items leave hasMore false after the third
	 * call, which turns load-more off on the trends tab.
	 */
	private void loadTrends(boolean isReload) {
		if (isReload) {
			nextPage = 0;
			pageCursor = 0;
		}
		TrendsRepository.getUserTrends(nextPage, userId, pageCursor).
				subscribeOn(Schedulers.io()).
				observeOn(AndroidSchedulers.mainThread()).
				subscribe(new ResponseObserver<PageBean<TrendsEntity>, Object>() {
					@Override
					public void onSuccess(PageBean<TrendsEntity> trendsEntityList) {
						if (isFinishing() || trendsEntityList == null) return;
						// The list is cleared only once a reload response arrives, so the old
						// items stay visible while the request is in flight.
						if (isReload)
							trendsList.clear();
						List<TrendsEntity> listData = trendsEntityList.getList();
						if (listData != null && !listData.isEmpty()) {
							trendsList.addAll(listData);
							hasMore = true;
						} else {
							hasMore = false;
						}
						nextPage = trendsEntityList.getNext();
						// Off the trends tab, load-more is forced off. switchTab(1) turns it back
						// on from hasMore later.
						if (currentTab == 1) {
							mRefreshLayout.setEnableLoadMore(hasMore);
							adapter.setList(trendsList);
						} else {
							mRefreshLayout.setEnableLoadMore(false);
						}
					}

					@Override
					public void onFail(@Nullable FailResponse<Object> failResponse) {

					}

					@Override
					public void onOtherError(@NonNull Throwable e) {

					}

					@Override
					public void onFinish() {
						super.onFinish();
						if (isFinishing()) return;
						// Closes whichever indicator started this call: refresh for reloads, which
						// ends the pull-to-refresh chain, and load-more for paging.
						if (isReload)
							mRefreshLayout.finishRefresh();
						else mRefreshLayout.finishLoadMore();
					}
				});
	}

	/**
	 * Requests with the fixed arguments 0 and 20 and replaces videoList with the result each time.
	 * A null image list leaves it empty.
	 */
	private void loadPersonalImages() {
		UserRepository.getPersonalImages(userId, 0, 20)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ResponseObserver<PersonalImageArrayEntity, Object>() {
					@Override
					public void onSuccess(PersonalImageArrayEntity personalImageList) {
						if (isFinishing() || personalImageList == null) return;
						videoList.clear();
						if (personalImageList.getImages() != null) {
							videoList.addAll(personalImageList.getImages());
						}
						if (currentTab == 2) {
							adapter.setList(videoList);
						}

					}

					@Override
					public void onFail(@Nullable FailResponse<Object> failResponse) {

					}

					@Override
					public void onOtherError(@NonNull Throwable e) {

					}

					@Override
					public void onFinish() {
						super.onFinish();
					}
				});
	}

	/**
	 * The caller assigns userInfo to this same entity first, so the follow checkbox at the end
	 * reads the data just bound.
	 */
	private void bindUserInfo(UserInfoEntity data) {
		UserBadgeUtils.loadHeadImage(mActivity, data.getAvatar(), mIvImageLogo);
		if (isSelf) {
			userExtras.putString("nickname", data.getNickname());
			userExtras.putString("headimgurl", data.getAvatar());
			userExtras.putString("sex", data.getSex());
			userExtras.putString("city", data.getLocation());
			userExtras.putString("description", data.getSignature());
			userExtras.putString("birthday", data.getBirthday());
			// The anchor level is converted with CoinFormatUtils.toInt before being stored as an
			// int extra.
			userExtras.putInt("anchor_level", CoinFormatUtils.toInt(data.getAnchorLevel()));
			userExtras.putString("aclocation", data.getAcLocation());
			// This flag comes from local preferences, defaulting to false, not from the fetched
			// data.
			boolean acloationType = AppPreferences.getInstance(mActivity).getBoolean("KEY_ANCHOR_LOCATION", false);
			userExtras.putBoolean("acloation_type", acloationType);
			tags = data.getTags();
			userExtras.putSerializable("extra_users_tags", tags);
		}
		// The data tab always holds a single entry, the whole profile entity.
		dataList.clear();
		dataList.add(data);
		if (currentTab == 0) {
			adapter.setList(dataList);
		}
		mTvUserNickname.setText(data.getNickname());
		UserBadgeUtils.setGenderBackground(this, llUserSexBg, tvUserAge, ivUserSex, data.getSex(), data.getBirthday());
		mTvUserFansCount.setText(String.valueOf(data.getFansCount()));
		mTvUserFollowCount.setText(String.valueOf(data.getFollowCount()));
		// Only a value of 1 shows the certification label. Any other value hides it.
		if (data.isCert() == 1) {
			mTvUserAuth.setVisibility(View.VISIBLE);
		} else {
			mTvUserAuth.setVisibility(View.GONE);
		}
		// Status 0, 1 and 2 map to the free, busy and offline icons. Any other value leaves the
		// icon as it was.
		if (data.getSoloStatus() == 0) {
			mIvUserState.setImageResource(R.drawable.icon_state_free);
		} else if (data.getSoloStatus() == 1) {
			mIvUserState.setImageResource(R.drawable.icon_state_busy);
		} else if (data.getSoloStatus() == 2) {
			mIvUserState.setImageResource(R.drawable.icon_state_offline);
		}
		boolean followed = userInfo.getFollowed();
		mIvUserFollow.setChecked(followed);

	}


	/**
	 * Any index other than 1 or 2 falls through default to the data tab. Each case highlights one
	 * label and one indicator, and only the trends tab enables load-more, using hasMore. The add
	 * buttons follow the tab only on one's own profile. For other users their visibility is left
	 * untouched.
	 */
	private void switchTab(int currentTabIndex) {
		switch (currentTabIndex) {
			default:
			case 0:
				currentTab = 0;
				mTvLabelData.setTextColor(ContextCompat.getColor(mActivity, R.color.black3));
				mIvIndexData.setVisibility(View.VISIBLE);
				mTvLabelActivity.setTextColor(ContextCompat.getColor(mActivity, R.color.color_9));
				mIvIndexActivity.setVisibility(View.GONE);
				mTvLabelVideo.setTextColor(ContextCompat.getColor(mActivity, R.color.color_9));
				mIvIndexVideo.setVisibility(View.GONE);
				mRefreshLayout.setEnableLoadMore(false);
				if (isSelf) {
					mIvAddActivity.setVisibility(View.GONE);
					mIvAddVideo.setVisibility(View.GONE);
				}
				break;
			case 1:
				currentTab = 1;
				mTvLabelData.setTextColor(ContextCompat.getColor(mActivity, R.color.color_9));
				mIvIndexData.setVisibility(View.GONE);
				mTvLabelActivity.setTextColor(ContextCompat.getColor(mActivity, R.color.black3));
				mIvIndexActivity.setVisibility(View.VISIBLE);
				mTvLabelVideo.setTextColor(ContextCompat.getColor(mActivity, R.color.color_9));
				mIvIndexVideo.setVisibility(View.GONE);
				mRefreshLayout.setEnableLoadMore(hasMore);
				if (isSelf) {
					mIvAddActivity.setVisibility(View.VISIBLE);
					mIvAddVideo.setVisibility(View.GONE);
				}
				break;
			case 2:
				currentTab = 2;
				mTvLabelData.setTextColor(ContextCompat.getColor(mActivity, R.color.color_9));
				mIvIndexData.setVisibility(View.GONE);
				mTvLabelActivity.setTextColor(ContextCompat.getColor(mActivity, R.color.color_9));
				mIvIndexActivity.setVisibility(View.GONE);
				mTvLabelVideo.setTextColor(ContextCompat.getColor(mActivity, R.color.black3));
				mIvIndexVideo.setVisibility(View.VISIBLE);
				mRefreshLayout.setEnableLoadMore(false);
				if (isSelf) {
					mIvAddActivity.setVisibility(View.GONE);
					mIvAddVideo.setVisibility(View.VISIBLE);
				}
				break;
		}
	}

	/**
	 * Cancelled results are ignored. Code 3 from the edit screen reloads the profile and, through
	 * loadUserInfo's chain, the other two tabs.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_CANCELED) return;
		switch (requestCode) {
			case 3:  //静态个人资料页返回
				loadUserInfo();
				break;
		}
	}

	/**
	 * Handled on the main thread. Codes 5 and 20 reload images. Code 34 removes a live notice by
	 * the id in the bundle. Codes 35 and 36 turn off load-more. Code 38 reruns the whole load
	 * chain.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(EventBusMessage msg) {
		if (isFinishing() || msg == null) {
			return;
		}
		if (5 == msg.getWhat() || 20 == msg.getWhat()) {
			loadPersonalImages();
		}
		if (34 == msg.getWhat()) {
			String noticeId = msg.getBundle().getString("extra_live_notice_id");
			if (!TextUtils.isEmpty(noticeId)) {
				// The iterator's remove lets items be dropped while walking the list. The adapter
				// is reset to videoList after each removal.
				Iterator<Object> iterator = videoList.iterator();
				while (iterator.hasNext()) {
					Object obj = iterator.next();
					if (obj instanceof LiveNoticeEntity && noticeId.equals(((LiveNoticeEntity) obj).getNid())) {
						iterator.remove();
						adapter.setList(videoList);
					}
				}
			}
		}

		if (35 == msg.getWhat() || 36 == msg.getWhat()) {
			// Disabled regardless of the current tab. Switching to the trends tab later turns it
			// back on from hasMore.
			mRefreshLayout.setEnableLoadMore(false);
		}
		if (38 == msg.getWhat()) {
			loadData();
		}

	}

}
