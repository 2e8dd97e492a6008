/*
 * Renders a podium header that shows up to three ranked users, read from positions 2, 3 and 4 of
 * the list passed to the constructor. bindViews looks up every per-place view, attaches one shared
 * avatar click listener and applies theme images. handleData then resets all three places to
 * placeholders and fills each place whose index exists, stopping at the first missing one. Each
 * filled place shows a name, badges, a live marker, an avatar decoration and a coin line. Avatar
 * taps go to an optional RankClickListener, and setMasked, setHaloImageResource and
 * setRostrumImageResource adjust the output from outside.
 */
package com.qz.video.adapter.item;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.air.combine.R;
import com.bumptech.glide.Glide;
import com.lorvedor.module.livestudio.badge.LiveBadgeUtils;
import com.lorvedor.module.livestudio.util.AvatarFrameUtils;
import com.furo.network.AppResources;
import com.opensource.svgaplayer.SVGAImageView;
import com.qz.video.adapter.base.ItemDelegate;
import com.qz.video.bean.NewAssetsRankUserEntity;
import com.qz.video.utils.AppThemeUtils;
import com.qz.video.utils.UserBadgeUtils;
import com.qz.video.view.MyUserPhoto;

import common.ui.user.level.UserLevelBinder;

import java.util.List;

public class TopThreeRankItem implements ItemDelegate<NewAssetsRankUserEntity> {
    View firstRankLayout;
    View secondRankLayout;
    View thirdRankLayout;

    MyUserPhoto firstAvatar;
    MyUserPhoto secondAvatar;
    MyUserPhoto thirdAvatar;

    TextView firstNameText;
    TextView secondNameText;
    TextView thirdNameText;

    TextView firstGenderText;
    TextView secondGenderText;
    TextView thirdGenderText;

    TextView firstLevelText;
    TextView secondLevelText;
    TextView thirdLevelText;

    ImageView firstAnchorIcon;
    ImageView secondAnchorIcon;
    ImageView thirdAnchorIcon;

    ImageView firstVipIcon;
    ImageView secondVipIcon;
    ImageView thirdVipIcon;

    ImageView firstNobleIcon;
    ImageView secondNobleIcon;
    ImageView thirdNobleIcon;

    TextView firstCoinText;
    TextView secondCoinText;
    TextView thirdCoinText;
    private View firstInfoLayout;
    private View secondInfoLayout;
    private View thirdInfoLayout;
    private Context context;
    /**
     * Source of the three podium users; handleData reads only indices 2, 3 and 4, and does nothing
     * while this is null.
     */
    private List<NewAssetsRankUserEntity> entities;
    /**
     * SVGA views holding each place's avatar frame; handleData clears them with
     * setImageResource(0) on every bind and hides them for stealth users.
     */
    private SVGAImageView firstFrame;
    private SVGAImageView secondFrame;
    private SVGAImageView thirdFrame;
    /**
     * Cleared on every bind, and filled by setNobleAvatar only for a user with a noble level above
     * 0 and no pendant URL.
     */
    private AppCompatImageView firstGzIcon;
    private AppCompatImageView secondGzIcon;
    private AppCompatImageView thirdGzIcon;
    AppCompatImageView rostrumIcon;
    AppCompatImageView haloIcon;

    /**
     * Live indicators whose image is loaded through Glide; the matching mantle icons below are
     * shown and hidden alongside them.
     */
    ImageView firstLivingIcon;
    ImageView secondLivingIcon;
    ImageView thirdLivingIcon;

    ImageView firstMantleIcon;
    ImageView secondMantleIcon;
    ImageView thirdMantleIcon;
    /**
     * Optional receiver of avatar taps; avatarClickListener reads it at click time, so it may be
     * set before or after bindViews.
     */
    private RankClickListener clickCallback;
    private ImageView topThreeDescIcon;
    private View topThreeLayout;
    /**
     * When true, maskNickname hides the first character of each shown nickname. It is read during
     * handleData, so it has to be set before binding to take effect.
     */
    private boolean masked = false;

    public void setMasked(boolean masked) {
        this.masked = masked;
    }

