// Stand-in for the store's billing service (no billing library is named by the code, and none is
// served here). No payment can be made here: every purchase flow and query answers unpaid. Only a
// test's own call to setStateForTest may make it report a pending or completed purchase.
package billing;

import android.app.Activity;

public final class PlayBilling {
    public enum State { UNPAID, PENDING, PURCHASED }

    /** The one product the app sells: the ad-free version. */
    public static final String AD_FREE = "remove_ads";

    private static State state = State.UNPAID;

    private PlayBilling() {
    }

    /** What the store knows of the product for this user. */
    public static State queryPurchase(String productId) {
        return state;
    }

    /** Runs the purchase flow; without a billing service the user cannot pay. */
    public static State launchPurchase(Activity activity, String productId) {
        return state;
    }

    public static void setStateForTest(State newState) {
        state = newState;
    }
}
