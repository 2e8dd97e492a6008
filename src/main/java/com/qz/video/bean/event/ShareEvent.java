package com.qz.video.bean.event;

/**
 * Posted on EventBus once something has been shared.
 */
public class ShareEvent {
}
