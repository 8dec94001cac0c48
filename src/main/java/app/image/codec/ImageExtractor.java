/*
 * Wraps one NavigateToResult delegate and forwards init, read, seek, sniff and release to it. The
 * constructor used picks the delegate. The two-argument form builds a DashboardState with the
 * image/bmp type for format 1 and with image/png for any other format. The one-argument form fixes
 * format at 2 and builds a DashboardState for image/jpeg when bit 0 of flags is set, else an
 * ImageFallbackExtractor.
 */
package app.image.codec;

import app.handler.CellAction;
import app.handler.DashboardState;
import app.handler.ExtractorInput;
import app.handler.ExtractorOutput;
import app.handler.NavigateToResult;

import fallback.ImageFallbackExtractor;

import java.io.IOException;

public final class ImageExtractor implements NavigateToResult
{
    // 0 and 1 call the delegate as a DashboardState, any other value through the interface
    public final int format;
    public final NavigateToResult delegate;

    private void initState() {
    }

    private void resetState() {
    }

    // The byte parameter only tells this constructor apart from the flags one.
    public ImageExtractor(final int format, final byte b) {
        // format is stored unchanged: for example 5 gets the png DashboardState, and its calls go
        // through the interface.
        this.format = format;
        switch (format) {
            case 1: {
                this.delegate = new DashboardState(16973, 2, "image/bmp");
                break;
            }
            default: {
                this.delegate = new DashboardState(35152, 2, "image/png");
                break;
            }
        }
    }

    public ImageExtractor(final int flags) {
        // Format 2 sends every call through the interface, and both delegate types are held in a
        // NavigateToResult field.
        this.format = 2;
        // Example: flags 3 has bit 0 set and gets the jpeg DashboardState; flags 2 gets the
        // fallback extractor.
        if ((flags & 1) != 0) {
            this.delegate = new DashboardState(65496, 2, "image/jpeg");
        }
        else {
            this.delegate = new ImageFallbackExtractor();
        }
    }

    @Override
    public final void init(final ExtractorOutput extractorOutput) {
        final int format = this.format;
        if (format != 0) {
            if (format != 1) {
                // The format 2 branch and the branch for higher values make the same call.
                if (format == 2) {
                    this.delegate.init(extractorOutput);
                }
                else {
                    this.delegate.init(extractorOutput);
                }
            }
            else {
                ((DashboardState)this.delegate).init(extractorOutput);
            }
        }
        else {
            ((DashboardState)this.delegate).init(extractorOutput);
        }
    }

    @Override
    public final int read(final ExtractorInput extractorInput, final CellAction cellAction) throws IOException {
        // The delegate's result code is returned as it is.
        final int format = this.format;
        if (format != 0) {
            if (format != 1) {
                return this.delegate.read(extractorInput, cellAction);
            }
            return ((DashboardState)this.delegate).read(extractorInput, cellAction);
        }
        else {
            return ((DashboardState)this.delegate).read(extractorInput, cellAction);
        }
    }

    @Override
    public final void release() {
        final int format = this.format;
        // Formats 0 and 1 release nothing; only other formats pass release on, so a delegate built
        // with format 0 or 1 is never released by this wrapper.
        if (format != 0) {
            if (format != 1) {
                this.delegate.release();
            }
        }
    }

    @Override
    public final void seek(final long n, final long n2) {
        final int format = this.format;
        if (format != 0) {
            if (format != 1) {
                this.delegate.seek(n, n2);
            }
            else {
                ((DashboardState)this.delegate).seek(n, n2);
            }
        }
        else {
            ((DashboardState)this.delegate).seek(n, n2);
        }
    }

    @Override
    public final boolean sniff(final ExtractorInput input) {
        // The delegate's answer is returned unchanged; the wrapper adds no check of its own.
        final int format = this.format;
        if (format != 0) {
            if (format != 1) {
                return this.delegate.sniff(input);
            }
            return ((DashboardState)this.delegate).sniff(input);
        }
        return ((DashboardState)this.delegate).sniff(input);
    }
}
