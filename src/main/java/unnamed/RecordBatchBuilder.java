/*
 * Collects one AppConfig and twenty-three lists of child values, then turns them into a
 * ProtoMessage whose fields share those lists. Values arrive one at a time through the add and set
 * methods, in bulk through mergeFrom(ProtoMessage), or from a stream through a(...) and
 * mergeFromStream. buildMessage and build produce the message, and d() resets everything to
 * defaults. One int, bitFlags, is the shared state: bit 0 records that options was set, and each
 * higher bit records that the matching list is a private ArrayList this builder may change. A list
 * handed to a message or adopted from one has its bit cleared, so the next append copies it first
 * and the message never sees later edits.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The constructor is package-private; create() and buildCopy() both call it.
 */
public final class RecordBatchBuilder extends mc implements MessageOrBuilder {
   /**
    * Bit 0 (value 1) marks options as set. Bit k, for k from 1 to 23 (value 2 to the k), marks the
    * k-th list, itemsC through itemsY in declaration order, as an ArrayList this builder owns and
    * may mutate. For example, itemsE is the third list, so its bit is 8 and clearing it uses the
    * mask -9, which is ~8.
    */
   private int bitFlags;
   /**
    * Starts as the AppConfig default instance, and buildMessage copies it into every message even
    * when bit 0 is clear.
    */
   private AppConfig options = AppConfig.getDefaultInstance();
   /**
    * Each list starts as the shared immutable empty list with its bit clear, so the first append
    * goes through an ensure...Mutable method that swaps in a fresh ArrayList. The lists are raw
    * types, so the element type is fixed only by the methods that add to them and the casts in
    * h().
    */
   private List itemsC = Collections.emptyList();
   private List itemsD = Collections.emptyList();
   private List itemsE = Collections.emptyList();
   private List itemsF = Collections.emptyList();
   private List itemsG = Collections.emptyList();
   private List itemsH = Collections.emptyList();
   private List itemsI = Collections.emptyList();
   private List itemsJ = Collections.emptyList();
   private List itemsK = Collections.emptyList();
   private List itemsL = Collections.emptyList();
   private List itemsM = Collections.emptyList();
   private List itemsN = Collections.emptyList();
   private List itemsO = Collections.emptyList();
   private List itemsP = Collections.emptyList();
   private List itemsQ = Collections.emptyList();
   private List itemsR = Collections.emptyList();
   private List itemsS = Collections.emptyList();
   private List itemsT = Collections.emptyList();
   private List itemsU = Collections.emptyList();
   private List itemsV = Collections.emptyList();
   private List itemsW = Collections.emptyList();
   private List itemsX = Collections.emptyList();
   private List itemsY = Collections.emptyList();

   /**
    * Stream entry point: it delegates to mergeFromStream, so it returns this builder after
    * whatever was read has been merged in.
    */
   @Override
   public final lT a(lX input, ma registry) {
      return this.mergeFromStream(input, registry);
   }

   /**
    * c(), clone() and e() all return buildCopy(), an independent builder holding the same content.
    */
   @Override
   public final mc c() {
      return this.buildCopy();
   }

   /**
    * Produces the buildCopy() result, not a field-by-field copy of this object.
    */
   @Override
   public final Object clone() {
      return this.buildCopy();
   }

