package unnamed;

public class ChannelFactory {
	final static String TAG = ChannelFactory.class.getName();
	protected PacketDispatcher handler;
	
	public ChannelFactory(PacketDispatcher handler){
		super();
		this.handler = handler;
	}
	
	/**
	 * Every call returns a new channel that holds this factory.
	 */
	public final PacketChannel createChannel(){
		return new SendReceiveEventHandler(this);
	}
}
