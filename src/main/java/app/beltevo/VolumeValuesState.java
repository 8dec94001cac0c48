/*
 * Immutable value holding a volume range as minimum, maximum and stepSize, with equality, hashing
 * and text form all based on those three ints.
 */
package app.beltevo;

import app.compose.lambda.ToStringHelper;

import util.ObjectUtils;

public final class VolumeValuesState {
  public final int minimum;
  public final int maximum;
  public final int stepSize;

  public VolumeValuesState(int minimum, int maximum, int stepSize) {
    this.minimum = minimum;
    this.maximum = maximum;
    this.stepSize = stepSize;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    // instanceof also rejects null; the class is final, so no subclass can compare equal.
    if (!(other instanceof VolumeValuesState)) {
      return false;
    }
    VolumeValuesState that = (VolumeValuesState) other;
    if (minimum != that.minimum) {
      return false;
    }
    if (maximum != that.maximum) {
      return false;
    }
    return stepSize == that.stepSize;
  }

  @Override
  public final int hashCode() {
    // Mixes in minimum first, then maximum through ObjectUtils.combineHash with multiplier 31,
    // then adds stepSize's hash, so equal states give equal hashes.
    int result = Integer.hashCode(minimum) * 31;
    result = ObjectUtils.combineHash(maximum, result, 31);
    return Integer.hashCode(stepSize) + result;
  }

  @Override
  public final String toString() {
    return ToStringHelper.appendIntAndString(new StringBuilder("VolumeValuesState(minimum=").append(minimum)
        .append(", maximum=").append(maximum).append(", stepSize="), stepSize, ")");
  }
}
