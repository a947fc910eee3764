package unnamed;

public interface GameInfoOrBuilder
        extends MessageOrBuilder {
}
