/*
 * Accumulates visibility and timestamp values with their own presence bits and turns them into
 * ItemStatus messages. buildPartial copies both values and the two bits into a new ItemStatus, and
 * mergeFrom copies only the fields another message marks as present. parsePartialFrom decodes a
 * message through ItemStatus.PARSER and merges it in. create, behind clone, c and e, snapshots the
 * builder into a message and merges that into a fresh builder.
 */
package unnamed;

public final class ItemStatusBuilder extends AbstractBuilder implements MessageOrBuilder
{
   /**
    * Bit 1 marks visibility as set, bit 2 the timestamp.
    */
   private int bitField;
   private Visibility visibility;
   private long timestamp;

   @Override
   public final MessageLite a(CodedInputStream input, ExtensionRegistry extensionRegistry) {
      return this.parsePartialFrom(input, extensionRegistry);
   }

   @Override
   public final AbstractBuilder c() {
      return this.create();
   }

   @Override
   public final Object clone() {
      return this.create();
   }

   @Override
   public final AbstractBuilder d() {
      super.d();
      this.visibility = Visibility.VISIBLE;
      // -2 is all ones except bit 1 and -3 all ones except bit 2, so a bitField of 3 becomes 2 and
      // then 0.
      this.bitField &= -2;
      this.timestamp = -1L;
      this.bitField &= -3;
      return this;
   }

   @Override
   public final MessageLite e() {
      return this.create();
   }

   @Override
   public final MessageLite2 f() {
      return this.buildPartial();
   }

   ItemStatusBuilder() {
      this.visibility = Visibility.VISIBLE;
      this.timestamp = -1L;
   }

   private ItemStatusBuilder create() {
      // The copy keeps only fields whose bits are set in this builder.
      return (new ItemStatusBuilder()).mergeFrom(this.buildPartial());
   }

   public final ItemStatus build() {
      ItemStatus result = this.buildPartial();
      // ItemStatus.h() returns true in every case, so the built message is returned.
      if (!result.h()) {
         throw a((MessageLite2) result);
      } else {
         return result;
      }
   }

   public final ItemStatus buildPartial() {
      ItemStatus result = new ItemStatus(this);
      int from_bitField = this.bitField;
      int to_bitField = 0;
      // Values are copied even when their bit is clear; the bits alone decide what the has methods
      // report and what gets serialized.
      if ((from_bitField & 1) == 1) {
         to_bitField |= 1;
      }

      result.visibility = this.visibility;
      if ((from_bitField & 2) == 2) {
         to_bitField |= 2;
      }

      result.timestamp = this.timestamp;
      result.bitField = to_bitField;
      return result;
   }

   public final ItemStatusBuilder mergeFrom(ItemStatus _other) {
      // The shared default instance is skipped by identity; any other message merges field by
      // field, so its unset fields never overwrite builder values.
      if (_other != ItemStatus.getDefaultInstance()) {
         if (_other.hasVisibility()) {
            // Goes through setVisibility, which also sets bit 1.
            this.setVisibility(_other.getVisibility());
         }

         if (_other.hasTimestamp()) {
            long value = _other.getTimestamp();
            this.bitField |= 2;
            this.timestamp = value;
         }
      }

      return this;
   }

   @Override
   public final boolean h() {
      return true;
   }

   private ItemStatusBuilder parsePartialFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) {
      ItemStatus parsedMessage = null;

      try {
         // keeps the checked catch clause below valid
         if (false) {
            throw (InvalidProtocolBufferException) null;
         }
         parsedMessage = (ItemStatus)ItemStatus.PARSER.a(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
         // A message taken from the exception is kept, so the finally block can merge it before
         // the exception propagates.
         parsedMessage = (ItemStatus)e.a();
         throw sneakyThrow(e);
      } finally {
         if (parsedMessage != null) {
            this.mergeFrom(parsedMessage);
         }

      }

      return this;
   }

   public final ItemStatusBuilder setVisibility(Visibility value) {
      // Null is refused, so visibility is never null once bit 1 is set.
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.bitField |= 1;
         this.visibility = value;
         return this;
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
