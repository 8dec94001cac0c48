/*
 * Zero-argument function that computes one value from an HttpResponse on demand. With kind 0 it
 * returns the parsed response headers. With any other kind it returns the media type parsed from
 * the Content-Type header.
 */
package net.jalvovia;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import ot.DashboardState;
import ot.HeaderFormat;
import ot.HiltFragmentHelper;
import reactive.SambaButton;

public final class ResponseLazyValue implements Function0 {
  public final int kind;

  public final HttpResponse response;

  public ResponseLazyValue(HttpResponse httpResponse, int i) {
    this.kind = i;
    this.response = httpResponse;
  }

  @Override
  public final Object invoke() {
    HttpResponse httpResponse = this.response;
    // Only 0 is a distinct case, so any other kind, such as 1, takes the Content-Type path.
    switch (this.kind) {
      case 0:
        HeaderFormat format = HeaderFormat.DEFAULT;
        return HiltFragmentHelper.parseHeaders(httpResponse.headers);
      default:
        String header = httpResponse.headers.header("Content-Type");
        if (header != null) {
          Pattern pattern = DashboardState.MEDIA_TYPE_PATTERN;
          return SambaButton.parseMediaType(header);
        }
        // A response with no Content-Type header gives null rather than a parsed media type.
        return null;
    }
  }
}