   /**
    * Calls super.d() first, then puts options back to the default instance and every list back to
    * the shared empty list. It clears bits 0 through 23, one per field, from -2 (~1) up to
    * -8388609 (~8388608). Lists already given to built messages are only dereferenced here, never
    * cleared, so those messages keep their content.
    */
   @Override
   public final mc d() {
      super.d();
      this.options = AppConfig.getDefaultInstance();
      // Bit 0 is cleared together with options, so h() skips options and mergeFrom treats it as
      // unset.
      this.bitFlags &= -2;
      this.itemsC = Collections.emptyList();
      this.bitFlags &= -3;
      this.itemsD = Collections.emptyList();
      this.bitFlags &= -5;
      this.itemsE = Collections.emptyList();
      this.bitFlags &= -9;
      this.itemsF = Collections.emptyList();
      this.bitFlags &= -17;
      this.itemsG = Collections.emptyList();
      this.bitFlags &= -33;
      this.itemsH = Collections.emptyList();
      this.bitFlags &= -65;
      this.itemsI = Collections.emptyList();
      this.bitFlags &= -129;
      this.itemsJ = Collections.emptyList();
      this.bitFlags &= -257;
      this.itemsK = Collections.emptyList();
      this.bitFlags &= -513;
      this.itemsL = Collections.emptyList();
      this.bitFlags &= -1025;
      this.itemsM = Collections.emptyList();
      this.bitFlags &= -2049;
      this.itemsN = Collections.emptyList();
      this.bitFlags &= -4097;
      this.itemsO = Collections.emptyList();
      this.bitFlags &= -8193;
      this.itemsP = Collections.emptyList();
      this.bitFlags &= -16385;
      this.itemsQ = Collections.emptyList();
      this.bitFlags &= -32769;
      this.itemsR = Collections.emptyList();
      this.bitFlags &= -65537;
      this.itemsS = Collections.emptyList();
      this.bitFlags &= -131073;
      this.itemsT = Collections.emptyList();
      this.bitFlags &= -262145;
      this.itemsU = Collections.emptyList();
      this.bitFlags &= -524289;
      this.itemsV = Collections.emptyList();
      this.bitFlags &= -1048577;
      this.itemsW = Collections.emptyList();
      this.bitFlags &= -2097153;
      this.itemsX = Collections.emptyList();
      this.bitFlags &= -4194305;
      this.itemsY = Collections.emptyList();
      this.bitFlags &= -8388609;
      return this;
   }

   @Override
   public final lT e() {
      return this.buildCopy();
   }

   /**
    * Returns the message without the h() check that build() performs.
    */
   @Override
   public final mj f() {
      return this.buildMessage();
   }

   RecordBatchBuilder() {
   }

   /**
    * Static factory; the new builder has every list empty and options at the default instance.
    */
   static RecordBatchBuilder create() {
      return new RecordBatchBuilder();
   }

   /**
    * Builds a message from this builder and merges it into a fresh builder. buildMessage freezes
    * this builder's lists, and mergeFrom adopts non-empty lists by reference, so afterwards the
    * copy and the original share the same unmodifiable lists. Whichever side appends first copies
    * its list before changing it.
    */
   private RecordBatchBuilder buildCopy() {
      return (new RecordBatchBuilder()).mergeFrom(this.buildMessage());
   }

   /**
    * Works like buildMessage, but when the message's h() returns false it throws what a(result)
    * returns instead of returning the message. By then this builder's lists are already frozen and
    * shared with the rejected message.
    */
   public final ProtoMessage build() {
      ProtoMessage result = this.buildMessage();
      if (!result.h()) {
         throw a(result);
      } else {
         return result;
      }
   }

