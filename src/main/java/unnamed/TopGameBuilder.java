/*
 * Builds a protobuf TopGame holding one game info and a repeated list of event sets, merging from
 * other messages or a coded input stream. Each field is held either as a plain value or by a field
 * builder, never both, and null checks on the builder pick the one in use. bitField bit 0x1 marks
 * the game info as set, and bit 0x2 marks eventSet_ as a mutable list owned by this builder.
 * buildPartial freezes the list into a new message, and build also throws when the game info or
 * any event set is not initialized.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.unicom.game.remoting.protos.Community;
import com.unicom.game.remoting.protos.Community$EventSet;
import com.unicom.game.remoting.protos.Community$GameInfo;
import com.unicom.game.remoting.protos.Community$TopGame;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TopGameBuilder extends GeneratedMessage.Builder
    implements TopGameOrBuilder
{
  private int bitField;
  private Community$GameInfo gameInfo_ =
    Community$GameInfo.getDefaultInstance();
  /**
   * When not null, this replaces gameInfo_, which is then null.
   */
  private SingleFieldBuilder<Community$GameInfo, GameInfoBuilder, GameInfoOrBuilder> gameInfoBuilder;
  private List<Community$EventSet> eventSet_ =
    Collections.emptyList();
  /**
   * When not null, this holds the event sets and eventSet_ is null.
   */
  private RepeatedFieldBuilder<Community$EventSet, EventSetBuilder, EventSetOrBuilder> eventSetBuilder;

  /**
   * The marker byte is unused and only separates this public constructor from the private one
   * taking a parent.
   */
  public TopGameBuilder(
      Object parent, byte marker)
  {
    this(parent);
  }

  public static TopGameBuilder newInstance()
  {
    return new TopGameBuilder();
  }

  private TopGameBuilder(
      Object parent) {
    super(ProtoParents.of(parent));
    maybeForceBuilderInitialization();
  }

  /**
   * Eager creation of both builders happens only when the message class always wants field
   * builders, which leaves the plain fields null from then on.
   */
  private void maybeForceBuilderInitialization() {
    if (Community$TopGame.isAlwaysUseFieldBuilders()) {
      if (this.gameInfoBuilder == null) {
        this.gameInfoBuilder = new SingleFieldBuilder<Community$GameInfo, GameInfoBuilder, GameInfoOrBuilder>(gameInfo_, getParentForChildren(), isClean());
        this.gameInfo_ = null;
      }
      getEventSetFieldBuilder();
    }
  }

  private TopGameBuilder() {
    maybeForceBuilderInitialization();
  }

  @Override
  public final TopGameBuilder clone()
  {
    // The snapshot merged into a new builder shares the frozen event-set list until either side
    // appends.
    return new TopGameBuilder().mergeGame(buildPartial());
  }

  @Override
  protected final FieldAccessorTable internalGetFieldAccessorTable()
  {
    return Community.getTopGameFieldAccessorTable().ensureFieldAccessorsInitialized(
        Community$TopGame.class, TopGameBuilder.class);
  }

  @Override
  public final boolean isInitialized()
  {
    // Both conditions are needed: the game info must be present (bit 0x1) and initialized, and
    // every event set must be initialized. If any one fails, the result is false.
    boolean bool = false;

    if ((this.bitField & 0x1) == 1) {
      SingleFieldBuilder<Community$GameInfo, GameInfoBuilder, GameInfoOrBuilder> fieldBuilder = this.gameInfoBuilder;
      Community$GameInfo gameInfo = (fieldBuilder == null) ?
        this.gameInfo_ : fieldBuilder.getMessage();

      if (gameInfo.isInitialized()) {
        for (int i = 0; i < (this.eventSetBuilder == null ? this.eventSet_.size() : this.eventSetBuilder.getCount()); i++)
        {
          Community$EventSet eventSet;
          if (this.eventSetBuilder == null)
            eventSet = this.eventSet_.get(i);
          else {
            eventSet = this.eventSetBuilder.getMessage(i);
          }
          if (!eventSet.isInitialized())
            return bool;
        }
        bool = true;
      }
    }
    return bool;
  }
