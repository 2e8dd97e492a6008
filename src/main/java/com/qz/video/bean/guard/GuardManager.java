/*
 * Lists the signed-in anchor's managers. The public field is read directly and is null if nothing
 * was set.
 */
package com.qz.video.bean.guard;

import java.util.List;

/** The signed-in anchor's managers. */
public class GuardManager {
    public List<GuardListEntityArray.GuardEntity> managers;
}