   /**
    * Each list whose bit is set is wrapped in an unmodifiable view and its bit is cleared before
    * the list is assigned to the result. The builder and the message then share storage until the
    * builder's next append copies it. A list whose bit is already clear, such as the empty default
    * or a list adopted from another message, is passed on as it is. Two calls with no change in
    * between give both messages the same list objects.
    */
   public final ProtoMessage buildMessage() {
      ProtoMessage result = new ProtoMessage(this);
      int bits = 0;
      // Only bit 0 goes into the message's bitField0, because the list bits describe builder
      // ownership, not message content. For example, bitFlags 0b101 (options set, itemsD owned)
      // yields bits = 1.
      if ((this.bitFlags & 1) == 1) {
         bits = 0 | 1;
      }

      // Assigned even when bit 0 is clear, so a builder that never set options hands over the
      // default AppConfig with bitField0 clear.
      result.options = this.options;
      if ((this.bitFlags & 2) == 2) {
         // Wrapping the list before handing it over means no one can change it through the
         // message's reference. Clearing bit 2 forces ensureItemsCMutable to copy the list before
         // the builder's next append.
         this.itemsC = Collections.unmodifiableList(this.itemsC);
         this.bitFlags &= -3;
      }

      result.clauses = this.itemsC;
      if ((this.bitFlags & 4) == 4) {
         this.itemsD = Collections.unmodifiableList(this.itemsD);
         this.bitFlags &= -5;
      }

      result.members = this.itemsD;
      if ((this.bitFlags & 8) == 8) {
         this.itemsE = Collections.unmodifiableList(this.itemsE);
         this.bitFlags &= -9;
      }

      result.sections = this.itemsE;
      if ((this.bitFlags & 16) == 16) {
         this.itemsF = Collections.unmodifiableList(this.itemsF);
         this.bitFlags &= -17;
      }

      result.records = this.itemsF;
      if ((this.bitFlags & 32) == 32) {
         this.itemsG = Collections.unmodifiableList(this.itemsG);
         this.bitFlags &= -33;
      }

      result.enums = this.itemsG;
      if ((this.bitFlags & 64) == 64) {
         this.itemsH = Collections.unmodifiableList(this.itemsH);
         this.bitFlags &= -65;
      }

      result.services = this.itemsH;
      if ((this.bitFlags & 128) == 128) {
         this.itemsI = Collections.unmodifiableList(this.itemsI);
         this.bitFlags &= -129;
      }

      result.bindings = this.itemsI;
      if ((this.bitFlags & 256) == 256) {
         this.itemsJ = Collections.unmodifiableList(this.itemsJ);
         this.bitFlags &= -257;
      }

      result.stubs = this.itemsJ;
      if ((this.bitFlags & 512) == 512) {
         this.itemsK = Collections.unmodifiableList(this.itemsK);
         this.bitFlags &= -513;
      }

      result.ranges = this.itemsK;
      if ((this.bitFlags & 1024) == 1024) {
         this.itemsL = Collections.unmodifiableList(this.itemsL);
         this.bitFlags &= -1025;
      }

      result.labels = this.itemsL;
      if ((this.bitFlags & 2048) == 2048) {
         this.itemsM = Collections.unmodifiableList(this.itemsM);
         this.bitFlags &= -2049;
      }

      result.attributes = this.itemsM;
      if ((this.bitFlags & 4096) == 4096) {
         this.itemsN = Collections.unmodifiableList(this.itemsN);
         this.bitFlags &= -4097;
      }

      result.blocks = this.itemsN;
      if ((this.bitFlags & 8192) == 8192) {
         this.itemsO = Collections.unmodifiableList(this.itemsO);
         this.bitFlags &= -8193;
      }

      result.tokens = this.itemsO;
      if ((this.bitFlags & 16384) == 16384) {
         this.itemsP = Collections.unmodifiableList(this.itemsP);
         this.bitFlags &= -16385;
      }

      result.vars = this.itemsP;
      if ((this.bitFlags & '耀') == 32768) {
         this.itemsQ = Collections.unmodifiableList(this.itemsQ);
         this.bitFlags &= -32769;
      }

      result.traits = this.itemsQ;
      if ((this.bitFlags & 65536) == 65536) {
         this.itemsR = Collections.unmodifiableList(this.itemsR);
         this.bitFlags &= -65537;
      }

      result.templates = this.itemsR;
      if ((this.bitFlags & 131072) == 131072) {
         this.itemsS = Collections.unmodifiableList(this.itemsS);
         this.bitFlags &= -131073;
      }

      result.patches = this.itemsS;
      if ((this.bitFlags & 262144) == 262144) {
         this.itemsT = Collections.unmodifiableList(this.itemsT);
         this.bitFlags &= -262145;
      }

      result.shapes = this.itemsT;
      if ((this.bitFlags & 524288) == 524288) {
         this.itemsU = Collections.unmodifiableList(this.itemsU);
         this.bitFlags &= -524289;
      }

      result.hints = this.itemsU;
      if ((this.bitFlags & 1048576) == 1048576) {
         this.itemsV = Collections.unmodifiableList(this.itemsV);
         this.bitFlags &= -1048577;
      }

      result.wrappers = this.itemsV;
      if ((this.bitFlags & 2097152) == 2097152) {
         this.itemsW = Collections.unmodifiableList(this.itemsW);
         this.bitFlags &= -2097153;
      }

      result.resources = this.itemsW;
      if ((this.bitFlags & 4194304) == 4194304) {
         this.itemsX = Collections.unmodifiableList(this.itemsX);
         this.bitFlags &= -4194305;
      }

      result.constants = this.itemsX;
      if ((this.bitFlags & 8388608) == 8388608) {
         this.itemsY = Collections.unmodifiableList(this.itemsY);
         this.bitFlags &= -8388609;
      }

      result.annotations = this.itemsY;
      result.bitField0 = bits;
      return result;
   }

