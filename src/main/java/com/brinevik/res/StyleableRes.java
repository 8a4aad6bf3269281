/*
 * Pairs each int array of attribute ids with index constants that point into it, so code can pick
 * an attribute's position by name. The index constants are copied into callers at compile time,
 * while the arrays are objects read at run time. Each index must stay consistent with its array's
 * element order.
 */
package com.brinevik.res;

public final class StyleableRes {
	
    public static final int[] CircleFlowIndicator = new int[] {
    	2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 
    	2130771978, 2130771979, 2130771980, 2130771981, 2130771982 };
    
    /**
     * These ten indexes use 0 to 9 exactly once each for the ten-element array, e.g.
     * CircleFlowIndicator_radius 2 selects 2130771975. Reordering the array without updating the
     * indexes would shift every lookup.
     */
    public static final int CircleFlowIndicator_activeColor = 0;
    public static final int CircleFlowIndicator_activeRadius = 8;
    public static final int CircleFlowIndicator_activeType = 6;
    public static final int CircleFlowIndicator_centered = 3;
    public static final int CircleFlowIndicator_circleSeparation = 7;
    public static final int CircleFlowIndicator_fadeOut = 4;
    public static final int CircleFlowIndicator_inactiveColor = 1;
    public static final int CircleFlowIndicator_inactiveType = 5;
    public static final int CircleFlowIndicator_radius = 2;
    public static final int CircleFlowIndicator_snap = 9;
    
    public static final int[] SafeEditText = {
    	2130772003, 2130772004, 
		2130772005, 2130772006,
		2130772007, 2130772008, 2130772009
	};
    
    /**
     * Indexes 0 to 6 are each used once for the seven entries: SafeEditText_keyboardType 0 selects
     * 2130772003 and SafeEditText_isVibrate 6 selects 2130772009.
     */
    public static final int SafeEditText_IsKeyRandom = 4;
    public static final int SafeEditText_isEncrypt = 2;
    public static final int SafeEditText_isKeyHighlight = 5;
    public static final int SafeEditText_isModal = 1;
    public static final int SafeEditText_isShowEnlargeView = 3;
    public static final int SafeEditText_isVibrate = 6;
    public static final int SafeEditText_keyboardType = 0;

    public static final int[] ViewFlow = {2130772030};
    
    /**
     * ViewFlow has a single entry, so this index has to stay 0. Any other value would throw
     * ArrayIndexOutOfBoundsException when used on ViewFlow.
     */
    public static final int ViewFlow_sidebuffer = 0;
}
