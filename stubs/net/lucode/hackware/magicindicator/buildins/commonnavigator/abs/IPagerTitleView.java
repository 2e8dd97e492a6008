// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served by any registry): one title; told when
// it becomes the current one or stops being it, and how far a swipe has moved off or onto it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