   /**
    * Merges other into this builder and returns this. The default instance is recognised by
    * identity and skipped entirely; a null argument fails with NullPointerException at
    * hasOptions(). Each non-empty list of other is appended after this builder's elements in
    * order: three existing clauses plus two from other give five, with the new two last.
    */
   public final RecordBatchBuilder mergeFrom(ProtoMessage other) {
      if (other != ProtoMessage.getDefaultInstance()) {
         if (other.hasOptions()) {
            AppConfig value = other.getOptions();
            // Both tests are needed. A set bit alongside the default instance still holds only
            // defaults, so the incoming value is taken as it is instead of building a merged copy.
            if ((this.bitFlags & 1) == 1 && this.options != AppConfig.getDefaultInstance()) {
               this.options = AppConfig.newBuilder(this.options).mergeFrom(value).build();
            } else {
               this.options = value;
            }

            // Set even when the incoming options is the default instance, so the next built
            // message gets bit 0 of bitField0.
            this.bitFlags |= 1;
         }

         if (!other.clauses.isEmpty()) {
            // An empty builder list adopts other's list by reference instead of copying it.
            // Clearing bit 2 marks the list as not owned, so a later append copies it rather than
            // writing into other's list.
            if (this.itemsC.isEmpty()) {
               this.itemsC = other.clauses;
               this.bitFlags &= -3;
            } else {
               // Otherwise the list is first made an owned ArrayList, which copies it if it was
               // frozen or adopted, and other's elements are then appended.
               this.ensureItemsCMutable();
               this.itemsC.addAll(other.clauses);
            }
         }

         if (!other.members.isEmpty()) {
            if (this.itemsD.isEmpty()) {
               this.itemsD = other.members;
               this.bitFlags &= -5;
            } else {
               this.ensureItemsDMutable();
               this.itemsD.addAll(other.members);
            }
         }

         if (!other.sections.isEmpty()) {
            if (this.itemsE.isEmpty()) {
               this.itemsE = other.sections;
               this.bitFlags &= -9;
            } else {
               this.ensureItemsEMutable();
               this.itemsE.addAll(other.sections);
            }
         }

         if (!other.records.isEmpty()) {
            if (this.itemsF.isEmpty()) {
               this.itemsF = other.records;
               this.bitFlags &= -17;
            } else {
               this.ensureItemsFMutable();
               this.itemsF.addAll(other.records);
            }
         }

         if (!other.enums.isEmpty()) {
            if (this.itemsG.isEmpty()) {
               this.itemsG = other.enums;
               this.bitFlags &= -33;
            } else {
               this.ensureItemsGMutable();
               this.itemsG.addAll(other.enums);
            }
         }

         if (!other.services.isEmpty()) {
            if (this.itemsH.isEmpty()) {
               this.itemsH = other.services;
               this.bitFlags &= -65;
            } else {
               this.ensureItemsHMutable();
               this.itemsH.addAll(other.services);
            }
         }

         if (!other.bindings.isEmpty()) {
            if (this.itemsI.isEmpty()) {
               this.itemsI = other.bindings;
               this.bitFlags &= -129;
            } else {
               this.ensureItemsIMutable();
               this.itemsI.addAll(other.bindings);
            }
         }

         if (!other.stubs.isEmpty()) {
            if (this.itemsJ.isEmpty()) {
               this.itemsJ = other.stubs;
               this.bitFlags &= -257;
            } else {
               this.ensureItemsJMutable();
               this.itemsJ.addAll(other.stubs);
            }
         }

         if (!other.ranges.isEmpty()) {
            if (this.itemsK.isEmpty()) {
               this.itemsK = other.ranges;
               this.bitFlags &= -513;
            } else {
               this.ensureItemsKMutable();
               this.itemsK.addAll(other.ranges);
            }
         }

         if (!other.labels.isEmpty()) {
            if (this.itemsL.isEmpty()) {
               this.itemsL = other.labels;
               this.bitFlags &= -1025;
            } else {
               this.ensureItemsLMutable();
               this.itemsL.addAll(other.labels);
            }
         }

         if (!other.attributes.isEmpty()) {
            if (this.itemsM.isEmpty()) {
               this.itemsM = other.attributes;
               this.bitFlags &= -2049;
            } else {
               this.ensureItemsMMutable();
               this.itemsM.addAll(other.attributes);
            }
         }

         if (!other.blocks.isEmpty()) {
            if (this.itemsN.isEmpty()) {
               this.itemsN = other.blocks;
               this.bitFlags &= -4097;
            } else {
               this.ensureItemsNMutable();
               this.itemsN.addAll(other.blocks);
            }
         }

         if (!other.tokens.isEmpty()) {
            if (this.itemsO.isEmpty()) {
               this.itemsO = other.tokens;
               this.bitFlags &= -8193;
            } else {
               this.ensureItemsOMutable();
               this.itemsO.addAll(other.tokens);
            }
         }

         if (!other.vars.isEmpty()) {
            if (this.itemsP.isEmpty()) {
               this.itemsP = other.vars;
               this.bitFlags &= -16385;
            } else {
               this.ensureItemsPMutable();
               this.itemsP.addAll(other.vars);
            }
         }

         if (!other.traits.isEmpty()) {
            if (this.itemsQ.isEmpty()) {
               this.itemsQ = other.traits;
               this.bitFlags &= -32769;
            } else {
               this.ensureItemsQMutable();
               this.itemsQ.addAll(other.traits);
            }
         }

         if (!other.templates.isEmpty()) {
            if (this.itemsR.isEmpty()) {
               this.itemsR = other.templates;
               this.bitFlags &= -65537;
            } else {
               this.ensureItemsRMutable();
               this.itemsR.addAll(other.templates);
            }
         }

         if (!other.patches.isEmpty()) {
            if (this.itemsS.isEmpty()) {
               this.itemsS = other.patches;
               this.bitFlags &= -131073;
            } else {
               this.ensureItemsSMutable();
               this.itemsS.addAll(other.patches);
            }
         }

         if (!other.shapes.isEmpty()) {
            if (this.itemsT.isEmpty()) {
               this.itemsT = other.shapes;
               this.bitFlags &= -262145;
            } else {
               this.ensureItemsTMutable();
               this.itemsT.addAll(other.shapes);
            }
         }

         if (!other.hints.isEmpty()) {
            if (this.itemsU.isEmpty()) {
               this.itemsU = other.hints;
               this.bitFlags &= -524289;
            } else {
               this.ensureItemsUMutable();
               this.itemsU.addAll(other.hints);
            }
         }

         if (!other.wrappers.isEmpty()) {
            if (this.itemsV.isEmpty()) {
               this.itemsV = other.wrappers;
               this.bitFlags &= -1048577;
            } else {
               // For wrappers the copy-on-write step is written inline with the same test on
               // 1048576 (bit 20), and it has the same effect as the ensure methods.
               if ((this.bitFlags & 1048576) != 1048576) {
                  this.itemsV = new ArrayList(this.itemsV);
                  this.bitFlags |= 1048576;
               }

               this.itemsV.addAll(other.wrappers);
            }
         }

         if (!other.resources.isEmpty()) {
            if (this.itemsW.isEmpty()) {
               this.itemsW = other.resources;
               this.bitFlags &= -2097153;
            } else {
               this.ensureItemsWMutable();
               this.itemsW.addAll(other.resources);
            }
         }

         if (!other.constants.isEmpty()) {
            if (this.itemsX.isEmpty()) {
               this.itemsX = other.constants;
               this.bitFlags &= -4194305;
            } else {
               // The same inline copy-on-write for constants, keyed on 4194304 (bit 22).
               if ((this.bitFlags & 4194304) != 4194304) {
                  this.itemsX = new ArrayList(this.itemsX);
                  this.bitFlags |= 4194304;
               }

               this.itemsX.addAll(other.constants);
            }
         }

         if (!other.annotations.isEmpty()) {
            if (this.itemsY.isEmpty()) {
               this.itemsY = other.annotations;
               this.bitFlags &= -8388609;
            } else {
               this.ensureItemsYMutable();
               this.itemsY.addAll(other.annotations);
            }
         }
      }

      return this;
   }

