/*
 * Exercises the protobuf runtime through ItemMessage2, which nests a FlagsMessage: parsing and
 * writing back byte for byte, skipping unknown fields of each wire type, reporting bad input
 * through several exception types, and surviving Java serialization. ITEM holds the known fields
 * in field order, so any re-encoding that changes order or adds bytes fails the array comparisons.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;

import org.junit.Test;

/**
 * The protobuf runtime through a message of the obfuscated naming (ItemMessage2) that holds one of
 * the readable naming (FlagsMessage).
 */
public class ProtobufRuntimeTest {
  /** title "Lamp" (1), stamp 300 (3), detail {flag one} (4), enabled (5), in field order. */
  private static final byte[] ITEM = {
      0x0a, 4, 'L', 'a', 'm', 'p',
      0x18, (byte) 0xac, 0x02,
      0x22, 2, 0x08, 1,
      0x28, 1};

  @Test
  public void parsesAndWritesBackThroughBothNamings() {
    // PARSER.a returns a general message type, hence the cast.
    ItemMessage2 item = (ItemMessage2) ItemMessage2.PARSER.a(ITEM);
    assertTrue(item.hasTitle());
    assertFalse(item.hasSummary());
    assertEquals(300L, item.getStamp());
    assertTrue(item.getEnabled());
    assertTrue(item.getDetail().getFlagOne());
    assertFalse(item.getDetail().hasFlagTwo());
    assertEquals(ITEM.length, item.getSerializedSize());
    // Equal size and equal bytes show that the fields are written back in field order with nothing
    // added or dropped.
    assertArrayEquals(ITEM, item.toByteArray());

    // The same parser used as Parser2 through parseFrom yields the same bytes as PARSER.a.
    ItemMessage2 again = (ItemMessage2) ((Parser2) ItemMessage2.PARSER).parseFrom(item.toByteArray());
    assertArrayEquals(ITEM, again.toByteArray());
  }

  @Test
  public void skipsUnknownFieldsOfEveryWireType() {
    // Unknown fields 9 to 13, one of each wire type, are placed between the known fields, so
    // skipping must resume correctly at each known field.
    byte[] withUnknown = concat(
        new byte[] {0x0a, 4, 'L', 'a', 'm', 'p'},
        new byte[] {0x48, (byte) 0x96, 0x01},                      // 9: varint
        new byte[] {0x51, 1, 2, 3, 4, 5, 6, 7, 8},                  // 10: fixed64
        new byte[] {0x18, (byte) 0xac, 0x02},
        new byte[] {0x5a, 2, 'x', 'y'},                             // 11: length-delimited
        new byte[] {0x63, 0x08, 0x05, 0x64},                        // 12: group
        new byte[] {0x22, 2, 0x08, 1},
        new byte[] {0x6d, 1, 2, 3, 4},                              // 13: fixed32
        new byte[] {0x28, 1});
    ItemMessage2 item = (ItemMessage2) ItemMessage2.PARSER.a(withUnknown);
    assertEquals(300L, item.getStamp());
    assertTrue(item.getDetail().getFlagOne());
    // Writing back gives exactly ITEM, so skipped unknown fields are not kept for re-encoding.
    assertArrayEquals(ITEM, item.toByteArray());
  }

  @Test
  public void badInputRaisesTheParseErrorUnderEachName() {
    // Dropping the last byte cuts the final field short.
    byte[] truncated = Arrays.copyOf(ITEM, ITEM.length - 1);
    try {
      ItemMessage2.PARSER.a(truncated);
      fail("truncated input parsed");
    } catch (InvalidProtocolBufferException e) {
      // The exception carries the message as read so far, which already holds the stamp read
      // before the cut.
      ItemMessage2 partial = (ItemMessage2) e.getUnfinishedMessage();
      assertNotNull(partial);
      assertEquals(300L, partial.getStamp());
    }
    byte[] nestedTooLong = {0x22, 5, 0x08, 1};
    try {
      ItemMessage2.PARSER.a(nestedTooLong);
      fail("nested length past the end parsed");
    } catch (me e) {
      assertTrue(e instanceof DeserializeException);
    }
    byte[] badVarint = {0x18, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, 1};
    try {
      ItemMessage2.PARSER.a(badVarint);
      fail("malformed varint parsed");
    } catch (DeserializationException e) {
      // The name offers catch.
    }
    byte[] badWireType = {0x0f, 1};
    try {
      ItemMessage2.PARSER.a(badWireType);
      fail("wire type 7 parsed");
    } catch (OfferParseException e) {
      // The name redemption catches.
    }
    byte[] zeroTag = {0x00, 1};
    try {
      ItemMessage2.PARSER.a(zeroTag);
      fail("tag zero parsed");
    } catch (InvalidProtoException e) {
      // The name the nearby query list catches.
    }
  }

  @Test
  public void survivesJavaSerialization() throws Exception {
    ItemMessage2 item = (ItemMessage2) ItemMessage2.PARSER.a(ITEM);
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    // try-with-resources closes the stream, which flushes the object data before the bytes are
    // read back.
    try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
      out.writeObject(item);
    }
    Object copy;
    try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
      copy = in.readObject();
    }
    assertTrue(copy instanceof ItemMessage2);
    // The copy read back is a real ItemMessage2 and encodes to ITEM again.
    assertArrayEquals(ITEM, ((ItemMessage2) copy).toByteArray());
  }

  private static byte[] concat(byte[]... parts) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    for (byte[] part : parts) {
      out.write(part, 0, part.length);
    }
    return out.toByteArray();
  }
}
