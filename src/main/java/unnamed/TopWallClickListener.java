/*
 * Opens the notice for the game in a wall event's flow. It skips MODIFY events and events whose
 * product id is empty.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.unicom.game.remoting.protos.Community$EventType;
import com.unicom.game.remoting.protos.Community$UserEvent;

final class TopWallClickListener implements View.OnClickListener
{
    final TopWallAdapter adapter;
    private final Community$UserEvent event;

    TopWallClickListener( TopWallAdapter adapter,Community$UserEvent user_event)
    {
        this.adapter = adapter;
        event = user_event;
    }

	@Override
	public final void onClick(View v) {
		if(!event.getEventFlow().getEventType().equals(Community$EventType.MODIFY))
		{
			if(!TextUtils.isEmpty(event.getEventFlow().getGameInfo().getProductId())) {
			        // The product id must parse as an int; Integer.valueOf throws
			        // NumberFormatException on non-numeric text.
			        adapter.pageSource.openNotice(event.getEventFlow().getGameInfo().getName(),Integer.valueOf(event.getEventFlow().getGameInfo().getProductId()).intValue());	
			}
		}
		
	}

}
