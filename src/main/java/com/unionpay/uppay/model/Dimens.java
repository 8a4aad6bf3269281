package com.unionpay.uppay.model;

/** Sizes in px of the payment screens; PayActivity sets screenWidth from the display. */
public final class Dimens {

    public static int screenWidth = 720;
    public static int landscapeWidth = 1280;
    public static int contentWidth = 680;
    public static int marginUnit = 10;
    public static int margin = 10;
    public static int defaultMargin = 10;
    public static int itemMargin = 10;
    public static int verticalMargin = 10;
    public static int contentLeftMargin = 10;
    public static int sectionMargin = 20;
    public static int sectionSpacing = 20;
    public static int spacing = 20;
    public static int titleBarHeight = 60;
    public static int titleHeight = 60;
    public static int headerHeight = 60;
    public static int inputHeight = 60;
    public static int buttonHeight = 56;
    public static int statusButtonWidth = 120;
    public static int statusButtonHeight = 56;
    public static int iconSize = 40;
    public static int infoButtonSize = 40;
    public static int logoWidth = 120;
}
