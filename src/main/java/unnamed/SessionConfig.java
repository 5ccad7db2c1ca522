/*
 * Parses, sizes and writes a message with sixteen fields. Eight are nested messages (fields 1, 2,
 * 3, 5, 6, 8, 13 and 14), two are longs (4 and 15), and two are text fields (7 and 16), each held
 * either as a String or as a ByteString. Four are repeated message lists (9 to 12). Presence of
 * each single field is kept in bitField0, while a list counts as present when it is non-empty. The
 * stream constructor fills the fields until a zero tag, getSerializedSize caches the encoded
 * length, and writeTo emits the fields in ascending number order.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SessionConfig extends GeneratedMessage implements MessageOrBuilder {
	/**
	 * Presence bits are 0x1 startedAt, 0x2 region, 0x4 deviceInfo, 0x8 startTime, 0x10 identity,
	 * 0x20 preferences, 0x40 label, 0x80 consent, 0x100 createdAt, 0x200 updatedAt, 0x400 duration
	 * and 0x800 comment. The four lists have no bit.
	 */
	private int bitField0;
	private CardRecord startedAt;
	private ItemStatus region;
	private Profile4 deviceInfo;
	private long startTime;
	private PageInfo identity;
	private Detail2 preferences;
	/**
	 * Holds either a String or a ByteString. getLabelBytes replaces a String with its ByteString
	 * form on first use.
	 */
	private Object label;
	private CardGroup consent;
	private List items;
	private List attributions;
	private List annotations;
	private List rules;
	private CardRecord createdAt;
	private CardRecord updatedAt;
	private long duration;
	/**
	 * Uses the same String-or-ByteString form as label, and getCommentBytes converts it.
	 */
	private Object comment;

	public static Parser PARSER = new OrderParserFactory();

	SessionConfig(CodedInputStream input, ExtensionRegistry extensionRegistry) {
		this(input, extensionRegistry, (byte) 0);
	}

	private SessionConfig(CodedInputStream input, ExtensionRegistry extensionRegistry, byte unused) {
		super((byte) 0);
		try {
			boolean done = false;
			this.memoizedIsInitialized = -1;
			this.memoizedSerializedSize = -1;
			initFields();
			// Records which lists got a new ArrayList in this parse: 0x100 items, 0x200
			// attributions, 0x400 annotations and 0x800 rules. These values match presence bits in
			// bitField0, but they live in this separate local, so the two never mix.
			int mutable_bitField0_ = 0;
			while (!done) {
				try {
					try {
						int tag = input.a();
						// A tag is (field number << 3) | wire type. For example, 10 = (1 << 3) | 2
						// is length-delimited field 1, 32 = (4 << 3) | 0 is varint field 4, and
						// 130 = (16 << 3) | 2 is length-delimited field 16.
						switch (tag) {
						case 0: {
							done = true;
							break;
						}
						case 10: {
							RecordBuilder3 subBuilder = null;
							// If field 1 was already read, the newly parsed record is merged
							// through the earlier value's builder instead of simply replacing it.
							// The other nested-message cases follow the same pattern.
							if (((bitField0 & 0x00000001) == 0x00000001)) {
								subBuilder = startedAt.toBuilder();
							}
							startedAt = (CardRecord) input.a(CardRecord.PARSER, extensionRegistry);
							if (subBuilder != null) {
								subBuilder.mergeFrom(startedAt);
								startedAt = subBuilder.build();
							}
							bitField0 |= 0x00000001;
							break;
						}
						case 18: {
							ItemStatusBuilder subBuilder = null;
							if (((bitField0 & 0x00000002) == 0x00000002)) {
								subBuilder = region.toBuilder();
							}
							region = (ItemStatus) input.a(ItemStatus.PARSER, extensionRegistry);
							if (subBuilder != null) {
								subBuilder.mergeFrom(region);
								region = subBuilder.buildPartial();
							}
							bitField0 |= 0x00000002;
							break;
						}
						case 26: {
							ProfileBuilder3 subBuilder = null;
							if (((bitField0 & 0x00000004) == 0x00000004)) {
								subBuilder = deviceInfo.toBuilder();
							}
							deviceInfo = (Profile4) input.a(Profile4.parser,
									extensionRegistry);
							if (subBuilder != null) {
								subBuilder.mergeFrom(deviceInfo);
								deviceInfo = subBuilder.buildPartial();
							}
							bitField0 |= 0x00000004;
							break;
						}
						case 32: {
							bitField0 |= 0x00000008;
							// Long fields simply overwrite, so if tag 32 appears twice, the last
							// value read is kept.
							startTime = input.e();
							break;
						}
						case 42: {
							PageInfoBuilder subBuilder = null;
							if (((bitField0 & 0x00000010) == 0x00000010)) {
								subBuilder = identity.toBuilder();
							}
							identity = (PageInfo) input.a(PageInfo.parser, extensionRegistry);
							if (subBuilder != null) {
								subBuilder.mergeFrom(identity);
								identity = subBuilder.buildPartial();
							}
							bitField0 |= 0x00000010;
							break;
						}
						case 50: {
							DetailBuilder2 subBuilder = null;
							if (((bitField0 & 0x00000020) == 0x00000020)) {
								subBuilder = preferences.toBuilder();
							}
							preferences = (Detail2) input.a(Detail2.PARSER, extensionRegistry);
							if (subBuilder != null) {
								subBuilder.mergeFrom(preferences);
								preferences = subBuilder.build();
							}
							bitField0 |= 0x00000020;
							break;
						}
						case 58: {
							bitField0 |= 0x00000040;
							label = input.i();
							break;
						}
						case 66: {
							CardGroupBuilder subBuilder = null;
							if (((bitField0 & 0x00000080) == 0x00000080)) {
								subBuilder = consent.toBuilder();
							}
							consent = (CardGroup) input.a(CardGroup.PARSER, extensionRegistry);
							if (subBuilder != null) {
								subBuilder.mergeFrom(consent);
								consent = subBuilder.build();
							}
							bitField0 |= 0x00000080;
							break;
						}
						case 74: {
							// The first entry of each list replaces the immutable empty list with
							// a new ArrayList, and later entries append in the order read.
							if ((mutable_bitField0_ & 0x0100) != 0x0100) {
								items = new ArrayList();
								mutable_bitField0_ |= 0x0100;
							}
							items.add(input.a(ShoppingListItem.PARSER,
									extensionRegistry));
							break;
						}
						case 82: {
							if ((mutable_bitField0_ & 0x0200) != 0x0200) {
								attributions = new ArrayList();
								mutable_bitField0_ |= 0x0200;
							}
							attributions.add(input.a(Attribution.PARSER, extensionRegistry));
							break;
						}
						case 90: {
							if ((mutable_bitField0_ & 0x0400) != 0x0400) {
								annotations = new ArrayList();
								mutable_bitField0_ |= 0x0400;
							}
							annotations.add(input.a(ListEntry.PARSER,
									extensionRegistry));
							break;
						}
						case 98: {
							if ((mutable_bitField0_ & 0x0800) != 0x0800) {
								rules = new ArrayList();
								mutable_bitField0_ |= 0x0800;
							}
							rules.add(input.a(Rule.PARSER, extensionRegistry));
							break;
						}
						case 106: {
							RecordBuilder3 subBuilder = null;
							if (((bitField0 & 0x00000100) == 0x00000100)) {
								subBuilder = createdAt.toBuilder();
							}
							createdAt = (CardRecord) input.a(CardRecord.PARSER, extensionRegistry);
							if (subBuilder != null) {
								subBuilder.mergeFrom(createdAt);
								createdAt = subBuilder.build();
							}
							bitField0 |= 0x00000100;
							break;
						}
						case 114: {
							RecordBuilder3 subBuilder = null;
							if (((bitField0 & 0x00000200) == 0x00000200)) {
								subBuilder = updatedAt.toBuilder();
							}
							updatedAt = (CardRecord) input.a(CardRecord.PARSER, extensionRegistry);
							if (subBuilder != null) {
								subBuilder.mergeFrom(updatedAt);
								updatedAt = subBuilder.build();
							}
							bitField0 |= 0x00000200;
							break;
						}
						case 120: {
							bitField0 |= 0x00000400;
							duration = input.e();
							break;
						}
						case 130: {
							bitField0 |= 0x00000800;
							comment = input.i();
							break;
						}
						default: {
							// Any unlisted tag goes to a(input, tag). A false result ends the
							// loop, just as a zero tag does.
							if (!a(input, tag)) {
								done = true;
							}
							break;
						}
						}
					} catch (InvalidProtocolBufferException e) {
						throw e.a(this);
					} catch (IOException e) {
						// IOExceptions are wrapped in InvalidProtocolBufferException with the same
						// message, so stream failures surface as a parse exception.
						throw new InvalidProtocolBufferException(e.getMessage()).a(this);
					}
				} catch (Throwable e) {
					// The lists are also made unmodifiable on the failure path, so every list this
					// constructor created is unmodifiable when it exits.
					if (((mutable_bitField0_ & 0x0100) == 0x0100)) {
						items = Collections.unmodifiableList(items);
					}
					if (((mutable_bitField0_ & 0x0200) == 0x0200)) {
						attributions = Collections.unmodifiableList(attributions);
					}
					if (((mutable_bitField0_ & 0x0400) == 0x0400)) {
						annotations = Collections.unmodifiableList(annotations);
					}
					if (((mutable_bitField0_ & 0x0800) == 0x0800)) {
						rules = Collections.unmodifiableList(rules);
					}
					throw e;
				}
			}
			// Only lists that received entries were replaced, and the untouched ones are still the
			// immutable empty lists from initFields.
			if (((mutable_bitField0_ & 0x0100) == 0x0100)) {
				items = Collections.unmodifiableList(items);
			}
			if (((mutable_bitField0_ & 0x0200) == 0x0200)) {
				attributions = Collections.unmodifiableList(attributions);
			}
			if (((mutable_bitField0_ & 0x0400) == 0x0400)) {
				annotations = Collections.unmodifiableList(annotations);
			}
			if (((mutable_bitField0_ & 0x0800) == 0x0800)) {
				rules = Collections.unmodifiableList(rules);
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	private SessionConfig() {
		super((byte) 0);
		this.memoizedIsInitialized = -1;
		this.memoizedSerializedSize = -1;
	}

	/**
	 * When label holds a String, the result of ByteString.a is stored back into label, so later
	 * calls take the cast branch. An existing ByteString is returned by cast.
	 */
	private ByteString getLabelBytes() {
			  Object ref = label;
			  if (ref instanceof String) {
			    ByteString b =
			        ByteString.a((String) ref);
			    label = b;
			    return b;
			  } else {
			    return (ByteString) ref;
			  }
			}

	private ByteString getCommentBytes() {
			  Object ref = comment;
			  if (ref instanceof String) {
			    ByteString b = ByteString.a((String) ref);
			    comment = b;
			    return b;
			  } else {
			    return (ByteString) ref;
			  }
			}

	/**
	 * Gives absent fields their values: default instances for nested messages, 0 for the two
	 * longs, "" for the text fields and immutable empty lists. The presence bits stay clear. The
	 * stream constructor and the default instance both run this.
	 */
	private void initFields() {
		  startedAt = CardRecord.getDefaultInstance();
		  region = ItemStatus.getDefaultInstance();
		  deviceInfo = Profile4.getDefaultInstance();
		  startTime = 0L;
		  identity = PageInfo.getDefaultInstance();
		  preferences = Detail2.getDefaultInstance();
		  label = "";
		  consent = CardGroup.getDefaultInstance();
		  items = Collections.emptyList();
		  attributions = Collections.emptyList();
		  annotations = Collections.emptyList();
		  rules = Collections.emptyList();
		  createdAt = CardRecord.getDefaultInstance();
	      updatedAt = CardRecord.getDefaultInstance();
	      duration = 0L;
	      comment = "";
		}
	    private byte memoizedIsInitialized;
	@Override
	    public final boolean isInitialized() {
	     // A value of -1 means not yet checked. No field is required, so the cached result is 1,
	     // meaning true.
	     byte isInitialized = memoizedIsInitialized;if (isInitialized != -1) return isInitialized == 1;
	      memoizedIsInitialized = 1;return true;
	    }

	    @Override
	    public final void writeTo(CodedOutputStream output)
	                        throws WriteException {
	      // Called only to fill memoizedSerializedSize before writing; the returned size is
	      // unused.
	      getSerializedSize();
	      if (((bitField0 & 0x00000001) == 0x00000001)) {
	      output.a(1, startedAt);
	    }
	      if (((bitField0 & 0x00000002) == 0x00000002)) {
	        output.a(2, region);
	      }
	      if (((bitField0 & 0x00000004) == 0x00000004)) {
	        output.a(3, deviceInfo);
	      }
	      if (((bitField0 & 0x00000008) == 0x00000008)) {
	        output.b(4, startTime);
	      }
	      if (((bitField0 & 0x00000010) == 0x00000010)) {
	        output.a(5, identity);
	      }
	      if (((bitField0 & 0x00000020) == 0x00000020)) {
	        output.a(6, preferences);
	      }
	      if (((bitField0 & 0x00000040) == 0x00000040)) {
	        // Label is written from its ByteString form, and getting that form also stores it back
	        // into label.
	        output.a(7, getLabelBytes());
	      }
	      if (((bitField0 & 0x00000080) == 0x00000080)) {
	        output.a(8, consent);
	      }
	      // Each list element is written with its own field tag, one entry per element in list
	      // order. An empty list writes nothing.
	      for (int i = 0; i < items.size(); i++) {
	        output.a(9, (MessageLite2) items.get(i));
	      }
	      for (int i = 0; i < attributions.size(); i++) {
	        output.a(10, (MessageLite2) attributions.get(i));
	      }
	      for (int i = 0; i < annotations.size(); i++) {
	        output.a(11, (MessageLite2) annotations.get(i));
	      }
	      for (int i = 0; i < rules.size(); i++) {
		        output.a(12, (MessageLite2) rules.get(i));
		      }
	      if (((bitField0 & 0x00000100) == 0x00000100)) {
		        output.a(13, createdAt);
		      }
	      if (((bitField0 & 0x00000200) == 0x00000200)) {
		        output.a(14, updatedAt);
		      }
	      if (((bitField0 & 0x00000400) == 0x00000400)) {
		        output.b(15, duration);
		      }
	      if (((bitField0 & 0x00000800) == 0x00000800)) {
		        output.a(16, getCommentBytes());
		      }
	      
	    }

	    private int memoizedSerializedSize;
	    @Override
	    public final int getSerializedSize() {
	      // A value of -1 means no size is cached. The first call adds up every present field and
	      // every list element, stores the total, and later calls return that stored value.
	      int size = memoizedSerializedSize;if (size != -1) return size;
	      size = 0;
	      if (((bitField0 & 0x00000001) == 0x00000001)) {
	      size += CodedOutputStream
	    	        .b(1, startedAt);
	     }
	      if (((bitField0 & 0x00000002) == 0x00000002)) {
	        size += CodedOutputStream
	          .b(2, region);
	      }
	      if (((bitField0 & 0x00000004) == 0x00000004)) {
	        size += CodedOutputStream
	          .b(3, deviceInfo);
	      }
	      if (((bitField0 & 0x00000008) == 0x00000008)) {
	        size += CodedOutputStream
	          .e(4, startTime);
	      }
	      if (((bitField0 & 0x00000010) == 0x00000010)) {
	        size += CodedOutputStream
	          .b(5, identity);
	      }
	      if (((bitField0 & 0x00000020) == 0x00000020)) {
	        size += CodedOutputStream
	          .b(6, preferences);
	      }
	      if (((bitField0 & 0x00000040) == 0x00000040)) {
	        // Sizing the text fields also converts label and comment to ByteString, so writeTo
	        // finds them already converted.
	        size += CodedOutputStream
	          .b(7, getLabelBytes());
	      }
	      if (((bitField0 & 0x00000080) == 0x00000080)) {
	        size += CodedOutputStream
	          .b(8, consent);
	      }
	      // Lists are sized element by element in the same order writeTo uses, so the total
	      // matches the bytes written.
	      for (int i = 0; i < items.size(); i++) {
	        size += CodedOutputStream
	          .b(9, (MessageLite2) items.get(i));
	      }
	      for (int i = 0; i < attributions.size(); i++) {
	        size += CodedOutputStream
	          .b(10, (MessageLite2) attributions.get(i));
	      }
	      for (int i = 0; i < annotations.size(); i++) {
	        size += CodedOutputStream
	          .b(11, (MessageLite2) annotations.get(i));
	      }
	      for (int i = 0; i < rules.size(); i++) {
		        size += CodedOutputStream
		          .b(12, (MessageLite2) rules.get(i));
		      }
	      if (((bitField0 & 0x00000100) == 0x00000100)) {
		        size += CodedOutputStream
		          .b(13, createdAt);
		       }
	      
	      if (((bitField0 & 0x00000200) == 0x00000200)) {
		        size += CodedOutputStream
		          .b(14, updatedAt);
		      }
	      if (((bitField0 & 0x00000400) == 0x00000400)) {
		        size += CodedOutputStream
		          .e(15, duration);
		      }
	      if (((bitField0 & 0x00000800) == 0x00000800)) {
		        size += CodedOutputStream
		          .b(16, getCommentBytes());
		        
		      }
	      memoizedSerializedSize = size;
	      return size;
	    }

	    @Override
	    protected final Object writeReplace() {
	    	return super.writeReplace();
	    }

	    /**
	     * Built with the private constructor and then given initFields. bitField0 is therefore 0,
	     * and every field holds the value set by initFields.
	     */
	    private static final SessionConfig DEFAULT_INSTANCE;
	    
	    static { DEFAULT_INSTANCE = new SessionConfig(); DEFAULT_INSTANCE.initFields();
	         }

	    // Throws a checked exception without declaring it.
	    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
	    	throw (T) thrown;
	    }

}
