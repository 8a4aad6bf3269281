package com.unionpay.uppay.util;

/** Texts, colours and sizes of the payment screens, which are all built in code. */
public final class UiResources {

    // titles
    public static String titleBarTitle = "UnionPay payment";
    public static String headerIcon = "Payment result";
    public static String iconTitle = "Credit card";
    public static String cardModeTitle = "Debit card";
    public static String otherModeTitle = "Card payment";
    public static String selectorTitle = "Choose a card";
    public static String formTitleText = "Card and phone";
    public static String cellTitleText = "Card details";
    public static String cardInfoTitle = "Card details";
    public static String orderInfoTitle = "Order";
    public static String accountPayTitlePrefix = "Account ";
    public static String accountPayTitleSuffix = "payment";
    public static String tipsTitle = "Tips";
    public static String tipTitle = "Tips";
    public static String tipText = "The card must be a UnionPay card in your own name.";
    public static String creditBanksTitle = "Credit cards";
    public static String debitBanksTitle = "Debit cards";
    public static String prepaidBanksTitle = "Prepaid cards";
    public static String[] stepTitles = {"Card", "Verify", "Result"};

    // labels
    public static String merchantNameLabel = "Merchant";
    public static String accountNumberLabel = "Account";
    public static String amountLabel = "Amount";
    public static String accountPayAmountLabel = "Paid";
    public static String orderIdLabel = "Order";
    public static String timeLabel = "Time";
    public static String accountPayTimeLabel = "Paid at";
    public static String labelSeparator = ": ";
    public static String currencyUnit = " yuan";
    public static String agreementText = "I accept the payment terms";
    public static String agreementContent = "Payment terms: the amount is charged to the card given above.";
    public static String expiryNote = "Month and year, e.g. 0828";
    public static String loadingMessage = "Loading the order";
    public static String loadingFooter = "UnionPay";
    public static String titledPrefix = "Code sent to";
    public static String titledFooter = "It is valid for a few minutes.";
    public static String detailPrefix = "Balance: ";
    public static String detailSuffix = " yuan";

    // hints
    public static String cardNumberHint = "Card number";
    public static String phoneHint = "Phone number";
    public static String verifyCodeHint = "SMS code";
    public static String inputHint = "Card PIN";
    public static String cvvHint = "CVN2 (3 digits on the back)";
    public static String expiryHint = "Expiry MMYY";

    // buttons
    public static String okText = "OK";
    public static String cancelText = "Cancel";
    public static String retryText = "Retry";
    public static String confirmText = "Pay";
    public static String confirmButtonText = "Next";
    public static String cancelButtonText = "Cancel";
    public static String cardModeConfirmText = "Pay";
    public static String otherModeConfirmText = "Next";
    public static String secondaryButtonText = "Cancel";
    public static String selectorButtonText = "Use card";
    public static String firstButtonText = "Back to merchant";
    public static String secondButtonText = "Done";
    public static String sendCodeText = "Send code";
    public static String showMoreText = "More";
    public static String backText = "Back";
    public static String secondsText = " s";
    public static String cancelPayText = "Cancel payment";
    public static String deleteKeyText = "Del";
    public static String doneKeyText = "OK";

    // messages
    public static String invalidOrderMessage = "The order is not valid.";
    public static String deviceErrorMessage = "The card element does not answer.";
    public static String rootWarningMessage = "This phone is rooted. Pay anyway?";
    public static String verifyCodeSentMessage = "Resend";
    public static String confirmMessage = "Go back to the merchant?";
    public static String cancelPayMessage = "Cancel this payment?";
    public static String invalidCardMessage = "Enter a card number of 13 to 19 digits.";
    public static String invalidPhoneMessage = "Enter an 11-digit phone number.";
    public static String missingCodeMessage = "Enter the SMS code.";
    public static String agreementMessage = "Accept the payment terms first.";
    public static String invalidPinMessage = "Enter the 6-digit PIN.";
    public static String invalidCvvMessage = "Enter the 3-digit CVN2.";
    public static String invalidExpiryMessage = "Enter the expiry as MMYY.";
    public static String progressMessage = "Please wait";

    // colours
    public static int backgroundColor = 0xFFF2F2F2;
    public static int pageBackgroundColor = 0xFFF2F2F2;
    public static int titleTextColor = 0xFF1A1A1A;
    public static int formTitleColor = 0xFF1A1A1A;
    public static int cellTitleColor = 0xFF1A1A1A;
    public static int labelTextColor = 0xFF707070;
    public static int plainTextColor = 0xFF1A1A1A;
    public static int linkTextColor = 0xFF1565C0;
    public static int hintColor = 0xFF8A8A8A;
    public static int hintTextColor = 0xFF8A8A8A;
    public static int primaryTextColor = 0xFFFFFFFF;
    public static int secondaryTextColor = 0xFF1A1A1A;
    public static int primaryButtonTextColor = 0xFFFFFFFF;
    public static int secondaryButtonTextColor = 0xFF1A1A1A;
    public static int confirmButtonTextColor = 0xFFFFFFFF;
    public static int cancelButtonTextColor = 0xFF1A1A1A;
    public static int firstButtonTextColor = 0xFFFFFFFF;
    public static int secondButtonTextColor = 0xFF1A1A1A;

    // sizes (text in sp, margins in dp)
    public static int titleTextSize = 18;
    public static int formTitleTextSize = 16;
    public static int cellTitleSize = 16;
    public static int labelTextSize = 15;
    public static int inputTextSize = 16;
    public static int secondaryInputTextSize = 16;
    public static int buttonTextSize = 16;
    public static int cardTextSize = 15;
    public static int amountTextSize = 14;
    public static int loadingTextSize = 16;
    public static int noteTextSize = 12;
    public static int titleMargin = 10;
    public static int iconMarginLeft = 8;
    public static int labelMarginTop = 16;
    public static int labelMarginBottom = 16;
    public static int labelMarginHorizontal = 16;
    public static int buttonLeftMargin = 16;
    public static int buttonRightMargin = 16;
    public static float[] cornerRadii = {8, 8, 8, 8, 8, 8, 8, 8};
}
