package com.qz.video.mvp.event

/**
 * Posted on the flow event bus, under this class's name, when a log-in screen has logged the user
 * in; the entrance then closes the log-in screens and opens Home.
 */
class LoginSuccessEvent
