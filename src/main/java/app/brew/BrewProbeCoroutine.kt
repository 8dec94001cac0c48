package app.brew

import android.util.Base64

import com.taltevio.jde.samba.domain.recipe.converters.BrewCommandConverter

import kotlin.math.pow
import kotlin.random.Random

import app.proto.SambaBrewCommandBuilder

import util.VersionStrings

/**
 * On firmware matching 1.0.4 any id in [10, 2^30) is returned without the length check.
 */
suspend fun brewProbe(converter: BrewCommandConverter, commandBuilder: SambaBrewCommandBuilder): Int =
  if (VersionStrings.matches(converter.machineSource.getHostFirmwareVersion(), "1.0.4")) Random.nextInt(10, 2.0.pow(30.0).toInt())
  else {
    var commandId = 0
    var from = 1
    var to = 2.0.pow(7).toInt()
    // Try ids from ever wider ranges until the unpadded Base64 form of the command has a length divisible by four
    while (commandId == 0) {
      // Ranges grow 2^7, 2^14, 2^21, 2^28, so the fourth pass throws before drawing.
      if (to > 2.0.pow(22).toInt()) throw Exception()
      // The upper bound is exclusive, so ids run from from to to - 2.
      commandId = Random.nextInt(from, to - 1)
      commandBuilder.setCommandId(commandId)
      // A zero result keeps the loop going with the next, wider range.
      commandId = if (Base64.encodeToString(commandBuilder.build().toByteArray(), Base64.NO_PADDING or Base64.NO_WRAP).length % 4 == 0) commandId else 0
      from = to
      to *= 2.0.pow(7).toInt()
    }
    commandId
  }
