package unnamed;

import com.google.protobuf.GeneratedMessage;

/**
 * Hands the builders in this package the parent type of the protobuf runtime, which only
 * subclasses of GeneratedMessage may name.
 */
abstract class ProtoParents extends GeneratedMessage {
    static BuilderParent of(Object parent) {
        return (BuilderParent) parent;
    }
}
