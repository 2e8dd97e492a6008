/*
 * Carries one fixed flag for EventBus subscribers: true shows the main pages' notice button and
 * false hides it.
 */
package com.qz.video.bean.event;

/**
 * EventBus event: show (true) or hide the notice button of the main pages.
 */
public class ShowNoticeBtnEvent {
    private final boolean show;

    public ShowNoticeBtnEvent(boolean show) {
        this.show = show;
    }

    public boolean getShow() {
        return show;
    }
}
