package app.theme;

import com.jdecoffee.lorbarista.R;

import fonts.FontResource;
import fonts.FontSet;
import fonts.Weight;

import java.util.List;

import org.eclipse.paho.client.mqttv3.p_2;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import util.Lists;

/**
 * Builds the app font family and the local that exposes the text tokens.
 */
public abstract class FontHolder {
    public static final FontSet fontFamily;
    public static final StaticProvidableCompositionLocal textTokens;

    static {
        Weight regular;
        FontResource[] fonts = new FontResource[5];
        regular = Weight.REGULAR;
        // Each entry pairs a font resource with a weight; the third argument is 1 only for the
        // italic entry.
        fonts[0] = p_2.b(R.font.montserrat_regular, regular, 0, 8);
        fonts[1] = p_2.b(R.font.montserrat_semi_bold, Weight.SEMI_BOLD, 0, 8);
        fonts[2] = p_2.b(R.font.montserrat_bold, Weight.BOLD, 0, 8);
        fonts[3] = p_2.b(R.font.montserrat_medium, Weight.MEDIUM, 0, 8);
        // The italic font reuses the regular weight, so style alone tells it apart from the
        // regular font.
        fonts[4] = p_2.b(R.font.montserrat_italic, regular, 1, 8);
        List list = Lists.listOf(fonts);
        fontFamily = new FontSet(list);
        // This is assigned after fontFamily because TextTokens reads FontHolder.fontFamily during
        // its own setup.
        textTokens = new StaticProvidableCompositionLocal(new ThemeProvider(1));
    }
}
