package app.ui.theme;

import app.collections.Lists;

import app.ui.lambdas.DefaultFactory;

import app.resources.FontResources;

import app.ui.textstyle.TextStyleSpec;

import org.eclipse.paho.client.mqttv3.UiHelpers;

import app.ui.text.FontFamilyList;
import app.ui.text.FontSource;
import app.ui.text.Weight;

import app.ui.runtime.LocalKey;
import app.ui.runtime.ScheduleState;

/**
 * Builds the app's nine text styles and the composition key that supplies them.
 */
public abstract class AppTypography {
    public static final LocalKey typographyLocal;
    public static final MapDisplayContinuation textStyles;

    static {
        // Each family holds exactly one font: book at weight 400, bold at weight 700.
        FontSource[] boldFonts = new FontSource[1];
        Weight fontWeight = new Weight(700);
        FontSource[] bookFonts = new FontSource[1];
        Weight normalWeight = new Weight(400);
        bookFonts[0] = UiHelpers.font(FontResources.neue_frutiger_world_book, normalWeight, 0, 12);
        FontFamilyList fontFamilyResolverImpl2 = new FontFamilyList(Lists.listOf(bookFonts));
        boldFonts[0] = UiHelpers.font(FontResources.neue_frutiger_world_bold, fontWeight, 0, 12);
        FontFamilyList fontFamilyResolverImpl = new FontFamilyList(Lists.listOf(boldFonts));
        // The first four styles use the bold family at weight 700, numbered from TypeScale size 1
        // to 4.
        TextStyleSpec mergedParagraphStyle7 = new TextStyleSpec(
                0L,
                TypeScale.size1,
                fontWeight,
                null,
                fontFamilyResolverImpl,
                TypeScale.spacing1,
                0,
                TypeScale.lineHeight1,
                16645977);
        TextStyleSpec mergedParagraphStyle6 = new TextStyleSpec(
                0L,
                TypeScale.size2,
                fontWeight,
                null,
                fontFamilyResolverImpl,
                TypeScale.spacing2,
                0,
                TypeScale.lineHeight2,
                16645977);
        TextStyleSpec mergedParagraphStyle5 = new TextStyleSpec(
                0L,
                TypeScale.size3,
                fontWeight,
                null,
                fontFamilyResolverImpl,
                TypeScale.spacing3,
                0,
                TypeScale.lineHeight3,
                16645977);
        TextStyleSpec mergedParagraphStyle4 = new TextStyleSpec(
                0L,
                TypeScale.size4,
                fontWeight,
                null,
                fontFamilyResolverImpl,
                TypeScale.spacing4,
                0,
                TypeScale.lineHeight4,
                16645977);
        // Styles 5 to 7 use the book family at weight 400.
        TextStyleSpec mergedParagraphStyle3 = new TextStyleSpec(
                0L,
                TypeScale.size5,
                normalWeight,
                null,
                fontFamilyResolverImpl2,
                TypeScale.spacing5,
                0,
                TypeScale.lineHeight5,
                16645977);
        TextStyleSpec mergedParagraphStyle2 = new TextStyleSpec(
                0L,
                TypeScale.size6,
                normalWeight,
                null,
                fontFamilyResolverImpl2,
                TypeScale.spacing6,
                0,
                TypeScale.lineHeight6,
                16645977);
        TextStyleSpec mergedParagraphStyle = new TextStyleSpec(
                0L,
                TypeScale.size7,
                normalWeight,
                null,
                fontFamilyResolverImpl2,
                TypeScale.spacing7,
                0,
                TypeScale.lineHeight7,
                16645977);
        // Style 8 pairs the bold weight 700 with the book family, so any bolding must be
        // synthesized.
        TextStyleSpec mergedSpanStyle = new TextStyleSpec(
                0L,
                TypeScale.size8,
                fontWeight,
                null,
                fontFamilyResolverImpl2,
                TypeScale.spacing8,
                0,
                TypeScale.lineHeight8,
                16645977);
        TextStyleSpec textStyle = new TextStyleSpec(
                0L,
                TypeScale.size9,
                normalWeight,
                null,
                fontFamilyResolverImpl2,
                TypeScale.spacing9,
                0,
                TypeScale.lineHeight9,
                16645977);
        // The constructor order, from size 1 to size 9, fixes which style each slot holds.
        textStyles = new MapDisplayContinuation(mergedParagraphStyle7, mergedParagraphStyle6, mergedParagraphStyle5,
                mergedParagraphStyle4, mergedParagraphStyle3, mergedParagraphStyle2, mergedParagraphStyle,
                mergedSpanStyle, textStyle);
        // The numeric argument picks which default factory runs when no typography has been
        // provided.
        DefaultFactory loadConfigMapper = new DefaultFactory(13);
        ScheduleState policy = ScheduleState.DEFAULT;
        typographyLocal = new LocalKey(loadConfigMapper, policy);
    }
}
