/*
 * Describes one tool in the user's package. The server fills every field except selectedNumber,
 * which the client keeps for the count picked to use or give. getTypeTextRes turns the kind into a
 * label. binary_value describes the tool that fragments compose into.
 */
package com.qz.video.bean.gift;

import com.air.combine.R;

/**
 * A tool in the user's package: how many are held (number), how many one use takes (use_number),
 * its kind (type: 6 can only be viewed, 7 are fragments composed into binary_value) and the
 * count the user has picked to use or give (selectedNumber, 1 by default; not from the server).
 */
public class PackageToolEntity {
    private int tool_id;
    private String tool_name;
    private int type;
    private String desc;
    private String icon_url;
    /**
     * number is the count held and use_number is the count one use consumes, so a use needs number
     * at least use_number.
     */
    private int number;
    private int use_number;
    /**
     * The time is kept as the string the server sends, not parsed.
     */
    private String limit_end_time;
    private String target_value;
    private boolean transfer;
    private BinaryValueEntity binary_value;
    /**
     * transient keeps this out of Java serialization, and Gson skips transient fields by default,
     * so it always starts at 1.
     */
    private transient int selectedNumber = 1;

    public int getTool_id() {
        return tool_id;
    }

    public String getTool_name() {
        return tool_name;
    }

    public int getType() {
        return type;
    }

    /** The label of the tool's kind. */
    public int getTypeTextRes() {
        // Type 7 gets the fragment label; every other type, 6 included, gets the prop label.
        return type == 7 ? R.string.tool_type_fragment : R.string.tool_type_prop;
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public int getNumber() {
        return number;
    }

    public int getUse_number() {
        return use_number;
    }

    public String getLimit_end_time() {
        return limit_end_time;
    }

    public String getTarget_value() {
        return target_value;
    }

    /** Whether the tool may be given to another user. */
    public boolean isTransfer() {
        return transfer;
    }

    public BinaryValueEntity getBinary_value() {
        return binary_value;
    }

    public int getSelectedNumber() {
        return selectedNumber;
    }

    public void setSelectedNumber(int selectedNumber) {
        this.selectedNumber = selectedNumber;
    }
}
