/*
 * Click handler for a prize record row. A click on the winner_status view dispatches the record
 * through the adapter. A click on any other view shows the prize through the page source, but only
 * when the record's prizeId equals the CLAIMED ordinal and its prizeCount is 3.
 */
package unnamed;

import android.view.View;

import com.unicom.android.game.R;
import com.unicom.android.game.remoting.api.model.PrizeInfo;
import com.unicom.android.game.remoting.api.model.PrizeRecord;

final class PrizeWinnerClickListener implements View.OnClickListener {
    final PrizeWinnerAdapter adapter;
    private final PrizeRecord record;

    PrizeWinnerClickListener(final PrizeWinnerAdapter adapter, final PrizeRecord record) {
        this.adapter = adapter;
        this.record = record;
    }

    @Override
    public void onClick(final View v) {
        final int id = v.getId();

        if (id == R.id.winner_status) {
            this.adapter.dispatchRecord(this.record);
        } else {
            if (this.record.prizeId == PrizeRecord.WinStatus.CLAIMED.ordinal()
                    && this.record.prizeCount == 3) {
                final PrizeWinnerAdapter adapter = this.adapter;
                // The record is converted the same way dispatchRecord does it, through
                // toPrizeInfo.
                final PrizeInfo info = PrizeWinnerAdapter.toPrizeInfo(this.record);

                this.adapter.pageSource.showPrize(info);
            }
        }
    }
}
