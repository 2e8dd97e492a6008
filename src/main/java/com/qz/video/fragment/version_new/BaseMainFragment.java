/*
 * Builds a tabbed home screen in which a ViewPager2 is tied to a MagicIndicator, with its pages
 * filled from the menu list that subclasses return from getMenuEntries. MainTabModel LiveData
 * feeds the three menu lists through applyTabEntry, and the "app/isvip" bus rebuilds the tabs.
 * buildMenuEntries copies entries, picks the default tab per theme and drops cycle and
 * quality-video tabs for non-VIP users. Each page change reruns refreshIndicatorState, which
 * restyles the title bar and tab colors depending on whether the rank tab is current. The publish
 * button shows a lazily built popup whose items are toggled by permission and cycle-status checks
 * and whose actions run through onMenuAction.
 */
package com.qz.video.fragment.version_new;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.ColorRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.air.combine.R;
import com.lorvedor.module.livestudio.util.LiveStudioUtils;
import com.brivatix.commen.util.DensityUtil;
import com.brivatix.common.util.LogUtils;
import com.brivatix.common.util.Logger;
import com.qz.video.utils.StatusBarUtils;
import com.furo.bridge.auto_service.AutoService;
import com.furo.bridge.magicindicator.QzIndigator;
import com.furo.bridge.magicindicator.ScaleTransitionPagerTitleView;
import com.furo.bridge.magicindicator.ViewPagerHelper;
import com.furo.bridge.utils.AppLocalConfig;
import com.furo.network.bean.FragmentEntry;
import com.furo.network.bean.MainTabFragmentEntry;
import com.furo.network.bean.SecondMenuType;
import com.furo.network.bean.SuperTakePermessionBean;
import com.furo.network.model.CycleModel;
import com.furo.network.model.MainTabModel;
import com.furo.network.model.SuperTakeModel;
import com.qz.video.activity.BaseHomeTabActivity;
import com.qz.video.activity.list.AssetRankListPageActivity;
import com.qz.video.activity_new.SearchActivity;
import com.qz.video.activity_new.fragment.NewPrivateChatFragmet;
import com.qz.video.adapter_new.HomePageFragmentPagerAdapter;
import com.qz.video.bean.event.ShowNoticeBtnEvent;
import com.qz.video.dialog.HomePublishPopup;
import com.qz.video.fragment.youshou.YSNoticeActivity;
import com.qz.video.utils.AppThemeUtils;
import com.qz.video.utils.AppUtils;
import com.qz.video.utils.StatisticsUtils;
import com.qz.video.view_new.SpecialLiveView;
import com.scqj.lib_base.lifecycle.LiveDataBusX;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.brivatix.common.util.DisplayUtils;
import lib.common.base.view.ViewPager2Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class BaseMainFragment extends AbstractBaseFragment {
    @BindView(R.id.person_pager)
    ViewPager2 mViewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.magic_indicator_live)
    MagicIndicator mMagicIndicatorLive;

    @BindView(R.id.home_page_title_bkg_rl)
    View mHomePageTitleBkgRl;
    @BindView(R.id.layout_special_live)
    SpecialLiveView layoutSpecialLive;

    @BindView(R.id.magic_indicator_layout)
    View mMagicLayout;
    @BindView(R.id.search_view)
    AppCompatImageView mSearchView;
    @BindView(R.id.iv_notice)
    AppCompatImageView notice;

    @BindView(R.id.home_page_head)
    View home_page_head;
    @BindView(R.id.line_rank)
    View line_rank;
    @BindView(R.id.iv_bg_top)
    ImageView ivBgTop;

    @BindView(R.id.iv_publish)
    ImageView ivPublish;



    /**
     * Created on first use by getPublishPopup; read it through that getter rather than the field.
     */
    private HomePublishPopup publishPopup;


    /**
     * Bound to the looper of the thread that constructs the fragment; it only runs the delayed
     * page selection from setFragmentMenus, and onDestroy clears it.
     */
    private Handler handler = new Handler(Looper.myLooper());



    /**
     * The host must be a BaseHomeTabActivity or the cast throws; the popup's chosen action is
     * routed to onMenuAction together with that same activity.
     */
    private HomePublishPopup getPublishPopup() {
        if (null == publishPopup) {
            BaseHomeTabActivity activity = (BaseHomeTabActivity) requireActivity();
            publishPopup = new HomePublishPopup(activity, action -> onMenuAction(activity, action));
        }
        return publishPopup;
    }


    @OnClick({R.id.iv_publish, R.id.search_view})
    public void onClickView(View v) {
        if (v.getId() == R.id.iv_publish) {
            if (getPublishPopup() != null) {
                // Each tap asks again for the super-trends permission and the cycle status before
                // showing the popup, so the items are enabled or disabled when those callbacks
                // deliver, possibly after the popup is already visible.
                observeSuperTrendsPermission();
                observeCycleState();
                getPublishPopup().showPopupWindow(ivPublish);
            }
        }
        else if (v.getId() == R.id.search_view) {
            // The analytics event is logged before the search screen is opened.
            StatisticsUtils.onEvent("discover_search_btn");
            startActivity(new Intent(getActivity(), SearchActivity.class));
        }
    }

    /**
     * 设置发布动态入口的可用状态
     * @param isOpen true 打开甜圈入口 false 关闭甜圈入口
     */
    private void setPublishCycleEnabled(Boolean isOpen){
        if(isOpen) {
            getPublishPopup().setCycleEnabled(true);
        }else {
            getPublishPopup().setCycleEnabled(false);
        }
    }

    /**
     * 检查超级说说是否在审核中，审核中则提示，否则进入发布
     */
    private void checkSuperTakeAudit(BaseHomeTabActivity activity) {
        // The ViewModel is scoped to the activity, so it is the same SuperTakeModel instance that
        // observeSuperTrendsPermission uses.
        SuperTakeModel superTakeModel = new ViewModelProvider(getActivity()).get(SuperTakeModel.class);

        superTakeModel.checkPermission(new Function1<SuperTakePermessionBean, Unit>() {
            @Override
            public Unit invoke(SuperTakePermessionBean superTakePermessionBean) {
                // While an earlier super-take is under audit, only a toast is shown; otherwise
                // publishing is handed to the activity.
                if(superTakePermessionBean.isAuditing()){
                    Logger.toast(activity,"你发布的超级说说正在审核中~");
                }else {
                    activity.publishSuperTake();
                }
                // Null is returned to satisfy the Kotlin Unit return type of Function1 from Java.
                return null;
            }
        });
    }

    private void observeCycleState(){
        // The request is sent first and the observer is reattached afterwards; either way, the
        // LiveData result reaches setPublishCycleEnabled.
        CycleModel cycleModel = new ViewModelProvider(getActivity()).get(CycleModel.class);
        cycleModel.requestCycleStatus();
        // The observer of an earlier tap is removed, so only one is ever attached.
        cycleModel.cycleStatus.removeObservers(this);
        // The observer is tied to the fragment's own lifecycle, not to its view lifecycle as the
        // bus observers in initData are.
        cycleModel.cycleStatus.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                setPublishCycleEnabled(value);
            }
        });
    }
    /**
     * 设置发布动态入口可用状态
     */
    private void observeSuperTrendsPermission(){
        SuperTakeModel superTakeModel = new ViewModelProvider(getActivity()).get(SuperTakeModel.class);
        superTakeModel.checkPermission(new Function1<SuperTakePermessionBean, Unit>() {
            @Override
            public Unit invoke(SuperTakePermessionBean superTakePermessionBean) {
                // Enables the super-trends item in the popup only when the permission flag is set.
                if(superTakePermessionBean.getSupperTrends()){
                    getPublishPopup().setSuperTrendsEnabled(true);
                }else {
                    getPublishPopup().setSuperTrendsEnabled(false);
                }
                return null;
            }
        });
    }

    // 页面适配器
    protected HomePageFragmentPagerAdapter pagerAdapter;

    /**
     * These three lists stay null until MainTabModel first delivers; subclasses pick one of them
     * in getMenuEntries.
     */
    public ArrayList<FragmentEntry> homeMenu;        // 首页导航信息
    public ArrayList<FragmentEntry> discoveryMenu;   // 发现导航信息
    public ArrayList<FragmentEntry> followMenu;      // 关注导航信息
    MainTabModel mainTabModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_main1;
    }


    /**
     * True while the rank tab is current; getTitleView reads it to choose white tab titles, and
     * only updateTranslucentState changes it.
     */
    private boolean translucentTop = false;

    @Override
    protected void initData() {
        ViewPager2Utils.adjustTouchSlop(mViewPager, 4);
        // Activity scope lets the menu data be shared with the host; fragment scope is the
        // fallback when no activity is attached.
        if (getActivity() != null) {
            mainTabModel = new ViewModelProvider(getActivity()).get(MainTabModel.class);
        } else {
            mainTabModel = new ViewModelProvider(this).get(MainTabModel.class);
        }
        pagerAdapter = new HomePageFragmentPagerAdapter(this);
        // ViewPager2 keeps up to four pages on each side of the current one alive.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setAdapter(pagerAdapter);
        // Must run after pagerAdapter is created, because the navigator adapter reads its titles
        // and the indicator is bound to mViewPager.
        initIndicator();
        // 首页导航数据
        mainTabModel.getMainTabEntry().observe(this, entry -> applyTabEntry(entry));
        // The guard stops a second registration if initData runs again; onDetach unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //给一个默认的颜色，一面开始有颜色，后有变
        setTitleBarColor(R.color.translucent);
        // Returning true consumes every touch that reaches the title bar itself, so it isn't
        // passed on to views behind it.
        mHomePageTitleBkgRl.setOnTouchListener((view, event) -> true);
        Context context = mHomePageTitleBkgRl.getContext();

        // The top padding is the status bar height, but never less than 24 dp; for example, on a
        // 3x-density screen a 63 px status bar gives max(63, 72) = 72 px.
        int statusBar = StatusBarUtils.getStatusBarHeight(context);
        int statusBarMin = DensityUtil.dp2px(context, 24);
        int padding = DensityUtil.dp2px(context, 8);
        mHomePageTitleBkgRl.setPadding(0, Math.max(statusBar, statusBarMin), 0, padding);

        // The base getMenuEntries returns null, so this first fill does nothing unless a subclass
        // overrides it.
        setFragmentMenus(getMenuEntries());

        //超级说说权限变化通知
        LiveDataBusX.getInstance().with("super_permistion", SuperTakePermessionBean.class).observe(getViewLifecycleOwner(), new Observer<SuperTakePermessionBean>() {
            @Override
            public void onChanged(SuperTakePermessionBean superTakePermessionBean) {
                if(superTakePermessionBean.getSupperTrends()){
                    getPublishPopup().setSuperTrendsEnabled(true);
                }else {
                    getPublishPopup().setSuperTrendsEnabled(false);
                }
            }
        });

        //是否是会员状态发生变化
        LiveDataBusX.getInstance().with("app/isvip", Boolean.class).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // VIP state decides whether cycle and quality-video tabs survive buildMenuEntries,
                // so the whole tab list is rebuilt.
                setFragmentMenus(getMenuEntries());
            }
        });
    }

    /**
     * All three menus are stored before the tabs are reapplied, because getMenuEntries in a
     * subclass may read any of them.
     */
    private void applyTabEntry(MainTabFragmentEntry entry) {
        discoveryMenu = entry.getDiscoveryMenu();
        followMenu = entry.getFollowMenu();
        homeMenu = entry.getHomeMenu();
        setFragmentMenus(getMenuEntries());
    }

    /**
     * Hook for subclasses; null or an empty list leaves the current tabs unchanged.
     */
    protected List<FragmentEntry> getMenuEntries() {
        return null;
    }

    /**
     * 复制菜单项，按主题调整默认显示项，非会员时去掉甜圈和精品视频
     */
    public List<FragmentEntry> buildMenuEntries(ArrayList<FragmentEntry> menu) {
        // New FragmentEntry objects are built, so changing defaultShow below does not alter the
        // entries of the source menu.
        List<FragmentEntry> result = new ArrayList<>();
        if (menu != null && menu.size() != 0) {
            for (int i = 0; i < menu.size(); i++) {
                FragmentEntry entry = new FragmentEntry().setTitle(menu.get(i).getTitle())
                        .setSecondMenuType(menu.get(i).getSecondMenuType());
                entry.setDefaultShow(menu.get(i).isDefaultShow());
                try {
                    // In the asset-rank theme, the default tab is type 1, or type 3 when any
                    // menu-three flag holds; for types [1, 2, 3] with no flag set, only the first
                    // entry is marked.
                    if (AppThemeUtils.isAssetRankTheme()) {
                        boolean useMenuThree = AppUtils.useMenuThreeAsDefault();
                        boolean defaultShow = true;
                        if (!useMenuThree && !AppThemeUtils.isMenuThreeDefaultTheme() && !AppThemeUtils.isMenuThreeDefaultVariant()) {
                            if (menu.get(i).getSecondMenuType() != 1) {
                                defaultShow = false;
                            }
                            entry.setDefaultShow(defaultShow);
                        } else {
                            if (menu.get(i).getSecondMenuType() != 3) {
                                defaultShow = false;
                            }
                            entry.setDefaultShow(defaultShow);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Because && binds tighter than ||, this reads as VIP, or neither CYCLE nor
                // QUALITY_VIDEO; for a non-VIP user, a CYCLE entry is skipped.
                if (AppLocalConfig.getInstance().getIsvip() || entry.getSecondMenuType() != SecondMenuType.CYCLE.getType()
                        && entry.getSecondMenuType() != SecondMenuType.QUALITY_VIDEO.getType()) {
                    result.add(entry);
                }
            }
        }
        return result;
    }

    protected void setCurrentItemIfValid(int currentItem){
        LogUtils.d("getCurrentItem", "" + currentItem);
        // An index at or past the menu count is ignored silently; the log line above still records
        // it.
        if (mViewPager != null && mViewPager.getAdapter() != null && pagerAdapter.getMenuCount() > currentItem)
            mViewPager.setCurrentItem(currentItem);
    }

    public void setFragmentMenus(List<FragmentEntry> menu) {
        if (null == menu || menu.size() == 0) {
            return;
        }
        // The last entry marked defaultShow wins, and 0 is used when none is marked; for flags
        // [false, true, true] the result is 2.
        int currentItem = 0;
        ArrayList<FragmentEntry> tabMenuModel = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            FragmentEntry entry = menu.get(i);
            tabMenuModel.add(entry);
            if (entry.isDefaultShow()) {
                currentItem = i;
            }
        }
        LogUtils.i("getCurrentItem", this.getClass().getSimpleName()+"==="+currentItem);
        // The adapter gets the new list first and the navigator is notified next, so the tab
        // titles and count match the pages.
        pagerAdapter.setMenus(tabMenuModel);
        getMagicIndicator().getNavigator().notifyDataSetChanged();
        int selectedItem = currentItem;

        // Selection runs 100 ms later on the handler and without animation; the index is copied
        // into a final local so the lambda can capture it.
        handler.postDelayed(() -> selectPageSilently(selectedItem), 100);

        refreshIndicatorState();
        // In the YouShou theme the notice button is shown only in MainPageFragment but gets the
        // click handler in every subclass; in the asset-rank theme it becomes the rank shortcut.
        if (AppThemeUtils.isYouShouTheme()) {
            if (this instanceof MainPageFragment) {
                notice.setVisibility(View.VISIBLE);
            }
            notice.setOnClickListener(this::openNotice);
        } else if (AppThemeUtils.isAssetRankTheme()) {
            line_rank.setVisibility(View.VISIBLE);
            notice.setBackgroundResource(R.mipmap.btn_jump_torank_icon);
            notice.setVisibility(View.VISIBLE);
            notice.setOnClickListener(this::openAssetRank);
        }
    }

    //设置静默 切换，不走动画
    private void selectPageSilently(int currentItem) {
        mViewPager.setCurrentItem(currentItem, false);
    }


    protected void refreshIndicatorState() {
        // This first notify uses the old translucentTop value; updateTranslucentState below
        // notifies again only if the value flips.
        if (getMagicIndicator().getNavigator() != null) {
            getMagicIndicator().getNavigator().notifyDataSetChanged();
        }
        if (isRankPageSelected()) {
            updateTopBarState();
            updateTranslucentState(true);
        } else {
            applyMakeFriendTheme();
            updateTranslucentState(false);
        }
        // On the attention tab, the search icon shows and the rank line hides, overriding what
        // setFragmentMenus set.
        if (isAttentionPageSelected()) {
            mSearchView.setVisibility(View.VISIBLE);
            line_rank.setVisibility(View.GONE);
        }
    }

    /**
     * Styles the top background and the status bar for the rank tab, with one color per theme.
     */
    public void updateTopBarState(){
        if (AppThemeUtils.isAssetRankTheme()) {
            line_rank.setVisibility(View.GONE);
            notice.setVisibility(View.GONE);
            ivBgTop.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.assert_rank_color));
            setTitleBarColor(R.color.assert_rank_color);
        } else if (AppThemeUtils.isYouShouTheme()) {
            setTitleBarColor(R.color.light_green);
            ivBgTop.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.light_green));
        } else {
            ivBgTop.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.bg_find_rank_status));
            setTitleBarColor(R.color.bg_find_rank_status);
        }
    }

    /**
     * All status-bar coloring in this class goes through here, so a subclass can override it in
     * one place.
     */
    protected void setTitleBarColor(@ColorRes int res){
        applyStatusBarColor(res);
    }

    /**
     * Style used whenever the rank tab is not current.
     */
    public void applyMakeFriendTheme() {
        ivBgTop.setBackgroundResource(R.drawable.bg_make_friend_top);
        mHomePageTitleBkgRl.setBackgroundColor(getResources().getColor(R.color.color_white));
        setTitleBarColor(R.color.translucent);
    }

    private void updateTranslucentState(boolean newValue) {
        boolean changed = translucentTop != newValue;
        translucentTop = newValue;
        // The tab views are rebuilt only when the flag flips, not on every page change.
        if (changed)
            getMagicIndicator().getNavigator().notifyDataSetChanged();
    }

    @Override
    protected void initEvent() {
    }

    /**
     * getIndicator and getTitleView compare this result with mMagicIndicator, so an override that
     * returns another indicator also switches to the plain line style.
     */
    public MagicIndicator getMagicIndicator() {
        return mMagicIndicator;
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(requireContext());
        commonNavigator.setScrollPivotX(0.8f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows the adapter's titles, so setMenus must happen before the
                // navigator is notified.
                return pagerAdapter.getTitles().size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The main indicator draws a block behind the tab; any other indicator draws a
                // short rounded line.
                if (getMagicIndicator() == mMagicIndicator) {
                    QzIndigator linePagerIndicator = new QzIndigator(context);
                    linePagerIndicator.setMode(QzIndigator.MODE_BLOCK);
                    linePagerIndicator.setLineWidth(DisplayUtils.dp2px(requireContext(), 45));
                    linePagerIndicator.setLineHeight(DisplayUtils.dp2px(requireContext(), 30));
                    linePagerIndicator.setXOffset(DisplayUtils.dp2px(requireContext(), 5));
                    linePagerIndicator.setYOffset(0);
                    return linePagerIndicator;
                } else {
                    LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                    linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                    linePagerIndicator.setColors(Color.parseColor("#333333"));
                    linePagerIndicator.setLineWidth(DisplayUtils.dp2px(context, 10));
                    linePagerIndicator.setLineHeight(DisplayUtils.dp2px(context, 2));
                    linePagerIndicator.setRoundRadius(DisplayUtils.dp2px(context, 2));
                    return linePagerIndicator;
                }
            }

            @Override
            @SuppressLint("SetTextI18n")
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(pagerAdapter.getTitles().get(index));
                int padding = UIUtil.dip2px(context, 7);
                simplePagerTitleView.setPadding(padding, 0, padding, 0);
                if (getMagicIndicator() == mMagicIndicator) {
                    simplePagerTitleView.setTextSize(19);
                    // Over the rank tab's colored background the titles turn white, with
                    // unselected titles half transparent.
                    if (translucentTop) {
                        simplePagerTitleView.setNormalColor(Color.parseColor("#80ffffff"));
                        simplePagerTitleView.setSelectedColor(Color.parseColor("#ffffff"));
                    } else {
                        simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
                        simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                    }
                } else {
                    simplePagerTitleView.setTextSize(18);
                    simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
                    simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                }
                // Tab clicks call onPageChosen directly, because onPageSelected reports only
                // swipes.
                simplePagerTitleView.setOnClickListener(v -> {
                    mViewPager.setCurrentItem(index);
                    onPageChosen(index);
                });
                return simplePagerTitleView;
            }
        });
        getMagicIndicator().setNavigator(commonNavigator);
        ViewPagerHelper.INSTANCE.bind(getMagicIndicator(), mViewPager);
        // Scroll-state tracking sets userDragging so that swipes can be told apart from selections
        // made in code.
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                switch (state) {
                    case ViewPager2.SCROLL_STATE_IDLE://空闲状态
                        userDragging = false;
                        break;
                    case ViewPager2.SCROLL_STATE_DRAGGING://拖动
                        userDragging = true;
                        break;
                    case ViewPager2.SCROLL_STATE_SETTLING:
                        // 拖动后
                        break;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                refreshIndicatorState();
                // Programmatic changes such as selectPageSilently and setCurrentItemIfValid
                // restyle the tabs but never reach onPageChosen.
                if (userDragging)
                    onPageChosen(position);
            }
        });
    }

    /**
     * Set while the user drags the pager and cleared when it goes idle.
     */
    private boolean userDragging = false;

    private Boolean isAttentionPageSelected() {
        // False once the views are unbound and mViewPager is null.
        return mViewPager != null && pagerAdapter.isMenuType(mViewPager.getCurrentItem(), SecondMenuType.ATTENTION);
    }

    private Boolean isRankPageSelected() {
        return mViewPager != null && pagerAdapter.isMenuType(mViewPager.getCurrentItem(), SecondMenuType.RANK);
    }

    /**
     * Hook for subclasses, called once for each tab the user picks by tap or swipe.
     */
    protected void onPageChosen(int position) {
    }


    private void openNotice(View v) {
        // When shouldIntercept returns true, the notice screen isn't opened.
        if (LiveStudioUtils.shouldIntercept(mContext)) {
            return;
        }
        startActivity(new Intent(mContext, YSNoticeActivity.class));
    }

    //跳转排名页面
    private void openAssetRank(View v) {
        if (LiveStudioUtils.shouldIntercept(mContext)) {
            return;
        }
        startActivity(new Intent(mContext, AssetRankListPageActivity.class));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes a pending delayed page selection so it doesn't run after the fragment is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the registration in initData.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.d("onHiddenChanged", this.getClass().getSimpleName()+"  "+hidden);
        // The hidden state is passed only to the current page, and only when that page is one of
        // the two chat fragment types.
        if (pagerAdapter != null && pagerAdapter.getMenuCount() > 0 && mViewPager != null) {
            Fragment current = pagerAdapter.getFragment(mViewPager.getCurrentItem());
            if (current instanceof PrivateChatFragment) {
                ((PrivateChatFragment) current).onParentHiddenChanged(hidden);
            }
            if (current instanceof NewPrivateChatFragmet) {
                ((NewPrivateChatFragmet) current).onHostHiddenChanged(hidden);
            }
        }
    }

    /**
     * Action codes 0 to 7 map to publish flows on the activity; code 2 and unknown codes do
     * nothing, and null is returned for Kotlin Unit.
     */
    public Unit onMenuAction(BaseHomeTabActivity activity, Integer action) {
        if(action == 0){
            activity.publishTopic();
        }else if(action == 1){
            // requireNonNull throws if no cycle module service is loaded.
            Objects.requireNonNull(AutoService.INSTANCE.loadCycleModuleService()).publishCycle(activity);
        }else if(action == 2){

        }else if(action == 3){
            checkSuperTakeAudit(activity);
        }else if(action == 4){
            activity.publishQualityVideo();
        }else if(action == 5){
            activity.publishQualityRich();
        }else if(action == 6){
            activity.publishRoadShow();
        }else if(action == 7){
            activity.publishShortVideo();
        }
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toggleNoticeBtn(ShowNoticeBtnEvent event) {
        // Delivered on the main thread; the null check covers events that arrive after the views
        // are unbound.
        if (notice != null) {
            notice.setVisibility(event.getShow() ? View.VISIBLE : View.GONE);
        }
    }
}
