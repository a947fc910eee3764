/*
 * Fills in Base's descriptors once the protobuf file descriptor is built, and must run before the
 * builders look up descriptors or accessor tables. It takes the first message type as the request
 * and the second as the response. The request gets an accessor table with no fields, and the
 * response gets one with StatusCode and ErrorMsg. Returning null registers no extensions.
 */
package unnamed;

import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.unicom.game.remoting.protos.Base;

@SuppressWarnings("unused")
public final class ProtoRegistrar implements InternalDescriptorAssigner{

	@Override
	public final ExtensionRegistry assignDescriptors(FileDescriptor fileDescriptor) {
		Base.setFileDescriptor(fileDescriptor);
	    Base.setRequestDescriptor(Base.getFileDescriptor().getMessageTypes().get(0));
	    Base.setRequestAccessorTable(new FieldAccessorTable(Base.getRequestDescriptor(),new String[0]));
	    Base.setResponseDescriptor(Base.getFileDescriptor().getMessageTypes().get(1));
	    Base.setResponseAccessorTable(new FieldAccessorTable(Base.getResponseDescriptor(),new String[] {"StatusCode","ErrorMsg"}));
		return null;
	}

}
