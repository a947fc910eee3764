/*
 * Maps a wire number to its Sex enum constant through UserCenter$Sex.valueOf.
 */
package unnamed;

import com.google.protobuf.Internal.EnumLite;
import com.google.protobuf.Internal.EnumLiteMap;
import com.unicom.game.remoting.protos.UserCenter$Sex;

public final class SexValueMap implements EnumLiteMap
{
  @Override
  public final EnumLite findValueByNumber(int num)
  {
    return UserCenter$Sex.valueOf(num);
  }
}
