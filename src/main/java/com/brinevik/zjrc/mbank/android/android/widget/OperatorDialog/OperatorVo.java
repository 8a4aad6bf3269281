/*
 * Base type for picker items; subclasses must define toString, which gives the row text.
 */
package com.brinevik.zjrc.mbank.android.android.widget.OperatorDialog;

import com.brinevik.base.ResponseData;

public abstract class OperatorVo extends ResponseData {

    private static final long serialVersionUID = 3656616472947381355L;

    @Override
    public abstract String toString();
}
