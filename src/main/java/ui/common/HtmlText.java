/*
 * Renders an HTML string as Compose text. htmlText records which arguments changed in a bitfield
 * and fills in defaults for omitted arguments. It then parses the HTML with HtmlCompat, turns the
 * resulting spans into an AnnotatedString through toAnnotatedString, and hands that to the
 * material3 Text composable. The parsed text is kept in a composer cache slot and is rebuilt only
 * when the html argument or the color changes. At the end, a restart lambda is registered that
 * calls back through recomposeHtmlText and htmlText$lambda$1 with the resolved argument values, so
 * this scope can rerun htmlText on its own.
 */
package ui.common;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

import kotlin.text.StringsKt;

import androidx.compose.material3.TextKt;

import kotlin.Unit;

import androidx.compose.runtime.UpdateChangedFlagsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.unit.TextUnitKt;

import app.ui.theme.ColorKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Composable that renders an HTML string as styled text.
 */
public abstract class HtmlText {

    /**
     * Called by the restart lambda registered at the end of htmlText; it only forwards to
     * htmlText$lambda$1, and force is not used along this path.
     */
    public static Unit recomposeHtmlText(String html, androidx.compose.ui.Modifier modifier, long fontSize, int maxLines,
            long color, long lineHeight, long letterSpacing, int changed, int defaults, Composer composer, int force) {
        return htmlText$lambda$1(html, modifier, fontSize, maxLines, color, lineHeight, letterSpacing, changed, defaults,
                composer, force);
    }

