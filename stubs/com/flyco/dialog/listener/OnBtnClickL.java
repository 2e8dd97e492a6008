// Stand-in for FlycoDialog (com.flyco.dialog, not served by any registry): a dialog button's click.
package com.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
