/*
 * Wraps the list of tools held in the user's package.
 */
package com.qz.video.bean.gift;

import java.util.List;

/** The tools in the user's package. */
public class PackageToolArrayEntity {
    private List<PackageToolEntity> list;

    public List<PackageToolEntity> getList() {
        return list;
    }
}
