/*
 * Callbacks for a prize flow: button caption and state changes, and a granted prize.
 */
package unnamed;

import com.unicom.android.game.remoting.api.model.PrizeInfo;

public interface PrizeListener {

    void onStateChanged(String buttonCaption, boolean enabled);

    void onPrizeGranted(PrizeInfo prizeInfo);
}
