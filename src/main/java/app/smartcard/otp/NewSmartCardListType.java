/*
 * Captures GenericApiResponse of a NewSmartCardResponse list as a Gson TypeToken, so the generic
 * type survives erasure. The constructor argument is ignored.
 */
package app.smartcard.otp;

import com.google.gson.reflect.TypeToken;
import com.draladex.commuter.api.bean.GenericApiResponse;
import com.draladex.commuter.api.bean.smart_card_recharge.NewSmartCardResponse;

import java.util.List;

public class NewSmartCardListType extends TypeToken<GenericApiResponse<List<NewSmartCardResponse>>> {
    public NewSmartCardListType(NewCardIssuanceSuccessListener newCardIssuanceSuccessListener) {
    }
}
