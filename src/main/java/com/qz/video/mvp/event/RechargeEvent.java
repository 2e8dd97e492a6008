package com.qz.video.mvp.event;

/** Posted on the EventBus when the user must recharge to go on. */
public class RechargeEvent {
}
