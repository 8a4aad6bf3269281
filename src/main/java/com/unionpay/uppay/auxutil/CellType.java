package com.unionpay.uppay.auxutil;

/** The kind of a row in a CellListView. */
public enum CellType {
    ECellTitle, ECellCardDetail, ECellContainBtn, ECellContainChkBox, ECellTail
}
