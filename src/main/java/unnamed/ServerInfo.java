package unnamed;

/** Answer type of a UnicunApi request; no caller reads its fields. */
public class ServerInfo {
}
