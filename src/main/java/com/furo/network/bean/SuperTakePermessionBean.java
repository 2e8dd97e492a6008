/*
 * HomeApi.superTakePermission returns this. The first getter is named getSupperTrends rather than
 * isSupperTrends, and both flags read false when absent.
 */
package com.furo.network.bean;

/**
 * Whether the user may publish super posts (supperTrends), and whether an earlier one is still
 * being audited.
 */
public class SuperTakePermessionBean {
    private boolean supperTrends;
    private boolean auditing;

    public boolean getSupperTrends() {
        return supperTrends;
    }

    public boolean isAuditing() {
        return auditing;
    }
}
