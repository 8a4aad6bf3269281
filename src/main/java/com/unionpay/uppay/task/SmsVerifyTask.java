package com.unionpay.uppay.task;

import android.app.Activity;
import android.content.Context;

import com.edog.ELibrary;
import com.unionpay.uppay.view.BaseLayout;
import com.unionpay.uppay.view.CardInfoView;
import com.unionpay.uppay.view.CreditCardView;

/**
 * Verifies the SMS code, then shows the card-entry layout that matches the card type.
 */
public final class SmsVerifyTask extends BaseTask {

	static {
		ELibrary.getLibrary().i1("OTUz");
	}

	public SmsVerifyTask(Context context) {
		super(context);
	}

	@Override
	protected final void onPreExecute() {
		showProgress();
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		// The varargs array itself must be a TaskResult[], not merely hold one, or this cast
		// throws. The same object is returned to onPostExecute.
		TaskResult result = ((TaskResult[]) params)[0];
		int statusCode = businessData.verifier.verifySmsCode(
				businessData.smsInfo.getPhoneNumber(), businessData.smsInfo.getMsgVerfiyCode());
		// Only -1 is treated as failure here; any other status code falls through unchanged.
		if (statusCode == -1) {
			onFailure(result, true);
		}
		return result;
	}

	@Override
	protected final void onPostExecute(Object resultObj) {
		TaskResult result = ((TaskResult) resultObj);
		hideProgress();
		if (result.isFinished()) {
			// Task already finished: deliver the result.
			onResult(result);
		} else {
			// Show next input layout by card type.
			String cardType = businessData.cardTypeInfo.getType();
			BaseLayout view = null;
			// Card types match case-insensitively. Any other type keeps the form shown.
			if ("DebitCard".equalsIgnoreCase(cardType) 
					|| "PrepaidCard".equalsIgnoreCase(cardType)) {
				// Views are cached under 20001 and 20007, so returning to this step reuses the
				// same instance.
				CardInfoView cardInfoView = (CardInfoView) businessData.viewCache
						.get(20001);
				if (cardInfoView == null) {
					// If the card detail view is not available, create one.
					cardInfoView = new CardInfoView(context);
					// Cache newly created view.
					businessData.viewCache.put(20001,
							cardInfoView);
				}
				// A cached view may still hold earlier input, so it is cleared before reuse.
				cardInfoView.clearCardDetail();
				cardInfoView.setCardMode(true);
				view = cardInfoView;
			} else if ("CreditCard".equalsIgnoreCase(cardType)) {
				CreditCardView cardView = (CreditCardView) businessData.viewCache
						.get(20007);
				if (cardView == null) {
					// If credit card detail view is not available, create one.
					cardView = new CreditCardView(context);
					// Cache newly created view.
					businessData.viewCache.put(
							20007, cardView);
				}
				cardView.showCard();
				view = cardView;
			}
			if (view != null) {
				((Activity) context).setContentView(view);
			}
		}
	}
}
