/*
 * Holds shared constants: a fixed default map position, an enum pairing each ticket status with a
 * numeric id and a color resource, and an enum giving each card action a numeric code.
 */
package app.common;

import com.google.android.gms.maps.model.LatLng;
import com.draladex.R;

public class CommonConstants {

    public static final LatLng DEFAULT_LOCATION = new LatLng(22.2762034, 70.7761639);

    public enum TicketStatus {

        OPEN(1, R.color.dodger_blue),
        UNDER_PROCESSING(4, R.color.golden_tainoi),
        ACTION_REQUIRED(5, R.color.regent_st_blue),
        CLOSED(2, R.color.summer_green),
        RE_OPENED(3, R.color.chestnut_rosesolid),
        ACCEPTED(6, R.color.japanese_laurel);


        /**
         * Ids do not follow declaration order: CLOSED is 2 and UNDER_PROCESSING is 4, so match on
         * statusId, not ordinal().
         */
        public int statusId = -1;

        public int colorRes = -1;

        TicketStatus(int id, int colorRes) {
            this.statusId = id;
            this.colorRes = colorRes;
        }

    }

    public enum CardAction {
        /**
         * Codes run in reverse of declaration order, so REGISTRATION_CARD is 1 while its ordinal
         * is 2.
         */
        REPLACE_CARD(3), BLOCK_CARD(2), REGISTRATION_CARD(1);

        public int code;

        CardAction(int code){
            this.code = code;
        }
    }

    public enum VerificationStatus {
        ERROR(0), VERIFIED(1), EXPIRED(2), INCORRECT(3), UNDEFINED(-1);

        VerificationStatus(int status) {
        }
    }

}
