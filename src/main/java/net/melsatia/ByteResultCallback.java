/*
 * Callback contract that reports either a byte-array result on success or an Exception on failure.
 */
package net.melsatia;

public interface ByteResultCallback {
  void onFailure(Exception exception);

  void onSuccess(byte[] result);
}