    /**
     * changed carries three bits per argument starting at bit 1 (html 1-3, modifier 4-6, fontSize
     * 7-9, maxLines 10-12, color 13-15, lineHeight 16-18, letterSpacing 19-21), plus bit 0 for a
     * restart. Bit i of defaults stands for argument i and means the default below replaces the
     * passed value. dirty merges both: 6 for a defaulted argument, 4 when the composer's changed
     * probe reports a new value, 2 when it does not.
     */
    public static final void htmlText(String html, androidx.compose.ui.Modifier modifier, long fontSize, int maxLines,
            long color, long lineHeight, long letterSpacing, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(html, "html");
        // Opens the group that ties this call to its slot; endRestartGroup below closes it on both
        // the skip path and the run path.
        Composer restartComposer = composer.startRestartGroup(1937058029);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // A group is probed only when the caller left it at 0, meaning unknown; a state the
            // caller already supplied is kept as is.
            dirty = (restartComposer.changed(html) ? 4 : 2) | changed;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= restartComposer.changed(modifier) ? 32 : 16;
        }
        int fontSizeDefault = defaults & 4;
        if (fontSizeDefault != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= restartComposer.changed(fontSize) ? 256 : 128;
        }
        int maxLinesDefault = defaults & 8;
        if (maxLinesDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= restartComposer.changed(maxLines) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            // The color default is read from the theme, so a defaulted color is recorded as 8192
            // (unchanged) rather than the defaulted pattern, and its group is cleared again once
            // the theme color is filled in.
            dirty |= (defaults & 16) == 0 && restartComposer.changed(color) ? 16384 : 8192;
        }
        int lineHeightDefault = defaults & 32;
        if (lineHeightDefault != 0) {
            dirty |= 196608;
        } else if ((196608 & changed) == 0) {
            dirty |= restartComposer.changed(lineHeight) ? 131072 : 65536;
        }
        int letterSpacingDefault = defaults & 64;
        if (letterSpacingDefault != 0) {
            dirty |= 1572864;
        } else if ((1572864 & changed) == 0) {
            dirty |= restartComposer.changed(letterSpacing) ? 1048576 : 524288;
        }
        androidx.compose.ui.Modifier actualModifier;
        // 599187 selects bit 0 and the lowest bit of each of the seven groups; that bit is set for
        // 2 and 6 but not for 4. The body is skipped only when no argument changed, bit 0 is clear
        // and the composer allows skipping.
        if ((599187 & dirty) == 599186 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
            actualModifier = modifier;
        } else {
            restartComposer.startDefaults();
            // On a restart with valid defaults, the values passed back by the restart lambda
            // already hold the resolved defaults, so they are kept instead of recomputed.
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
                if ((defaults & 16) != 0) {
                    // -57345 clears bits 13-15, resetting the color group to 0 so the theme color
                    // is not reported as unchanged.
                    dirty &= -57345;
                }
                actualModifier = modifier;
            } else {
                if (modifierDefault != 0) {
                    // Modifier.Companion is the empty modifier, used when none was passed.
                    actualModifier = androidx.compose.ui.Modifier.Companion;
                } else {
                    actualModifier = modifier;
                }
                if (fontSizeDefault != 0) {
                    fontSize = TextUnitKt.getSp(16);
                }
                if (maxLinesDefault != 0) {
                    // Integer.MAX_VALUE places no line limit unless the caller sets one.
                    maxLines = Integer.MAX_VALUE;
                }
                if ((defaults & 16) != 0) {
                    // Reading the scheme from MaterialTheme inside composition ties the default
                    // color to the current theme.
                    color = ColorKt.textColorOf(androidx.compose.material3.MaterialTheme.INSTANCE.getColorScheme(restartComposer, androidx.compose.material3.MaterialTheme.$stable));
                    dirty &= -57345;
                }
                // Unspecified leaves line height and letter spacing to Text's style.
                lineHeight = lineHeightDefault != 0 ? androidx.compose.ui.unit.TextUnit.Companion.getUnspecified() : lineHeight;
                letterSpacing = letterSpacingDefault != 0 ? androidx.compose.ui.unit.TextUnit.Companion.getUnspecified() : letterSpacing;
            }
            restartComposer.endDefaults();
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(1937058029, dirty, -1, "com.selvator.contractioncounter.ui.common.HtmlText (HtmlText.kt:38)");
            }
            // The replace group gives the cached AnnotatedString a fixed slot; it is closed right
            // after the value is read.
            restartComposer.startReplaceGroup(-1619427252);
            // The html group and color decide reparsing. 4 is the value recorded when the probe on
            // html returned true.
            boolean htmlChanged = (14 & dirty) == 4 | restartComposer.changed(color);
            // On the first composition the slot holds Composer.Companion.getEmpty(), which forces
            // the parse below even if nothing is marked changed.
            Object cached = restartComposer.rememberedValue();
            // Parsing and span conversion run once per new html string or color. Otherwise the annotated
            // text is reused from the cache slot.
            if (htmlChanged || cached == Composer.Companion.getEmpty()) {
                // Flag 0 is HtmlCompat.FROM_HTML_MODE_LEGACY.
                Spanned spanned = androidx.core.text.HtmlCompat.fromHtml(html, 0);
                Intrinsics.checkNotNullExpressionValue(spanned, "fromHtml(...)");
                // removeSuffix drops one trailing pair of newlines if present, such as fromHtml
                // leaves after a closing block, so the text does not end in blank lines; a string
                // without that suffix is passed on unchanged. The color goes into the conversion,
                // which is why it is part of the cache key.
                cached = toAnnotatedString(SpannableString.valueOf(StringsKt.removeSuffix(spanned, "\n\n")), color);
                restartComposer.updateRememberedValue(cached);
            }
            androidx.compose.ui.text.AnnotatedString annotatedText = (androidx.compose.ui.text.AnnotatedString) cached;
            restartComposer.endReplaceGroup();
            // Text that runs past maxLines ends in an ellipsis, and the weight is normal; the
            // caller cannot change either.
            int overflow = androidx.compose.ui.text.style.TextOverflow.Companion.getEllipsis();
            androidx.compose.ui.text.font.FontWeight fontWeight = androidx.compose.ui.text.font.FontWeight.Companion.getNormal();
            // Each group is moved to the slot of the matching argument in TextKt.Text's flag ints, ten
            // arguments per int. For example, fontSize is argument 3, so bits 7-9 shift left by 3
            // into 0x1c00. Color, argument 2, moves from bits 13-15 right by 6 into 0x380.
            // lineHeight, argument 10, lands in bits 1-3 of the second int.
            int shiftedDirty = dirty << 3;
            // In the second flag int, 0x30 marks overflow (argument 11) with the pattern that 6
            // gives a defaulted argument, and dirty & 0x1c00 keeps maxLines in bits 10-12 because
            // it is argument 13. In the first int, 0x30000 marks fontWeight (argument 5) the same
            // way, and dirty & 0x70 leaves modifier in place as argument 1.
            TextKt.Text(annotatedText, actualModifier, color, fontSize, null, fontWeight, null, letterSpacing, null, null,
                    lineHeight, overflow, false, maxLines, 0, null, null, null, restartComposer,
                    dirty & 0x70 | 0x30000 | dirty >> 6 & 0x380 | shiftedDirty & 0x1c00 | shiftedDirty & 0x1c00000,
                    dirty >> 15 & 0xe | 0x30 | dirty & 0x1c00, 250704);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        }
        // A null scope means there is nothing to restart, so no lambda is registered.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // The lambda captures the values after defaulting, so a restart reuses the resolved
            // modifier, sizes and theme color.
            final androidx.compose.ui.Modifier finalModifier = actualModifier;
            final long finalFontSize = fontSize;
            final int finalMaxLines = maxLines;
            final long finalColor = color;
            final long finalLineHeight = lineHeight;
            final long finalLetterSpacing = letterSpacing;
            scope.updateScope((composerArg, force) -> recomposeHtmlText(html, finalModifier, finalFontSize, finalMaxLines,
                    finalColor, finalLineHeight, finalLetterSpacing, changed, defaults, (Composer) composerArg,
                    (Integer) force));
        }
    }

    /**
     * Restart body: calls htmlText again with the original changed flags plus bit 0, passed
     * through updateChangedFlags, and with the original defaults mask.
     */
    private static final Unit htmlText$lambda$1(String html, androidx.compose.ui.Modifier modifier, long fontSize,
            int maxLines, long color, long lineHeight, long letterSpacing, int changed, int defaults, Composer composer,
            int force) {
        htmlText(html, modifier, fontSize, maxLines, color, lineHeight, letterSpacing, composer, UpdateChangedFlagsKt.updateChangedFlags(changed | 1),
                defaults);
        return Unit.INSTANCE;
    }

    /**
     * Converts a Spannable (as produced by fromHtml) to
     * an annotated string that can be rendered in Compose.
     *
     * @param primaryColor the text color
     */
    private static final androidx.compose.ui.text.AnnotatedString toAnnotatedString(Spannable $this$toAnnotatedString, long primaryColor) {
        // Builds the AnnotatedString on the plain text of the Spannable, so span start and end
        // offsets carry over unchanged. It then walks every SpanKind entry in order: getSpans over
        // the whole text returns the spans of that kind's class, and kind.applySpan copies each
        // one with its range into the builder. A single CopierContext created from primaryColor is
        // shared by every applySpan call.
        String text = $this$toAnnotatedString.toString();
        int TEXT_LENGTH = text.length();
        androidx.compose.ui.text.AnnotatedString.Builder builder = new androidx.compose.ui.text.AnnotatedString.Builder(text);
        CopierContext ctx = new CopierContext(primaryColor, null);
        // Spans are added kind by kind in entry order, not in their order in the text; a span that
        // is an instance of two kinds' classes is passed to both.
        for (SpanKind kind : SpanKind.getEntries()) {
            Object[] spans = $this$toAnnotatedString.getSpans(0, TEXT_LENGTH, kind.getSpanClass());
            Intrinsics.checkNotNullExpressionValue(spans, "getSpans(...)");
            for (Object obj : spans) {
                CharacterStyle style = (CharacterStyle) obj;
                Intrinsics.checkNotNull(style);
                int start = $this$toAnnotatedString.getSpanStart(style);
                int end = $this$toAnnotatedString.getSpanEnd(style);
                kind.applySpan(style, start, end, builder, ctx);
            }
        }
        androidx.compose.ui.text.AnnotatedString annotated = builder.toAnnotatedString();
        return annotated;
    }

}
