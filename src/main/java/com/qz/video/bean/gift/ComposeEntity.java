/*
 * Describes a compose outcome for display, with the composed item's image and name and the tool's
 * image. The success flag keeps its spelling as sucess. failReason explains a failure. Every field
 * has a setter, so the result can be built on the client.
 */
package com.qz.video.bean.gift;

/** The outcome of composing package fragments into a tool, for ComposeResultDialog. */
public class ComposeEntity {
    private String composeImg;
    private String composeName;
    private String toolImg;
    /**
     * The spelling is kept as is, so the accessors are isSucess and setSucess.
     */
    private boolean sucess;
    private String failReason;

    public String getComposeImg() {
        return composeImg;
    }

    public void setComposeImg(String composeImg) {
        this.composeImg = composeImg;
    }

    public String getComposeName() {
        return composeName;
    }

    public void setComposeName(String composeName) {
        this.composeName = composeName;
    }

    public String getToolImg() {
        return toolImg;
    }

    public void setToolImg(String toolImg) {
        this.toolImg = toolImg;
    }

    public boolean isSucess() {
        return sucess;
    }

    public void setSucess(boolean sucess) {
        this.sucess = sucess;
    }

    public String getFailReason() {
        return failReason;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }
}
