/*
 * Encodes interleaved 16-bit PCM into an Ogg Vorbis stream, keeping all state in static fields. It
 * therefore serves one stream at a time, and init must come before encodeData and close. Samples
 * are buffered per channel, and every 128 new frames yield one 256-sample windowed MDCT block. Its
 * spectrum is coded against a flat floor as 4-bit residues. page groups packets into Ogg pages
 * with granule positions and checksums, and Bits packs each field in Vorbis bit order.
 */
package com.google.android.apps.shopper.util;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The VorbisEncoder class provides methods to encode short[] data to Ogg/Vorbis
 * format. The methods are implemented in Java: a plain Vorbis I encoder with one block size
 * (256), a flat floor per block and 4-bit residues, packed in Ogg pages of one logical stream.
 *
 */
public final class VorbisEncoder {

  private static final int BLOCK = 256;
  private static final int HALF = BLOCK / 2;
  private static final int PARTITION = 16;
  /** Residue values -8..7 are coded by book 1; the floor makes 7 the loudest. */
  private static final int MAX_RESIDUE = 7;

  /**
   * The Vorbis window sin(π/2·sin²((t+0.5)π/BLOCK)), and the MDCT kernel stored row by row as
   * COS[t*HALF+m] for sample t and coefficient m. Both are built once, when the class loads.
   */
  private static final float[] WINDOW = new float[BLOCK];
  private static final float[] COS = new float[BLOCK * HALF];
  static {
    for (int t = 0; t < BLOCK; t++) {
      double s = Math.sin((t + 0.5) * Math.PI / BLOCK);
      WINDOW[t] = (float) Math.sin(Math.PI / 2 * s * s);
      for (int m = 0; m < HALF; m++) {
        COS[t * HALF + m] =
            (float) Math.cos(2 * Math.PI / BLOCK * (t + 0.5 + BLOCK / 4.0) * (m + 0.5));
      }
    }
  }

  private static int channels;
  /** Samples of each channel waiting for their block; the first block starts HALF before them. */
  private static float[][] pending;
  private static int pendingCount;
  /**
   * Total frames given to encodeData. It becomes the last page's granule position, so a decoder
   * can trim the padding silence.
   */
  private static long samplesIn;
  /**
   * Audio packets written so far. After n packets a decoder has produced (n−1)×128 samples, which
   * is the granule position of the intermediate pages.
   */
  private static int packetsOut;
  /**
   * Counts pages for the whole stream; each page takes the next value.
   */
  private static int pageSequence;
  /**
   * The low 32 bits of System.nanoTime at init; every page of the stream carries this value.
   */
  private static int serial;