    /**
     * Replaces the first character with two asterisks, so "Alice" becomes "**lice" and a
     * one-character name becomes just "**". Null and empty names, and any name while masking is
     * off, are returned unchanged.
     */
    private String maskNickname(String nickname) {
        if (!masked || TextUtils.isEmpty(nickname)) return nickname;
        return "**" + nickname.substring(1);
    }

    /**
     * context serves string lookups, Glide and avatar loading in handleData; data is kept as the
     * same list reference and is read again at every bind.
     */
    public TopThreeRankItem(Context context, List<NewAssetsRankUserEntity> data) {
        this.context = context;
        entities = data;
    }

    @Override
    public void bindViews(View itemView) {
        topThreeDescIcon = itemView.findViewById(R.id.top_three_desc);
        topThreeLayout = itemView.findViewById(R.id.top_three_layout);
        rostrumIcon = itemView.findViewById(R.id.iv_rank_rostrum);
        haloIcon = itemView.findViewById(R.id.iv_halo);
        firstRankLayout = itemView.findViewById(R.id.rl_assets_rank_first);
        secondRankLayout = itemView.findViewById(R.id.rl_assets_rank_second);
        thirdRankLayout = itemView.findViewById(R.id.rl_assets_rank_third);

        firstAvatar = itemView.findViewById(R.id.riv_ranking_first_avatar);
        secondAvatar = itemView.findViewById(R.id.riv_ranking_second_avatar);
        thirdAvatar = itemView.findViewById(R.id.riv_ranking_third_avatar);
        // All three avatars share one listener, which tells them apart by view id.
        firstAvatar.setOnClickListener(avatarClickListener);
        secondAvatar.setOnClickListener(avatarClickListener);
        thirdAvatar.setOnClickListener(avatarClickListener);


        firstNameText = itemView.findViewById(R.id.tv_ranking_user_name_first);
        secondNameText = itemView.findViewById(R.id.tv_ranking_user_name_second);
        thirdNameText = itemView.findViewById(R.id.tv_ranking_user_name_third);

        firstGenderText = itemView.findViewById(R.id.ranking_user_name_gender_first_tv);
        secondGenderText = itemView.findViewById(R.id.ranking_user_name_gender_second_tv);
        thirdGenderText = itemView.findViewById(R.id.ranking_user_name_gender_third_tv);

        firstLevelText = itemView.findViewById(R.id.user_level_first_tv);
        secondLevelText = itemView.findViewById(R.id.user_level_second_tv);
        thirdLevelText = itemView.findViewById(R.id.user_level_third_tv);

        firstAnchorIcon = itemView.findViewById(R.id.user_anchor_level_first_iv);
        secondAnchorIcon = itemView.findViewById(R.id.user_anchor_level_second_iv);
        thirdAnchorIcon = itemView.findViewById(R.id.user_anchor_level_third_iv);

        firstVipIcon = itemView.findViewById(R.id.user_vip_level_first_iv);
        secondVipIcon = itemView.findViewById(R.id.user_vip_level_second_iv);
        thirdVipIcon = itemView.findViewById(R.id.user_vip_level_third_iv);

        firstNobleIcon = itemView.findViewById(R.id.user_vip_noble_first_iv);
        secondNobleIcon = itemView.findViewById(R.id.user_vip_noble_second_iv);
        thirdNobleIcon = itemView.findViewById(R.id.user_vip_noble_third_iv);

        firstCoinText = itemView.findViewById(R.id.tv_ranking_user_coin_first);
        secondCoinText = itemView.findViewById(R.id.tv_ranking_user_coin_second);
        thirdCoinText = itemView.findViewById(R.id.tv_ranking_user_coin_third);

        firstInfoLayout = itemView.findViewById(R.id.ranking_first_info_layout);
        secondInfoLayout = itemView.findViewById(R.id.ranking_second_info_layout);
        thirdInfoLayout = itemView.findViewById(R.id.ranking_third_info_layout);

        firstFrame = itemView.findViewById(R.id.ranking_first_profile_frame);
        secondFrame = itemView.findViewById(R.id.ranking_second_profile_frame);
        thirdFrame = itemView.findViewById(R.id.ranking_third_profile_frame);
        firstGzIcon = itemView.findViewById(R.id.iv_gz);
        secondGzIcon = itemView.findViewById(R.id.iv_gz_two);
        thirdGzIcon = itemView.findViewById(R.id.iv_gz_three);

        // Coin lines get a fixed color here once, so handleData only has to set their text.
        if (itemView.getContext() != null) {
            firstCoinText.setTextColor(itemView.getContext().getResources().getColor(R.color.color_white));
            secondCoinText.setTextColor(itemView.getContext().getResources().getColor(R.color.color_white));
            thirdCoinText.setTextColor(itemView.getContext().getResources().getColor(R.color.color_white));
        }

        firstLivingIcon = itemView.findViewById(R.id.first_living);
        secondLivingIcon = itemView.findViewById(R.id.second_living);
        thirdLivingIcon = itemView.findViewById(R.id.third_living);
        firstMantleIcon = itemView.findViewById(R.id.first_mantle_living);
        secondMantleIcon = itemView.findViewById(R.id.second_mantle_living);
        thirdMantleIcon = itemView.findViewById(R.id.third_mantlen_living);

        // Only the podium and green themes replace the backgrounds; any other theme keeps the
        // layout's own images. Only the green theme also swaps the halo image, which
        // setHaloImageResource can later override.
        if (AppThemeUtils.isPodiumTheme()) {
            topThreeLayout.setBackgroundResource(R.drawable.qz_top_three_bg);
            rostrumIcon.setImageResource(R.mipmap.bg_rank_podium_icon);
            topThreeDescIcon.setImageResource(R.mipmap.iv_rank_rostrum_bottom);
        } else if (AppThemeUtils.isGreenTheme()) {
            topThreeLayout.setBackgroundResource(R.drawable.youshou_top_three_bg);
            rostrumIcon.setImageResource(R.mipmap.bg_rank_rostrum_ys);
            topThreeDescIcon.setImageResource(R.mipmap.bg_rank_rostrum_bottom_ys);
            haloIcon.setImageResource(R.mipmap.icon_bg_assets_rank_top_ys);
        }
    }

