package com.philips.cl.daconnect.extensions

/**
 * Contains a bunch of common 'features'/operations for data structures in the [DigitalAssetSDK]
 */

private const val PAYLOAD_LENGTH_BYTE_SIZE = 3
private const val FIRST_SEQUENCE_NBR = 1

/**
 * Convenience function to create a single raw chunk with a chunk header
 * @param chunkSize the maximum size of this chunk
 * @return a ByteArray which you can write to a raw chunk
 */
fun ByteArray.toChunk(chunkSize: Int): ByteArray {
    // The payload plus the 3 header bytes must fit in one chunk. For example, 18 bytes need a
    // chunkSize of at least 21.
    require(
        chunkSize - (this.size + PAYLOAD_LENGTH_BYTE_SIZE) >= 0,
        { "Bytes with chunk header does not fit in chunk, too much data" }
    )
    //First 3 bytes -1 (size of CHUNK_ID) and 2 bytes for transportlayer to keep track of the used size
    //Remaining chunk just takes chunk.size - 3 because of the header
    return (
            byteArrayOf(0xFF.toByte(), this.size.shr(8).toByte(), this.size.toByte()) +
                    this.take(chunkSize - PAYLOAD_LENGTH_BYTE_SIZE)
            )
}

/**
 * Convenience function to split this ByteArray into raw chunks, the first one with a chunk header
 * and the following ones with a sequence number
 * @param chunkSize the maximum size of each chunk
 * @return a list of ByteArrays which you can write to raw chunks
 */
fun ByteArray.toChunks(chunkSize: Int): List<ByteArray> {
    //First 3 bytes -1 (size of CHUNK_ID) and 2 bytes for transportlayer to keep track of the used size
    //Remaining chunk just takes chunk.size - 3 because of the header
    val firstChunk =
        byteArrayOf(0xFF.toByte(), this.size.shr(8).toByte(), this.size.toByte()) +
                this.take(chunkSize - PAYLOAD_LENGTH_BYTE_SIZE)

    //Now handle all other Byte arrays
    val otherChunks = this
        .drop(chunkSize - PAYLOAD_LENGTH_BYTE_SIZE)
        .chunked(chunkSize - 1) //Leaving one byte for the sequence number
    // The first chunk carries chunkSize - 3 payload bytes and each later chunk carries chunkSize -
    // 1. For example, 50 bytes with chunkSize 20 split into 17, 19 and 14 bytes. The header's two
    // size bytes hold only the low 16 bits of the total length, so 300 bytes gives FF 01 2C.
    val burst = mutableListOf(firstChunk)
    // Sequence bytes start at FIRST_SEQUENCE_NBR for the second chunk. Byte conversion makes them
    // wrap to 0 after 255 follow-up chunks.
    otherChunks.forEachIndexed { index, chunk ->
        burst.add(
            byteArrayOf(
                (index + FIRST_SEQUENCE_NBR).toByte()
            ) + chunk
        )
    }
    return burst
}

/**
 * Convenience function to parse a Byte array to a hex value and thus are easily readable
 * @return a String representation in hex for a binary array
 */
fun ByteArray.toHexString(): String {
    // Masking with 255 maps negative bytes into 0..255 before formatting, so no sign leaks into
    // the text.
    return joinToString(separator = "") { it.toInt().and(255).toHexString(2) }
}
