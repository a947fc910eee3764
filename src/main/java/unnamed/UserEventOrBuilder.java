package unnamed;

public interface UserEventOrBuilder extends GeneratedMessageOrBuilder {
}
