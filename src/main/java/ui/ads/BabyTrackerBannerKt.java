/*
 * Draws a Jetpack Compose banner, full width and 80 dp tall, that sends the user to another app's
 * store listing. The composable builds a row holding a clickable icon, a weighted clickable column
 * with a title and subtitle, and a centered column with a button above a footer line. The icon,
 * the text column and the button all run one remembered callback that calls openPlayStore; only
 * the text column logs an analytics event first. openPlayStore builds a market URI with an encoded
 * referrer, aims the intent at the Play Store package when that app is a handler, and starts it.
 */
package ui.ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.net.URLEncoder;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.UpdateChangedFlagsKt;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.unit.Dp;

import com.selvator.contractioncounter.R;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;

/**
 * Holds only static members; being abstract, the class cannot be instantiated directly.
 */
public abstract class BabyTrackerBannerKt {
    /**
     * changed holds Compose change flags from the caller; when it is 0 and the composer reports
     * skipping, the body is skipped and the previous output stays on screen.
     */
    public static final void BabyTrackerBanner(Composer composer, int changed) {
        // The restart group opened here is paired with endRestartGroup below, which both the skip
        // path and the full path reach.
        Composer restartComposer = composer.startRestartGroup(-692436651);
        if (changed == 0 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-692436651, changed, -1, "com.selvator.contractioncounter.ui.ads.BabyTrackerBanner (BabyTrackerBanner.kt:39)");
            }
            // The Context read here keys the remembered store callback below.
            Context context = (Context) restartComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            restartComposer.startReplaceGroup(-88942883);
            boolean changedContext = restartComposer.changed(context);
            Object remembered = restartComposer.rememberedValue();
            // The callback is rebuilt only when the Context differs from the last composition or
            // nothing is stored yet, so later recompositions reuse one Function0 and the three
            // click wrappers keyed on it stay cached too.
            if (changedContext || remembered == Composer.Companion.getEmpty()) {
                remembered = (Function0) () -> openAppListing(context);
                restartComposer.updateRememberedValue(remembered);
            }
            Function0 openListing = (Function0) remembered;
            restartComposer.endReplaceGroup();
            Modifier.Companion companion = Modifier.Companion;
            // Mask 1 leaves the fraction at its default, so the row spans the full width.
            Modifier fillWidth = SizeKt.fillMaxWidth$default(companion, 0.0F, 1, null);
            // Banner height in dp; the same 80 also becomes the button's minimum width.
            float bannerHeight = 80;
            Modifier bannerSized = SizeKt.height(fillWidth, Dp.constructorImpl(bannerHeight));
            androidx.compose.material3.MaterialTheme materialTheme = androidx.compose.material3.MaterialTheme.INSTANCE;
            int materialThemeIndex = androidx.compose.material3.MaterialTheme.$stable;
            // Mask 2 keeps the default shape, so the surface color fills a plain rectangle.
            Modifier background = BackgroundKt.background$default(bannerSized, materialTheme.getColorScheme(restartComposer, materialThemeIndex).getSurface(), null, 2, null);
            float paddingStart = 12;
            float paddingStartDp = Dp.constructorImpl(paddingStart);
            float smallSpacing = 8;
            // Mask 10 (binary 1010) leaves top and bottom at their defaults, so the row gets only
            // 12 dp at the start and 8 dp at the end.
            Modifier paddedModifier = androidx.compose.foundation.layout.PaddingKt.padding$default(background, paddingStartDp, 0.0F, Dp.constructorImpl(smallSpacing), 0.0F, 10, null);
            androidx.compose.ui.Alignment.Companion alignments = androidx.compose.ui.Alignment.Companion;
            androidx.compose.ui.Alignment.Vertical vertical = alignments.getCenterVertically();
            androidx.compose.foundation.layout.Arrangement arrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE;
            // Row children are packed from the start and centered vertically.
            MeasurePolicy measurePolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(arrangement.getStart(), vertical, restartComposer, 48);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(restartComposer, paddedModifier);
            // nodeFactory supplies the constructor and setters used by all three layout nodes
            // below.
            ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
            Function0 constructorFn = nodeFactory.getConstructor();
            if (!(restartComposer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            // On first composition a new layout node is created; on later passes the existing one
            // is reused and the setters below update it in place.
            if (restartComposer.getInserting()) {
                restartComposer.createNode(constructorFn);
            } else {
                restartComposer.useNode();
            }
            Composer updater = Updater.constructorImpl(restartComposer);
            Updater.setImpl(updater, measurePolicy, nodeFactory.getSetMeasurePolicy());
            Updater.setImpl(updater, localMap, nodeFactory.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = nodeFactory.getSetCompositeKeyHash();
            // The key hash is written only on insertion or when it differs from the stored one,
            // which avoids calling the setter on every recomposition.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setCompositeKeyHash);
            }
            Updater.setImpl(updater, materialized, nodeFactory.getSetModifier());
            androidx.compose.foundation.layout.RowScopeInstance rowScope = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
            // The icon is drawn 54 dp square; a tap runs the remembered iconCallback with no
            // ripple.
            androidx.compose.ui.res.Painter painter = androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.banner_icon, restartComposer, 0);
            Modifier iconModifier = SizeKt.size(companion, Dp.constructorImpl(54));
            restartComposer.startReplaceGroup(-2123752703);
            boolean changedIcon = restartComposer.changed(openListing);
            Object iconRemembered = restartComposer.rememberedValue();
            // Like the context callback, this wrapper is remade only when openListing changes, so
            // the clickable modifier receives a stable lambda.
            if (changedIcon || iconRemembered == Composer.Companion.getEmpty()) {
                iconRemembered = (Function0) () -> onIconClick(openListing);
                restartComposer.updateRememberedValue(iconRemembered);
            }
            Function0 iconCallback = (Function0) iconRemembered;
            restartComposer.endReplaceGroup();
            androidx.compose.foundation.ImageKt.Image(painter, "", ui.common.ComposeUtilsKt.clickableNoRipple(iconModifier, iconCallback), null, null, 0.0F, null, restartComposer, 48, 120);
            // Weight 1 with fill left at its default (mask 2) makes the text column take all row
            // width the icon and the button column leave over.
            Modifier weightedModifier = RowScope.weight$default(rowScope, companion, 1.0F, false, 2, null);
            float horizontalGap = 10;
            // Mask 10 again: 10 dp at the start, 12 dp at the end, none above or below.
            Modifier textPadded = androidx.compose.foundation.layout.PaddingKt.padding$default(weightedModifier, Dp.constructorImpl(horizontalGap), 0.0F, Dp.constructorImpl(paddingStart), 0.0F, 10, null);
            restartComposer.startReplaceGroup(-2123747562);
            boolean changedTracker = restartComposer.changed(openListing);
            Object trackerRemembered = restartComposer.rememberedValue();
            // This wrapper differs from the other two: it logs an analytics event before opening
            // the listing.
            if (changedTracker || trackerRemembered == Composer.Companion.getEmpty()) {
                trackerRemembered = (Function0) () -> onTrackerClick(openListing);
                restartComposer.updateRememberedValue(trackerRemembered);
            }
            Function0 trackerCallback = (Function0) trackerRemembered;
            restartComposer.endReplaceGroup();
            // The whole text column, title and subtitle together, is one tap target.
            Modifier clickableText = ui.common.ComposeUtilsKt.clickableNoRipple(textPadded, trackerCallback);
            // Inner column: children stacked from the top and aligned to the start.
            MeasurePolicy rowPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignments.getStart(), restartComposer, 0);
            int innerHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap innerLocalMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier clickableMaterialized = ComposedModifierKt.materializeModifier(restartComposer, clickableText);
            // Same create-or-reuse node sequence as the row, now for the text column.
            Function0 constructorFn2 = nodeFactory.getConstructor();
            if (!(restartComposer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(constructorFn2);
            } else {
                restartComposer.useNode();
            }
            Composer updater2 = Updater.constructorImpl(restartComposer);
            Updater.setImpl(updater2, rowPolicy, nodeFactory.getSetMeasurePolicy());
            Updater.setImpl(updater2, innerLocalMap, nodeFactory.getSetResolvedCompositionLocals());
            Function2 setInnerHash = nodeFactory.getSetCompositeKeyHash();
            if (updater2.getInserting() || !Intrinsics.areEqual(updater2.rememberedValue(), innerHash)) {
                updater2.updateRememberedValue(innerHash);
                updater2.apply(innerHash, setInnerHash);
            }
            Updater.setImpl(updater2, clickableMaterialized, nodeFactory.getSetModifier());
            androidx.compose.foundation.layout.ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
            String titleText = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.banner_title, restartComposer, 0);
            float captionSpacing = 4;
            // Mask 7 (binary 0111) defaults start, top and end, leaving only a 4 dp gap under the
            // title.
            Modifier titleModifier = androidx.compose.foundation.layout.PaddingKt.padding$default(companion, 0.0F, 0.0F, 0.0F, Dp.constructorImpl(captionSpacing), 7, null);
            float titleSize = 15;
            // The title is capped at one line and drawn in bold. The subtitle below has
            // no line limit.
            androidx.compose.material3.TextKt.Text(titleText, titleModifier, 0L, ui.common.ComposeUtilsKt.toSp(Dp.constructorImpl(titleSize), restartComposer, 6), null, androidx.compose.ui.text.font.FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 1, 0, null, null, restartComposer, 196656, 3072, 122836);
            int subtitleId = R.string.banner_subtitle;
            Composer composerRef = restartComposer;
            // Same 15 dp size as the title, converted by toSp, with default weight.
            androidx.compose.material3.TextKt.Text(androidx.compose.ui.res.StringResources_androidKt.stringResource(subtitleId, composerRef, 0), null, 0L, ui.common.ComposeUtilsKt.toSp(Dp.constructorImpl(titleSize), composerRef, 6), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, restartComposer, 0, 0, 131062);
            // Closes the text column node; each endNode pairs with the most recent open
            // startReusableNode.
            restartComposer.endNode();
            float captionSpacingDp = Dp.constructorImpl(captionSpacing);
            // Mask 9 (binary 1001) defaults start and bottom, giving this column 12 dp on top and
            // 4 dp at the end.
            Modifier rowPadded = androidx.compose.foundation.layout.PaddingKt.padding$default(companion, 0.0F, Dp.constructorImpl(paddingStart), captionSpacingDp, 0.0F, 9, null);
            androidx.compose.ui.Alignment.Horizontal centerAlignment = alignments.getCenterHorizontally();
            // Button column: children stacked from the top and centered horizontally.
            MeasurePolicy rowPolicy2 = ColumnKt.columnMeasurePolicy(arrangement.getTop(), centerAlignment, restartComposer, 48);
            int hash3 = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap localMap3 = restartComposer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(restartComposer, rowPadded);
            Function0 constructorFn3 = nodeFactory.getConstructor();
            if (!(restartComposer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(constructorFn3);
            } else {
                restartComposer.useNode();
            }
            Composer updater3 = Updater.constructorImpl(restartComposer);
            Updater.setImpl(updater3, rowPolicy2, nodeFactory.getSetMeasurePolicy());
            Updater.setImpl(updater3, localMap3, nodeFactory.getSetResolvedCompositionLocals());
            Function2 setHash3 = nodeFactory.getSetCompositeKeyHash();
            if (updater3.getInserting() || !Intrinsics.areEqual(updater3.rememberedValue(), hash3)) {
                updater3.updateRememberedValue(hash3);
                updater3.apply(hash3, setHash3);
            }
            Updater.setImpl(updater3, rowMaterialized, nodeFactory.getSetModifier());
            String buttonText = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.banner_button, restartComposer, 0);
            // The button is at least 80 dp wide, with no maximum (mask 2).
            Modifier buttonModifier = SizeKt.widthIn$default(companion, Dp.constructorImpl(bannerHeight), 0.0F, 2, null);
            // 10 dp horizontal and 7 dp vertical padding inside the button.
            PaddingValues buttonPadding = androidx.compose.foundation.layout.PaddingKt.PaddingValues(Dp.constructorImpl(horizontalGap), Dp.constructorImpl(7));
            restartComposer.startReplaceGroup(518185342);
            boolean changedButton = restartComposer.changed(openListing);
            Object buttonRemembered = restartComposer.rememberedValue();
            // Cached per openListing like the other wrappers; it only forwards the tap.
            if (changedButton || buttonRemembered == Composer.Companion.getEmpty()) {
                buttonRemembered = (Function0) () -> onButtonClick(openListing);
                restartComposer.updateRememberedValue(buttonRemembered);
            }
            Function0 buttonCallback = (Function0) buttonRemembered;
            restartComposer.endReplaceGroup();
            common.ButtonsKt.AppButton(buttonText, buttonModifier, 0.0F, 0L, 0L, 0L, 0.0F, false, buttonPadding, buttonCallback, restartComposer, 100663344, 252);
            // The weighted spacer takes the column's spare height, so the footer sits at the
            // bottom of the banner's inner area.
            SpacerKt.Spacer(androidx.compose.foundation.layout.ColumnScope.weight$default(columnScope, companion, 1.0F, false, 2, null), restartComposer, 0);
            String footerText = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.banner_footer, restartComposer, 0);
            float footerSpacing = Dp.constructorImpl(smallSpacing);
            // Mask 3 (binary 0011) defaults start and top, so the footer gets 8 dp at the end and
            // 8 dp below.
            Modifier footerModifier = androidx.compose.foundation.layout.PaddingKt.padding$default(companion, 0.0F, 0.0F, Dp.constructorImpl(smallSpacing), footerSpacing, 3, null);
            // The footer's text size comes from the 12 dp value through toSp, smaller than the 15
            // dp title and subtitle.
            long footerFontSize = ui.common.ComposeUtilsKt.toSp(Dp.constructorImpl(paddingStart), restartComposer, 6);
            // Colored with the muted color that theme.ColorsKt derives from the current color
            // scheme.
            androidx.compose.material3.TextKt.Text(footerText, footerModifier, theme.ColorsKt.getMutedText(materialTheme.getColorScheme(restartComposer, materialThemeIndex)), footerFontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, restartComposer, 0, 0, 131056);
            // These two closing calls end the button column and then the row, the reverse of the
            // order in which they were opened.
            restartComposer.endNode();
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
        // endRestartGroup returns null when this scope needs no restart; otherwise the lambda lets
        // Compose rerun just this composable with the original flags.
        if (updateScope != null) {
            updateScope.updateScope((composer1, changed1) -> renderBanner(changed, (Composer) composer1, (Integer) changed1));
        }
    }

    /**
     * Store callback remembered by the composable; the Context it captures is the one current when
     * it was built.
     */
    private static final Unit openAppListing(Context context) {
        openPlayStore(context);
        return Unit.INSTANCE;
    }

    /**
     * Icon tap: forwards to the store callback and does nothing else.
     */
    private static final Unit onIconClick(Function0 callback) {
        callback.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Text column tap: the analytics call comes first, so the event is logged even when no store
     * app can open the link.
     */
    private static final Unit onTrackerClick(Function0 callback) {
        analytics.AnalyticsTracker.trackActionDefaults(analytics.AnalyticsTracker.Companion.getInstance(), "baby_tracker", analytics.Action.OPEN, null, null, 12, null);
        callback.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit onButtonClick(Function0 callback) {
        callback.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Registered as the restart lambda; it reruns BabyTrackerBanner with the flags from the first
     * call.
     */
    private static final Unit renderBanner(int changed, Composer composer, int changedOuter) {
        // ORs in the lowest bit before passing the change flags through UpdateChangedFlagsKt.updateChangedFlags.
        BabyTrackerBanner(composer, UpdateChangedFlagsKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Opens the store listing; an ActivityNotFoundException is swallowed, while any other failure
     * propagates to the tap handler.
     */
    private static final void openPlayStore(Context context) {
        try {
            // The referrer value is URL-encoded so its own = and & become %3D and %26 and stay
            // inside the single referrer parameter instead of splitting into separate market URI
            // parameters.
            Uri uri = Uri.parse("market://details?id=com.example.babytracker" + "&referrer=" + URLEncoder.encode("utm_campaign=family_apps&utm_medium=referral&utm_source=contraction_counter&utm_content=bottom_banner&utm_term=-", "utf-8"));
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            // Lists every activity that can handle the VIEW intent; flags 0 adds no extra
            // filtering.
            List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, 0);
            Intrinsics.checkNotNullExpressionValue(list, "queryIntentActivities(...)");
            Iterable<ResolveInfo> iterable = list;
            // Prefer the Play Store app when it is among the handlers.
            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                // The scan stops at the first handler from com.android.vending; with none, the
                // intent stays unpinned and any handler may open it.
                for (ResolveInfo resolveInfo : iterable) {
                    ActivityInfo activityInfo = resolveInfo.activityInfo;
                    // A handler without activityInfo compares as null and is passed over.
                    if (Intrinsics.areEqual(activityInfo != null ? activityInfo.packageName : null, "com.android.vending")) {
                        intent.setPackage("com.android.vending");
                        break;
                    }
                }
            }
            // An intent pinned to a package can only start an activity in that package.
            context.startActivity(intent);
        } catch (ActivityNotFoundException notFound) {
            // No app handles the store link: the tap does nothing.
        } catch (Throwable th) {
            // Any other throwable, such as a refused start, reaches the caller
            // unwrapped. sneakyThrow always throws, so this throw is never reached.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable object is
        // thrown unchanged.
        throw (T) thrown;
    }
}
