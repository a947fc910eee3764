package unnamed;

import com.unicom.game.remoting.protos.Base;

@SuppressWarnings("unused")
public final class ProtoRegistrar implements ij{

	@Override
	public final iq a(ii fileDescriptor) {
		Base.setFileDescriptor(fileDescriptor);
	    Base.setRequestDescriptor((id) Base.getFileDescriptor().a().get(0));
	    Base.setRequestAccessorTable(new jh(Base.getRequestDescriptor(),new String[0]));
	    Base.setResponseDescriptor((id) Base.getFileDescriptor().a().get(1));
	    Base.setResponseAccessorTable(new jh(Base.getResponseDescriptor(),new String[] {"StatusCode","ErrorMsg"}));
		return null;
	}

}
