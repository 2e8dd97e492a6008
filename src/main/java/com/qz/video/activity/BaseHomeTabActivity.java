/*
 * Declares six publish hooks with no defaults, so every concrete home activity must decide what
 * each kind of publishing opens.
 */
package com.qz.video.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The activity that hosts the main pages. The publish menu of the main pages leaves each kind of
 * publishing to it.
 */
public abstract class BaseHomeTabActivity extends AppCompatActivity {

    public abstract void publishTopic();

    public abstract void publishSuperTake();

    public abstract void publishQualityVideo();

    public abstract void publishQualityRich();

    public abstract void publishRoadShow();

    public abstract void publishShortVideo();
}