   /**
    * Returns false as soon as options, when bit 0 marks it set, or any element of itemsD, itemsF,
    * itemsI, itemsJ, itemsN, itemsR or itemsS answers false to its own h(). Elements of the other
    * sixteen lists are not examined, and empty lists pass. Each element is cast to the type named
    * in its loop, so an element of another type fails with ClassCastException.
    */
   @Override
   public final boolean h() {
      // An options value left unset is skipped even if its own h() would return false.
      if ((this.bitFlags & 1) == 1 && !this.options.h()) {
         return false;
      } else {
         for(int i = 0; i < this.itemsD.size(); ++i) {
            if (!((Venue)this.itemsD.get(i)).h()) {
               return false;
            }
         }

         for(int i = 0; i < this.itemsF.size(); ++i) {
            if (!((Config)this.itemsF.get(i)).h()) {
               return false;
            }
         }

         for(int i = 0; i < this.itemsI.size(); ++i) {
            if (!((SearchRequest)this.itemsI.get(i)).h()) {
               return false;
            }
         }

         for(int i = 0; i < this.itemsJ.size(); ++i) {
            if (!((LocaleRequest)this.itemsJ.get(i)).h()) {
               return false;
            }
         }

         for(int i = 0; i < this.itemsN.size(); ++i) {
            if (!((ClientRequest)this.itemsN.get(i)).h()) {
               return false;
            }
         }

         for(int i = 0; i < this.itemsR.size(); ++i) {
            if (!((ServerAddress)this.itemsR.get(i)).h()) {
               return false;
            }
         }

         for(int i = 0; i < this.itemsS.size(); ++i) {
            if (!((DisplayName)this.itemsS.get(i)).h()) {
               return false;
            }
         }

         return true;
      }
   }

