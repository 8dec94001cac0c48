/*
 * Reads variable-length integers whose length, from 1 to 8 bytes, is given by the highest set bit
 * of the first byte. readVarint first reads one byte and derives the length with
 * findLengthFromMask. It then reads the remaining bytes and combines them with parseVarintValue,
 * optionally clearing the length marker bit. The state and length fields carry a partly read
 * varint across calls.
 */
package media.ebml;

import f7.ByteStream;

public final class VarintReader {
  /**
   * Index i holds the bit that marks a length of i + 1 bytes, checked from the high bit downward.
   */
  public static final long[] LENGTH_MASKS = {128, 64, 32, 16, 8, 4, 2, 1};
  public int length;
  public int state;
  public final byte[] buffer = new byte[8];

  /**
   * Example with bytes 0x41 0x23 and length 2: removing the mask gives 0x41 & ~64 = 0x01, then
   * (0x01 << 8) | 0x23 = 291. Keeping the mask gives 0x4123 = 16675.
   */
  public static long parseVarintValue(byte[] varintBytes, int varintLength, boolean removeLengthMask) {
    long value = varintBytes[0] & 0xFFL;
    if (removeLengthMask) {
      value &= ~LENGTH_MASKS[varintLength - 1];
    }
    for (int index = 1; index < varintLength; index++) {
      value = (value << 8) | (varintBytes[index] & 0xFFL);
    }
    return value;
  }

  // Returns -1 when no first byte could be read and -2 when the varint is longer than maximumAllowedLength.
  public final long readVarint(ByteStream byteStream, boolean allowEndOfInput, boolean removeLengthMask, int maximumAllowedLength) {
    // State 0 means a new varint starts here. State 1 means the first byte and length were already
    // stored, so if the read of the remaining bytes throws, a later call reuses them instead of
    // consuming another byte.
    int currentState = this.state;
    byte[] scratch = this.buffer;
    if (currentState == 0) {
      if (!byteStream.read(scratch, 0, 1, allowEndOfInput)) {
        return -1L;
      }
      // A first byte of 0 has no marker bit, so findLengthFromMask gives -1 and the exception
      // below is thrown.
      this.length = findLengthFromMask((scratch[0]) & 255);
      if (this.length == -1) {
        throw new IllegalStateException("No valid varint length mask found");
      }
      this.state = 1;
    }
    int varintLength = this.length;
    // A varint that is too long is reported as -2 after only its first byte has been consumed, and
    // state is reset so the next call starts at a fresh first byte.
    if (varintLength > maximumAllowedLength) {
      this.state = 0;
      return -2L;
    }
    if (varintLength != 1) {
      byteStream.read(scratch, 1, varintLength - 1, false);
    }
    this.state = 0;
    return parseVarintValue(scratch, this.length, removeLengthMask);
  }

  /**
   * The first matching bit from the top wins; 0x1F, for example, first matches mask 16 at index 3,
   * which gives a length of 4.
   */
  public static int findLengthFromMask(int firstByte) {
    for (int maskIndex = 0; maskIndex < 8; maskIndex++) {
      if ((LENGTH_MASKS[maskIndex] & firstByte) != 0) {
        return maskIndex + 1;
      }
    }
    return -1;
  }
}
