/*
 * Attribute arrays paired with index constants in the Android styleable pattern: each Name_attr
 * value is a position in the int array called Name. For example SlidingMenu_mode 0 selects
 * 0x7f01002a, and SlidingMenu_selectorDrawable 13 selects the last entry, 0x7f010037. The indices
 * are declared out of order, so the array position, not the order of declaration, decides which
 * attribute each constant reads.
 */
package com.jeremyfeinstein.slidingmenu.lib;

public final class h {
    /**
     * SafeEditText indices 0 to 6 each map to one of the seven entries 0x7f010023 to 0x7f010029;
     * isVibrate 6 reads 0x7f010029.
     */
    public static final int SafeEditText_isModal = 1;
    public static final int SafeEditText_keyboardType = 0;
    public static final int SafeEditText_isVibrate = 6;
    public static final int SafeEditText_isShowEnlargeView = 3;
    public static final int SafeEditText_isEncrypt = 2;
    public static final int SafeEditText_isKeyHighlight = 5;
    public static final int SafeEditText_IsKeyRandom = 4;
    /**
     * ViewFlow has one entry, so sidebuffer 0 is its only valid index.
     */
    public static final int ViewFlow_sidebuffer = 0;
    /**
     * SlidingMenu indices use each of 0 to 13 exactly once, matching the fourteen array entries.
     */
    public static final int SlidingMenu_viewBehind = 2;
    public static final int SlidingMenu_viewAbove = 1;
    public static final int SlidingMenu_selectorEnabled = 12;
    public static final int SlidingMenu_behindScrollScale = 5;
    public static final int SlidingMenu_fadeDegree = 11;
    public static final int SlidingMenu_behindWidth = 4;
    public static final int SlidingMenu_touchModeBehind = 7;
    public static final int SlidingMenu_behindOffset = 3;
    public static final int SlidingMenu_touchModeAbove = 6;
    public static final int SlidingMenu_mode = 0;
    public static final int SlidingMenu_shadowDrawable = 8;
    public static final int SlidingMenu_shadowWidth = 9;
    public static final int SlidingMenu_selectorDrawable = 13;
    public static final int SlidingMenu_fadeEnabled = 10;
    /**
     * CircleFlowIndicator indices use each of 0 to 9 exactly once for its ten entries; snap 9
     * reads 0x7f01000e.
     */
    public static final int CircleFlowIndicator_activeType = 6;
    public static final int CircleFlowIndicator_activeRadius = 8;
    public static final int CircleFlowIndicator_radius = 2;
    public static final int CircleFlowIndicator_inactiveColor = 1;
    public static final int CircleFlowIndicator_fadeOut = 4;
    public static final int CircleFlowIndicator_centered = 3;
    public static final int CircleFlowIndicator_snap = 9;
    public static final int CircleFlowIndicator_activeColor = 0;
    public static final int CircleFlowIndicator_circleSeparation = 7;
    public static final int CircleFlowIndicator_inactiveType = 5;
    public static final int[] SafeEditText = { 0x7f010023, 0x7f010024, 0x7f010025, 0x7f010026, 0x7f010027,
            0x7f010028, 0x7f010029 };
    public static final int[] ViewFlow = { 0x7f01003e };
    public static final int[] SlidingMenu = { 0x7f01002a, 0x7f01002b, 0x7f01002c, 0x7f01002d, 0x7f01002e,
            0x7f01002f, 0x7f010030, 0x7f010031, 0x7f010032, 0x7f010033, 0x7f010034, 0x7f010035, 0x7f010036,
            0x7f010037 };
    public static final int[] CircleFlowIndicator = { 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009,
            0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e };
}
