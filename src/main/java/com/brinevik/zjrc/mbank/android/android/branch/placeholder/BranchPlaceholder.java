/*
 * Declares an empty public class with no members and no behaviour.
 */
package com.brinevik.zjrc.mbank.android.android.branch.placeholder;

public class BranchPlaceholder {
}