  /**
   * Initializes the encoder.
   *
   * @param channels Number of channels.
   * @param samplerate Sample rate in Hz.
   * @param quality Vorbis quality parameter.
   *
   * @return a byte[] containing the Ogg/Vorbis headers
   */
  public static byte[] init(int channels, int samplerate, float quality) {
    VorbisEncoder.channels = channels;
    pending = new float[channels][BLOCK * 4];
    // The buffer starts with HALF zero samples, so the first block covers 128 frames of silence
    // and then the first 128 input frames.
    pendingCount = HALF;
    samplesIn = 0;
    packetsOut = 0;
    pageSequence = 0;
    serial = (int) System.nanoTime();

    Bits id = new Bits().header(1);
    // Identification header: version 0, channel count, sample rate and three zero bitrates. Then
    // both block size exponents are 8, so short and long blocks are both 256 samples, followed by
    // the framing bit.
    id.write(0, 32).write(channels, 8).write(samplerate, 32);
    id.write(0, 32).write(0, 32).write(0, 32);
    id.write(8, 4).write(8, 4).write(1, 1);

    byte[] vendor = "Shopper Java Vorbis encoder".getBytes();
    Bits comment = new Bits().header(3).write(vendor.length, 32);
    for (byte b : vendor) {
      comment.write(b & 0xff, 8);
    }
    // No user comments, then the framing bit.
    comment.write(0, 32).write(1, 1);

    // The 1 means two codebooks. Each codebook below opens with the Vorbis codebook sync pattern,
    // one dimension and its entry count. The two zero bits say not ordered and not sparse, and
    // each 5-bit length is stored minus one.
    Bits setup = new Bits().header(5).write(1, 8);
    // Book 0: the partition classes, 0 (silent) and 1 (coded).
    setup.write(0x564342, 24).write(1, 16).write(2, 24).write(0, 2).write(0, 5).write(0, 5);
    // Both lengths are 0+1 = 1 bit, so entry 0 has codeword 0 and entry 1 has codeword 1. Lookup
    // type 0 means this book yields entry numbers only.
    setup.write(0, 4);
    // Book 1: the residue values -8..7, four bits each.
    setup.write(0x564342, 24).write(1, 16).write(16, 24).write(0, 2);
    for (int i = 0; i < 16; i++) {
      // Sixteen codewords of 3+1 = 4 bits form a complete tree, so entry i's codeword is i in
      // binary, most significant bit first.
      setup.write(3, 5);
    }
    // Lookup type 1 with Vorbis floats. The minimum packs the sign bit, exponent 791 and mantissa
    // 1, giving −1·2^(791−788) = −8. The delta packs exponent 788 and mantissa 1, giving 1. Entry
    // i therefore decodes to i − 8.
    setup.write(1, 4).write(0x80000000L | (791 << 21) | 1, 32).write((788 << 21) | 1, 32);
    // Values are 3+1 = 4 bits wide and not cumulative; the sixteen multiplicands are 0 to 15 in
    // entry order.
    setup.write(3, 4).write(0, 1);
    for (int i = 0; i < 16; i++) {
      setup.write(i, 4);
    }
    // One time-domain entry, which must be 0.
    setup.write(0, 6).write(0, 16);
    // Floor 1 with only its two end posts, range 256.
    setup.write(0, 6).write(1, 16).write(0, 5).write(0, 2).write(7, 4);
    // Residue 1 over the whole half block, two classes.
    setup.write(0, 6).write(1, 16).write(0, 24).write(HALF, 24).write(PARTITION - 1, 24);
    // Two classes, both classified through book 0. Class 0 has no books, so its partitions decode
    // as zeros; class 1 uses book 1 in the first pass. Above, the residue spans coefficients 0 to
    // 128 in partitions of 16.
    setup.write(1, 6).write(0, 8).write(0, 3).write(0, 1).write(1, 3).write(0, 1).write(1, 8);
    // One mapping, one mode of short blocks.
    setup.write(0, 6).write(0, 16).write(0, 1).write(0, 1).write(0, 2).write(0, 8).write(0, 8)
        .write(0, 8);
    // The mapping above has one submap using floor 0 and residue 0, with no coupling, so each
    // channel is coded on its own. The single mode is a short block with window and transform type
    // 0 and mapping 0, followed by the framing bit.
    setup.write(0, 6).write(0, 1).write(0, 16).write(0, 16).write(0, 8).write(1, 1);

    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // The identification header gets a page of its own, flagged 2 as the start of the stream; the
    // comment and setup headers share the next page. Both pages have granule 0.
    page(out, Arrays.asList(id.toByteArray()), 0, 2);
    page(out, Arrays.asList(comment.toByteArray(), setup.toByteArray()), 0, 0);
    return out.toByteArray();
  }

  /**
   * Encodes short[] data to Ogg/Vorbis format.
   *
   * @param data short[] containing the sample data
   * @param numberOfSamplesToBeWritten number of sample frames.
   *
   * @return a byte[] containing the encoded data
   */
  public static byte[] encodeData(short data[], int numberOfSamplesToBeWritten) {
    // Counts are in frames: data holds frames×channels interleaved values, and a negative count
    // encodes nothing.
    int frames = Math.max(numberOfSamplesToBeWritten, 0);
    for (int i = 0; i < frames; i++) {
      // The buffer doubles in size when full, keeping the waiting samples in place.
      if (pendingCount == pending[0].length) {
        for (int c = 0; c < channels; c++) {
          pending[c] = Arrays.copyOf(pending[c], pendingCount * 2);
        }
      }
      for (int c = 0; c < channels; c++) {
        // Scales to [−1, 1): −32768 becomes −1.0 and 32767 about 0.99997.
        pending[c][pendingCount] = data[i * channels + c] / 32768f;
      }
      pendingCount++;
    }
    samplesIn += frames;
    // All whole blocks are encoded now; a call that completes none returns an empty array.
    return encodeBlocks(false);
  }

  /**
   * Cleanup the encoder.
   *
   * @return a typed byte[] contain the marker for the end of the bitstream
   */
  public static byte[] close() {
    // Pads the last blocks with silence and writes the final page, flagged 4 as the end of the
    // stream.
    return encodeBlocks(true);
  }