    @Override
    public void onUpdateViews() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_top_assets_rank_item;
    }

    /**
     * Fills the podium from entities rather than from data. data only supplies the list type that
     * picks the coin label, and position is not used. All three places are first reset to an empty
     * name, a placeholder avatar, no frame or Gz image, no VIP mark, empty coins and hidden
     * badges, so an empty place does not show the previous user's details.
     */
    @Override
    public void handleData(final NewAssetsRankUserEntity data, int position) {
        // A null list returns before the reset, so the views keep whatever they showed last.
        if (entities == null) return;
        // All three podium layouts are shown even when fewer users exist, so an empty place
        // appears with its placeholders.
        firstRankLayout.setVisibility(View.VISIBLE);
        secondRankLayout.setVisibility(View.VISIBLE);
        thirdRankLayout.setVisibility(View.VISIBLE);
        // Resolved once and reused for every place that shows a contribution list.
        String coinTitle = context.getResources().getString(R.string.contribute_e_coin_count);
        // This item-level type chooses the coin label for all three places, whereas the
        // noble-or-anchor choice below uses each user's own type.
        boolean isContribute = "consume".equals(data.getType())
                || "monthconsume".equals(data.getType())
                || "weekconsume".equals(data.getType())
                || "yearconsume".equals(data.getType());

        firstNameText.setText("");
        firstAvatar.setImageResource(R.mipmap.zj_head_n_img);
        firstFrame.setImageResource(0);
        firstGzIcon.setImageResource(0);
        // Resetting to 0 stops a certified mark from an earlier bind staying on the avatar when
        // the new user gets a pendant or noble avatar instead.
        firstAvatar.setIsVip(0);

        secondNameText.setText("");
        secondAvatar.setImageResource(R.mipmap.zj_head_n_img);
        secondFrame.setImageResource(0);
        secondGzIcon.setImageResource(0);
        secondAvatar.setIsVip(0);

        thirdNameText.setText("");
        thirdAvatar.setImageResource(R.mipmap.zj_head_n_img);
        thirdFrame.setImageResource(0);
        thirdGzIcon.setImageResource(0);
        thirdAvatar.setIsVip(0);

        firstCoinText.setText("");
        secondCoinText.setText("");
        thirdCoinText.setText("");

        // Badges are made INVISIBLE so they keep their space in the layout. The anchor, live and
        // mantle icons are GONE and take no space.
        firstLevelText.setVisibility(View.INVISIBLE);
        firstVipIcon.setVisibility(View.INVISIBLE);
        firstNobleIcon.setVisibility(View.INVISIBLE);
        firstGenderText.setVisibility(View.INVISIBLE);
        firstAnchorIcon.setVisibility(View.GONE);
        firstLivingIcon.setVisibility(View.GONE);
        firstMantleIcon.setVisibility(View.GONE);

        secondLevelText.setVisibility(View.INVISIBLE);
        secondVipIcon.setVisibility(View.INVISIBLE);
        secondNobleIcon.setVisibility(View.INVISIBLE);
        secondGenderText.setVisibility(View.INVISIBLE);
        secondAnchorIcon.setVisibility(View.GONE);
        secondLivingIcon.setVisibility(View.GONE);
        secondMantleIcon.setVisibility(View.GONE);

        thirdLevelText.setVisibility(View.INVISIBLE);
        thirdVipIcon.setVisibility(View.INVISIBLE);
        thirdNobleIcon.setVisibility(View.INVISIBLE);
        thirdGenderText.setVisibility(View.INVISIBLE);
        thirdAnchorIcon.setVisibility(View.GONE);
        thirdLivingIcon.setVisibility(View.GONE);
        thirdMantleIcon.setVisibility(View.GONE);

        // Places fill in order. Size 3 fills only first place, size 4 fills first and second, and
        // size 5 or more fills all three. For example, with size 4 indices 2 and 3 are bound, and
        // the code returns at the size check before third place, which keeps its reset
        // placeholders.
        if (entities.size() > 2) {
            // 第一名
            firstRankLayout.setVisibility(View.VISIBLE);
            firstInfoLayout.setVisibility(View.VISIBLE);
            firstFrame.setVisibility(View.VISIBLE);

            // Each place sets its own avatar border color, and the stealth branch below sets it to
            // 0.
            firstAvatar.setBorderColor(Color.parseColor("#FFC31D"));
            NewAssetsRankUserEntity firstUser = entities.get(2);
            firstNameText.setText(maskNickname(firstUser.getNickname()));
            // 1.设置性别图标
            UserBadgeUtils.setGenderIcon(firstGenderText, firstUser.getGender());
            // 2.设置等级
            firstLevelText.setVisibility(View.VISIBLE);
            firstVipIcon.setVisibility(View.VISIBLE);
            firstNobleIcon.setVisibility(View.VISIBLE);
            firstGenderText.setVisibility(View.VISIBLE);

            UserLevelBinder.bind(firstLevelText, firstUser.getLevel());
            LiveBadgeUtils.setVipLevelIcon(firstVipIcon, firstUser.getVipLevel(), false, false);
            UserBadgeUtils.setUserBadge(firstNobleIcon, 5, firstUser.getNobelLevel());
            // Consumption lists (consume, monthconsume, weekconsume, yearconsume) show the noble
            // badge only for a noble level above 0 and hide the anchor badge. Any other type hides
            // the noble badge and shows the anchor badge only when the anchor level is above 0.
            if ("consume".equals(firstUser.getType())
                    || "monthconsume".equals(firstUser.getType())
                    || "weekconsume".equals(firstUser.getType())
                    || "yearconsume".equals(firstUser.getType())) {
                firstNobleIcon.setVisibility(firstUser.getNobelLevel() > 0 ? View.VISIBLE : View.GONE);
                firstAnchorIcon.setVisibility(View.GONE);
            } else {
                firstNobleIcon.setVisibility(View.GONE);
                LiveBadgeUtils.setAnchorLevelIcon(firstAnchorIcon, firstUser.getAnchorLevel());
                firstAnchorIcon.setVisibility(firstUser.getAnchorLevel() > 0 ?
                        View.VISIBLE : View.GONE);
            }

            // 3.设置直播标志
            if (firstUser.getLive() != null && !TextUtils.isEmpty(firstUser.getLive().getVid())) {
                // A live entry with a non-empty vid counts as live. The indicator image, a
                // drawable picked by theme, is requested through Glide only when context is set.
                firstLivingIcon.setVisibility(View.VISIBLE);
                if (context != null) {
                    firstMantleIcon.setVisibility(View.VISIBLE);
                    Glide.with(context).load(AppThemeUtils.isGreenTheme() ?
                            R.drawable.ic_attention_living_green : R.drawable.ys_living_white_state).into(firstLivingIcon);
                }
            } else {
                firstLivingIcon.setVisibility(View.GONE);
                firstMantleIcon.setVisibility(View.GONE);
            }
            // 3.设置用户头像
            AppResources appResources = AppResources.INSTANCE;
            // Avatar decoration order: a non-empty pendant URL shows that frame; otherwise a noble
            // level above 0 gives the noble avatar; otherwise the cert value sets the VIP mark.
            // For example, cert 2 gives setIsVip(1) and cert 0 gives 0.
            String firstUrl = appResources.getPendant(firstUser.getUserPendant()).getUrl();
            if (!TextUtils.isEmpty(firstUrl)) {
                AvatarFrameUtils.INSTANCE.showAvatarFrame(context, firstFrame, firstAvatar, firstUrl, 0);
            } else if (firstUser.getNobelLevel() > 0) {
                UserBadgeUtils.setNobleAvatar(firstUser.getNobelLevel(), firstGzIcon, firstAvatar, firstFrame);
            } else {
                firstAvatar.setIsVip(firstUser.getCert() > 0 ? 1 : 0);
            }
            // This runs after the decoration step so that it wins over it. A stealth user who is
            // not rich gets the fixed mystery name and image, no border, a hidden info block and
            // frame, and a cleared Gz icon, replacing the nickname set earlier; the real head
            // image is not loaded.
            if (firstUser.getStealth() && !firstUser.isRich()) {
                firstNameText.setText(R.string.mystery_man);
                firstAvatar.setImageResource(R.drawable.ic_mystery_man);
                firstAvatar.setBorderColor(0);
                firstInfoLayout.setVisibility(View.GONE);
                firstFrame.setVisibility(View.GONE);
                firstGzIcon.setImageResource(0);
            } else {
                // 5.加载头像
                UserBadgeUtils.loadHeadImage(context, firstUser.getLogoUrl(), firstAvatar);
                // The frame is shown again here because an earlier stealth bind of this place may
                // have hidden it.
                firstFrame.setVisibility(View.VISIBLE);
            }
            // 4.设置用户贡献
            if (isContribute) {
                // The coin line is a label, a newline, then the rice coin value. Contribution
                // lists use the string resource, and other lists use a fixed literal label.
                firstCoinText.setText(coinTitle + "\n" + firstUser.getRiceCoin());
            } else {
                firstCoinText.setText("收到贡献\n" + firstUser.getRiceCoin());
            }
            // Returns when there is no index 3, leaving second and third places in their reset
            // state.
            if (3 >= entities.size()) return;
            // 二名
            secondRankLayout.setVisibility(View.VISIBLE);
            secondInfoLayout.setVisibility(View.VISIBLE);
            secondFrame.setVisibility(View.VISIBLE);
            secondAvatar.setBorderColor(Color.parseColor("#B1B1B1"));
            // Second place repeats the first-place steps on index 3, except that the coin line is
            // written before the avatar decoration.
            NewAssetsRankUserEntity secondUser = entities.get(3);
            secondNameText.setText(maskNickname(secondUser.getNickname()));
            // 1.设置性别图标
            UserBadgeUtils.setGenderIcon(secondGenderText, secondUser.getGender());
            // 2.设置等级
            secondLevelText.setVisibility(View.VISIBLE);
            secondVipIcon.setVisibility(View.VISIBLE);
            secondNobleIcon.setVisibility(View.VISIBLE);
            secondGenderText.setVisibility(View.VISIBLE);
            UserLevelBinder.bind(secondLevelText, secondUser.getLevel());
            LiveBadgeUtils.setVipLevelIcon(secondVipIcon, secondUser.getVipLevel(), false, false);
            UserBadgeUtils.setUserBadge(secondNobleIcon, 5, secondUser.getNobelLevel());
            if ("consume".equals(secondUser.getType())
                    || "monthconsume".equals(secondUser.getType())
                    || "weekconsume".equals(secondUser.getType())
                    || "yearconsume".equals(secondUser.getType())) {
                secondNobleIcon.setVisibility(secondUser.getNobelLevel() > 0 ? View.VISIBLE : View.GONE);
                secondAnchorIcon.setVisibility(View.GONE);
            } else {
                secondNobleIcon.setVisibility(View.GONE);
                LiveBadgeUtils.setAnchorLevelIcon(secondAnchorIcon, secondUser.getAnchorLevel());
                secondAnchorIcon.setVisibility(secondUser.getAnchorLevel() > 0
                        ? View.VISIBLE : View.GONE);
            }
            // 3.设置直播标志
            if (secondUser.getLive() != null && !TextUtils.isEmpty(secondUser.getLive().getVid())) {
                secondLivingIcon.setVisibility(View.VISIBLE);
                secondMantleIcon.setVisibility(View.VISIBLE);
                if (context != null) {
                    Glide.with(context).load(AppThemeUtils.isGreenTheme() ?
                            R.drawable.ic_attention_living_green : R.drawable.ys_living_white_state).into(secondLivingIcon);
                }
            } else {
                secondMantleIcon.setVisibility(View.GONE);
                secondLivingIcon.setVisibility(View.GONE);
            }
            // 4.设置用户贡献
            if (isContribute) {
                secondCoinText.setText(coinTitle + "\n" + secondUser.getRiceCoin());
            } else {
                secondCoinText.setText("收到贡献\n" + secondUser.getRiceCoin());
            }
            // 5.设置用户头像
            String secondUrl = appResources.getPendant(secondUser.getUserPendant()).getUrl();
            if (!TextUtils.isEmpty(secondUrl)) {
                AvatarFrameUtils.INSTANCE.showAvatarFrame(context, secondFrame, secondAvatar, secondUrl, 0);
            } else if (secondUser.getNobelLevel() > 0) {
                UserBadgeUtils.setNobleAvatar(secondUser.getNobelLevel(), secondGzIcon, secondAvatar, secondFrame);
            } else {
                secondAvatar.setIsVip(secondUser.getCert() > 0 ? 1 : 0);
            }
            if (secondUser.getStealth() && !secondUser.isRich()) {
                secondNameText.setText(R.string.mystery_man);
                secondAvatar.setImageResource(R.drawable.ic_mystery_man);
                secondAvatar.setBorderColor(0);
                secondInfoLayout.setVisibility(View.GONE);
                secondFrame.setVisibility(View.GONE);
                secondGzIcon.setImageResource(0);
            } else {
                // 6.加载头像
                UserBadgeUtils.loadHeadImage(context, secondUser.getLogoUrl(), secondAvatar);
                secondFrame.setVisibility(View.VISIBLE);
            }
            // Returns when there is no index 4, leaving third place in its reset state.
            if (4 >= entities.size()) return;
            // 第三名
            thirdRankLayout.setVisibility(View.VISIBLE);
            thirdInfoLayout.setVisibility(View.VISIBLE);
            thirdFrame.setVisibility(View.VISIBLE);
            thirdAvatar.setBorderColor(Color.parseColor("#DF8F59"));
            // Third place runs the same steps on index 4.
            NewAssetsRankUserEntity thirdUser = entities.get(4);
            thirdNameText.setText(maskNickname(thirdUser.getNickname()));
            // 1.设置性别图标
            UserBadgeUtils.setGenderIcon(thirdGenderText, thirdUser.getGender());
            // 2.设置等级
            thirdLevelText.setVisibility(View.VISIBLE);
            thirdVipIcon.setVisibility(View.VISIBLE);
            thirdNobleIcon.setVisibility(View.VISIBLE);
            thirdGenderText.setVisibility(View.VISIBLE);
            UserLevelBinder.bind(thirdLevelText, thirdUser.getLevel());
            LiveBadgeUtils.setVipLevelIcon(thirdVipIcon, thirdUser.getVipLevel(), false, false);
            UserBadgeUtils.setUserBadge(thirdNobleIcon, 5, thirdUser.getNobelLevel());
            if ("consume".equals(thirdUser.getType())
                    || "monthconsume".equals(thirdUser.getType())
                    || "weekconsume".equals(thirdUser.getType())
                    || "yearconsume".equals(thirdUser.getType())) {
                thirdNobleIcon.setVisibility(thirdUser.getNobelLevel() > 0 ? View.VISIBLE : View.GONE);
                thirdAnchorIcon.setVisibility(View.GONE);
            } else {
                thirdNobleIcon.setVisibility(View.GONE);
                LiveBadgeUtils.setAnchorLevelIcon(thirdAnchorIcon, thirdUser.getAnchorLevel());
                thirdAnchorIcon.setVisibility(thirdUser.getAnchorLevel() > 0
                        ? View.VISIBLE : View.GONE);
            }
            // 3.设置直播标志
            if (thirdUser.getLive() != null && !TextUtils.isEmpty(thirdUser.getLive().getVid())) {
                // Here the Glide request comes before the visibility changes; both icons end up
                // visible whether or not context is set.
                if (context != null) {
                    Glide.with(context).load(AppThemeUtils.isGreenTheme() ?
                            R.drawable.ic_attention_living_green : R.drawable.ys_living_white_state).into(thirdLivingIcon);
                }
                thirdMantleIcon.setVisibility(View.VISIBLE);
                thirdLivingIcon.setVisibility(View.VISIBLE);
            } else {
                thirdLivingIcon.setVisibility(View.GONE);
                thirdMantleIcon.setVisibility(View.GONE);
            }
            // 4.设置用户贡献
            if (isContribute) {
                thirdCoinText.setText(coinTitle + "\n" + thirdUser.getRiceCoin());
            } else {
                thirdCoinText.setText("收到贡献\n" + thirdUser.getRiceCoin());
            }
            // 5.设置用户头像
            String thirdUrl = appResources.getPendant(thirdUser.getUserPendant()).getUrl();
            if (!TextUtils.isEmpty(thirdUrl)) {
                AvatarFrameUtils.INSTANCE.showAvatarFrame(context, thirdFrame, thirdAvatar, thirdUrl, 0);
            } else if (thirdUser.getNobelLevel() > 0) {
                UserBadgeUtils.setNobleAvatar(thirdUser.getNobelLevel(), thirdGzIcon, thirdAvatar, thirdFrame);
            } else {
                thirdAvatar.setIsVip(thirdUser.getCert() > 0 ? 1 : 0);
            }
            if (thirdUser.getStealth() && !thirdUser.isRich()) {
                thirdNameText.setText(R.string.mystery_man);
                thirdAvatar.setImageResource(R.drawable.ic_mystery_man);
                thirdAvatar.setBorderColor(0);
                thirdInfoLayout.setVisibility(View.GONE);
                thirdFrame.setVisibility(View.GONE);
                thirdGzIcon.setImageResource(0);
            } else {
                // 6.加载头像
                UserBadgeUtils.loadHeadImage(context, thirdUser.getLogoUrl(), thirdAvatar);
                thirdFrame.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Acts only after bindViews has set haloIcon, so a call made before it does nothing. A call
     * after it replaces any theme image chosen there.
     */
    public void setHaloImageResource(int resId){
        if (haloIcon != null){
            haloIcon.setImageResource(resId);
        }
    }

    /**
     * Receives taps on the three podium avatars. No user is passed, so the receiver maps the place
     * back to its own list, where first place is index 2.
     */
    public interface RankClickListener {
        public void onFirstAvatarClick();

        public void onSecondAvatarClick();

        public void onThirdAvatarClick();
    }

    public void setClickCallback(RankClickListener clickCallback) {
        this.clickCallback = clickCallback;
    }

    /**
     * Acts only after bindViews has set rostrumIcon; a later call replaces the theme rostrum image
     * chosen there.
     */
    public void setRostrumImageResource(int resId){
        if (rostrumIcon != null){
            rostrumIcon.setImageResource(resId);
        }
    }

    /**
     * Created as a field initializer, so it exists before bindViews attaches it. Taps are dropped
     * while no callback is set, and ids other than the three avatars fall through with no action.
     */
    private View.OnClickListener avatarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (clickCallback == null) return;
            switch (view.getId()) {
                case R.id.riv_ranking_first_avatar:
                    clickCallback.onFirstAvatarClick();
                    break;
                case R.id.riv_ranking_second_avatar:
                    clickCallback.onSecondAvatarClick();
                    break;
                case R.id.riv_ranking_third_avatar:
                    clickCallback.onThirdAvatarClick();
                    break;
            }
        }
    };
}
