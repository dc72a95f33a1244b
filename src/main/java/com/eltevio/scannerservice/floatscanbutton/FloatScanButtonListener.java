/*
 * Declares callbacks for showing, positioning, resizing and restyling a floating scan button,
 * resetting it to defaults and reporting its state; position, mode and size are passed as ints.
 */
package com.eltevio.scannerservice.floatscanbutton;

public interface FloatScanButtonListener {
    void onShowFloatScanButton(boolean isShow);
    void onShowFloatScanButton();
    void onChangePositionFloatScanButton(int x, int y);
    void onChangeModeFloatScanButton(int mode);
    void onChangeSizeFloatScanButton(int size);
    void onChangeTransFloatScanButton(boolean isTrans);
    void onChangeHideFnKeyFloatScanButton(boolean isHide);
    void onSetDefaultFloatScanButton();
    void onSendStateFloatScanButton();
}
