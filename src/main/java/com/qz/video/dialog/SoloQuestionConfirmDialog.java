/*
 * Built around the one question entity the constructor receives. onCreate inflates the view
 * binding, sets it as the content, and copies the question's title and content into the two text
 * views. The submit button only dismisses. The question is read in onCreate, so it must not be
 * null by the time the dialog is first shown.
 */
package com.qz.video.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.air.combine.R;
import com.gartelor.tree.databinding.DialogSoloQuestionConfirmLayoutBinding;
import com.qz.video.bean.socket.ChatMessageEntity;

/** Shows the anchor a question a viewer asked; submit closes it. */
public class SoloQuestionConfirmDialog extends Dialog {
    private final ChatMessageEntity.SoloQuestionEntity question;

    public SoloQuestionConfirmDialog(Activity activity, ChatMessageEntity.SoloQuestionEntity question) {
        super(activity, R.style.NoBackGroundDialog);
        this.question = question;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogSoloQuestionConfirmLayoutBinding binding = DialogSoloQuestionConfirmLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.textTitle.setText(question.getTitle());
        binding.textMessage.setText(question.getContent());
        binding.btnSubmit.setOnClickListener(v -> dismiss());
    }
}