public final Community$TopGame buildPartial() {
    Community$TopGame result = new Community$TopGame(this, (byte)0);
    int i = this.bitField;
    int j = 0;
    if ((i & 0x1) == 1) {
      j = 0x0 | 0x1;
    }
    // The game info is stored even when unset, as the default instance; bit 0x1 copied into j is
    // what marks it as present.
    if (this.gameInfoBuilder == null)
      Community$TopGame.setGameInfo(result, this.gameInfo_);
    else {
      Community$TopGame.setGameInfo(result, this.gameInfoBuilder.build());
    }
    if (this.eventSetBuilder == null) {
      // Wrapping the owned list as unmodifiable and clearing 0x2 hands it to the message safely;
      // later additions here copy it first.
      if ((this.bitField & 0x2) == 2) {
        this.eventSet_ = Collections.unmodifiableList(this.eventSet_);
        this.bitField &= -3;
      }
      Community$TopGame.setEventSetList(result, this.eventSet_);
    } else {
      Community$TopGame.setEventSetList(result, this.eventSetBuilder.build());
    }
    Community$TopGame.setBitField0(result, j);
    onBuilt();
    return result;
  }

  private Community$TopGame buildChecked() {
    Community$TopGame result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public final TopGameBuilder mergeGame(Community$TopGame game) {
    if (game == Community$TopGame.getDefaultInstance()) return this;
    if (game.hasGameInfo()) {
      Community$GameInfo gameInfo = game.getGameInfo();
      if (this.gameInfoBuilder == null) {
        // An existing non-default game info is merged with the incoming one field by field;
        // otherwise the incoming one is taken as is.
        if (((this.bitField & 0x1) == 1) && (this.gameInfo_ != Community$GameInfo.getDefaultInstance()))
        {
          this.gameInfo_ = 
            Community$GameInfo.newBuilder(
            this.gameInfo_).mergeFrom(gameInfo).buildPartial();
        }
        else this.gameInfo_ = gameInfo;

        onChanged();
      } else {
        this.gameInfoBuilder.mergeFrom(gameInfo);
      }
      this.bitField |= 1;
    }
    if (this.eventSetBuilder == null) {
      if (!Community$TopGame.getEventSetField(game).isEmpty())
      {
        // An empty list takes the incoming list by reference and stays not owned. A non-empty list
        // is copied into an ArrayList once, then appended to. For example, 2 held plus 4 incoming
        // gives 6.
        if (this.eventSet_.isEmpty()) {
          this.eventSet_ = Community$TopGame.getEventSetField(game);
          this.bitField &= -3;
        } else {
          if ((this.bitField & 0x2) != 2) {
            this.eventSet_ = new ArrayList<>(this.eventSet_);
            this.bitField |= 2;
          }
          this.eventSet_.addAll(Community$TopGame.getEventSetField(game));
        }
        onChanged();
      }
    } else if (!Community$TopGame.getEventSetField(game).isEmpty()) {
      // An empty field builder is dropped so the incoming list can be taken without copying, and
      // it is rebuilt only if field builders are always in use.
      if (this.eventSetBuilder.isEmpty()) {
        this.eventSetBuilder.dispose();
        this.eventSetBuilder = null;
        this.eventSet_ = Community$TopGame.getEventSetField(game);
        this.bitField &= -3;
        this.eventSetBuilder = (Community$TopGame.isAlwaysUseFieldBuilders() ? getEventSetFieldBuilder() : null);
      } else {
        this.eventSetBuilder.addAllMessages(Community$TopGame.getEventSetField(game));
      }
    }
    // Unknown fields of the source are carried into this builder.
    mergeUnknownFields(game.getUnknownFields());
    return this;
  }

  private TopGameBuilder mergeFromInternal(Message other) {
    if ((other instanceof Community$TopGame))
      return mergeGame((Community$TopGame)other);
    super.mergeFrom(other);
    return this;
  }

  private RepeatedFieldBuilder<Community$EventSet, EventSetBuilder, EventSetOrBuilder>
    getEventSetFieldBuilder()
  {
    if (this.eventSetBuilder == null) {
      // The new builder wraps the current list, and bit 0x2 tells it whether it may change that
      // list in place.
      this.eventSetBuilder = new RepeatedFieldBuilder<Community$EventSet, EventSetBuilder, EventSetOrBuilder>(
        this.eventSet_, (this.bitField & 0x2) == 2, getParentForChildren(), isClean());

      this.eventSet_ = null;
    }
    return this.eventSetBuilder;
  }

  @Override
  public final Community$TopGame getDefaultInstanceForType()
  {
    return Community$TopGame.getDefaultInstance();
  }

  @Override
  public final Descriptor getDescriptorForType()
  {
    return Community.getTopGameDescriptor();
  }

  /**
   * A failed parse still merges the unfinished message before rethrowing, so the builder keeps
   * whatever was decoded. The checked exception is rethrown undeclared through sneakyThrow.
   */
  private TopGameBuilder parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
  {
    try {
      Community$TopGame partial = null;
      Community$TopGame parsed;
      try {
        try {
          // keeps the catch below legal whatever the parser declares
          if (false) {
            throw (InvalidProtocolBufferException) null;
          }
          parsed = Community$TopGame.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          partial = (Community$TopGame)e.getUnfinishedMessage();
          throw e;
        }
      } catch (Throwable e) {
        // merge what was read before the failure, then pass the failure on
        if (partial != null) {
          mergeGame(partial);
        }
        throw e;
      }
      if (parsed != null) {
        mergeGame(parsed);
      }
      return this;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final TopGameBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
  {
    return parsePartialFrom(input, extensionRegistry);
  }

  @Override
  public final TopGameBuilder mergeFrom(Message message) {
    return mergeFromInternal(message);
  }

  @Override
  public final Community$TopGame build() {
    return buildChecked();
  }

  /** Rethrows any throwable without the compiler demanding a declaration for it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast only satisfies the generic throws clause; the thrown object is the original one,
    // whatever its type.
    throw (T) thrown;
  }
}