   /**
    * Reads one ProtoMessage through ProtoMessage.PARSER.a(input, extensionRegistry) and merges it
    * into this builder.
    */
   private RecordBatchBuilder mergeFromStream(lX input, ma extensionRegistry) {
      try {
         ProtoMessage parsedMessage = null;

         try {
            // lets the compiler accept the catch of the parse exception below
            if (false) {
               throw (me) null;
            }
            parsedMessage = (ProtoMessage)ProtoMessage.PARSER.a(input, extensionRegistry);
         } catch (me e) {
            // On a parse exception, the value from e.a() is kept as parsedMessage, and the
            // exception is rethrown only after the finally block has merged that value. Fields
            // read before the failure therefore stay in the builder.
            parsedMessage = (ProtoMessage)e.a();
            throw e;
         } finally {
            // A null result leaves the builder unchanged.
            if (parsedMessage != null) {
               this.mergeFrom(parsedMessage);
            }

         }

         return this;
      } catch (Throwable $ex) {
         throw rethrowUnchecked($ex);
      }
   }

   /**
    * Replaces options outright, with no merge, and sets bit 0. Null is rejected before any state
    * changes.
    */
   public final RecordBatchBuilder setOptions(AppConfig value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.options = value;
         this.bitFlags |= 1;
         return this;
      }
   }

   /**
    * Copy-on-write guard. When bit 2 is clear, the current list (the empty default, a list frozen
    * by buildMessage, or one adopted from another message) is copied into a new ArrayList and the
    * bit is set. When the bit is already set it does nothing, so repeated appends reuse one list.
    */
   private void ensureItemsCMutable() {
      if ((this.bitFlags & 2) != 2) {
         this.itemsC = new ArrayList(this.itemsC);
         this.bitFlags |= 2;
      }

   }

   /**
    * Appends one element built from builderForValue to itemsC and keeps the earlier ones. A null
    * builderForValue throws NullPointerException at build(), after the list may already have been
    * copied.
    */
   public final RecordBatchBuilder setSyncResult(SyncResultBuilder builderForValue) {
      this.ensureItemsCMutable();
      this.itemsC.add(builderForValue.build());
      return this;
   }

   private void ensureItemsDMutable() {
      if ((this.bitFlags & 4) != 4) {
         this.itemsD = new ArrayList(this.itemsD);
         this.bitFlags |= 4;
      }

   }

   /**
    * Appends to itemsD, whose elements h() checks one by one.
    */
   public final RecordBatchBuilder setVenue(VenueBuilder builderForValue) {
      this.ensureItemsDMutable();
      this.itemsD.add(builderForValue.build());
      return this;
   }

   private void ensureItemsEMutable() {
      if ((this.bitFlags & 8) != 8) {
         this.itemsE = new ArrayList(this.itemsE);
         this.bitFlags |= 8;
      }

   }

   /**
    * Null is rejected before itemsE is copied, so a failed call leaves the builder unchanged.
    */
   public final RecordBatchBuilder setBatch(ImageBatch value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.ensureItemsEMutable();
         this.itemsE.add(value);
         return this;
      }
   }

   private void ensureItemsFMutable() {
      if ((this.bitFlags & 16) != 16) {
         this.itemsF = new ArrayList(this.itemsF);
         this.bitFlags |= 16;
      }

   }

   /**
    * This overload appends a single built element to itemsF; it does not merge a whole message the
    * way mergeFrom(ProtoMessage) does.
    */
   public final RecordBatchBuilder mergeFrom(ConfigBuilder2 builderForValue) {
      this.ensureItemsFMutable();
      this.itemsF.add(builderForValue.build());
      return this;
   }

   private void ensureItemsGMutable() {
      if ((this.bitFlags & 32) != 32) {
         this.itemsG = new ArrayList(this.itemsG);
         this.bitFlags |= 32;
      }

   }

   /**
    * Appends to itemsG; h() never inspects this list.
    */
   public final RecordBatchBuilder setClientInfo(ClientInfoBuilder builderForValue) {
      this.ensureItemsGMutable();
      this.itemsG.add(builderForValue.build());
      return this;
   }

   private void ensureItemsHMutable() {
      if ((this.bitFlags & 64) != 64) {
         this.itemsH = new ArrayList(this.itemsH);
         this.bitFlags |= 64;
      }

   }

   /**
    * Appends to itemsH, guarded by bit 64.
    */
   public final RecordBatchBuilder addOfferRequest(OfferBuilder builderForValue) {
      this.ensureItemsHMutable();
      this.itemsH.add(builderForValue.build());
      return this;
   }

   private void ensureItemsIMutable() {
      if ((this.bitFlags & 128) != 128) {
         this.itemsI = new ArrayList(this.itemsI);
         this.bitFlags |= 128;
      }

   }

   /**
    * Appends to itemsI, whose elements h() checks as SearchRequest; null throws before any copy.
    */
   public final RecordBatchBuilder addSearchRequest(SearchRequest value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.ensureItemsIMutable();
         this.itemsI.add(value);
         return this;
      }
   }

   private void ensureItemsJMutable() {
      if ((this.bitFlags & 256) != 256) {
         this.itemsJ = new ArrayList(this.itemsJ);
         this.bitFlags |= 256;
      }

   }

   /**
    * Appends to itemsJ, whose elements h() later checks one by one.
    */
   public final RecordBatchBuilder setNearbyOffersRequest(RequestBuilder builderForValue) {
      this.ensureItemsJMutable();
      this.itemsJ.add(builderForValue.build());
      return this;
   }

   private void ensureItemsKMutable() {
      if ((this.bitFlags & 512) != 512) {
         this.itemsK = new ArrayList(this.itemsK);
         this.bitFlags |= 512;
      }

   }

   /**
    * Appends to itemsK, guarded by bit 512.
    */
   public final RecordBatchBuilder setSaveOfferRequest(ItemBuilder builderForValue) {
      this.ensureItemsKMutable();
      this.itemsK.add(builderForValue.build());
      return this;
   }

   private void ensureItemsLMutable() {
      if ((this.bitFlags & 1024) != 1024) {
         this.itemsL = new ArrayList(this.itemsL);
         this.bitFlags |= 1024;
      }

   }

   /**
    * Appends to itemsL, guarded by bit 1024.
    */
   public final RecordBatchBuilder setSessionRecord(SessionRecordBuilder builderForValue) {
      this.ensureItemsLMutable();
      this.itemsL.add(builderForValue.build());
      return this;
   }

   private void ensureItemsMMutable() {
      if ((this.bitFlags & 2048) != 2048) {
         this.itemsM = new ArrayList(this.itemsM);
         this.bitFlags |= 2048;
      }

   }

   /**
    * Appends to itemsM, guarded by bit 2048.
    */
   public final RecordBatchBuilder setConfigRecord(ConfigRecordBuilder builderForValue) {
      this.ensureItemsMMutable();
      this.itemsM.add(builderForValue.build());
      return this;
   }

   private void ensureItemsNMutable() {
      if ((this.bitFlags & 4096) != 4096) {
         this.itemsN = new ArrayList(this.itemsN);
         this.bitFlags |= 4096;
      }

   }

   /**
    * Appends to itemsN, whose elements h() checks as ClientRequest.
    */
   public final RecordBatchBuilder setClientRequest(ClientRequestBuilder builderForValue) {
      this.ensureItemsNMutable();
      this.itemsN.add(builderForValue.build());
      return this;
   }

   private void ensureItemsOMutable() {
      if ((this.bitFlags & 8192) != 8192) {
         this.itemsO = new ArrayList(this.itemsO);
         this.bitFlags |= 8192;
      }

   }

   /**
    * Appends to itemsO, guarded by bit 8192.
    */
   public final RecordBatchBuilder setCouponIdLists(StringListsBuilder builderForValue) {
      this.ensureItemsOMutable();
      this.itemsO.add(builderForValue.build());
      return this;
   }

   private void ensureItemsPMutable() {
      if ((this.bitFlags & 16384) != 16384) {
         this.itemsP = new ArrayList(this.itemsP);
         this.bitFlags |= 16384;
      }

   }

   /**
    * Appends to itemsP, guarded by bit 16384.
    */
   public final RecordBatchBuilder setFeaturedOffersRequest(ResponseBuilder3 builderForValue) {
      this.ensureItemsPMutable();
      this.itemsP.add(builderForValue.build());
      return this;
   }

   private void ensureItemsQMutable() {
      // Guards itemsQ with bit 15, setting 32768 when it copies.
      if ((this.bitFlags & '耀') != 32768) {
         this.itemsQ = new ArrayList(this.itemsQ);
         this.bitFlags |= 32768;
      }

   }

   public final RecordBatchBuilder setIntentDetailsRequest(StringValueBuilder builderForValue) {
      this.ensureItemsQMutable();
      this.itemsQ.add(builderForValue.build());
      return this;
   }

   private void ensureItemsRMutable() {
      if ((this.bitFlags & 65536) != 65536) {
         this.itemsR = new ArrayList(this.itemsR);
         this.bitFlags |= 65536;
      }

   }

   /**
    * Appends to itemsR, which h() checks as ServerAddress; null is rejected first.
    */
   public final RecordBatchBuilder setServerAddress(ServerAddress value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.ensureItemsRMutable();
         this.itemsR.add(value);
         return this;
      }
   }

   private void ensureItemsSMutable() {
      if ((this.bitFlags & 131072) != 131072) {
         this.itemsS = new ArrayList(this.itemsS);
         this.bitFlags |= 131072;
      }

   }

   /**
    * Appends to itemsS rather than replacing it; null is rejected before the list is copied.
    */
   public final RecordBatchBuilder setDisplayName(DisplayName value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.ensureItemsSMutable();
         this.itemsS.add(value);
         return this;
      }
   }

   private void ensureItemsTMutable() {
      if ((this.bitFlags & 262144) != 262144) {
         this.itemsT = new ArrayList(this.itemsT);
         this.bitFlags |= 262144;
      }

   }

   /**
    * Appends to itemsT, guarded by bit 262144.
    */
   public final RecordBatchBuilder setAck(AckBuilder builderForValue) {
      this.ensureItemsTMutable();
      this.itemsT.add(builderForValue.build());
      return this;
   }

   private void ensureItemsUMutable() {
      if ((this.bitFlags & 524288) != 524288) {
         this.itemsU = new ArrayList(this.itemsU);
         this.bitFlags |= 524288;
      }

   }

   /**
    * Appends to itemsU, guarded by bit 524288.
    */
   public final RecordBatchBuilder addHints(EmptyMessageBuilder builderForValue) {
      this.ensureItemsUMutable();
      this.itemsU.add(builderForValue.build());
      return this;
   }

   /**
    * Guards itemsW with bit 21 (2097152).
    */
   private void ensureItemsWMutable() {
      if ((this.bitFlags & 2097152) != 2097152) {
         this.itemsW = new ArrayList(this.itemsW);
         this.bitFlags |= 2097152;
      }

   }

   /**
    * Appends to itemsW; null is rejected before any copy.
    */
   public final RecordBatchBuilder addListRequest(ListRequest value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.ensureItemsWMutable();
         this.itemsW.add(value);
         return this;
      }
   }

   /**
    * Uses the highest bit in use, 23 (8388608), for the last list.
    */
   private void ensureItemsYMutable() {
      if ((this.bitFlags & 8388608) != 8388608) {
         this.itemsY = new ArrayList(this.itemsY);
         this.bitFlags |= 8388608;
      }

   }

   /**
    * Appends to itemsY, so repeated calls add more elements rather than replacing one; null is
    * rejected first.
    */
   public final RecordBatchBuilder setEmptyMessage(EmptyMessage value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.ensureItemsYMutable();
         this.itemsY.add(value);
         return this;
      }
   }

   // rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
      // The cast to T is erased at run time, so the original throwable is thrown unchanged. The
      // RuntimeException return type only lets callers write throw before the call; no value is
      // ever returned.
      throw (T) throwable;
   }
}
