/*
 * Holds one optional AppConfig header and twenty-three repeated lists of nested messages, filled
 * by a tag-driven read loop and written back out field by field. The parsing constructor installs
 * defaults, reads tags until the end marker or a rejected tag, merges repeated header occurrences,
 * appends each nested message to its list and then makes every filled list read-only. The builder
 * and no-argument constructors only install defaults. Index getters read the lists, h() checks a
 * subset of nested messages, i() sums the encoded size and a(output) writes the header and then
 * each list in field order 2 through 24. Both h() and i() cache their first result and return it
 * on later calls.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProtoBundle extends mb implements ml {
	/**
	 * Shared parser whose a method runs the parsing constructor below.
	 */
	public static mm parser = new BundleParser();

	/**
	 * Single shared instance with every list empty and the default header, built once in the
	 * static block.
	 */
	private static final ProtoBundle defaultInstance;

	/**
	 * -1 means not yet checked, 0 means some visited nested message failed h(), and 1 means all
	 * visited ones passed; only h() sets it.
	 */
	private byte memoizedIsInitialized = -1;
	/**
	 * -1 means not yet computed; otherwise it holds the total that i() summed, which is never
	 * recomputed.
	 */
	private int memoizedSize = -1;
	AppConfig header;
	/**
	 * Only bit 1 is used: it is set when field 1, the header, was read, and hasHeader(), i() and
	 * a(output) test it.
	 */
	int bitField0;
	/**
	 * Each list holds the nested messages of one repeated field in read order, with duplicates
	 * kept; the lists are raw, so every getter casts the element it returns.
	 */
	List entries;
	List groups;
	List rules;
	List labels;
	List keys;
	List tags;
	List values;
	List fields;
	List options;
	List extensions;
	List nodes;
	List paths;
	List links;
	List blocks;
	List types;
	List services;
	List imports;
	List scopes;
	List methods;
	List events;
	List tokens;
	List aliases;
	List attributes;

	static {
		// The no-argument constructor leaves every field null, so initFields must run here before
		// any getter, h() or i() touches the default instance.
		defaultInstance = new ProtoBundle();
		defaultInstance.initFields();
	}

	/**
	 * Delegates to the private form, passing a byte that the private form never reads.
	 */
	ProtoBundle(lX input, ma registry) throws me {
		this(input, registry, (byte) 0);
	}

	private ProtoBundle(lX input, ma registry,
							byte unused) throws me {
		super((byte) 0);
		// Despite its name, setting this flag ends the loop; it is set on tag 0 or when the
		// inherited a(input, tag) returns false.
		boolean skipField = false;
		// Defaults go in first, so any list or header that never appears in the input stays an
		// empty list or the AppConfig default instead of null.
		initFields();
		// Local bit set with one bit per repeated list, from 1<<1 for entries up to 1<<23 for
		// attributes; bit 1 stays unused because the header is tracked in bitField0. Both the add
		// path and the finally block read it to know which lists were replaced.
		int modTb = 0;
		try {
			while (!skipField) {
				// Each handled key equals its field number times 8 plus 2, so 10 is field 1, 18 is
				// field 2 and 194 is field 24, matching the numbers that a(output) and i() use.
				int readTag = input.a();
				switch (readTag) {
				// With skipField set, the while condition fails after this break, so parsing ends
				// normally.
				case 0: {
					skipField = true;
					break;
				}

				// If a header was already read, the earlier value's builder is taken before header
				// is overwritten, and the new value is then merged into it; repeated field-1
				// entries therefore combine instead of the last one winning.
				case 10: {
					AppConfigBuilder builder = null;
					if ((bitField0 & 1) == 1)
						builder = header.toBuilder();
					// Nested reads all pass the same registry that this constructor received.
					header = (AppConfig) input.a(AppConfig.PARSER,
							registry);
					if (builder != null) {
						builder.mergeFrom(header);
						header = builder.build();
					}
					// Set after the read so that hasHeader(), i() and a(output) treat the header
					// as present.
					bitField0 |= 1;
					break;
				}

				case 18: {
					// Lists start as Collections.emptyList(), which rejects add, so the first
					// element of a field swaps in an ArrayList and records that in modTb. For
					// example, two field-2 messages: the first creates the list and sets bit 2,
					// and the second just appends.
					if ((modTb & 2) != 2) {
						entries = new ArrayList();
						modTb |= 2;
					}
					entries.add(input
							.a(BuildReport.PARSER,
									registry));
					break;
				}

				case 26: {
					if ((modTb & 4) != 4) {
						groups = new ArrayList();
						modTb |= 4;
					}
					groups.add(input.a(Waypoint.PARSER, registry));
					break;
				}

				case 34: {
					if ((modTb & 8) != 8) {
						rules = new ArrayList();
						modTb |= 8;
					}
					rules.add(input.a(ProcessResponse.PARSER, registry));
					break;
				}

				case 42: {
					if ((modTb & 16) != 16) {
						labels = new ArrayList();
						modTb |= 16;
					}
					labels.add(input.a(ConfigList.PARSER, registry));
					break;
				}

				case 50: {
					if ((modTb & 32) != 32) {
						keys = new ArrayList();
						modTb |= 32;
					}
					keys.add(input.a(LogRecord.PARSER, registry));
					break;
				}

				case 58: {
					if ((modTb & 64) != 64) {
						tags = new ArrayList();
						modTb |= 64;
					}
					tags.add(input.a(ResultMessage.PARSER, registry));
					break;
				}

				case 66: {
					if ((modTb & 128) != 128) {
						values = new ArrayList();
						modTb |= 128;
					}
					values.add(input.a(SearchResponse.PARSER, registry));
					break;
				}

				case 74: {
					if ((modTb & 256) != 256) {
						fields = new ArrayList();
						modTb |= 256;
					}
					fields.add(input.a(Response2.PARSER, registry));
					break;
				}

				case 82: {
					if ((modTb & 512) != 512) {
						options = new ArrayList();
						modTb |= 512;
					}
					options.add(input.a(RpcResponse.PARSER, registry));
					break;
				}

				case 90: {
					if ((modTb & 1024) != 1024) {
						extensions = new ArrayList();
						modTb |= 1024;
					}
					extensions
							.add(input.a(StatusResponse4.PARSER,
									registry));
					break;
				}

				case 98: {
					if ((modTb & 2048) != 2048) {
						nodes = new ArrayList();
						modTb |= 2048;
					}
					nodes.add(input
							.a(SpotList.PARSER, registry));
					break;
				}

				case 106: {
					if ((modTb & 4096) != 4096) {
						paths = new ArrayList();
						modTb |= 4096;
					}
					paths.add(input
							.a(CouponList.PARSER, registry));
					break;
				}

				case 114: {
					if ((modTb & 8192) != 8192) {
						links = new ArrayList();
						modTb |= 8192;
					}
					links.add(input
							.a(StatusResponse.PARSER, registry));
					break;
				}

				case 122: {
					if ((modTb & 16384) != 16384) {
						blocks = new ArrayList();
						modTb |= 16384;
					}
					blocks.add(input.a(ItemList.PARSER,
							registry));
					break;
				}

				// 130 = 16*8+2, and the bit is 32768 = 1<<15, the fifteenth list.
				case 130: {
					if ((modTb & 32768) != 32768) {
						types = new ArrayList();
						modTb |= 32768;
					}
					types.add(input.a(ImageBatch2.PARSER, registry));
					break;
				}

				case 138: {
					if ((modTb & 65536) != 65536) {
						services = new ArrayList();
						modTb |= 65536;
					}
					services
							.add(input.a(RpcStatusResponse.PARSER,
									registry));
					break;
				}

				case 146: {
					if ((modTb & 131072) != 131072) {
						imports = new ArrayList();
						modTb |= 131072;
					}
					imports.add(input.a(StatusResponse2.PARSER, registry));
					break;
				}

				case 154: {
					if ((modTb & 262144) != 262144) {
						scopes = new ArrayList();
						modTb |= 262144;
					}
					scopes.add(input.a(ConsentSettings.PARSER, registry));
					break;
				}

				// This read uses BoolMessage.parser, a lowercase field, where the other cases use
				// PARSER constants.
				case 162: {
					if ((modTb & 524288) != 524288) {
						methods = new ArrayList();
						modTb |= 524288;
					}
					methods.add(input.a(BoolMessage.parser, registry));
					break;
				}

				case 170: {
					if ((modTb & 1048576) != 1048576) {
						events = new ArrayList();
						modTb |= 1048576;
					}
					events.add(input.a(ListResponse.PARSER, registry));
					break;
				}

				case 178: {
					if ((modTb & 2097152) != 2097152) {
						tokens = new ArrayList();
						modTb |= 2097152;
					}
					tokens.add(input.a(Token.PARSER, registry));
					break;
				}

				case 186: {
					if ((modTb & 4194304) != 4194304) {
						aliases = new ArrayList();
						modTb |= 4194304;
					}
					aliases
							.add(input.a(ItemListMessage.PARSER, registry));
					break;
				}

				// Last handled key: 194 = 24*8+2, and 8388608 = 1<<23 is the highest bit that
				// modTb uses.
				case 194: {
					if ((modTb & 8388608) != 8388608) {
						attributes = new ArrayList();
						modTb |= 8388608;
					}
					attributes
							.add(input
									.a(EmptyMessage.PARSER, registry));
					break;
				}

				// Any other tag goes to the inherited a(input, readTag); a false return ends
				// parsing like tag 0, and a true return moves on to the next tag.
				default: {
					if (!a(input, readTag)) {
						skipField = true;
					}
					break;
				}
				}
			}
		} catch (me e) {
			// A failure raised by the reads is rethrown through e.a(this), which is called with
			// this partly built instance.
			throw e.a(this);
		} catch (IOException e) {
			// An IOException becomes an me with the same message and passes through the same
			// a(this) step.
			throw (new me(e.getMessage())).a(
					this);
		} finally {
			// Repeated lists become read-only once parsing ends, also on failure
			if ((modTb & 2) == 2)
				entries = Collections.unmodifiableList(entries);
			// Lists not flagged in modTb still hold Collections.emptyList(), which already rejects
			// changes, so only flagged lists need wrapping.
			if ((modTb & 4) == 4)
				groups = Collections.unmodifiableList(groups);
			if ((modTb & 8) == 8)
				rules = Collections.unmodifiableList(rules);
			if ((modTb & 16) == 16)
				labels = Collections.unmodifiableList(labels);
			if ((modTb & 32) == 32)
				keys = Collections.unmodifiableList(keys);
			if ((modTb & 64) == 64)
				tags = Collections.unmodifiableList(tags);
			if ((modTb & 128) == 128)
				values = Collections.unmodifiableList(values);
			if ((modTb & 256) == 256)
				fields = Collections.unmodifiableList(fields);
			if ((modTb & 512) == 512)
				options = Collections.unmodifiableList(options);
			if ((modTb & 1024) == 1024)
				extensions = Collections.unmodifiableList(extensions);
			if ((modTb & 2048) == 2048)
				nodes = Collections.unmodifiableList(nodes);
			if ((modTb & 4096) == 4096)
				paths = Collections.unmodifiableList(paths);
			if ((modTb & 8192) == 8192)
				links = Collections.unmodifiableList(links);
			if ((modTb & 16384) == 16384)
				blocks = Collections.unmodifiableList(blocks);
			if ((modTb & 32768) == 32768)
				types = Collections.unmodifiableList(types);
			if ((modTb & 65536) == 65536)
				services = Collections.unmodifiableList(services);
			if ((modTb & 131072) == 131072)
				imports = Collections.unmodifiableList(imports);
			if ((modTb & 262144) == 262144)
				scopes = Collections.unmodifiableList(scopes);
			if ((modTb & 524288) == 524288)
				methods = Collections.unmodifiableList(methods);
			if ((modTb & 1048576) == 1048576)
				events = Collections.unmodifiableList(events);
			if ((modTb & 2097152) == 2097152)
				tokens = Collections.unmodifiableList(tokens);
			if ((modTb & 4194304) == 4194304)
				aliases = Collections.unmodifiableList(aliases);
			if ((modTb & 8388608) == 8388608)
				attributes = Collections.unmodifiableList(attributes);
		}
	}

	/**
	 * Delegates to the private form, passing a byte that the private form never reads.
	 */
	ProtoBundle(mc builder) {
		this(builder, (byte) 0);
	}

	/**
	 * Installs only the defaults from initFields.
	 */
	private ProtoBundle(mc builder, byte unused) {
		initFields();
	}

	/**
	 * Called only from the static initializer; it does not call initFields, so the static block
	 * has to.
	 */
	private ProtoBundle() {
		super((byte) 0);
	}

	public static ProtoBundle getDefaultInstance() {
		return defaultInstance;
	}

	/**
	 * True only when field 1 appeared in the parsed input; when it is false, getHeader() returns
	 * the default set by initFields.
	 */
	public final boolean hasHeader() {
		return (bitField0 & 1) == 1;
	}

	public final AppConfig getHeader() {
		return header;
	}

	/**
	 * Counts need no null check because initFields sets every list; an index outside 0 to count-1
	 * makes the matching getter throw IndexOutOfBoundsException from List.get.
	 */
	public final int getEntryCount() {
		return entries.size();
	}

	public final BuildReport getEntry(int index) {
		return (BuildReport) entries.get(index);
	}

	public final int getGroupCount() {
		return groups.size();
	}

	public final Waypoint getGroup(int index) {
		return (Waypoint) groups.get(index);
	}

	public final int getRuleCount() {
		return rules.size();
	}

	public final ProcessResponse getRule(int index) {
		return (ProcessResponse) rules.get(index);
	}

	public final int getLabelCount() {
		return labels.size();
	}

	public final ConfigList getLabel(int index) {
		return (ConfigList) labels.get(index);
	}

	public final int getKeyCount() {
		return keys.size();
	}

	public final LogRecord getKey(int index) {
		return (LogRecord) keys.get(index);
	}

	public final int getTagCount() {
		return tags.size();
	}

	public final ResultMessage getTag(int index) {
		return (ResultMessage) tags.get(index);
	}

	public final int getValueCount() {
		return values.size();
	}

	public final SearchResponse getValue(int index) {
		return (SearchResponse) values.get(index);
	}

	/**
	 * Backed by the fields list, which key 74 fills and which is written as field 9.
	 */
	public final int getNearbyResponseCount() {
		return fields.size();
	}

	public final Response2 getNearbyResponse(int index) {
		return (Response2) fields.get(index);
	}

	/**
	 * Backed by the options list, which key 82 fills and which is written as field 10.
	 */
	public final int getResultCount() {
		return options.size();
	}

	public final RpcResponse getResult(int index) {
		return (RpcResponse) options.get(index);
	}

	public final int getExtensionCount() {
		return extensions.size();
	}

	public final StatusResponse4 getExtension(int index) {
		return (StatusResponse4) extensions.get(index);
	}

	public final int getNodeCount() {
		return nodes.size();
	}

	public final SpotList getNode(int index) {
		return (SpotList) nodes.get(index);
	}

	public final int getPathCount() {
		return paths.size();
	}

	public final CouponList getPath(int index) {
		return (CouponList) paths.get(index);
	}

	public final int getLinkCount() {
		return links.size();
	}

	public final StatusResponse getLink(int index) {
		return (StatusResponse) links.get(index);
	}

	public final int getBlockCount() {
		return blocks.size();
	}

	public final ItemList getBlock(int index) {
		return (ItemList) blocks.get(index);
	}

	public final int getTypeCount() {
		return types.size();
	}

	public final ImageBatch2 getType(int index) {
		return (ImageBatch2) types.get(index);
	}

	public final int getServiceCount() {
		return services.size();
	}

	public final RpcStatusResponse getService(int index) {
		return (RpcStatusResponse) services.get(index);
	}

	public final int getImportCount() {
		return imports.size();
	}

	public final StatusResponse2 getImport(int index) {
		return (StatusResponse2) imports.get(index);
	}

	public final int getScopeCount() {
		return scopes.size();
	}

	public final ConsentSettings getScope(int index) {
		return (ConsentSettings) scopes.get(index);
	}

	public final int getMethodCount() {
		return methods.size();
	}

	public final BoolMessage getMethod(int index) {
		return (BoolMessage) methods.get(index);
	}

	public final int getEventCount() {
		return events.size();
	}

	public final ListResponse getEvent(int index) {
		return (ListResponse) events.get(index);
	}

	public final int getTokenCount() {
		return tokens.size();
	}

	public final Token getToken(int index) {
		return (Token) tokens.get(index);
	}

	public final int getAliasCount() {
		return aliases.size();
	}

	public final ItemListMessage getAlias(int index) {
		return (ItemListMessage) aliases.get(index);
	}

	public final int getAttributeCount() {
		return attributes.size();
	}

	public final EmptyMessage getAttribute(int index) {
		return (EmptyMessage) attributes.get(index);
	}

	/**
	 * Puts the header and every list into its empty state; the parsing and builder constructors
	 * and the static block run it before anything else.
	 */
	private void initFields() {
		header = AppConfig.getDefaultInstance();
		entries = Collections.emptyList();
		groups = Collections.emptyList();
		rules = Collections.emptyList();
		labels = Collections.emptyList();
		keys = Collections.emptyList();
		tags = Collections.emptyList();
		values = Collections.emptyList();
		fields = Collections.emptyList();
		options = Collections.emptyList();
		extensions = Collections.emptyList();
		nodes = Collections.emptyList();
		paths = Collections.emptyList();
		links = Collections.emptyList();
		blocks = Collections.emptyList();
		types = Collections.emptyList();
		services = Collections.emptyList();
		imports = Collections.emptyList();
		scopes = Collections.emptyList();
		methods = Collections.emptyList();
		events = Collections.emptyList();
		tokens = Collections.emptyList();
		aliases = Collections.emptyList();
		attributes = Collections.emptyList();
	}

	/**
	 * Returns the cached answer when there is one. Otherwise it calls h() on each element of
	 * entries, groups, rules, keys, values, fields, types, services, imports, scopes and aliases,
	 * and stops at the first false. The labels, tags, options, extensions, nodes, paths, links,
	 * blocks, methods, events, tokens and attributes lists are not visited. Empty lists pass, so a
	 * bundle with no elements is cached as 1.
	 */
	@Override
	public final boolean h() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized != -1) {
			return isInitialized == 1;
		}
		for (int i = 0; i < getEntryCount(); i++) {
			if (!getEntry(i).h()) {
				// A failure is cached as 0, so later calls return false without scanning again.
				memoizedIsInitialized = 0;
				return false;
			}
		}
		for (int i = 0; i < getGroupCount(); i++) {
			if (!getGroup(i).h()) {
				memoizedIsInitialized = 0;
				return false;
			}
		}
		for (int i = 0; i < getRuleCount(); i++) {
			if (!getRule(i).h()) {
				memoizedIsInitialized = 0;
				return false;
			}
		}
		for (int i = 0; i < getKeyCount(); i++) {
			if (!getKey(i).h()) {
				memoizedIsInitialized = 0;
				return false;
			}
		}
		for (int i = 0; i < getValueCount(); i++) {
			if (!getValue(i).h()) {
				memoizedIsInitialized = 0;
				return false;
			}
		}
		for (int i = 0; i < getNearbyResponseCount(); i++) {
			if (!getNearbyResponse(i).h()) {
				memoizedIsInitialized = 0;
				return false;
			}
		}
		for (int i = 0; i < getTypeCount(); i++) {
			if (!getType(i).h()) {
				memoizedIsInitialized = 0;
				return false;
			}
		}
		for (int i = 0; i < getServiceCount(); i++) {
			if (!getService(i).h()) {
				memoizedIsInitialized = 0;
				return false;
			}
		}
		for (int i = 0; i < getImportCount(); i++) {
			if (!getImport(i).h()) {
				memoizedIsInitialized = 0;
				return false;
			}
		}
		for (int i = 0; i < getScopeCount(); i++) {
			if (!getScope(i).h()) {
				memoizedIsInitialized = 0;
				return false;
			}
		}
		// Reads aliases directly instead of through getAlias, with the same cast and the same
		// outcome.
		for (int i = 0; i < aliases.size(); i++) {
			if (!((ItemListMessage) aliases.get(i)).h()) {
				memoizedIsInitialized = 0;
				return false;
			}
		}
		// Reached only when every visited element passed.
		memoizedIsInitialized = 1;
		return true;
	}

	/**
	 * Writes the header when bit 1 is set, then every element of each list under field numbers 2
	 * to 24. Output is grouped by field whatever the input order: input keys 18, 26, 18 come out
	 * as two field-2 messages and then one field-3 message.
	 */
	@Override
	public final void a(lY output) throws lZ {
		// Computes and caches memoizedSize before anything is written; the returned value is not
		// used here.
		i();
		if ((bitField0 & 1) == 1) {
			output.a(1, header);
		}
		for (int i = 0; i < entries.size(); i++) {
			output.a(2, (mj) entries.get(i));
		}
		for (int i = 0; i < groups.size(); i++) {
			output.a(3, (mj) groups.get(i));
		}
		for (int i = 0; i < rules.size(); i++) {
			output.a(4, (mj) rules.get(i));
		}
		for (int i = 0; i < labels.size(); i++) {
			output.a(5, (mj) labels.get(i));
		}
		for (int i = 0; i < keys.size(); i++) {
			output.a(6, (mj) keys.get(i));
		}
		for (int i = 0; i < tags.size(); i++) {
			output.a(7, (mj) tags.get(i));
		}
		for (int i = 0; i < values.size(); i++) {
			output.a(8, (mj) values.get(i));
		}
		for (int i = 0; i < fields.size(); i++) {
			output.a(9, (mj) fields.get(i));
		}
		for (int i = 0; i < options.size(); i++) {
			output.a(10, (mj) options.get(i));
		}
		for (int i = 0; i < extensions.size(); i++) {
			output.a(11, (mj) extensions.get(i));
		}
		for (int i = 0; i < nodes.size(); i++) {
			output.a(12, (mj) nodes.get(i));
		}
		for (int i = 0; i < paths.size(); i++) {
			output.a(13, (mj) paths.get(i));
		}
		for (int i = 0; i < links.size(); i++) {
			output.a(14, (mj) links.get(i));
		}
		for (int i = 0; i < blocks.size(); i++) {
			output.a(15, (mj) blocks.get(i));
		}
		for (int i = 0; i < types.size(); i++) {
			output.a(16, (mj) types.get(i));
		}
		for (int i = 0; i < services.size(); i++) {
			output.a(17, (mj) services.get(i));
		}
		for (int i = 0; i < imports.size(); i++) {
			output.a(18, (mj) imports.get(i));
		}
		for (int i = 0; i < scopes.size(); i++) {
			output.a(19, (mj) scopes.get(i));
		}
		for (int i = 0; i < methods.size(); i++) {
			output.a(20, (mj) methods.get(i));
		}
		for (int i = 0; i < events.size(); i++) {
			output.a(21, (mj) events.get(i));
		}
		for (int i = 0; i < tokens.size(); i++) {
			output.a(22, (mj) tokens.get(i));
		}
		for (int i = 0; i < aliases.size(); i++) {
			output.a(23, (mj) aliases.get(i));
		}
		for (int i = 0; i < attributes.size(); i++) {
			output.a(24, (mj) attributes.get(i));
		}
	}

	/**
	 * Sums lY.b(field, message) for the header when it is present and for each element of every
	 * list, with the same field numbers as a(output). The total is cached, so later calls return
	 * it directly. A bundle with no header and empty lists sums to 0, which is still cached
	 * because only -1 means not computed.
	 */
	@Override
	public final int i() {
		int size = memoizedSize;
		if (size != -1) {
			return size;
		}
		size = 0;
		// The header counts only when bit 1 is set, as in a(output), so the default header adds
		// nothing.
		if ((bitField0 & 1) == 1) {
			size += lY.b(1, header);
		}
		for (int i = 0; i < entries.size(); i++) {
			size += lY.b(2, (mj) entries
					.get(i));
		}
		for (int i = 0; i < groups.size(); i++) {
			size += lY.b(3, (mj) groups.get(i));
		}
		for (int i = 0; i < rules.size(); i++) {
			size += lY.b(4, (mj) rules.get(i));
		}
		for (int i = 0; i < labels.size(); i++) {
			size += lY.b(5, (mj) labels.get(i));
		}
		for (int i = 0; i < keys.size(); i++) {
			size += lY.b(6, (mj) keys.get(i));
		}
		for (int i = 0; i < tags.size(); i++) {
			size += lY.b(7, (mj) tags.get(i));
		}
		for (int i = 0; i < values.size(); i++) {
			size += lY.b(8, (mj) values.get(i));
		}
		for (int i = 0; i < fields.size(); i++) {
			size += lY.b(9, (mj) fields.get(i));
		}
		for (int i = 0; i < options.size(); i++) {
			size += lY.b(10, (mj) options
					.get(i));
		}
		for (int i = 0; i < extensions.size(); i++) {
			size += lY.b(11, (mj) extensions
					.get(i));
		}
		for (int i = 0; i < nodes.size(); i++) {
			size += lY.b(12, (mj) nodes.get(i));
		}
		for (int i = 0; i < paths.size(); i++) {
			size += lY.b(13, (mj) paths.get(i));
		}
		for (int i = 0; i < links.size(); i++) {
			size += lY.b(14, (mj) links.get(i));
		}
		for (int i = 0; i < blocks.size(); i++) {
			size += lY.b(15, (mj) blocks.get(i));
		}
		for (int i = 0; i < types.size(); i++) {
			size += lY.b(16, (mj) types.get(i));
		}
		for (int i = 0; i < services.size(); i++) {
			size += lY.b(17, (mj) services
					.get(i));
		}
		for (int i = 0; i < imports.size(); i++) {
			size += lY.b(18, (mj) imports.get(i));
		}
		for (int i = 0; i < scopes.size(); i++) {
			size += lY.b(19, (mj) scopes.get(i));
		}
		for (int i = 0; i < methods.size(); i++) {
			size += lY.b(20, (mj) methods.get(i));
		}
		for (int i = 0; i < events.size(); i++) {
			size += lY.b(21, (mj) events.get(i));
		}
		for (int i = 0; i < tokens.size(); i++) {
			size += lY.b(22, (mj) tokens.get(i));
		}
		for (int i = 0; i < aliases.size(); i++) {
			size += lY.b(23, (mj) aliases.get(i));
		}
		for (int i = 0; i < attributes.size(); i++) {
			size += lY.b(24, (mj) attributes.get(i));
		}
		// Stored before returning, so a(output) and later callers reuse this value.
		memoizedSize = size;
		return size;
	}

	/**
	 * Only delegates; the result is whatever super.writeReplace() returns.
	 */
	@Override
	protected final Object writeReplace() {
		return super.writeReplace();
	}

	/**
	 * Each call returns a new, independent BundleBuilder.
	 */
	public static BundleBuilder newBuilder() {
		return new BundleBuilder();
	}

	/**
	 * The builder the client fills with the parsed reply of a request.
	 */
	public static BundleBuilder getDescriptor() {
		// Same result as newBuilder(): a fresh builder on every call, with nothing cached.
		return newBuilder();
	}
}
