package payment.gateway;

import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

/**
 * Stand-in for the online payment gateway, a billing service that cannot be had here. It takes no
 * money: every payment handed to it is answered unpaid, on the main thread, as a gateway's answer
 * comes back to the app.
 */
public final class PaymentGateway {

    /** The gateway's answer: whether the payment was made, and its text for the user. */
    public interface Listener {
        void onAnswer(boolean paid, String message);
    }

    private PaymentGateway() {
    }

    public static void pay(String payer, double amount, String reference, final Listener listener) {
        final String message = String.format(Locale.US,
                "Online payment of Rs %.2f by %s for %s: unpaid (the payment gateway took no money)",
                amount, payer, reference);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAnswer(false, message);
            }
        });
    }
}
