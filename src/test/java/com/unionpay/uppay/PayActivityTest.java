package com.unionpay.uppay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;

import com.unionpay.engine.PaymentServer;
import com.unionpay.uppay.util.UiResources;
import com.unionpay.uppay.view.CardInfoView;
import com.unionpay.uppay.view.CreditCardView;
import com.unionpay.uppay.view.InputFormView;
import com.unionpay.uppay.widget.StatusButtonLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    static final String PHONE = "13800138000";
    static final String DEBIT = "6212 3456 7890 1234 569"; // 19 digits, Luhn-valid
    static final String CREDIT = "4111 1111 1111 1111"; // 16 digits, Luhn-valid

    final PayFlow flow = new PayFlow();

    @After
    public void acceptNoPayments() {
        PaymentServer.acceptPaymentsForTest(false);
    }

    static String order() {
        return PaymentServer.placeOrder("M1001", "Book shop", "1999", "Two books");
    }

    /** Card and phone on the form, the SMS code the server sent, the terms; Next. */
    private void fillForm(String card) {
        flow.type(UiResources.cardNumberHint, card);
        flow.type(UiResources.phoneHint, PHONE);
        flow.click(UiResources.sendCodeText);
        assertTrue(flow.texts(), flow.texts().contains(PHONE));
        flow.click(UiResources.okText);
        flow.type(UiResources.verifyCodeHint, PayFlow.smsTo(PHONE));
        flow.acceptTerms();
        flow.click(UiResources.confirmButtonText);
    }

    /** Also the README example: it prints each screen and the result the caller gets. */
    @Test
    public void debitCardPaymentRunsThroughTheFormsAndEndsUnpaid() {
        flow.start(order());
        flow.show("form");
        assertTrue(flow.screen() instanceof InputFormView);
        fillForm(DEBIT);
        flow.show("card");
        assertTrue(flow.texts(), flow.screen() instanceof CardInfoView);
        assertTrue(flow.texts(), flow.texts().contains("**** 4569") && flow.texts().contains("DebitCard"));

        flow.enterPin(UiResources.inputHint, "123456");
        assertEquals("123456", flow.field(UiResources.inputHint).getText().toString());
        flow.click(UiResources.cardModeConfirmText);
        flow.show("purchase");
        assertTrue(flow.texts(), flow.texts().contains(PaymentServer.UNPAID));
        assertNull(flow.result());
        flow.click(UiResources.okText);
        String result = flow.result();
        System.out.println("pay_result: " + result);
        assertEquals("fail", result);
    }

    @Test
    public void invalidCardNumberIsRefusedByTheForm() {
        flow.start(order());
        flow.type(UiResources.phoneHint, PHONE);
        flow.type(UiResources.cardNumberHint, "6212 3456");
        flow.acceptTerms();
        flow.click(UiResources.confirmButtonText);
        assertTrue(flow.screen() instanceof InputFormView);
        assertEquals(UiResources.invalidCardMessage, String.valueOf(flow.field(UiResources.cardNumberHint).getError()));
        // the phone is checked only once the card number is good
        flow.type(UiResources.cardNumberHint, DEBIT);
        flow.type(UiResources.phoneHint, "1380013");
        flow.click(UiResources.confirmButtonText);
        assertEquals(UiResources.invalidPhoneMessage, String.valueOf(flow.field(UiResources.phoneHint).getError()));
        assertNull(flow.result());
    }

    @Test
    public void cancelEndsWithCancel() {
        flow.start(order());
        flow.click(UiResources.cancelButtonText);
        assertTrue(flow.texts(), flow.texts().contains(UiResources.cancelPayMessage));
        flow.click(UiResources.cancelText); // stay
        assertNull(flow.result());
        flow.click(UiResources.cancelButtonText);
        flow.click(UiResources.okText);
        assertEquals("cancel", flow.result());
    }

    @Test
    public void arrowBesideTheCardNumberListsTheBanksAndBackReturnsToTheForm() {
        flow.start(order());
        View form = flow.screen();
        StatusButtonLayout arrow = PayFlow.views(form, StatusButtonLayout.class).get(0);
        PayFlow.views(arrow, Button.class).get(0).performClick();
        flow.idle();
        assertTrue(flow.texts(), flow.texts().contains(UiResources.debitBanksTitle + " | " + PaymentServer.ISSUER));
        flow.click(UiResources.backText);
        assertEquals(form, flow.screen());
    }

    @Test
    public void unknownOrderEndsWithFail() {
        flow.start("20991231000000999999");
        assertTrue(flow.texts(), flow.texts().contains(UiResources.invalidOrderMessage));
        flow.click(UiResources.okText);
        assertEquals("fail", flow.result());
    }

    @Test
    public void wrongSmsCodeIsRefusedAndTheFormStays() {
        flow.start(order());
        flow.type(UiResources.cardNumberHint, DEBIT);
        flow.type(UiResources.phoneHint, PHONE);
        flow.click(UiResources.sendCodeText);
        flow.click(UiResources.okText);
        String wrong = PayFlow.smsTo(PHONE).equals("000000") ? "111111" : "000000";
        flow.type(UiResources.verifyCodeHint, wrong);
        flow.acceptTerms();
        flow.click(UiResources.confirmButtonText);
        assertTrue(flow.texts(), flow.texts().contains("Wrong SMS code."));
        flow.click(UiResources.cancelText);
        assertTrue(flow.screen() instanceof InputFormView);
        assertNull(flow.result());
    }

    @Test
    public void creditCardNeedsCvn2AndExpiryAndPaysWhenTheServerTakesIt() {
        PaymentServer.acceptPaymentsForTest(true);
        flow.start(order());
        fillForm(CREDIT);
        assertTrue(flow.texts(), flow.screen() instanceof CreditCardView);
        flow.type(UiResources.cvvHint, "123");
        flow.type(UiResources.expiryHint, "1328");
        flow.click(UiResources.confirmText);
        assertEquals(UiResources.invalidExpiryMessage, String.valueOf(flow.field(UiResources.expiryHint).getError()));
        flow.type(UiResources.expiryHint, "1228");
        flow.click(UiResources.confirmText);
        assertTrue(flow.texts(), flow.texts().contains("19.99" + UiResources.currencyUnit) && flow.texts().contains("Book shop"));
        flow.click(UiResources.secondButtonText);
        assertEquals("success", flow.result());
    }
}
