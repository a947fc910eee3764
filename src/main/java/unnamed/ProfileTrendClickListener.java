/*
 * Opens the notice for the game in a profile event flow and ignores MODIFY events.
 */
package unnamed;

import android.view.View;

import com.unicom.game.remoting.protos.Community$EventFlow;
import com.unicom.game.remoting.protos.Community$EventType;

final class ProfileTrendClickListener implements View.OnClickListener
{
	final ProfileTrendsAdapter adapter;
	private final Community$EventFlow flow;
	
	ProfileTrendClickListener(ProfileTrendsAdapter adapter,Community$EventFlow flow)
	{
		this.adapter = adapter;
		this.flow = flow;
	}
	@Override
	public final void onClick(View view){
		if(!flow.getEventType().equals(Community$EventType.MODIFY))
		{
			try {
			    // An empty or non-numeric product id throws NumberFormatException, which the catch
			    // swallows, so the click does nothing.
			    long productId = Long.valueOf(flow.getGameInfo().getProductId());	
				adapter.pageSource.openNotice(flow.getGameInfo().getName(),productId);
			}catch(Exception e){}
		}
	}
}
