// Stand-in for the push SDK's codec (com.unicom.msg.unipush, not served by any registry): the data of a
// message packet of type 3 is a Thrift-serialized AirpushInfo (com.brariria.msg.airpush).
package com.unicom.msg.unipush;

import com.brariria.msg.airpush.AirpushInfo;
import com.brariria.msg.protocol.packets.MessagePacket;
import com.brariria.msg.protocol.packets.PacketParseException;

import org.apache.thrift.TDeserializer;

public final class UnipushCodec {

	public static UnipushInfo decodeUnipushFromMessage(MessagePacket packet) throws PacketParseException {
		AirpushInfo air = new AirpushInfo();
		try {
			new TDeserializer().deserialize(air, packet.getData());
		} catch (Exception e) {
			throw new PacketParseException(e.toString());
		}
		UnipushInfo info = new UnipushInfo();
		info.pushId = air.pushId;
		info.pushType = air.pushType;
		info.showType = air.showType;
		info.displayType = air.showType;
		info.iconUrl = air.iconUrl;
		info.title = air.title;
		info.desc = air.desc;
		info.linkId = air.resId;
		info.name = air.resName;
		info.resType = air.resType;
		info.downloadUrl = air.packageUrl;
		info.packageName = air.packageName;
		info.versionCode = air.versionCode;
		info.versionName = air.versionName;
		info.resSize = air.resSize;
		info.pushUrl = air.pushUrl;
		if (air.ext != null) {
			info.ext.putAll(air.ext);
		}
		return info;
	}
}
