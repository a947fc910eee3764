/*
 * Runnable that, when run, has MonthlyAlarmScheduler refresh the alarm for the stored context,
 * passing true as the flag.
 */
package unnamed;

import android.content.Context;

import com.unicom.android.game.receivers.AlarmReceiver;

public final class AlarmRunnable implements Runnable {

	private final Context context;

	final AlarmReceiver receiver;

	public AlarmRunnable(final AlarmReceiver receiver, Context context) {
		this.receiver = receiver;
		this.context = context;
	}

	@Override
	public void run() {
		MonthlyAlarmScheduler.refreshAlarm(context, true);
	}
}
