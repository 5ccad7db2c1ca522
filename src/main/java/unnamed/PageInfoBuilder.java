/*
 * Accumulates a timestamp and a label with presence bits and turns them into PageInfo messages.
 * Values arrive through mergeFrom(PageInfo), which copies only the fields the source marks
 * present, or through parseAndMerge, which parses input and merges even a partly read message.
 * buildPartial copies the values and bits into a new PageInfo.
 */
package unnamed;

public final class PageInfoBuilder
   extends AbstractBuilder
   implements MessageOrBuilder
{

   static PageInfoBuilder create() {
         return new PageInfoBuilder();
   }

   PageInfoBuilder() {
      
   }

   private int bitField0;

   private long timestamp;
   
   private Object /* java.lang.String */ label;
   
   {
      // Starts the label at "" like PageInfo.initFields, so an untouched builder yields an empty
      // label rather than null.
      label = "";
   }
   
   @Override
   public final MessageLite mergeFrom(
               CodedInputStream input,
               ExtensionRegistry extensionRegistry) {
         return parseAndMerge(input, extensionRegistry);
   }

   public final AbstractBuilder cloneBuilder() {
      return copyBuilder();
   }

   @Override
   public final Object clone() {
      return copyBuilder();
   }

   @Override
   public final AbstractBuilder clear() {
      super.clear();
      timestamp = 0L;
      // Clearing drops the presence bits too, so the next built message writes neither field.
      bitField0 = (bitField0 & ~0x00000001);
      label = "";
      bitField0 = (bitField0 & ~0x00000002);
      return this;
   }

   @Override
   public final MessageLite cloneMessage() {
      return copyBuilder();
   }

   @Override
   public final MessageLite2 build() {
      return buildPartial();
   }

   private PageInfoBuilder copyBuilder() {
      // Copies through a built message, so only fields marked present carry over and the rest stay
      // at their defaults.
      PageInfoBuilder copy = new PageInfoBuilder();
      copy.mergeFrom(buildPartial());
      return copy;
   }

   public final PageInfo buildPartial() {
         PageInfo result = new PageInfo(this);
         int from_bitField0 = bitField0;
         // Values are copied regardless of their bits; the bits alone decide what the built
         // message later writes.
         int to_bitField0 = 0;
            if (((from_bitField0 & 0x00000001) == 0x00000001)) {
               to_bitField0 |= 0x00000001;
            }
            result.timestamp = timestamp;
            if (((from_bitField0 & 0x00000002) == 0x00000002)) {
               to_bitField0 |= 0x00000002;
            }
            result.label = label;
            result.bitField0 = to_bitField0;
         return result;
   }

   
   public final PageInfoBuilder mergeFrom(PageInfo other) {
         // The default instance has no presence bits, so skipping it by identity changes nothing.
         if (other == PageInfo.getDefaultInstance())
             return this;
         Object ref;
         
         if (other.hasTimestamp()) {
               bitField0 |= 0x00000001;
               timestamp = other.getTimestamp();
         }
         
         if (other.hasLabel()) {
            bitField0 |= 0x00000002;
            // Copies the label reference as is, which may be a String or a ByteString.
            ref = other.label;
            label = (ref);
         }
         
         return this;
   }

   

   @Override
   public final boolean isInitialized() {
      return true;
   }

   private PageInfoBuilder parseAndMerge(CodedInputStream input,
                            ExtensionRegistry extensionRegistry) {
      PageInfo parsedMessage = null;
      try {
         parsedMessage = (PageInfo) PageInfo.parser.parsePartialFrom(input, extensionRegistry);
      } catch (Throwable e) {
         if (e instanceof InvalidProtocolBufferException) {
            // The partly read message is taken from the exception, and the finally block merges it
            // before the exception propagates, so fields read before the error stay in this
            // builder.
            parsedMessage = (PageInfo) ((InvalidProtocolBufferException) e).getUnfinishedMessage();
         }
         throw sneakyThrow(e);
      } finally {
         if (parsedMessage != null) {
            mergeFrom(parsedMessage);
         }
      }
      return this;
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
