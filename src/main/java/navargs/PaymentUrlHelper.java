/*
 * Builds a payment page address by appending a returnUrl query parameter with Android's Uri
 * builder, which encodes the value and keeps any existing query.
 */
package navargs;

import android.net.Uri;

public class PaymentUrlHelper {

    /**
     * Adds the page the payment provider returns to when the payment ends, as the returnUrl
     * query parameter.
     */
    public static String build(String url, String returnUrl) {
        return Uri.parse(url).buildUpon()
                .appendQueryParameter("returnUrl", returnUrl)
                .build()
                .toString();
    }
}
