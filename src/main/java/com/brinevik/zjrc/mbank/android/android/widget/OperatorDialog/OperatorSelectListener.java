/*
 * Receives the picked item, or a cancel, from an OperatorListDialog.
 */
package com.brinevik.zjrc.mbank.android.android.widget.OperatorDialog;

public interface OperatorSelectListener<Q extends OperatorVo> {

	void onSelect(Q index);

	void onCancel();
}