  /**
   * Encodes each whole block that is waiting, in pages of at most 255 segments. On closing,
   * silence after the last samples completes the blocks that hold them, and the last page's
   * position tells where the samples end.
   */
  private static byte[] encodeBlocks(boolean closing) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    List<byte[]> packets = new ArrayList<byte[]>();
    int segments = 0;
    // Normal calls encode while a full block waits. On closing, blocks continue until the decoded
    // length (packetsOut−1)×128 reaches samplesIn. Example: 300 frames leave 172 pending after two
    // blocks. Closing zero-fills 172..255 and encodes, pads and encodes again, and stops after
    // four packets, since 3×128 = 384 ≥ 300.
    while (closing ? (long) (packetsOut - 1) * HALF < samplesIn : pendingCount >= BLOCK) {
      if (closing) {
        // On entry pendingCount is below BLOCK, because every encodeData drains all full blocks
        // and each closing block leaves 128, so the fill range is never reversed.
        for (int c = 0; c < channels; c++) {
          Arrays.fill(pending[c], pendingCount, BLOCK, 0f);
        }
        pendingCount = Math.max(pendingCount, BLOCK);
      }
      // A page holds at most 255 lacing values. The next packet is budgeted 1 + channels×68/255
      // segments before it is encoded. A channel costs at most 537 bits (flag, two 8-bit posts, 8
      // class bits, 128 four-bit values), which is under 68 bytes; for two channels the budget is
      // 1 segment.
      if (segments + 1 + channels * 68 / 255 > 255) {
        page(out, packets, (packetsOut - 1) * (long) HALF, 0);
        packets.clear();
        segments = 0;
      }
      byte[] packet = block();
      packets.add(packet);
      // A packet takes length/255 + 1 lacing values, the extra one ending it; page writes the same
      // count.
      segments += packet.length / 255 + 1;
    }
    if (closing) {
      // The final page is always written, even with no packets, with granule samplesIn so a
      // decoder drops the padding after the last real frame.
      page(out, packets, samplesIn, 4);
    } else if (!packets.isEmpty()) {
      // Intermediate pages carry the decoded length reached after their last packet.
      page(out, packets, (packetsOut - 1) * (long) HALF, 0);
    }
    return out.toByteArray();
  }

  /** Encodes the first BLOCK pending samples as one audio packet and drops the first half. */
  private static byte[] block() {
    // Bit 0 marks an audio packet. With a single mode, the mode number takes no bits, and short
    // blocks carry no window flags.
    Bits bits = new Bits().write(0, 1);
    int[][] entries = new int[channels][];
    for (int c = 0; c < channels; c++) {
      float[] spectrum = new float[HALF];
      float loudest = 0f;
      for (int m = 0; m < HALF; m++) {
        float sum = 0f;
        for (int t = 0; t < BLOCK; t++) {
          // Windowed forward MDCT: 256 samples give 128 coefficients, scaled by 4/BLOCK.
          sum += WINDOW[t] * pending[c][t] * COS[t * HALF + m];
        }
        spectrum[m] = sum * 4f / BLOCK;
        loudest = Math.max(loudest, Math.abs(spectrum[m]));
      }
      int y = 0;
      // Picks the smallest floor step y at which 7 steps reach the loudest coefficient, so
      // rounding keeps this block's values within 7. At y 255 the step is 1, and clamping handles
      // anything louder.
      while (y < 255 && floorValue(y) * MAX_RESIDUE < loudest) {
        y++;
      }
      // A channel whose loudest coefficient is under half the smallest step would round to all
      // zeros. It is sent as unused instead: one 0 bit and no residue.
      if (loudest < floorValue(0) / 2) {
        bits.write(0, 1);
        continue;
      }
      // Floor 1 data: the nonzero flag, then both posts' Y values in 8 bits each for range 256.
      // Equal values give a flat floor of floorValue(y) across the half block.
      bits.write(1, 1).write(y, 8).write(y, 8);
      entries[c] = new int[HALF];
      for (int m = 0; m < HALF; m++) {
        // Quantizes in floor steps, clamps to −8..7 and adds 8 to get the entry number. For
        // example, step 0.01 and coefficient 0.034 give 3, entry 11, which book 1 decodes back to
        // 3.
        int q = Math.round(spectrum[m] / floorValue(y));
        entries[c][m] = Math.max(-8, Math.min(MAX_RESIDUE, q)) + 8;
      }
    }
    // Residue 1 order: for each partition of 16 coefficients, first one class bit per coded
    // channel, then the values of each channel whose class is 1.
    for (int p = 0; p < HALF / PARTITION; p++) {
      for (int c = 0; c < channels; c++) {
        if (entries[c] != null) {
          bits.write(coded(entries[c], p) ? 1 : 0, 1);
        }
      }
      for (int c = 0; c < channels; c++) {
        if (entries[c] != null && coded(entries[c], p)) {
          for (int m = p * PARTITION; m < (p + 1) * PARTITION; m++) {
            // Codewords are read from their first bit on.
            for (int b = 3; b >= 0; b--) {
              // Entry 11's codeword 1011 goes out as 1, 0, 1, 1.
              bits.write((entries[c][m] >> b) & 1, 1);
            }
          }
        }
      }
    }
    for (int c = 0; c < channels; c++) {
      // Drops the oldest 128 samples. The newer half becomes the first half of the next block, so
      // consecutive blocks overlap by half.
      System.arraycopy(pending[c], HALF, pending[c], 0, pendingCount - HALF);
    }
    pendingCount -= HALF;
    packetsOut++;
    return bits.toByteArray();
  }

  /** Whether a partition holds a value other than 0 (entry 8). */
  private static boolean coded(int[] entries, int partition) {
    for (int m = partition * PARTITION; m < (partition + 1) * PARTITION; m++) {
      // Entry 8 stands for value 0, so a partition of all 8s gets class 0 and costs only its class
      // bit.
      if (entries[m] != 8) {
        return true;
      }
    }
    return false;
  }

  /** The amplitude of floor 1's value y: 140 dB in 256 steps, up to 1. */
  private static float floorValue(int y) {
    // y 0 gives 1.0649863e-07 and y 255 gives 1; each step multiplies by the same ratio.
    return (float) (1.0649863e-07 * Math.exp(y * Math.log(1 / 1.0649863e-07) / 255));
  }

  /** Writes the packets as one Ogg page. */
  private static void page(ByteArrayOutputStream out, List<byte[]> packets,
      long granule, int flags) {
    ByteArrayOutputStream lacing = new ByteArrayOutputStream();
    ByteArrayOutputStream body = new ByteArrayOutputStream();
    for (byte[] packet : packets) {
      // Example: a 300-byte packet gives 255 and 45. A length that is a multiple of 255 ends with
      // a 0, so 510 bytes give 255, 255, 0.
      for (int left = packet.length; ; left -= 255) {
        lacing.write(Math.min(left, 255));
        if (left < 255) {
          break;
        }
      }
      body.write(packet, 0, packet.length);
    }
    byte[] table = lacing.toByteArray();
    byte[] page = new byte[27 + table.length + body.size()];
    System.arraycopy("OggS".getBytes(), 0, page, 0, 4);
    // Byte 4, the version, stays 0. Flag 2 begins the stream, 4 ends it, and 0 marks a page that
    // opens with a fresh packet.
    page[5] = (byte) flags;
    for (int i = 0; i < 8; i++) {
      // Granule, serial and sequence number are all little-endian.
      page[6 + i] = (byte) (granule >>> (8 * i));
    }
    for (int i = 0; i < 4; i++) {
      page[14 + i] = (byte) (serial >>> (8 * i));
      page[18 + i] = (byte) (pageSequence >>> (8 * i));
    }
    pageSequence++;
    // This single byte holds the segment count, so at most 255 fit; encodeBlocks keeps within
    // that.
    page[26] = (byte) table.length;
    System.arraycopy(table, 0, page, 27, table.length);
    System.arraycopy(body.toByteArray(), 0, page, 27 + table.length, body.size());
    // Ogg's CRC-32: polynomial 0x04c11db7, not reflected, starting from 0. It runs over the whole
    // page while bytes 22 to 25 are still zero.
    int crc = 0;
    for (byte b : page) {
      crc ^= (b & 0xff) << 24;
      for (int k = 0; k < 8; k++) {
        crc = (crc & 0x80000000) != 0 ? (crc << 1) ^ 0x04c11db7 : crc << 1;
      }
    }
    for (int i = 0; i < 4; i++) {
      // The checksum is stored little-endian.
      page[22 + i] = (byte) (crc >>> (8 * i));
    }
    out.write(page, 0, page.length);
  }

  /** Packs values from their lowest bit on, as Vorbis packets are read. */
  private static final class Bits {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private int current;
    private int used;

    Bits write(long value, int count) {
      for (int i = 0; i < count; i++) {
        // Example: write(5, 3) on an empty buffer sets bits 0 and 2 of the current byte. Each byte
        // goes to out as soon as its eighth bit is filled.
        current |= (int) ((value >>> i) & 1) << used;
        if (++used == 8) {
          out.write(current);
          current = 0;
          used = 0;
        }
      }
      return this;
    }

    /** Starts a header packet of the given type. */
    Bits header(int type) {
      // A header packet starts with its type byte and the six bytes of the word vorbis.
      write(type, 8);
      for (byte b : "vorbis".getBytes()) {
        write(b, 8);
      }
      return this;
    }

    byte[] toByteArray() {
      // The last partial byte is padded with zero bits, and any later write starts a new byte.
      if (used > 0) {
        out.write(current);
        current = 0;
        used = 0;
      }
      return out.toByteArray();
    }
  }
}
