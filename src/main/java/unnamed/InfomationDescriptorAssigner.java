/*
 * Wires up the Infomation descriptors once the file descriptor is built. It stores the file
 * descriptor, takes its five message types by position and pairs each with a field accessor table
 * listing its field names. The setters fill static state in Infomation that the message and
 * builder classes read later.
 */
package unnamed;

import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.unicom.game.remoting.protos.Infomation;

public final class InfomationDescriptorAssigner implements InternalDescriptorAssigner {
   @Override
   public final ExtensionRegistry assignDescriptors(FileDescriptor root) {
      // This must run first, since every following line reads the file descriptor back through the
      // getter.
      Infomation.setFileDescriptor(root);
      // Positions 0 to 4, and each name list, must match the message order and field order of the
      // file descriptor, or accessors bind to the wrong fields.
      Infomation.setInfoDescriptor(Infomation.getFileDescriptor().getMessageTypes().get(0));
      Infomation.setInfoAccessorTable(new FieldAccessorTable(Infomation.getInfoDescriptor(), new String[]{"InfoBanner", "InfoAbstract"}));
      Infomation.setInfoBannerDescriptor(Infomation.getFileDescriptor().getMessageTypes().get(1));
      Infomation.setInfoBannerAccessorTable(new FieldAccessorTable(Infomation.getInfoBannerDescriptor(), new String[]{"BannerUrl", "InfoId"}));
      Infomation.setInfoAbstractDescriptor(Infomation.getFileDescriptor().getMessageTypes().get(2));
      Infomation.setInfoAbstractAccessorTable(new FieldAccessorTable(Infomation.getInfoAbstractDescriptor(), new String[]{"InfoId", "Title", "IconUrl", "CreateTime", "Abstract", "CreateTimeStr"}));
      Infomation.setInfoDetailDescriptor(Infomation.getFileDescriptor().getMessageTypes().get(3));
      Infomation.setInfoDetailAccessorTable(new FieldAccessorTable(Infomation.getInfoDetailDescriptor(), new String[]{"InfoId", "Title", "CreateTime", "Editor", "Content", "ProductId", "Description", "UpdateTime", "ProductDetail"}));
      Infomation.setProductDetailDescriptor(Infomation.getFileDescriptor().getMessageTypes().get(4));
      Infomation.setProductDetailAccessorTable(new FieldAccessorTable(Infomation.getProductDetailDescriptor(), new String[]{"AppId", "ProductId", "AppName", "VersionCode", "VersionName", "IconUrl", "ApkUrl", "PackageName", "ApkSize", "Rate", "AppDate", "UpdateTime", "Description"}));
      // Null tells the library that no extension registry is needed.
      return null;
   }
}
