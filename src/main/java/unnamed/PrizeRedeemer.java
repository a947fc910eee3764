package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.unicom.android.game.R;
import com.unicom.android.game.remoting.api.model.PrizeBase;
import com.unicom.android.game.remoting.api.model.PrizeInfo;

/**
 * Claims a won prize for the signed-in user behind a progress dialog, and tells the listener
 * whether it was granted.
 */
public final class PrizeRedeemer implements Response.Listener<PrizeInfo>, Response.ErrorListener {

    final Context context;
    final ApiClient api;
    private final PrizeListener listener;
    ProgressDialog progressDialog;

    public PrizeRedeemer(Context context, ApiClient api, PrizeListener listener) {
        this.context = context;
        this.api = api;
        this.listener = listener;
    }

    /** Prizes that need no address or number are claimed in place. */
    public void redeem(PrizeBase prize) {
        progressDialog = ProgressDialog.show(context, null, context.getString(R.string.get_prize_and_waiting));
        progressDialog.setCancelable(true);
        api.requestReceiveLottery(AppPrefs.userId.get(), prize.getWinId(), prize.getToken(), this, this);
    }

    @Override
    public void onResponse(PrizeInfo prize) {
        dismissProgress();
        listener.onPrizeGranted(prize);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        dismissProgress();
        listener.onStateChanged(ErrorMessageResolver.getErrorMessage(context, error), true);
    }

    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
