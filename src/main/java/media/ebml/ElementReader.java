/*
 * Holds per-reader state for parsing elements: a scratch buffer, a parent stack, a VarintReader
 * and a source. The method shown reads a fixed number of bytes as an unsigned big-endian integer.
 */
package media.ebml;

import f7.ByteStream;

import java.util.ArrayDeque;

import wa.ComponentSupplier;

public final class ElementReader {
  public long elementValue;
  public int elementIdLength;
  public int elementSizeLength;
  public final byte[] scratch = new byte[8];
  public final ArrayDeque parentStack = new ArrayDeque();
  public final VarintReader varintReader = new VarintReader();
  public ComponentSupplier source;

  // Reads byteLength bytes and combines them into an unsigned big-endian value.
  public final long readBigEndianValue(ByteStream byteStream, int byteLength) {
    // The scratch array is 8 bytes long, so byteLength must be between 0 and 8, and a length of 0
    // returns 0.
    byte[] buffer = this.scratch;
    byteStream.read(buffer, 0, byteLength, false);
    long value = 0;
    for (int index = 0; index < byteLength; index++) {
      // The & 255 stops sign extension of negative bytes; for the bytes 0x01 and 0xFF the result
      // is (1 << 8) | 255 = 511.
      value = (value << 8) | (buffer[index] & 255);
    }
    return value;
  }
}
