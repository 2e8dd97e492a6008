/*
 * Only nickname, content and type have setters, so a line can be relabelled or retyped after it
 * arrives while name and customContent stay as received.
 */
package com.qz.video.bean.socket;

/**
 * A line of a room's comment list: who said it and what. type 2 and 3 are gift lines (a notice
 * or an emoji gift); customContent is rich content shown instead of the plain content.
 */
public class NewComment {
    private String name;
    private String nickname;
    private String content;
    private String customContent;
    private int type;

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Null when no rich content came, leaving content as the text to show.
     */
    public String getCustomContent() {
        return customContent;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
